/*
 * Holds a group of TTL monitors and forwards each set1 or set2 event to every monitor not yet
 * terminated, compacting the array in the same pass.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class MulticastSocket_TTLMonitor_Set extends
		AbstractMonitorSet<MulticastSocket_TTLMonitor> {
	
	MulticastSocket_TTLMonitor_Set() {
		this.size = 0;
		this.elements = new MulticastSocket_TTLMonitor[4];
	}
	
	/**
	 * Violations are logged inside each monitor, so this set keeps no flag. Terminated monitors
	 * are dropped and their slots cleared.
	 */
	final void event_set1(JoinPoint.StaticPart staticPart, byte ttl) {
		int numAlive = 0;
		for(int i=0; i < size; i++){
			MulticastSocket_TTLMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				// numAlive never exceeds i, so moving a live monitor down never overwrites one not
				// yet read; for example, [A, dead B, C] becomes [A, C] with size 2.
				elements[numAlive++] = monitor;
				monitor.event_set1(staticPart, ttl);
			}
		}
		for(int i = numAlive; i < size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}
	
	final void event_set2(JoinPoint.StaticPart staticPart, int ttl) {
		int numAlive = 0;
		for(int i=0; i < size; i++){
			MulticastSocket_TTLMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.event_set2(staticPart, ttl);
			}
		}
		for(int i = numAlive; i < size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}
	
}
