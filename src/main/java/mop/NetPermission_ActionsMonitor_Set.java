package mop;

final class NetPermission_ActionsMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<NetPermission_ActionsMonitor> {
	NetPermission_ActionsMonitor_Set(){
		this.size = 0;
		this.elements = new NetPermission_ActionsMonitor[4];
	}


	/**
	 * This uses the same in-place compaction as the other monitor sets. Live monitors are packed
	 * to the front, and the tail is nulled before size is updated.
	 */
	final void event_construct(org.aspectj.lang.JoinPoint.StaticPart siteInfo, String actions) {
		NetPermission_ActionsMonitor TM;
		int size = this.size, idx = 0, alive = 0;
		for (; idx < size; idx++) {
			TM = elements[idx];
			if (!TM.isTerminated()) {
				elements[alive] = TM;
				alive++;
			} else {
				continue;
			}

			NetPermission_ActionsMonitor monitor = TM;

			monitor.event_construct(siteInfo, actions);
		}
		while(idx-- > alive){
			elements[idx] = null;
		}
		this.size = alive;
	}

}
