/*
 * Passes each timeout value to every live timeout monitor in order. The same pass packs live
 * monitors to the front, nulls the tail and sets size to the live count.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class Socket_TimeoutMonitor_Set extends
		AbstractMonitorSet<Socket_TimeoutMonitor> {
	
	Socket_TimeoutMonitor_Set() {
		this.size = 0;
		this.elements = new Socket_TimeoutMonitor[4];
	}
	
	final void event_set(JoinPoint.StaticPart sourceLocation ,int timeout) {
		int numAlive = 0;
		for(int i=0; i < size; i++){
			Socket_TimeoutMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.event_set(sourceLocation ,timeout);
			}
		}
		for(int i = numAlive; i < size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}
	
}
