/*
 * AspectJ aspect that feeds Iterator calls to MultiSpec_1RuntimeMonitor. A call to next() raises
 * the next event before it runs. A hasNext() call that returns normally raises two events, each
 * carrying the same boolean result, which is passed along unfiltered.
 */
package mop;

import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Iterator_HasNextMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock Iterator_HasNext_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Iterator_HasNext_MOPLock_cond = Iterator_HasNext_MOPLock.newCondition();

	/**
	 * Keeps monitoring classes, advice bodies and BaseAspect.notwithin() regions from raising
	 * events.
	 */
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Definition of event next
	@Pointcut(value = "(call(* java.util.Iterator+.next()) && target(i))" + " && MOP_CommonPointCut()", argNames = "i")
	void Iterator_HasNext_next(java.util.Iterator i){}

	/**
	 * Before advice, so the event precedes next() and is raised even if next() then throws.
	 */
	@Before(value = "Iterator_HasNext_next(i)", argNames = "i")
	public void beforeNext(java.util.Iterator i, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.Iterator_HasNext_nextEvent(thisJoinPointStaticPart, i);
	}

	// Definition of event hasnexttrue
	@Pointcut(value = "(call(* java.util.Iterator+.hasNext()) && target(i))" + " && MOP_CommonPointCut()", argNames = "i")
	void Iterator_HasNext_hasnexttrue(java.util.Iterator i){}

	// hasNext() feeds both the hasnexttrue and the hasnextfalse event
	@AfterReturning(pointcut = "Iterator_HasNext_hasnexttrue(i)", returning = "b", argNames = "i,b")
	public void afterHasNext(java.util.Iterator i, boolean b, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Only a normal return reaches this point, so a hasNext() that throws raises neither
		// event. hasnexttrue is always sent first, then hasnextfalse.
		mop.MultiSpec_1RuntimeMonitor.Iterator_HasNext_hasnexttrueEvent(thisJoinPointStaticPart, i, b);
		mop.MultiSpec_1RuntimeMonitor.Iterator_HasNext_hasnextfalseEvent(thisJoinPointStaticPart, i, b);
	}
}
