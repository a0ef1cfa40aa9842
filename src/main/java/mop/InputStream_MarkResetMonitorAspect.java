/*
 * Before any call to mark or reset whose target is a FileInputStream, PushbackInputStream,
 * ObjectInputStream, PipedInputStream or SequenceInputStream, subclasses included, this notifies
 * MultiSpec_1RuntimeMonitor. Only the join point's static part is passed, so the event is not tied
 * to a particular stream. Monitor classes, advice and code excluded by mop.BaseAspect.notwithin
 * are skipped. The static initializer creates a lock, its condition and the singleton. Any
 * Throwable from those steps is stored and reported by aspectOf when the singleton is missing.
 */
package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class InputStream_MarkResetMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	public InputStream_MarkResetMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock InputStream_MarkReset_MOPLock;
	static Condition InputStream_MarkReset_MOPLock_cond;

	// Pointcut for MOP_CommonPointCut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	// Pointcut for InputStream_MarkReset_mark_or_reset
	@Pointcut(value = "(((call(* java.io.InputStream+.mark(..)) || call(* java.io.InputStream+.reset(..))) && (target(java.io.FileInputStream) || (target(java.io.PushbackInputStream) || (target(java.io.ObjectInputStream) || (target(java.io.PipedInputStream) || target(java.io.SequenceInputStream)))))) && MOP_CommonPointCut())", argNames = "")
	void InputStream_MarkReset_mark_or_reset() {
	}

	// Advice for InputStream_MarkReset_mark_or_reset
	@Before(value = "InputStream_MarkReset_mark_or_reset()", argNames = "")
	public void beforeInputStreamMarkResetMarkOrReset(JoinPoint.StaticPart thisJoinPointStaticPart) {
		// The advice runs before the call, so the violation is reported even when mark or reset
		// then throws.
		mop.MultiSpec_1RuntimeMonitor.InputStream_MarkReset_mark_or_resetEvent(thisJoinPointStaticPart);
	}

	private static Throwable initFailureCause = null;
	static {
		try {
			InputStream_MarkReset_MOPLock = new ReentrantLock();
			InputStream_MarkReset_MOPLock_cond = InputStream_MarkReset_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	public static InputStream_MarkResetMonitorAspect aspectOf() {
		if (perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_InputStream_MarkResetMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}

	private static void postClinit() {
		perSingletonInstance = new InputStream_MarkResetMonitorAspect();
	}

	/**
	 * Set only by postClinit. It is left without an initializer so that the static block's
	 * assignment is not overwritten.
	 */
	public static InputStream_MarkResetMonitorAspect perSingletonInstance;
}
