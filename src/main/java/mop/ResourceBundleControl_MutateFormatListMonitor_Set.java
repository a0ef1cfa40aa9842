/*
 * Holds the monitors bound to one key and sends each create or mutate event to every live monitor,
 * removing terminated monitors in the same pass. After a dispatch,
 * matchResourceBundleControlMutateFormatListMonitorProp1 tells the caller whether any monitor
 * reached the match category, and each matching monitor has already run its handler.
 */
package mop;

final class ResourceBundleControl_MutateFormatListMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ResourceBundleControl_MutateFormatListMonitor> {

	ResourceBundleControl_MutateFormatListMonitor_Set() {
		this.size = 0;
		// Starts with room for four monitors; growth is left to AbstractMonitorSet.
		this.elements = new ResourceBundleControl_MutateFormatListMonitor[4];
	}

	/**
	 * The OR of every live monitor's match flag for the latest event; it is reset at the start of
	 * each dispatch.
	 */
	boolean matchResourceBundleControlMutateFormatListMonitorProp1;

	final void event_create(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,java.util.List l) {
		matchResourceBundleControlMutateFormatListMonitorProp1 = false;
		// indexing informations
        int i = 0, j = 0;
		ResourceBundleControl_MutateFormatListMonitor monitor = null;

		// loop over the monitors
		for (; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				// Copies live monitors down in place: with size 3 and [A terminated, B, C], B
				// moves to slot 0 and C to slot 1, and j ends at 2.
				elements[j] = monitor;
				j++;
				monitor.Prop_1_event_create(thisJoinPointStaticPart,l);
				matchResourceBundleControlMutateFormatListMonitorProp1 |= monitor.ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match;
				if(monitor.ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match){
					monitor.Prop_1_handler_match(thisJoinPointStaticPart);
				}
			}
		}

		// shrink size
		for (int k = j; k < this.size; k++) {
			elements[k] = null;
		}
		this.size = j;

	}

	final void event_mutate(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,java.util.List l) {
		matchResourceBundleControlMutateFormatListMonitorProp1 = false;
		// indexing informations
        int i = 0, j = 0;
		ResourceBundleControl_MutateFormatListMonitor monitor = null;

		// loop over the monitors
		for (; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j++;
				// Same order as event_create: step the monitor, fold in its flag, then run the
				// handler for that monitor only.
				monitor.Prop_1_event_mutate(thisJoinPointStaticPart,l);
				matchResourceBundleControlMutateFormatListMonitorProp1 |= monitor.ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match;
				if(monitor.ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match){
					monitor.Prop_1_handler_match(thisJoinPointStaticPart);
				}
			}
		}

		// shrink size
		for (int k = j; k < this.size; k++) {
			elements[k] = null;
		}
		this.size = j;

	}

}
