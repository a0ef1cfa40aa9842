/*
 * Keeps the Console_FillZeroPasswordMonitor instances that share one binding and relays read,
 * obliterate and endProg events to them. Every event method compacts the array in one pass. It
 * drops monitors already terminated, steps each live one and runs its violation handler when its
 * flag is set. It then clears the unused tail and updates size.
 */
package mop;

final class Console_FillZeroPasswordMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Console_FillZeroPasswordMonitor> {

	Console_FillZeroPasswordMonitor_Set() {
		this.size = 0;
		this.elements = new Console_FillZeroPasswordMonitor[4];
	}

	/**
	 * Reset to false at the start of every event method and OR-ed with each live monitor's
	 * violation flag, so it tells whether any monitor entered the violation state on the latest
	 * event.
	 */
	boolean violationConsoleFillZeroPasswordMonitorProp1;

	final void event_read(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, java.lang.Object pwd){
		violationConsoleFillZeroPasswordMonitorProp1 = false;
		int i = 0, j = 0;
		for(; i < size; i++){
			Console_FillZeroPasswordMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[j] = elements[i];
				j = j + 1;

			monitor.Prop_1_event_read(mopgenerated_siteLoc,pwd);
		violationConsoleFillZeroPasswordMonitorProp1 |= monitor.Console_FillZeroPasswordMonitor_Prop_1_Category_violation;
		if(monitor.Console_FillZeroPasswordMonitor_Prop_1_Category_violation) {
			monitor.Prop_1_handler_violation( mopgenerated_siteLoc);
		}
					}
				}
		// Slots between the new and old size still point at dropped monitors; nulling them lets
		// those monitors be collected.
		for(int k = j; k < size; k++){
			elements[k] = null;
		}
		size = j;
	}
	final void event_obliterate(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, java.lang.Object pwd){
		violationConsoleFillZeroPasswordMonitorProp1 = false;
		int i = 0, j = 0;
		for(; i < size; i++){
			Console_FillZeroPasswordMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[j] = elements[i];
				j = j + 1;

			monitor.Prop_1_event_obliterate(mopgenerated_siteLoc,pwd);
		violationConsoleFillZeroPasswordMonitorProp1 |= monitor.Console_FillZeroPasswordMonitor_Prop_1_Category_violation;
		if(monitor.Console_FillZeroPasswordMonitor_Prop_1_Category_violation) {
			monitor.Prop_1_handler_violation( mopgenerated_siteLoc);
		}
					}
				}
		for(int k = j; k < size; k++){
			elements[k] = null;
		}
		size = j;
	}
	/**
	 * Carries no password, so it advances every live monitor whatever object it tracks; any
	 * monitor still in state 1 after a read reports a violation here.
	 */
	final void event_endProg(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc){
		violationConsoleFillZeroPasswordMonitorProp1 = false;
		int i = 0, j = 0;
		for(; i < size; i++){
			Console_FillZeroPasswordMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[j] = elements[i];
				j = j + 1;

			monitor.Prop_1_event_endProg(mopgenerated_siteLoc);
		violationConsoleFillZeroPasswordMonitorProp1 |= monitor.Console_FillZeroPasswordMonitor_Prop_1_Category_violation;
		if(monitor.Console_FillZeroPasswordMonitor_Prop_1_Category_violation) {
			monitor.Prop_1_handler_violation( mopgenerated_siteLoc);
		}
					}
				}
		for(int k = j; k < size; k++){
			elements[k] = null;
		}
		size = j;
	}
}
