/*
 * Holds the URLConnection_ConnectMonitor instances for one dispatch and delivers explicit and
 * implicit connect events to each live one. Both event methods compact the array in the same pass:
 * terminated monitors are skipped, survivors slide toward the front, the tail is nulled and size
 * shrinks. matchURLConnectionConnectMonitorProp1 is cleared at the start of each event and ends
 * true if any monitor reached its match category.
 */
package mop;

import org.aspectj.lang.JoinPoint;

final class URLConnection_ConnectMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<URLConnection_ConnectMonitor> {
	boolean matchURLConnectionConnectMonitorProp1;

	URLConnection_ConnectMonitor_Set() {
		this.size = 0;
		this.elements = new URLConnection_ConnectMonitor[4];
	}

	final void event_explicit(JoinPoint.StaticPart siteVar, java.net.URLConnection u) {
		matchURLConnectionConnectMonitorProp1 = false;

		// last trails i, so copying elements[i] down to elements[last] never overwrites a monitor
		// not yet visited; for example, size 3 with the middle monitor terminated ends with last
		// at 2, and slot 2 is nulled below.
		int last = 0;
		for (int i = 0; i < this.size; i++) {
			URLConnection_ConnectMonitor monitor = this.elements[i];
			if (monitor.isTerminated()) {
				continue;
			} else {
				this.elements[last] = monitor;
				last++;

				monitor.Prop_1_event_explicit(siteVar, u);
				matchURLConnectionConnectMonitorProp1 |= monitor.URLConnection_ConnectMonitor_Prop_1_Category_match;

				if (monitor.URLConnection_ConnectMonitor_Prop_1_Category_match) {
					// Each matching monitor runs its own handler at this call site.
					monitor.Prop_1_handler_match(siteVar);
				}

			}
		}

		// Clears the slots left behind by compaction so dropped monitors are no longer held by the
		// array.
		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_implicit(JoinPoint.StaticPart siteVar, java.net.URLConnection u) {
		matchURLConnectionConnectMonitorProp1 = false;

		int last = 0;
		for (int i = 0; i < this.size; i++) {
			URLConnection_ConnectMonitor monitor = this.elements[i];
			if (monitor.isTerminated()) {
				continue;
			} else {
				this.elements[last] = monitor;
				last++;

				monitor.Prop_1_event_implicit(siteVar, u);
				matchURLConnectionConnectMonitorProp1 |= monitor.URLConnection_ConnectMonitor_Prop_1_Category_match;

				if (monitor.URLConnection_ConnectMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(siteVar);
				}

			}
		}

		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
}
