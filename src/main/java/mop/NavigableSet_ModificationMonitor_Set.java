/*
 * Holds a compacting array of NavigableSet_ModificationMonitor instances and broadcasts each event
 * to them. Each event_ method walks the live prefix of the array, drops monitors that report
 * terminated, passes the event to the rest, then nulls the freed tail slots and shrinks size.
 * After a call, matchNavigableSetModificationMonitorProp1 tells whether any monitor reached the
 * match category on that event, and each matching monitor has already run its match handler.
 */
package mop;

final class NavigableSet_ModificationMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<NavigableSet_ModificationMonitor> {
	/**
	 * Reset to false at the start of every event method and ORed with each live monitor's match
	 * flag, so it reflects only the latest event.
	 */
	boolean matchNavigableSetModificationMonitorProp1;
	NavigableSet_ModificationMonitor_Set(){
		this.size = 0;
		// Starts empty, with room for four monitors.
		this.elements = new NavigableSet_ModificationMonitor[4];
	}


	final void event_create(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.NavigableSet s1, java.util.NavigableSet s2) {
		matchNavigableSetModificationMonitorProp1 = false;
		NavigableSet_ModificationMonitor monitor;
		// alive is the write position for kept monitors. It never exceeds idx, so moving a monitor
		// left never overwrites one that has not been visited yet.
		int size = this.size, idx = 0, alive = 0;
		for (; idx < size; idx++) {
			monitor = elements[idx];
			if (!monitor.isTerminated()) {
				elements[alive] = monitor;
				alive++;
			} else {
				// Terminated monitors are neither kept nor given the event.
				continue;
			}

			monitor.Prop_1_event_create(siteInfo, s1, s2);
			this.matchNavigableSetModificationMonitorProp1 |= monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match;
			// The handler runs for each matching monitor right after that monitor processes the
			// event, not once for the whole set.
			if (monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match) {
				monitor.Prop_1_handler_match(siteInfo);
			}
		}
		// Clears the slots from alive up to the old size so that dropped monitors are no longer
		// referenced. Example: elements A (terminated), B, C with size 3 leave B and C at indexes
		// 0 and 1. idx ends at 3, the loop nulls index 2, and size becomes 2.
		while(idx-- > alive){
			elements[idx] = null;
		}
		this.size = alive;
	}

	/**
	 * Same compaction and broadcast as event_create, forwarding the set and the iterator taken
	 * from it.
	 */
	final void event_getiter1(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.NavigableSet s1, java.util.Iterator i) {
		matchNavigableSetModificationMonitorProp1 = false;
		NavigableSet_ModificationMonitor monitor;
		int size = this.size, idx = 0, alive = 0;
		for (; idx < size; idx++) {
			monitor = elements[idx];
			if (!monitor.isTerminated()) {
				elements[alive] = monitor;
				alive++;
			} else {
				continue;
			}

			monitor.Prop_1_event_getiter1(siteInfo, s1, i);
			this.matchNavigableSetModificationMonitorProp1 |= monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match;
			if (monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match) {
				monitor.Prop_1_handler_match(siteInfo);
			}
		}
		while(idx-- > alive){
			elements[idx] = null;
		}
		this.size = alive;
	}

	/**
	 * Same pattern; the set arrives in the s2 role.
	 */
	final void event_getiter2(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.NavigableSet s2, java.util.Iterator i) {
		matchNavigableSetModificationMonitorProp1 = false;
		NavigableSet_ModificationMonitor monitor;
		int size = this.size, idx = 0, alive = 0;
		for (; idx < size; idx++) {
			monitor = elements[idx];
			if (!monitor.isTerminated()) {
				elements[alive] = monitor;
				alive++;
			} else {
				continue;
			}

			monitor.Prop_1_event_getiter2(siteInfo, s2, i);
			this.matchNavigableSetModificationMonitorProp1 |= monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match;
			if (monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match) {
				monitor.Prop_1_handler_match(siteInfo);
			}
		}
		while(idx-- > alive){
			elements[idx] = null;
		}
		this.size = alive;
	}

	/**
	 * Same pattern for a modifying call with the set in the s1 role.
	 */
	final void event_modify1(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.NavigableSet s1) {
		matchNavigableSetModificationMonitorProp1 = false;
		NavigableSet_ModificationMonitor monitor;
		int size = this.size, idx = 0, alive = 0;
		for (; idx < size; idx++) {
			monitor = elements[idx];
			if (!monitor.isTerminated()) {
				elements[alive] = monitor;
				alive++;
			} else {
				continue;
			}

			monitor.Prop_1_event_modify1(siteInfo, s1);
			this.matchNavigableSetModificationMonitorProp1 |= monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match;
			if (monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match) {
				monitor.Prop_1_handler_match(siteInfo);
			}
		}
		while(idx-- > alive){
			elements[idx] = null;
		}
		this.size = alive;
	}

	/**
	 * Same pattern for a modifying call with the set in the s2 role.
	 */
	final void event_modify2(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.NavigableSet s2) {
		matchNavigableSetModificationMonitorProp1 = false;
		NavigableSet_ModificationMonitor monitor;
		int size = this.size, idx = 0, alive = 0;
		for (; idx < size; idx++) {
			monitor = elements[idx];
			if (!monitor.isTerminated()) {
				elements[alive] = monitor;
				alive++;
			} else {
				continue;
			}

			monitor.Prop_1_event_modify2(siteInfo, s2);
			this.matchNavigableSetModificationMonitorProp1 |= monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match;
			if (monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match) {
				monitor.Prop_1_handler_match(siteInfo);
			}
		}
		while(idx-- > alive){
			elements[idx] = null;
		}
		this.size = alive;
	}

	/**
	 * Same pattern for an iterator use; only the iterator is passed on.
	 */
	final void event_useiter(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.Iterator i) {
		matchNavigableSetModificationMonitorProp1 = false;
		NavigableSet_ModificationMonitor monitor;
		int size = this.size, idx = 0, alive = 0;
		for (; idx < size; idx++) {
			monitor = elements[idx];
			if (!monitor.isTerminated()) {
				elements[alive] = monitor;
				alive++;
			} else {
				continue;
			}

			monitor.Prop_1_event_useiter(siteInfo, i);
			this.matchNavigableSetModificationMonitorProp1 |= monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match;
			if (monitor.NavigableSet_ModificationMonitor_Prop_1_Category_match) {
				monitor.Prop_1_handler_match(siteInfo);
			}
		}
		while(idx-- > alive){
			elements[idx] = null;
		}
		this.size = alive;
	}

}
