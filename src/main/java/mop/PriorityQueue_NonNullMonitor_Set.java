/*
 * Fans insertnull events out to the PriorityQueue_NonNull monitors it holds, with one overload for
 * a single element and one for an addAll collection. Each pass drops terminated monitors by moving
 * live ones to the front in order, then trims size to the live count.
 */
package mop;

final class PriorityQueue_NonNullMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<PriorityQueue_NonNullMonitor>{

	PriorityQueue_NonNullMonitor_Set(){
		this.size = 0;
		this.elements = new PriorityQueue_NonNullMonitor[4];
	}
	
	final void event_insertnull(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.lang.Object e) {
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			PriorityQueue_NonNullMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.event_insertnull(thisJoinPointStaticPart, e);
			}
		}
		// Nulls the freed tail slots, so removed monitors are not kept reachable from this set.
		for(int i = numAlive; i < this.size; i++){
			this.elements[i] = null;
		}
		this.size = numAlive;
	}
	final void event_insertnull(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.util.Collection c) {
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			PriorityQueue_NonNullMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.event_insertnull(thisJoinPointStaticPart, c);
			}
		}
		for(int i = numAlive; i < this.size; i++){
			this.elements[i] = null;
		}
		this.size = numAlive;
	}
}
