/*
 * Holds live monitors in an array that starts with room for four and delivers sort and min/max
 * events to them. Each event method compacts in the same pass: terminated monitors are skipped,
 * live ones slide down in order and receive the event, and stale tail slots are nulled. Example:
 * with three monitors and the second terminated, the third moves to index 1, index 2 is cleared,
 * and size becomes 2.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Collection;
import java.util.List;

import org.aspectj.lang.JoinPoint;

final class Collections_ImplementComparableMonitor_Set extends AbstractMonitorSet<Collections_ImplementComparableMonitor> {
Collections_ImplementComparableMonitor_Set() {
	super();
	this.size = 0;
	this.elements = new Collections_ImplementComparableMonitor[4];
}

final void event_invalid_sort(JoinPoint.StaticPart staticPart, List l) {
	int last = 0;
	for(int i = 0; i < size; i++) {
		Collections_ImplementComparableMonitor monitor = elements[i];
		if(!monitor.isTerminated()) {
			elements[last] = monitor;
			last++;

			monitor.event_invalid_sort(staticPart, l);
		}
	}
	for(int i = last; i < size; i++) {
		elements[i] = null;
	}
	size = last;
}

final void event_invalid_minmax(JoinPoint.StaticPart staticPart, Collection c) {
	int last = 0;
	for(int i = 0; i < size; i++) {
		Collections_ImplementComparableMonitor monitor = elements[i];
		if(!monitor.isTerminated()) {
			elements[last] = monitor;
			last++;

			monitor.event_invalid_minmax(staticPart, c);
		}
	}
	for(int i = last; i < size; i++) {
		elements[i] = null;
	}
	size = last;
}

}
