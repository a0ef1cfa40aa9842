/*
 * Keeps InputStream_MarkResetMonitor objects in an array of initial capacity 4. It hands each
 * mark_or_reset event to every monitor not yet terminated, moving live ones left and nulling the
 * freed tail in one pass.
 */
package mop;

import org.aspectj.lang.JoinPoint;

final class InputStream_MarkResetMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<InputStream_MarkResetMonitor> {

	InputStream_MarkResetMonitor_Set() {
		this.size = 0;
		this.elements = new InputStream_MarkResetMonitor[4];
	}

	final void event_mark_or_reset(JoinPoint.StaticPart mopGeneratedSite) {
		int last = 0;
		for(int c = 0; c < this.size; c++) {
				InputStream_MarkResetMonitor mon = this.elements[c];
				if (!mon.isTerminated()) {
					this.elements[last] = mon;
					last++;
					mon.event_mark_or_reset(mopGeneratedSite);
				}
			}
		// drop terminated monitors left past the compacted range
		for(int c = last; c < this.size; c++) {
			this.elements[c] = null;
		}
		this.size = last;
	}

}
