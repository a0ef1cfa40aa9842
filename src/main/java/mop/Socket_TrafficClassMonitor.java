package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.net.Inet4Address;
import java.net.Socket;

import org.aspectj.lang.JoinPoint;

class Socket_TrafficClassMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject  {
	protected Object clone() {
		try {
			Socket_TrafficClassMonitor ret = (Socket_TrafficClassMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	
	

	

		
	Socket_TrafficClassMonitor() {
		
	}
	
	final public int getState() {
		return -1;
	}
	 
	final boolean event_settc (JoinPoint.StaticPart sourceLocation ,Socket sock ,int tc) {
		RVM_lastevent = 0;
		// inRange holds only when tc fits in one unsigned byte. For example, 256 and -1 both fail.
		boolean inRange = 0 <= tc && tc <= 255;
		boolean setsMbz = false;
		boolean setsPrecedence = false;
		
		
		// for IPv4 the lowest bit must be zero and the precedence bits must not be set
		if (sock.getLocalAddress() instanceof Inet4Address) {
			// For example, tc 33 (0x21) sets the low bit, and 33 >> 5 is 1, so both setsMbz and setsPrecedence
			// are true.
			setsMbz = (tc & 0x01) != 0;
			setsPrecedence = (tc >> 5) != 0;
		}
		if(!inRange || setsMbz || setsPrecedence) {
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_TrafficClass has been violated on line "
					+ ViolationRecorder.getLineOfCode(sourceLocation) + ". Documentation for this property can be found "
					+ "at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Socket_TrafficClass.html");
			// An out-of-range value is reported by itself. The bit checks are reported only when
			// the value fits in a byte.
			if(!inRange)
				RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The traffic class value " + tc + " is out of range; [0 ~ 255].");
			else {
				if (setsMbz) {
					RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The traffic class value sets 1 to MBZ.");
				}
				if (setsPrecedence) {
					RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The traffic class value sets non-zero precedence.");
				}
			}
		}
		return true; 
	}
	
	
	
	final void reset() {
		RVM_lastevent = -1;
		
	}
		
	
	
	protected final void terminateInternal(int idnum) {
		
		switch(RVM_lastevent) {
			case -1:
				return;
			
			
			case 0:
			
			break;
			
		}
	}
	
	
	
	
	
}
