/*
 * Keeps a growable array of Closeable monitors, starting with capacity 4, and forwards each close
 * event to every monitor that is not terminated. Terminated monitors are dropped in the same pass,
 * and the set records whether any live monitor reached its match category.
 */
package mop;

import java.io.Closeable;

import org.aspectj.lang.JoinPoint;

final class Closeable_MultipleCloseMonitor_Set extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Closeable_MultipleCloseMonitor> {
	/**
	 * Set true when at least one live monitor matched during the latest event_close; it is cleared
	 * at the start of each call.
	 */
	boolean matchCloseableMultipleCloseMonitorProp1;

	Closeable_MultipleCloseMonitor_Set() {
		this.size = 0;
		this.elements = new Closeable_MultipleCloseMonitor[4];
	}

	final void event_close(JoinPoint.StaticPart Closeable_close_aspectLocation, Closeable r) {
		matchCloseableMultipleCloseMonitorProp1 = false;
		int numRemoved = 0;
		for (int i = 0; i < size; i++) {
			Closeable_MultipleCloseMonitor monitor = elements[i];
			if (monitor.isTerminated()) {
				// Terminated monitors are dropped while the array is compacted.
				numRemoved++;
			} else {
				// Each live monitor moves left by the number removed so far, which keeps their
				// order. For example, with size 3 and element 1 terminated, element 2 moves to
				// slot 1, slot 2 is nulled, and size becomes 2.
				elements[i - numRemoved] = monitor;
				monitor.Prop_1_event_close(Closeable_close_aspectLocation, r);
				matchCloseableMultipleCloseMonitorProp1 |= monitor.Closeable_MultipleCloseMonitor_Prop_1_Category_match;
				if (monitor.Closeable_MultipleCloseMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(Closeable_close_aspectLocation);
				}
			}
		}
		for (int i = size - numRemoved; i < size; i++) {
			elements[i] = null;
		}
		size -= numRemoved;
	}
}
