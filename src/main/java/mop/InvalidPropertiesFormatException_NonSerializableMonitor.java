/*
 * Per-object monitor for a property with no state machine, where every serialize or deserialize
 * event it receives is itself a violation. Each event method records its event code in
 * RVM_lastevent and logs two critical messages naming the call site. getState always returns -1
 * because there is no state to report. terminateInternal returns without setting the terminated
 * flag, so the monitor never ends itself.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class InvalidPropertiesFormatException_NonSerializableMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	/**
	 * Shallow copy through Object.clone. CloneNotSupportedException cannot arise because the class
	 * implements Cloneable, so it is rethrown as an InternalError instead of being declared.
	 */
	protected Object clone() {
		try {
			InvalidPropertiesFormatException_NonSerializableMonitor ret = (InvalidPropertiesFormatException_NonSerializableMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e){ 
			throw new InternalError(e.toString());
		}
	}
	public final int getState(){
		return -1;
	}
	/**
	 * Records event code 0 and reports a violation unconditionally. The reported line number is
	 * read from the static join point passed in by the caller, and the method returns true in
	 * every case.
	 */
	final boolean event_serialize(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.io.ObjectOutputStream out, java.util.InvalidPropertiesFormatException obj) {
		RVM_lastevent = 0;
		
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification InvalidPropertiesFormatException_NonSerializable has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteInfo) + ". Documentation for this property can be found at http://monitor-docs.example/monitor/annotated-java/__properties/html/mop/InvalidPropertiesFormatException_NonSerializable.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "InvalidPropertiesFormatException is not intended to be Serialized.");
		return true;
		
	}

	/**
	 * Mirrors event_serialize with event code 1, logging the same two messages.
	 */
	final boolean event_deserialize(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.io.ObjectInputStream in, java.util.InvalidPropertiesFormatException obj) {
		RVM_lastevent = 1;
		
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification InvalidPropertiesFormatException_NonSerializable has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteInfo) + ". Documentation for this property can be found at http://monitor-docs.example/monitor/annotated-java/__properties/html/mop/InvalidPropertiesFormatException_NonSerializable.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "InvalidPropertiesFormatException is not intended to be Serialized.");
		return true;
	}


	/**
	 * -1 means no event has been seen since the last reset.
	 */
	final void reset() {
		RVM_lastevent = -1;
	}

	/**
	 * idnum is ignored, and every recorded event value, including -1, simply returns.
	 */
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent){
			case -1:return;
			case 0:return;
			case 1:return;
		}
	}

}
