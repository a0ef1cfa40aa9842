/*
 * Sends one constructor event, with the name, the actions and the new permission, to every live
 * monitor in the set, and compacts terminated monitors out of the array in the same pass.
 */
package mop;

final class RuntimePermission_NullActionMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<RuntimePermission_NullActionMonitor> {

	RuntimePermission_NullActionMonitor_Set() {
		this.size = 0;
		this.elements = new RuntimePermission_NullActionMonitor[4];
	}

	final void event_constructor_runtimeperm(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,java.lang.String name,java.lang.String actions,java.lang.RuntimePermission r) {
		// indexing informations
        int i = 0, j = 0;
		RuntimePermission_NullActionMonitor monitor = null;

		// loop over the monitors
		for (; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j++;
				// The monitor's boolean result is ignored here; its violation output happens
				// inside the call.
				monitor.event_constructor_runtimeperm(thisJoinPointStaticPart,name,actions,r);
			}
		}

		// shrink size
		for (int k = j; k < this.size; k++) {
			elements[k] = null;
		}
		this.size = j;

	}

}
