/*
 * Delivers set and connect events to each live URLConnection_SetBeforeConnectMonitor it holds and
 * compacts terminated monitors out of the array in the same pass.
 * failURLConnectionSetBeforeConnectMonitorProp1 is cleared at the start of each event and ends
 * true if any monitor reached its fail state. Each failing monitor also logs through its own
 * handler at the event's site.
 */
package mop;

import org.aspectj.lang.JoinPoint;

final class URLConnection_SetBeforeConnectMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<URLConnection_SetBeforeConnectMonitor> {
	boolean failURLConnectionSetBeforeConnectMonitorProp1;

	URLConnection_SetBeforeConnectMonitor_Set() {
		this.size = 0;
		this.elements = new URLConnection_SetBeforeConnectMonitor[4];
	}

	final void event_set(JoinPoint.StaticPart siteVar, java.net.URLConnection u) {
		// Cleared first so the flag reflects only this event, not earlier ones.
		failURLConnectionSetBeforeConnectMonitorProp1 = false;

		// last trails i, so the in-place copy never overwrites an unvisited monitor; for example,
		// size 4 with slot 1 terminated leaves last at 3, and slot 3 is nulled below.
		int last = 0;
		for (int i = 0; i < this.size; i++) {
			URLConnection_SetBeforeConnectMonitor monitor = this.elements[i];
			if (monitor.isTerminated()) {
				continue;
			} else {
				this.elements[last] = monitor;
				last++;

				monitor.Prop_1_event_set(siteVar, u);
				failURLConnectionSetBeforeConnectMonitorProp1 |= monitor.URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail;

				if (monitor.URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(siteVar);
				}

			}
		}

		// Nulls the slots past the survivors so dropped monitors are no longer held by the array.
		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}

	final void event_connect(JoinPoint.StaticPart siteVar, java.net.URLConnection u) {
		// Same compaction and flag handling as event_set, but each monitor advances through its
		// connect transition instead.
		failURLConnectionSetBeforeConnectMonitorProp1 = false;

		int last = 0;
		for (int i = 0; i < this.size; i++) {
			URLConnection_SetBeforeConnectMonitor monitor = this.elements[i];
			if (monitor.isTerminated()) {
				continue;
			} else {
				this.elements[last] = monitor;
				last++;

				monitor.Prop_1_event_connect(siteVar, u);
				failURLConnectionSetBeforeConnectMonitorProp1 |= monitor.URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail;

				if (monitor.URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(siteVar);
				}

			}
		}

		for (int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
}
