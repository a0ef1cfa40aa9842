/*
 * Range-checks the TTL values carried by two events and logs two CRITICAL lines when a value falls
 * outside 0 to 255. It has no state machine: each event method records its event number and calls
 * check, and getState always returns -1.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class MulticastSocket_TTLMonitor extends AbstractSynchronizedMonitor implements
		Cloneable, RVMObject {
	@Override
	protected Object clone() {		
		try { 
			MulticastSocket_TTLMonitor ret = (MulticastSocket_TTLMonitor)super.clone();
			return ret;
		} catch (CloneNotSupportedException e) { 
		  throw new InternalError(e.toString());  
		}  
	}
	
	
	/**
	 * The bounds are inclusive: 0 and 255 pass silently, while -1 or 256 print fname followed by
	 * the value.
	 */
	private void check(String fname, int ttl) {
		if(0 <= ttl && ttl <= 255) {
			return;
		}
		
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, fname);
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The specified TTL "+ttl+" is out of range; [0 ~ 255]");

	}
	
	@Override
	public final int getState() {
		return -1;
	}
	
	
	final boolean event_set1(JoinPoint.StaticPart staticPart, byte ttl){
		RVM_lastevent = 0;
		
		// ttl & 0xFF widens the signed byte into 0..255 before the range check; for example,
		// (byte)-1 becomes 255.
		check("Specification MulticastSocket_TTL has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/MulticastSocket_TTL.html", ttl & 0xFF);
		return true;
	}
	final boolean event_set2(JoinPoint.StaticPart staticPart, int ttl){
		RVM_lastevent = 1;
		
		// The int is checked as given, so 300 is reported as out of range.
		check("Specification MulticastSocket_TTL has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/MulticastSocket_TTL.html", ttl);
		return true;
	}

	
	/**
	 * Only clears the last event, because there is no other state to reset.
	 */
	final void reset() {
		RVM_lastevent = -1;
	}
	

	/**
	 * Every branch just returns, so RVM_terminated is never set here.
	 */
	@Override
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				return;
			case 1:
				return;
			
		}
		
	}
}
