/*
 * Turns insertions into PriorityQueue targets into insertnull events for
 * MultiSpec_1RuntimeMonitor: one pointcut catches addAll together with its whole collection, the
 * other catches single-argument add and offer calls together with the inserted object. The class
 * initializer creates the single aspect instance and stores any failure for aspectOf to report.
 */
package mop;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class PriorityQueue_NonComparableMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock PriorityQueue_NonComparable_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition PriorityQueue_NonComparable_MOPLock_cond = PriorityQueue_NonComparable_MOPLock.newCondition();

	// Excludes the monitoring code itself and advice execution
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))",
	argNames = "")
	void MOP_CommonPointCut() {
	}

		
	/**
	 * target(java.util.PriorityQueue) tests the runtime type, so a queue held in a Collection
	 * variable, or a PriorityQueue subclass, still matches.
	 */
	@Pointcut(value = "((call(* java.util.Collection+.addAll(java.util.Collection)) && (target(java.util.PriorityQueue) && args(c))) && MOP_CommonPointCut())", 
	argNames = "c")
	void PriorityQueue_NonComparable_insertnull_4(java.util.Collection c) {}

	@Before(value = "PriorityQueue_NonComparable_insertnull_4(c)",
	argNames = "c")
	public void beforeInsertnull4(java.util.Collection c,org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PriorityQueue_NonComparable_insertnullEvent(thisJoinPointStaticPart, c);
	}
	
	/**
	 * Covers every add* and offer* call with one bound argument except addAll, which
	 * insertnull_4 handles.
	 */
	@Pointcut(value = "(((call(* java.util.Collection+.add*(..)) || call(* java.util.Queue+.offer*(..))) && !call(* java.util.Collection+.addAll(..)) && (target(java.util.PriorityQueue) && args(e))) && MOP_CommonPointCut())", 
	argNames = "e")
	void PriorityQueue_NonComparable_insertnull_3(java.lang.Object e) {}

	/**
	 * args(e) binds exactly one argument, so calls with any other number of arguments do not reach
	 * this advice.
	 */
	@Before(value = "PriorityQueue_NonComparable_insertnull_3(e)",
	argNames = "e")
	public void beforeInsertnull3(java.lang.Object e,org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PriorityQueue_NonComparable_insertnullEvent(thisJoinPointStaticPart, e);
	}

	private static Throwable initFailureCause;

	static {
		// This block runs before singletonInstance's declaration in textual order; that field has
		// no initializer, so the instance set here is kept.
		try {
			postClinit();
		}catch(Throwable t) {
			initFailureCause = t;
		}
	}

	public static PriorityQueue_NonComparableMonitorAspect singletonInstance;

	public static PriorityQueue_NonComparableMonitorAspect aspectOf() {
		// A null instance means construction failed, and the exception carries whatever postClinit
		// threw.
		if(singletonInstance == null) throw new org.aspectj.lang.NoAspectBoundException("mop_PriorityQueue_NonComparableMonitorAspect",initFailureCause);
		return singletonInstance;
	}

	public static boolean hasAspect() {
		if(singletonInstance != null) return true;
		return false;
	}


	private static void postClinit() {
        singletonInstance = new PriorityQueue_NonComparableMonitorAspect();
	}
}
