/*
 * Holds a growable array of NavigableMap_UnsafeIterator monitors and fans each event out to them.
 * Every event_* method makes one pass that does three things: it drops terminated monitors by
 * compacting live ones to the front, delivers the event to each live monitor, and runs the match
 * handler of each monitor whose match flag is then set. After the pass, the method nulls the
 * leftover tail slots and shrinks size to the live count. The set-wide flag is recomputed from
 * scratch on every event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class NavigableMap_UnsafeIteratorMonitor_Set extends AbstractMonitorSet<NavigableMap_UnsafeIteratorMonitor>{
	
	/**
	 * After an event, this is true exactly when at least one live monitor matched on that event.
	 * It stays false when the set is empty or every monitor is terminated.
	 */
	boolean matchNavigableMapUnsafeIteratorMonitorProp1 = false;

	NavigableMap_UnsafeIteratorMonitor_Set(){
		// Starts with room for four monitors and none stored. Only the first size slots hold
		// monitors.
		this.elements = new NavigableMap_UnsafeIteratorMonitor[4];
		this.size = 0;
	}

	/**
	 * Example of the compaction: with elements [A terminated, B, C] and size 3, the pass skips A,
	 * writes B to slot 0 and C to slot 1, giving numAlive 2. It then nulls slot 2 and sets size to
	 * 2.
	 */
	final void event_getset(JoinPoint.StaticPart sp, java.util.NavigableMap m, java.util.Set s) {
		NavigableMap_UnsafeIteratorMonitor monitor;
		
		// Cleared first, so a match from an earlier event never carries over.
		matchNavigableMapUnsafeIteratorMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i<size; i++){

			// numAlive never exceeds the read index, so copying a live monitor forward only
			// overwrites slots already read. A terminated monitor gets no event and is overwritten
			// by a later live one.
			if( !(monitor = elements[i]).isTerminated() ){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.Prop_1_event_getset(sp, m, s);
				// OR-ing means one matching monitor is enough to leave the set-wide flag true.
				matchNavigableMapUnsafeIteratorMonitorProp1 |= monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match;
				if(monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(sp);
				}
			}
		}
		// Nulling the tail removes the array's references to dropped monitors, so slots at or
		// beyond size are always null.
		for(int i = numAlive; i<size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}

	final void event_getiter(JoinPoint.StaticPart sp, java.util.Set s, java.util.Iterator i) {
		NavigableMap_UnsafeIteratorMonitor monitor;
		
		matchNavigableMapUnsafeIteratorMonitorProp1 = false;
		int numAlive = 0;
		// The loop index is named i1 because i is the iterator argument.
		for(int i1 = 0; i1<size; i1++){

			if( !(monitor = elements[i1]).isTerminated() ){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.Prop_1_event_getiter(sp, s, i);
				matchNavigableMapUnsafeIteratorMonitorProp1 |= monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match;
				if(monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(sp);
				}
			}
		}
		for(int i1 = numAlive; i1<size; i1++){
			elements[i1] = null;
		}
		size = numAlive;
	}

	final void event_modifyMap(JoinPoint.StaticPart sp, java.util.NavigableMap m) {
		NavigableMap_UnsafeIteratorMonitor monitor;
		
		matchNavigableMapUnsafeIteratorMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i<size; i++){

			if( !(monitor = elements[i]).isTerminated() ){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.Prop_1_event_modifyMap(sp, m);
				matchNavigableMapUnsafeIteratorMonitorProp1 |= monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match;
				if(monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(sp);
				}
			}
		}
		for(int i = numAlive; i<size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}

	final void event_modifySet(JoinPoint.StaticPart sp, java.util.Set s) {
		NavigableMap_UnsafeIteratorMonitor monitor;
		
		matchNavigableMapUnsafeIteratorMonitorProp1 = false;
		int numAlive = 0;
		for(int i = 0; i<size; i++){

			if( !(monitor = elements[i]).isTerminated() ){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.Prop_1_event_modifySet(sp, s);
				matchNavigableMapUnsafeIteratorMonitorProp1 |= monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match;
				if(monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(sp);
				}
			}
		}
		for(int i = numAlive; i<size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}

	/**
	 * The same compact-and-dispatch pass, forwarding only the iterator. i1 again avoids shadowing
	 * the iterator parameter.
	 */
	final void event_useiter(JoinPoint.StaticPart sp, java.util.Iterator i) {
		NavigableMap_UnsafeIteratorMonitor monitor;
		
		matchNavigableMapUnsafeIteratorMonitorProp1 = false;
		int numAlive = 0;
		for(int i1 = 0; i1<size; i1++){

			if( !(monitor = elements[i1]).isTerminated() ){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.Prop_1_event_useiter(sp, i);
				matchNavigableMapUnsafeIteratorMonitorProp1 |= monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match;
				if(monitor.NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match) {
					monitor.Prop_1_handler_match(sp);
				}
			}
		}
		for(int i1 = numAlive; i1<size; i1++){
			elements[i1] = null;
		}
		size = numAlive;
	}
}
