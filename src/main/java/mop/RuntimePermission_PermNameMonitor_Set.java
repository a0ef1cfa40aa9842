/*
 * Sends the one-argument constructor event to each live name-check monitor and drops terminated
 * ones by shifting the survivors down and clearing the vacated tail.
 */
package mop;

final class RuntimePermission_PermNameMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<RuntimePermission_PermNameMonitor> {

	RuntimePermission_PermNameMonitor_Set() {
		this.size = 0;
		this.elements = new RuntimePermission_PermNameMonitor[4];
	}

	final void event_constructor_runtimeperm(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,java.lang.String name,java.lang.RuntimePermission r) {
		// indexing informations
        int i = 0, j = 0;
		RuntimePermission_PermNameMonitor monitor = null;

		// loop over the monitors
		for (; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j++;
				monitor.event_constructor_runtimeperm(thisJoinPointStaticPart,name,r);
			}
		}

		// shrink size
		for (int k = j; k < this.size; k++) {
			// Clearing from j up to the old size drops the references to terminated monitors
			// before size is lowered.
			elements[k] = null;
		}
		this.size = j;

	}

}
