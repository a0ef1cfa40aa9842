/*
 * Delivers each remove or next event to every live monitor in the set, dropping terminated
 * monitors in the same pass while keeping the order of the rest. After each monitor handles the
 * event, its fail handler runs at once if its fail flag is set. The set-wide flag then tells
 * whether any monitor failed on that event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class Iterator_RemoveOnceMonitor_Set extends AbstractMonitorSet<Iterator_RemoveOnceMonitor>{
	/**
	 * OR of the fail flags of the live monitors for the latest event only. Every event method
	 * clears it first.
	 */
	boolean failIteratorRemoveOnceMonitorProp1;

	Iterator_RemoveOnceMonitor_Set(){
		this.size = 0;
		this.elements = new Iterator_RemoveOnceMonitor[4];
	}
	final void event_remove(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.Iterator i){

		// With no live monitors the loop does nothing and the flag stays false.
		failIteratorRemoveOnceMonitorProp1 = false;
		int last = 0;
		// Terminated monitors are dropped and live ones shifted forward in order.
		for(int i2 = 0; i2 < size; i2++){
			Iterator_RemoveOnceMonitor m = elements[i2];
			if(!m.isTerminated()){
				elements[last] = m;
				last++;
				m.Prop_1_event_remove(siteInfo, i);
				this.failIteratorRemoveOnceMonitorProp1 |= m.Iterator_RemoveOnceMonitor_Prop_1_Category_fail;
				if(m.Iterator_RemoveOnceMonitor_Prop_1_Category_fail)
				{
					m.Prop_1_handler_fail(siteInfo);
				}
			}
		}
		// Example: size 3 with the middle monitor terminated leaves last at 2, so slot 2 is nulled
		// and size becomes 2.
		for (int i2 = last; i2 < size; i2++) {
			elements[i2] = null;
		}
		size = last;
	}
	/**
	 * Same compaction and flag handling as event_remove, but delivers next.
	 */
	final void event_next(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.Iterator i){

		failIteratorRemoveOnceMonitorProp1 = false;
		int last = 0;
		for(int i2 = 0; i2 < size; i2++){
			Iterator_RemoveOnceMonitor m = elements[i2];
			if(!m.isTerminated()){
				elements[last] = m;
				last++;
				m.Prop_1_event_next(siteInfo, i);
				this.failIteratorRemoveOnceMonitorProp1 |= m.Iterator_RemoveOnceMonitor_Prop_1_Category_fail;
				if(m.Iterator_RemoveOnceMonitor_Prop_1_Category_fail)
				{
					m.Prop_1_handler_fail(siteInfo);
				}
			}
		}
		for (int i2 = last; i2 < size; i2++) {
			elements[i2] = null;
		}
		size = last;
	}
}
