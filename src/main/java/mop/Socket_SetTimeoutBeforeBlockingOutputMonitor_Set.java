/*
 * Fans each output-side socket event out to a group of output monitors and drops monitors that
 * have terminated. Each event method passes the event to every live monitor in order and ORs that
 * monitor's fail flag into the shared field. When the flag is set, it calls the monitor's fail
 * handler, which logs the violation and resets the monitor to state 0. The same pass compacts the
 * array in place.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.OutputStream;
import java.net.Socket;

import org.aspectj.lang.JoinPoint;

final class Socket_SetTimeoutBeforeBlockingOutputMonitor_Set extends
		AbstractMonitorSet<Socket_SetTimeoutBeforeBlockingOutputMonitor> {
	/**
	 * True after an event call when some live monitor reached the failing state during that call.
	 * It is reset to false at the start of each event method.
	 */
	boolean failSocketSetTimeoutBeforeBlockingOutputMonitorProp1;
	
	Socket_SetTimeoutBeforeBlockingOutputMonitor_Set() {
		this.size = 0;
		this.elements = new Socket_SetTimeoutBeforeBlockingOutputMonitor[4];
	}
	
	final void event_getoutput(JoinPoint.StaticPart sourceLocation ,Socket sock ,OutputStream output) {
		failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 = false;
		int numAlive = 0;
		// A live monitor moves to slot numAlive, which is never ahead of i, so order is kept and
		// nothing unread is overwritten. For example, with [a, b, c, d] where a and c have
		// terminated, the result is [b, d, null, null] and size drops to 2.
		for(int i=0; i < size; i++){
			Socket_SetTimeoutBeforeBlockingOutputMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_getoutput(sourceLocation ,sock ,output);
				// The flag is read before the handler runs because the handler's reset clears it;
				// reading afterwards would always give false.
				failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 |= monitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail;
				if (monitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(sourceLocation);
				}
			}
		}
		// Drops references to removed monitors beyond the new size.
		for(int i = numAlive; i < size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}
	
	final void event_enter(JoinPoint.StaticPart sourceLocation ,OutputStream output) {
		failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 = false;
		int numAlive = 0;
		for(int i=0; i < size; i++){
			Socket_SetTimeoutBeforeBlockingOutputMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_enter(sourceLocation , output);
				failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 |= monitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail;
				if (monitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(sourceLocation);
				}
			}
		}
		for(int i = numAlive; i < size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}
	
	final void event_leave(JoinPoint.StaticPart sourceLocation ,OutputStream output) {
		failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 = false;
		int numAlive = 0;
		for(int i=0; i < size; i++){
			Socket_SetTimeoutBeforeBlockingOutputMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_leave(sourceLocation , output);
				failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 |= monitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail;
				if (monitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(sourceLocation);
				}
			}
		}
		for(int i = numAlive; i < size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}
	
	final void event_set(JoinPoint.StaticPart sourceLocation ,Socket sock ,int timeout) {
		failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 = false;
		int numAlive = 0;
		for(int i=0; i < size; i++){
			Socket_SetTimeoutBeforeBlockingOutputMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_set(sourceLocation ,sock ,timeout);
				failSocketSetTimeoutBeforeBlockingOutputMonitorProp1 |= monitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail;
				if (monitor.Socket_SetTimeoutBeforeBlockingOutputMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(sourceLocation);
				}
			}
		}
		for(int i = numAlive; i < size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}
	
}
