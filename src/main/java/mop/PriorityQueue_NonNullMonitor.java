/*
 * Checks that an object inserted on its own, or each element of an inserted collection, is not
 * null, and logs a CRITICAL violation through RVMLogging for each null it finds. It keeps no state
 * machine: getState returns -1, and RVM_lastevent only records which overload ran last.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

class PriorityQueue_NonNullMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			PriorityQueue_NonNullMonitor ret = (PriorityQueue_NonNullMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public final int getState() {
		return -1;
	}

	final boolean event_insertnull(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.lang.Object e) {
		RVM_lastevent = 0;
		// The single-object check returns false for a non-null value and true after logging a
		// null.
		if(e != null) {
			return false;
		} else {
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification PriorityQueue_NonNull has been violated on line " + ViolationRecorder.getLineOfCode(thisJoinPointStaticPart) + ". Documentation for this property can be found at http://docs.example/monitor/annotated-java/__properties/html/mop/PriorityQueue_NonNull.html");
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "PriorityQueue does not permit null.");
		}
		return true;
	}

	final boolean event_insertnull(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.util.Collection c) {
		RVM_lastevent = 1;
		// Each null element logs its own pair of lines, so [a, null, null] logs twice; the method
		// returns true whatever it finds, and a null collection throws NullPointerException from
		// the loop.
		for(java.lang.Object e: c)
			if(e != null) {
			} else {
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification PriorityQueue_NonNull has been violated on line " + ViolationRecorder.getLineOfCode(thisJoinPointStaticPart) + ". Documentation for this property can be found at http://docs.example/monitor/annotated-java/__properties/html/mop/PriorityQueue_NonNull.html");
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "PriorityQueue does not permit null.");
				
			}
		return true;
	}

	final void reset() {
		RVM_lastevent = -1;
	}

	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent){
			case -1:
				return;
			case 0:
				return;
			case 1:
				return;
			}
	}
}
