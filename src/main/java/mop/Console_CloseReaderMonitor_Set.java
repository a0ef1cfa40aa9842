/*
 * Holds the Console_CloseReaderMonitor instances that share one parameter binding and forwards
 * each getreader or close event to them. Each event method walks the array once. It drops monitors
 * already terminated, advances the live ones and runs the match handler of each one that reports a
 * match. It then nulls the freed tail and shrinks size.
 */
package mop;

final class Console_CloseReaderMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Console_CloseReaderMonitor> {

	Console_CloseReaderMonitor_Set() {
		this.size = 0;
		this.elements = new Console_CloseReaderMonitor[4];
	}

	/**
	 * Set false at the start of each event method and OR-ed with every live monitor's match flag,
	 * so afterwards it is true if any monitor matched on that event.
	 */
	boolean matchConsoleCloseReaderMonitorProp1;

	final void event_getreader(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, java.io.Reader reader){
		matchConsoleCloseReaderMonitorProp1 = false;
		int i = 0, j = 0;
		for(; i < size; i++){
			Console_CloseReaderMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[j] = elements[i];
				j = j + 1;

			monitor.Prop_1_event_getreader(mopgenerated_siteLoc,reader);
		matchConsoleCloseReaderMonitorProp1 |= monitor.Console_CloseReaderMonitor_Prop_1_Category_match;
		if(monitor.Console_CloseReaderMonitor_Prop_1_Category_match) {
			monitor.Prop_1_handler_match( mopgenerated_siteLoc);
		}
					}
				}
		for(int k = j; k < size; k++){
			elements[k] = null;
		}
		size = j;
	}
	final void event_close(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, java.io.Reader reader){
		matchConsoleCloseReaderMonitorProp1 = false;
		int i = 0, j = 0;
		for(; i < size; i++){
			Console_CloseReaderMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[j] = elements[i];
				j = j + 1;

			monitor.Prop_1_event_close(mopgenerated_siteLoc,reader);
		matchConsoleCloseReaderMonitorProp1 |= monitor.Console_CloseReaderMonitor_Prop_1_Category_match;
		if(monitor.Console_CloseReaderMonitor_Prop_1_Category_match) {
			monitor.Prop_1_handler_match( mopgenerated_siteLoc);
		}
					}
				}
		for(int k = j; k < size; k++){
			elements[k] = null;
		}
		size = j;
	}
}
