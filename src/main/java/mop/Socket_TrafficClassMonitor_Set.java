/*
 * Forwards each traffic-class event, with its socket and value, to every live monitor in order. It
 * compacts the array in place, so terminated monitors drop out, the unused tail is nulled and size
 * becomes the live count.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.net.Socket;

import org.aspectj.lang.JoinPoint;

final class Socket_TrafficClassMonitor_Set extends
		AbstractMonitorSet<Socket_TrafficClassMonitor> {
	
	Socket_TrafficClassMonitor_Set() {
		this.size = 0;
		this.elements = new Socket_TrafficClassMonitor[4];
	}
	
	final void event_settc(JoinPoint.StaticPart sourceLocation ,Socket sock ,int tc) {
		int numAlive = 0;
		for(int i=0; i < size; i++){
			Socket_TrafficClassMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.event_settc(sourceLocation ,sock ,tc);
			}
		}
		for(int i = numAlive; i < size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}
	
}
