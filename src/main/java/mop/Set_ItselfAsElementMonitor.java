/*
 * Checks, at each add or addAll call on a Set, whether the set is being given itself as an
 * element, and logs a CRITICAL violation for each such element. The monitor keeps no state between
 * events. It records only the last event code and reports as soon as the event is received, and
 * terminateInternal never marks it terminated.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class Set_ItselfAsElementMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{


	/**
	 * Shallow copy. CloneNotSupportedException cannot occur for a Cloneable class, and it is
	 * wrapped in InternalError.
	 */
	protected Object clone() {
		try {
			Set_ItselfAsElementMonitor ret = (Set_ItselfAsElementMonitor) super.clone();
	
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}


	final boolean event_add(org.aspectj.lang.JoinPoint.StaticPart siteLocation , java.util.Set s, Object elem) {
		
		RVM_lastevent = 0;

	// Compares by reference, not equals, so only the same set object counts and an equal but
	// distinct set is not reported. Returns false when no violation is found.
	if(!(elem==s)) {
			return false;
	}
	com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Specification Set_ItselfAsElement has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteLocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Set_ItselfAsElement.html");
	com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"A set cannot contain itself as an element.");
	return true;
	}

	final boolean event_addall(org.aspectj.lang.JoinPoint.StaticPart siteLocation , java.util.Set s, java.util.Collection src) {
		
		RVM_lastevent = 1;

	// Logs one pair of lines per occurrence, so a collection holding s twice reports twice. An
	// empty collection logs nothing, and a null src throws NullPointerException from the loop.
	for(Object elem : src){
			if(!(elem==s)) {
				continue;
			}
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Specification Set_ItselfAsElement has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteLocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Set_ItselfAsElement.html");
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"A set cannot contain itself as an element.");
		}
	
	// Returns true whether or not any element matched.
	return true;
	}


	
	final void reset() {
		RVM_lastevent = -1;
		
	}

	/**
	 * Every branch returns without setting RVM_terminated, so this path never terminates the
	 * monitor.
	 */
	protected final void terminateInternal(int idnum) {

		switch(RVM_lastevent) {
			case -1:
				return;
			case 0: //add
				return;
			case 1: //addall
				return;
		}
		return;
	}

	/**
	 * Returns -1 because no state machine backs this property.
	 */
	public final int getState() {
		return -1;
	} 
}
