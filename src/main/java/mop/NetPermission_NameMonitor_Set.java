/*
 * Keeps live NetPermission_NameMonitor instances in a compacting array and forwards each construct
 * event, with the name, to every monitor that is not terminated. Terminated monitors are dropped
 * and their slots are nulled.
 */
package mop;

final class NetPermission_NameMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<NetPermission_NameMonitor> {
	NetPermission_NameMonitor_Set(){
		this.size = 0;
		this.elements = new NetPermission_NameMonitor[4];
	}


	final void event_construct(org.aspectj.lang.JoinPoint.StaticPart siteInfo, String name) {
		NetPermission_NameMonitor monitor;
		int size = this.size, idx = 0, alive = 0;
		for (; idx < size; idx++) {
			monitor = elements[idx];
			if (!monitor.isTerminated()) {
				elements[alive] = monitor;
				alive++;
			} else {
				continue;
			}

			monitor.event_construct(siteInfo, name);
		}
		while(idx-- > alive){
			elements[idx] = null;
		}
		this.size = alive;
	}

}
