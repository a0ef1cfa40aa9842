/*
 * Before any call to close or mark on an InputStream, this forwards the join point's static part
 * and the target stream to the matching event method of MultiSpec_1RuntimeMonitor. Calls from
 * monitor classes, from advice and from code excluded by mop.BaseAspect.notwithin are skipped. The
 * static initializer builds a lock with its condition and then the singleton instance. If either
 * step throws, the Throwable is kept so that aspectOf can attach it to the NoAspectBoundException
 * it throws when no instance exists.
 */
package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class InputStream_MarkAfterCloseMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	public InputStream_MarkAfterCloseMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock InputStream_MarkAfterClose_MOPLock;
	static Condition InputStream_MarkAfterClose_MOPLock_cond;

	// Pointcut for MOP_CommonPointCut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	// Pointcut for InputStream_MarkAfterClose_close
	@Pointcut(value = "((call(* java.io.InputStream+.close(..)) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void InputStream_MarkAfterClose_close(java.io.InputStream i) {
	}

	// Advice for InputStream_MarkAfterClose_close
	@Before(value = "InputStream_MarkAfterClose_close(i)", argNames = "i")
	public void beforeInputStreamMarkAfterCloseClose(java.io.InputStream i, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// The advice runs before the call, so the close event is recorded even if close itself
		// then throws.
		mop.MultiSpec_1RuntimeMonitor.InputStream_MarkAfterClose_closeEvent(thisJoinPointStaticPart, i);
	}

	// Pointcut for InputStream_MarkAfterClose_mark
	@Pointcut(value = "((call(* java.io.InputStream+.mark(..)) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void InputStream_MarkAfterClose_mark(java.io.InputStream i) {
	}

	// Advice for InputStream_MarkAfterClose_mark
	@Before(value = "InputStream_MarkAfterClose_mark(i)", argNames = "i")
	public void beforeInputStreamMarkAfterCloseMark(java.io.InputStream i, JoinPoint.StaticPart thisJoinPointStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.InputStream_MarkAfterClose_markEvent(thisJoinPointStaticPart, i);
	}

	/**
	 * Stays null unless the static initializer threw. It is declared above the static block, so
	 * its initializer runs first and cannot wipe a stored cause.
	 */
	private static Throwable initFailureCause = null;
	static {
		try {
			InputStream_MarkAfterClose_MOPLock = new ReentrantLock();
			InputStream_MarkAfterClose_MOPLock_cond = InputStream_MarkAfterClose_MOPLock.newCondition();
			// Called last, so a failure while creating the lock leaves perSingletonInstance null
			// and hasAspect false.
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	public static InputStream_MarkAfterCloseMonitorAspect aspectOf() {
		if (perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_InputStream_MarkAfterCloseMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}

	private static void postClinit() {
		perSingletonInstance = new InputStream_MarkAfterCloseMonitorAspect();
	}

	/**
	 * Having no initializer matters here: the field is declared after the static block, so an
	 * explicit null initializer would run after postClinit and clear the instance.
	 */
	public static InputStream_MarkAfterCloseMonitorAspect perSingletonInstance;
}
