/*
 * Holds HashCode monitors and forwards each staticinit event to every live one, compacting
 * terminated monitors out of the array in the same pass. Unlike the match-tracking sets, it keeps
 * no match flag and calls no handler.
 */
package mop;

import org.aspectj.lang.JoinPoint;

final class Collection_HashCodeMonitor_Set extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Collection_HashCodeMonitor> {

	Collection_HashCodeMonitor_Set() {
		this.size = 0;
		this.elements = new Collection_HashCodeMonitor[4];
	}

	final void event_staticinit(JoinPoint.StaticPart Collection_HashCode_staticinit_aspectLocation,
			org.aspectj.lang.Signature signature) {
		int numRemoved = 0;
		for (int i = 0; i < size; i++) {
			Collection_HashCodeMonitor monitor = elements[i];
			if (monitor.isTerminated()) {
				// Terminated monitors are dropped while the array is compacted.
				numRemoved++;
			} else {
				elements[i - numRemoved] = monitor;
				monitor.event_staticinit(Collection_HashCode_staticinit_aspectLocation, signature);
			}
		}
		// Nulling the tail slots freed by compaction drops the set's references to removed
		// monitors.
		for (int i = size - numRemoved; i < size; i++) {
			elements[i] = null;
		}
		size -= numRemoved;
	}
}
