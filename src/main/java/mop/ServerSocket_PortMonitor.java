/*
 * Checks the int port given at a ServerSocket construction event and logs two CRITICAL lines when
 * it falls outside 0 to 65535. It keeps no property state, so getState always reports -1.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;

class ServerSocket_PortMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable,com.runtimeverification.rvmonitor.java.rt.RVMObject{

	protected Object clone(){
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public final int getState(){
		return -1;
	}

	final boolean event_construct_port(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, int p){
		this.RVM_lastevent = 0;
		// Both bounds are inclusive, so 65535 passes. A value such as -1 or 65536 is logged
		// together with the source line taken from the static join point part.
		if(!((p >= 0) && (p <= 65535))){
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ServerSocket_Port has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mopGeneratedStaticJPStaticPart) +  ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServerSocket_Port.html");
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The specified port " + (p) + " is out of range; [0 ~ 65535]");
			return true;
		}
		return true;
	}

	final void reset(){
		this.RVM_lastevent = -1;
	}

	/**
	 * Both recorded cases return without setting RVM_terminated.
	 */
	protected final void terminateInternal(int idnum){
		switch(this.RVM_lastevent){
			case -1:
				return;
			case 0:{
				return;
			}
		}
	}
}
