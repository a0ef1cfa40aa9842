/*
 * Holds InputStream_MarkAfterCloseMonitor objects in an array that starts at capacity 4. It passes
 * a mark or close event to each monitor not yet terminated and compacts the terminated ones out in
 * the same pass. Each event clears matchInputStreamMarkAfterCloseMonitorProp1, then ORs in each
 * live monitor's match flag after that monitor steps. It runs that monitor's match handler when
 * the monitor matched.
 */
package mop;

import org.aspectj.lang.JoinPoint;

final class InputStream_MarkAfterCloseMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<InputStream_MarkAfterCloseMonitor> {
	/**
	 * True after an event only if at least one live monitor reached match during that event.
	 */
	boolean matchInputStreamMarkAfterCloseMonitorProp1;

	InputStream_MarkAfterCloseMonitor_Set() {
		this.size = 0;
		this.elements = new InputStream_MarkAfterCloseMonitor[4];
	}

	final void event_mark(JoinPoint.StaticPart mopGeneratedSite, java.io.InputStream i) {
		matchInputStreamMarkAfterCloseMonitorProp1 = false;
		// Live monitors are shifted left in order. For example, with size 3 and elements[1]
		// terminated, elements[2] moves to slot 1 and size becomes 2.
		int last = 0;
		for(int c = 0; c < this.size; c++) {
				InputStream_MarkAfterCloseMonitor monitor = this.elements[c];
				if (!monitor.isTerminated()) {
					this.elements[last] = monitor;
					last++;
					monitor.Prop_1_event_mark(mopGeneratedSite, i);
					matchInputStreamMarkAfterCloseMonitorProp1 |= monitor.InputStream_MarkAfterCloseMonitor_Prop_1_Category_match;
					if (monitor.InputStream_MarkAfterCloseMonitor_Prop_1_Category_match) {
						monitor.Prop_1_handler_match(mopGeneratedSite);
					}
				}
			}
		// drop terminated monitors left past the compacted range
		for(int c = last; c < this.size; c++) {
			this.elements[c] = null;
		}
		this.size = last;
	}
	final void event_close(JoinPoint.StaticPart mopGeneratedSite, java.io.InputStream i) {
		matchInputStreamMarkAfterCloseMonitorProp1 = false;
		int last = 0;
		for(int c = 0; c < this.size; c++) {
				InputStream_MarkAfterCloseMonitor monitor = this.elements[c];
				if (!monitor.isTerminated()) {
					this.elements[last] = monitor;
					last++;
					// The monitor steps first, so the match flag read on the next line reflects
					// this close event.
					monitor.Prop_1_event_close(mopGeneratedSite, i);
					matchInputStreamMarkAfterCloseMonitorProp1 |= monitor.InputStream_MarkAfterCloseMonitor_Prop_1_Category_match;
					if (monitor.InputStream_MarkAfterCloseMonitor_Prop_1_Category_match) {
						monitor.Prop_1_handler_match(mopGeneratedSite);
					}
				}
			}
		// drop terminated monitors left past the compacted range
		for(int c = last; c < this.size; c++) {
			this.elements[c] = null;
		}
		this.size = last;
	}
}
