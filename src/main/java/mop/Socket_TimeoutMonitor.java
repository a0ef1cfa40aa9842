/*
 * Checks each socket timeout value as it is set and logs two critical messages when the value is
 * negative. It keeps no automaton state, so getState returns -1 and reset only clears
 * RVM_lastevent.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class Socket_TimeoutMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject  {
	protected Object clone() {
		try {
			// Makes a shallow copy through Object.clone; the InternalError is for the unexpected
			// case where cloning is refused.
			Socket_TimeoutMonitor ret = (Socket_TimeoutMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	
	

	

		
	Socket_TimeoutMonitor() {
		
	}
	
	final public int getState() {
		return -1;
	}
	 
	final boolean event_set (JoinPoint.StaticPart sourceLocation ,int timeout) {
		RVM_lastevent = 0;
		// Zero (no timeout) and positive timeouts pass. A negative value is logged as a violation,
		// and the method returns true either way.
		if(timeout >= 0) return true;	
		
					
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_Timeout has been violated on line "
					+ ViolationRecorder.getLineOfCode(sourceLocation) + ". Documentation for this property can be found "
					+ "at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Socket_Timeout.html");
		
		
		
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "An invalid timeout value " + timeout + " was set to a Socket object.");

		
		return true;
		
		
	}
	
	
	
	final void reset() {
		RVM_lastevent = -1;
		
	}
		
	
	
	/**
	 * Only case -1 returns early. After an event, idnum is ignored and no case here sets
	 * RVM_terminated.
	 */
	protected final void terminateInternal(int idnum) {
		
		switch(RVM_lastevent) {
			case -1:
				return;
			
			
			case 0:
			
			break;
			
		}
	}
	
	
	
	
	
}
