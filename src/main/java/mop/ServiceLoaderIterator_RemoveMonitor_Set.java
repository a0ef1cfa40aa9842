/*
 * Holds a group of ServiceLoaderIterator_RemoveMonitor instances and broadcasts each create or
 * remove event to them. Each event method walks the array once, drops terminated monitors by
 * compacting the live ones to the front, and feeds the event to each live monitor. It runs a
 * monitor's match handler when that monitor reports a match, and the set-wide flag records whether
 * any monitor matched on the latest event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class ServiceLoaderIterator_RemoveMonitor_Set extends
AbstractMonitorSet<ServiceLoaderIterator_RemoveMonitor>
{


/**
 * True after an event if at least one live monitor matched on it; it is cleared at the start of
 * every event.
 */
boolean matchServiceLoaderIteratorRemoveMonitorProp1;


ServiceLoaderIterator_RemoveMonitor_Set() {
	this.size = 0;
	this.elements = new ServiceLoaderIterator_RemoveMonitor[4];
}

final void event_create(org.aspectj.lang.JoinPoint.StaticPart siteLocation , java.util.ServiceLoader s, java.util.Iterator i) {
	matchServiceLoaderIteratorRemoveMonitorProp1 = false;
	
	int numAlive = 0;
	for(int index = 0; index < size; index++) {
		ServiceLoaderIterator_RemoveMonitor monitor = elements[index];
		if (!monitor.isTerminated()) {
			// Live monitors are copied down over terminated ones in their original order. For
			// example, size 4 with the second and fourth terminated leaves the first and third at
			// slots 0 and 1, and size becomes 2. Terminated monitors receive no event.
			elements[numAlive] = monitor;
			numAlive++;
			{
				monitor.Prop_1_event_create(siteLocation, s, i);
				matchServiceLoaderIteratorRemoveMonitorProp1 |= monitor.ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match;
				if(monitor.ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match){
					monitor.Prop_1_handler_match(siteLocation);
				}
			}
		}
	}
	// Nulls the slots past the new size so the array no longer references the dropped monitors.
	for(int i_ = numAlive; i_ < size; i_++) {
		elements[i_] = null;
	}
	size = numAlive;
}

/**
 * Same single-pass compaction and dispatch as event_create, applied to the remove event.
 */
final void event_remove(org.aspectj.lang.JoinPoint.StaticPart siteLocation , java.util.Iterator i) {
	matchServiceLoaderIteratorRemoveMonitorProp1 = false;
	
	int numAlive = 0;
	for(int index = 0; index < size; index++) {
		ServiceLoaderIterator_RemoveMonitor monitor = elements[index];
		if (!monitor.isTerminated()) {
			elements[numAlive] = monitor;
			numAlive++;
			{
				monitor.Prop_1_event_remove(siteLocation, i);
				matchServiceLoaderIteratorRemoveMonitorProp1 |= monitor.ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match;
				if(monitor.ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match){
					monitor.Prop_1_handler_match(siteLocation);
				}
			}
		}
	}
	for(int i_ = numAlive; i_ < size; i_++) {
		elements[i_] = null;
	}
	size = numAlive;
}


}
