/*
 * Holds UnsafeIterator monitors and dispatches create, modify and useiter events to each live one.
 * Each event method runs the same pass: it clears the match flag and compacts away terminated
 * monitors. It also forwards the event, ORs in each monitor's match flag, and calls that monitor's
 * handler right away when it matched.
 */
package mop;

import java.util.Collection;
import java.util.Iterator;

import org.aspectj.lang.JoinPoint;

final class Collection_UnsafeIteratorMonitor_Set extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Collection_UnsafeIteratorMonitor> {
	/**
	 * Becomes true if any monitor matched on the most recent event; each event method resets it
	 * first.
	 */
	boolean matchCollectionUnsafeIteratorMonitorProp1;

	Collection_UnsafeIteratorMonitor_Set() {
		this.size = 0;
		this.elements = new Collection_UnsafeIteratorMonitor[4];
	}

	final void event_create(JoinPoint.StaticPart Collection_create_aspectLocation, Collection c, Iterator i) {
		matchCollectionUnsafeIteratorMonitorProp1 = false;
		int numRemoved = 0;
		// The index is named i2 because i is already the iterator parameter.
		for (int i2 = 0; i2 < size; i2++) {
			Collection_UnsafeIteratorMonitor monitor = elements[i2];
			if (monitor.isTerminated()) {
				// Terminated monitors are dropped while the array is compacted.
				numRemoved++;
			} else {
				elements[i2 - numRemoved] = monitor;
				monitor.Prop_1_event_create(Collection_create_aspectLocation, c, i);
				matchCollectionUnsafeIteratorMonitorProp1 |= monitor.Collection_UnsafeIteratorMonitor_Prop_1_Category_match;
				// The handler runs once for each matching monitor, so two matches on one event
				// produce two reports.
				if (monitor.Collection_UnsafeIteratorMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(Collection_create_aspectLocation);
				}
			}
		}
		// Clears the slots left behind by compaction, from the new size up to the old one.
		for (int i2 = size - numRemoved; i2 < size; i2++) {
			elements[i2] = null;
		}
		// Only the count shrinks; the array keeps its capacity.
		size -= numRemoved;
	}

	final void event_modify(JoinPoint.StaticPart Collection_modify_aspectLocation, Collection c) {
		matchCollectionUnsafeIteratorMonitorProp1 = false;
		int numRemoved = 0;
		for (int i = 0; i < size; i++) {
			Collection_UnsafeIteratorMonitor monitor = elements[i];
			if (monitor.isTerminated()) {
				// Terminated monitors are dropped while the array is compacted.
				numRemoved++;
			} else {
				elements[i - numRemoved] = monitor;
				monitor.Prop_1_event_modify(Collection_modify_aspectLocation, c);
				matchCollectionUnsafeIteratorMonitorProp1 |= monitor.Collection_UnsafeIteratorMonitor_Prop_1_Category_match;
				if (monitor.Collection_UnsafeIteratorMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(Collection_modify_aspectLocation);
				}
			}
		}
		for (int i = size - numRemoved; i < size; i++) {
			elements[i] = null;
		}
		size -= numRemoved;
	}

	final void event_useiter(JoinPoint.StaticPart Collection_useiter_aspectLocation, Iterator i) {
		matchCollectionUnsafeIteratorMonitorProp1 = false;
		int numRemoved = 0;
		for (int i2 = 0; i2 < size; i2++) {
			Collection_UnsafeIteratorMonitor monitor = elements[i2];
			if (monitor.isTerminated()) {
				// Terminated monitors are dropped while the array is compacted.
				numRemoved++;
			} else {
				elements[i2 - numRemoved] = monitor;
				monitor.Prop_1_event_useiter(Collection_useiter_aspectLocation, i);
				matchCollectionUnsafeIteratorMonitorProp1 |= monitor.Collection_UnsafeIteratorMonitor_Prop_1_Category_match;
				if (monitor.Collection_UnsafeIteratorMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(Collection_useiter_aspectLocation);
				}
			}
		}
		for (int i2 = size - numRemoved; i2 < size; i2++) {
			elements[i2] = null;
		}
		size -= numRemoved;
	}
}
