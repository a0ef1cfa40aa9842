package mop;

final class NetPermission_NameMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<NetPermission_NameMonitor> {
	NetPermission_NameMonitor_Set(){
		this.size = 0;
		this.elements = new NetPermission_NameMonitor[4];
	}


	/**
	 * This uses the same in-place compaction as the other monitor sets. Live monitors are packed
	 * to the front, and the tail is nulled before size is updated.
	 */
	final void event_construct(org.aspectj.lang.JoinPoint.StaticPart siteInfo, String name) {
		NetPermission_NameMonitor TM;
		int size = this.size, idx = 0, alive = 0;
		for (; idx < size; idx++) {
			TM = elements[idx];
			if (!TM.isTerminated()) {
				elements[alive] = TM;
				alive++;
			} else {
				continue;
			}

			NetPermission_NameMonitor monitor = TM;

			monitor.event_construct(siteInfo, name);
		}
		while(idx-- > alive){
			elements[idx] = null;
		}
		this.size = alive;
	}

}
