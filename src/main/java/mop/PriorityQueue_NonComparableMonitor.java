/*
 * Checks whether an inserted object, or each element of an inserted collection, implements
 * Comparable, and logs a CRITICAL violation through RVMLogging for each one that does not. It
 * keeps no state machine: getState always answers -1, and RVM_lastevent only records which
 * overload ran last.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

class PriorityQueue_NonComparableMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			PriorityQueue_NonComparableMonitor ret = (PriorityQueue_NonComparableMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			// The checked exception becomes an InternalError, so clone needs no throws clause.
			throw new InternalError(e.toString());
		}
	}

	public final int getState() {
		return -1;
	}

	final boolean event_insertnull(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.lang.Object e) {
		RVM_lastevent = 0;
		// null is an instance of no type, so a null argument also counts as non-comparable and is
		// logged.
		if(e instanceof java.lang.Comparable) {
		} else {
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification PriorityQueue_NonComparable has been violated on line " + ViolationRecorder.getLineOfCode(thisJoinPointStaticPart) + ". Documentation for this property can be found at http://docs.example/monitor/annotated-java/__properties/html/mop/PriorityQueue_NonComparable.html");
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "PriorityQueue does not permit non-comparable objects.");
		}
		return true;
	}

	final boolean event_insertnull(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.util.Collection c) {
		RVM_lastevent = 1;
		// Each non-comparable element logs its own pair of lines: a collection of 1, "x" and new
		// Object() logs once, for the last element; an empty collection logs nothing, and a null
		// collection throws NullPointerException from the loop.
		for(java.lang.Object e: c)
			if(e instanceof java.lang.Comparable) {
			} else {
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification PriorityQueue_NonComparable has been violated on line " + ViolationRecorder.getLineOfCode(thisJoinPointStaticPart) + ". Documentation for this property can be found at http://docs.example/monitor/annotated-java/__properties/html/mop/PriorityQueue_NonComparable.html");
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "PriorityQueue does not permit non-comparable objects.");
				
			}
		return true;
	}

	final void reset() {
		RVM_lastevent = -1;
	}

	/**
	 * Every recorded last-event value, including -1 after reset, returns at once, so termination
	 * does no per-event work.
	 */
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
