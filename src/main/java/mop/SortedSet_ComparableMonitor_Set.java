/*
 * Forwards add and addAll events to every live monitor, with one method per event. Both methods
 * use the same loop. Live monitors are packed toward the front in their original order, the rest
 * of the old range is nulled, and size becomes the live count. With size 0 both methods do
 * nothing.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Collection;

import org.aspectj.lang.JoinPoint;

final class SortedSet_ComparableMonitor_Set extends
		AbstractMonitorSet<SortedSet_ComparableMonitor> {
	
	SortedSet_ComparableMonitor_Set() {
		this.size = 0;
		this.elements = new SortedSet_ComparableMonitor[4];
	}
	
	final void event_add(JoinPoint.StaticPart sourceLocation ,Object element) {
		int numAlive = 0;
		for(int i=0; i < size; i++){
			SortedSet_ComparableMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.event_add(sourceLocation ,element);
			}
		}
		for(int i = numAlive; i < size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}
	
	/**
	 * Passes the whole collection as one event rather than one add per element.
	 */
	final void event_addall(JoinPoint.StaticPart sourceLocation ,Collection c) {
		int numAlive = 0;
		for(int i=0; i < size; i++){
			SortedSet_ComparableMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.event_addall(sourceLocation ,c);
			}
		}
		for(int i = numAlive; i < size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}
	
}
