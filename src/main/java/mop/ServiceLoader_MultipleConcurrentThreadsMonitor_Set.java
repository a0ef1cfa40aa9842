/*
 * Groups ServiceLoader_MultipleConcurrentThreadsMonitor instances and broadcasts create, gooduse
 * and baduse events to them. Every event method makes one pass that drops terminated monitors by
 * compacting the live ones to the front of elements. The same pass sends the event to each live
 * monitor and calls Prop_1_handler_match on each monitor whose match flag is set afterwards. A
 * monitor clears its flag when its thread test rejects an event, so a rejected event does not lead
 * to a report.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class ServiceLoader_MultipleConcurrentThreadsMonitor_Set extends
AbstractMonitorSet<ServiceLoader_MultipleConcurrentThreadsMonitor>
{


/**
 * OR of the live monitors' match flags for the most recent event, reset to false at its start. A
 * rejected gooduse or baduse contributes false.
 */
boolean matchServiceLoaderMultipleConcurrentThreadsMonitorProp1;


ServiceLoader_MultipleConcurrentThreadsMonitor_Set() {
	this.size = 0;
	this.elements = new ServiceLoader_MultipleConcurrentThreadsMonitor[4];
}

final void event_create(org.aspectj.lang.JoinPoint.StaticPart siteLocation , Thread thr, java.util.ServiceLoader s) {
	matchServiceLoaderMultipleConcurrentThreadsMonitorProp1 = false;
	
	int numAlive = 0;
	for(int index = 0; index < size; index++) {
		ServiceLoader_MultipleConcurrentThreadsMonitor monitor = elements[index];
		if (!monitor.isTerminated()) {
			// Example: size 3 with the middle monitor terminated moves the third monitor to slot
			// 1, nulls slot 2 and sets size to 2. The terminated monitor gets no event.
			elements[numAlive] = monitor;
			numAlive++;
			{
				monitor.Prop_1_event_create(siteLocation, thr, s);
				matchServiceLoaderMultipleConcurrentThreadsMonitorProp1 |= monitor.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match;
				if(monitor.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match){
					monitor.Prop_1_handler_match(siteLocation);
				}
			}
		}
	}
	// Clearing the tail drops the array's references to the removed monitors.
	for(int i = numAlive; i < size; i++) {
		elements[i] = null;
	}
	size = numAlive;
}

/**
 * Same compaction pass as event_create; monitors whose recorded thread differs from thr leave
 * their state unchanged.
 */
final void event_gooduse(org.aspectj.lang.JoinPoint.StaticPart siteLocation , java.util.ServiceLoader s, Thread thr) {
	matchServiceLoaderMultipleConcurrentThreadsMonitorProp1 = false;
	
	int numAlive = 0;
	for(int index = 0; index < size; index++) {
		ServiceLoader_MultipleConcurrentThreadsMonitor monitor = elements[index];
		if (!monitor.isTerminated()) {
			elements[numAlive] = monitor;
			numAlive++;
			{
				monitor.Prop_1_event_gooduse(siteLocation, s, thr);
				matchServiceLoaderMultipleConcurrentThreadsMonitorProp1 |= monitor.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match;
				if(monitor.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match){
					monitor.Prop_1_handler_match(siteLocation);
				}
			}
		}
	}
	for(int i = numAlive; i < size; i++) {
		elements[i] = null;
	}
	size = numAlive;
}

final void event_baduse(org.aspectj.lang.JoinPoint.StaticPart siteLocation , java.util.ServiceLoader s, Thread thr) {
	matchServiceLoaderMultipleConcurrentThreadsMonitorProp1 = false;
	
	int numAlive = 0;
	for(int index = 0; index < size; index++) {
		ServiceLoader_MultipleConcurrentThreadsMonitor monitor = elements[index];
		if (!monitor.isTerminated()) {
			elements[numAlive] = monitor;
			numAlive++;
			{
				monitor.Prop_1_event_baduse(siteLocation, s, thr);
				matchServiceLoaderMultipleConcurrentThreadsMonitorProp1 |= monitor.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match;
				// The report fires on the baduse that moves a monitor from state 2 to state 1. Any
				// later accepted event moves it to state 3, so a monitor reports at most once
				// unless reset returns it to state 0.
				if(monitor.ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match){
					monitor.Prop_1_handler_match(siteLocation);
				}
			}
		}
	}
	for(int i = numAlive; i < size; i++) {
		elements[i] = null;
	}
	size = numAlive;
}


}
