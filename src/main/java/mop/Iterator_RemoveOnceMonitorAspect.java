/*
 * Reports each Iterator.remove() and Iterator.next() call to MultiSpec_1RuntimeMonitor as
 * Iterator_RemoveOnce events carrying the call site and the target iterator. Both advices run
 * before the call, so an event is sent even when the call then throws.
 */
package mop;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Iterator_RemoveOnceMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock Iterator_RemoveOnce_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Iterator_RemoveOnce_MOPLock_cond = Iterator_RemoveOnce_MOPLock.newCondition();

	/**
	 * Excludes join points inside RVMObject types, such as this aspect and the monitors, and
	 * inside advice, so monitoring code raises no events itself.
	 */
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Definition of event remove
	@Pointcut(value = "(call(void java.util.Iterator+.remove()) && target(i))" + " && MOP_CommonPointCut()", argNames = "i")
	void Iterator_RemoveOnce_remove(java.util.Iterator i){}

	/**
	 * Runs before remove() executes, so the violation is reported before remove() throws
	 * IllegalStateException.
	 */
	@Before(value = "Iterator_RemoveOnce_remove(i)", argNames = "i")
	public void beforeRemove(java.util.Iterator i, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.Iterator_RemoveOnce_removeEvent(thisJoinPointStaticPart, i);
	}

	// Definition of event next
	@Pointcut(value = "(call(* java.util.Iterator+.next()) && target(i))" + " && MOP_CommonPointCut()", argNames = "i")
	void Iterator_RemoveOnce_next(java.util.Iterator i){}

	/**
	 * The next pointcut accepts any return type, whereas remove matches only void remove(); this
	 * event also goes out before a next that throws NoSuchElementException.
	 */
	@Before(value = "Iterator_RemoveOnce_next(i)", argNames = "i")
	public void beforeNext(java.util.Iterator i, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.Iterator_RemoveOnce_nextEvent(thisJoinPointStaticPart, i);
	}
}
