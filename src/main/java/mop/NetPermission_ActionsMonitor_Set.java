/*
 * Keeps the live NetPermission_ActionsMonitor instances in a compacting array and forwards each
 * construct event to every monitor that is not terminated.
 */
package mop;

final class NetPermission_ActionsMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<NetPermission_ActionsMonitor> {
	NetPermission_ActionsMonitor_Set(){
		this.size = 0;
		this.elements = new NetPermission_ActionsMonitor[4];
	}


	final void event_construct(org.aspectj.lang.JoinPoint.StaticPart siteInfo, String actions) {
		NetPermission_ActionsMonitor monitor;
		int size = this.size, idx = 0, alive = 0;
		for (; idx < size; idx++) {
			monitor = elements[idx];
			if (!monitor.isTerminated()) {
				elements[alive] = monitor;
				alive++;
			} else {
				continue;
			}

			monitor.event_construct(siteInfo, actions);
		}
		// Nulls the slots left by dropped terminated monitors and shrinks size to the number kept.
		while(idx-- > alive){
			elements[idx] = null;
		}
		this.size = alive;
	}

}
