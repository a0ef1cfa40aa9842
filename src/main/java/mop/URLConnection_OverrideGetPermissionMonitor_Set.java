/*
 * Delivers a staticinit event to each live URLConnection_OverrideGetPermissionMonitor it holds and
 * compacts terminated ones out of the array in the same pass. Unlike the other monitor sets, it
 * keeps no aggregate category flag.
 */
package mop;

import org.aspectj.lang.JoinPoint;

final class URLConnection_OverrideGetPermissionMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<URLConnection_OverrideGetPermissionMonitor> {

	URLConnection_OverrideGetPermissionMonitor_Set() {
		this.size = 0;
		this.elements = new URLConnection_OverrideGetPermissionMonitor[4];
	}

	final void event_staticinit(JoinPoint.StaticPart siteVar, org.aspectj.lang.Signature sig) {

		int last = 0;
		for (int i = 0; i < this.size; i++) {
			URLConnection_OverrideGetPermissionMonitor monitor = this.elements[i];
			if (monitor.isTerminated()) {
				continue;
			} else {
				this.elements[last] = monitor;
				last++;

				monitor.event_staticinit(siteVar, sig);

			}
		}

		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
}
