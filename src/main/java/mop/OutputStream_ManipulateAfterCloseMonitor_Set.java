/*
 * Fans each manipulate or close event out to the OutputStream_ManipulateAfterClose monitors it
 * holds. Both event methods make one pass over the array: they drop terminated monitors by
 * compacting live ones to the front in order, feed the event to each live monitor, and call its
 * match handler when it matches. Whether any of them matched is left in
 * matchOutputStreamManipulateAfterCloseMonitorProp1.
 */
package mop;

import java.io.OutputStream;

import org.aspectj.lang.JoinPoint;

final class OutputStream_ManipulateAfterCloseMonitor_Set extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<OutputStream_ManipulateAfterCloseMonitor> {
	/**
	 * True after an event only when at least one live monitor matched on it. It is reset to false
	 * at the start of each event.
	 */
	boolean matchOutputStreamManipulateAfterCloseMonitorProp1;

	OutputStream_ManipulateAfterCloseMonitor_Set() {
		this.size = 0;
		this.elements = new OutputStream_ManipulateAfterCloseMonitor[4];
	}

	final void event_manipulate(JoinPoint.StaticPart Prop_1_event_manipulate_keyPart, OutputStream o) {
		matchOutputStreamManipulateAfterCloseMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			OutputStream_ManipulateAfterCloseMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				// Example: with elements [A, T, B] and T terminated, B moves from index 2 to 1. c
				// then ends at 2, index 2 is nulled below, and size becomes 2.
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				{
					monitor.Prop_1_event_manipulate(Prop_1_event_manipulate_keyPart, o);
					matchOutputStreamManipulateAfterCloseMonitorProp1 |= monitor.OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match;
					if (monitor.OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
						monitor.Prop_1_handler_match(Prop_1_event_manipulate_keyPart);
					}
				}
			}
		}
		// Clears the slots freed by compaction, so dropped monitors are no longer reachable from
		// this set.
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}

	final void event_close(JoinPoint.StaticPart Prop_1_event_close_keyPart, OutputStream o) {
		matchOutputStreamManipulateAfterCloseMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			OutputStream_ManipulateAfterCloseMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				{
					monitor.Prop_1_event_close(Prop_1_event_close_keyPart, o);
					matchOutputStreamManipulateAfterCloseMonitorProp1 |= monitor.OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match;
					if (monitor.OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match) {
						monitor.Prop_1_handler_match(Prop_1_event_close_keyPart);
					}
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}
}
