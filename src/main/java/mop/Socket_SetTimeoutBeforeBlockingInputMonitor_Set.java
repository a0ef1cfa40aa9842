/*
 * Fans each input-side socket event out to a group of monitors and drops monitors that have
 * terminated. Each event method walks the monitors in order and skips terminated ones. It passes
 * the event to each live monitor, then reads that monitor's fail flag. A set flag both feeds the
 * shared fail field and triggers that monitor's fail handler. The same pass compacts the array, so
 * a terminated monitor is removed on the next event after it ends.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.InputStream;
import java.net.Socket;

import org.aspectj.lang.JoinPoint;

final class Socket_SetTimeoutBeforeBlockingInputMonitor_Set extends
		AbstractMonitorSet<Socket_SetTimeoutBeforeBlockingInputMonitor> {
	/**
	 * True after an event call when at least one live monitor reported failure during that call.
	 * It is cleared at the start of every event method, so it describes only the latest dispatch.
	 */
	boolean failSocketSetTimeoutBeforeBlockingInputMonitorProp1;
	
	Socket_SetTimeoutBeforeBlockingInputMonitor_Set() {
		this.size = 0;
		this.elements = new Socket_SetTimeoutBeforeBlockingInputMonitor[4];
	}
	
	final void event_getinput(JoinPoint.StaticPart sourceLocation ,Socket sock ,InputStream input) {
		failSocketSetTimeoutBeforeBlockingInputMonitorProp1 = false;
		int numAlive = 0;
		// Compaction happens in place. A live monitor is copied to slot numAlive, which never
		// passes i, so no unread entry is overwritten and order is kept. For example, with [a, b,
		// c] where b has terminated, the array becomes [a, c, null] and size drops from 3 to 2.
		for(int i=0; i < size; i++){
			Socket_SetTimeoutBeforeBlockingInputMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_getinput(sourceLocation ,sock ,input);
				// The OR keeps the field true once any monitor in this pass has failed, even if
				// later monitors do not.
				failSocketSetTimeoutBeforeBlockingInputMonitorProp1 |= monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail;
				if (monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(sourceLocation);
				}
			}
		}
		// Nulls the unused tail so removed monitors are no longer referenced by the array.
		for(int i = numAlive; i < size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}
	
	final void event_enter(JoinPoint.StaticPart sourceLocation ,InputStream input) {
		failSocketSetTimeoutBeforeBlockingInputMonitorProp1 = false;
		int numAlive = 0;
		for(int i=0; i < size; i++){
			Socket_SetTimeoutBeforeBlockingInputMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_enter(sourceLocation , input);
				failSocketSetTimeoutBeforeBlockingInputMonitorProp1 |= monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail;
				if (monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(sourceLocation);
				}
			}
		}
		// Same compaction as in event_getinput; only the monitor method called differs.
		for(int i = numAlive; i < size; i++){
			elements[i] = null;
		}
		size = numAlive;
	}
	
	final void event_leave(JoinPoint.StaticPart sourceLocation ,InputStream input) {
		failSocketSetTimeoutBeforeBlockingInputMonitorProp1 = false;
		int numAlive = 0;
		for(int i=0; i < size; i++){
			Socket_SetTimeoutBeforeBlockingInputMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_leave(sourceLocation , input);
				failSocketSetTimeoutBeforeBlockingInputMonitorProp1 |= monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail;
				if (monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail) {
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
		failSocketSetTimeoutBeforeBlockingInputMonitorProp1 = false;
		int numAlive = 0;
		for(int i=0; i < size; i++){
			Socket_SetTimeoutBeforeBlockingInputMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[numAlive++] = monitor;
				monitor.Prop_1_event_set(sourceLocation ,sock ,timeout);
				failSocketSetTimeoutBeforeBlockingInputMonitorProp1 |= monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail;
				if (monitor.Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail) {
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
