/*
 * Weaves before advice into every call to close, write* or flush on an OutputStream subtype made
 * outside the monitoring code. Each call goes to MultiSpec_1RuntimeMonitor as a close or
 * manipulate event, along with the call site's static part. The aspect is a singleton built in the
 * static initializer after its lock, and aspectOf and hasAspect report whether that build
 * succeeded.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Turns calls on OutputStream and its subclasses into close and manipulate events for the
 * shared runtime monitor.
 */
@Aspect
public class OutputStream_ManipulateAfterCloseMonitorAspect implements RVMObject {
	public OutputStream_ManipulateAfterCloseMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock OutputStream_ManipulateAfterClose_MOPLock;
	static Condition OutputStream_ManipulateAfterClose_MOPLock_cond;

	// Pointcut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * target(o) binds the stream the call is made on, so the event is keyed by that stream object
	 * and not by the static type at the call site.
	 */
	@Pointcut(value = "((call(* java.io.OutputStream+.close(..)) && target(o)) && MOP_CommonPointCut())", argNames = "o")
	void OutputStream_ManipulateAfterClose_close(java.io.OutputStream o) {
	}

	/**
	 * Runs before the call, so the event has already been sent when close itself throws.
	 */
	@Before(value = "OutputStream_ManipulateAfterClose_close(o)", argNames = "o")
	public void closeBefore(java.io.OutputStream o, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.OutputStream_ManipulateAfterClose_closeEvent(MOP_p, o);
	}

	// Pointcut
	@Pointcut(value = "(((call(* java.io.OutputStream+.write*(..)) || call(* java.io.OutputStream+.flush(..))) && target(o)) && MOP_CommonPointCut())", argNames = "o")
	void OutputStream_ManipulateAfterClose_manipulate(java.io.OutputStream o) {
	}

	/**
	 * Any write* or flush call counts as manipulation. Its event is also sent before the call
	 * runs.
	 */
	@Before(value = "OutputStream_ManipulateAfterClose_manipulate(o)", argNames = "o")
	public void manipulateBefore(java.io.OutputStream o, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.OutputStream_ManipulateAfterClose_manipulateEvent(MOP_p, o);
	}

	// Aspect part
	// -----------
	private static Throwable initFailureCause;
	public static OutputStream_ManipulateAfterCloseMonitorAspect perSingletonInstance = null;

	public static OutputStream_ManipulateAfterCloseMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			// Reached when the static initializer did not finish. initFailureCause carries the
			// Throwable it caught, or null if it caught none.
			throw new NoAspectBoundException("mop_OutputStream_ManipulateAfterCloseMonitorAspect",
					initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return !(perSingletonInstance == null);
	}

	static {
		// Any Throwable is stored rather than rethrown, so loading the class does not fail. The
		// aspect is then left unbound and aspectOf reports the cause.
		try {
			OutputStream_ManipulateAfterClose_MOPLock = new ReentrantLock();
			OutputStream_ManipulateAfterClose_MOPLock_cond = OutputStream_ManipulateAfterClose_MOPLock
					.newCondition();
			// Runs last, so the instance exists only when both lock fields were set first.
			postClinit();
		} catch (Throwable __ajc_initFailureCause) {
			initFailureCause = __ajc_initFailureCause;
		}
	}

	private static void postClinit() {
		perSingletonInstance = new OutputStream_ManipulateAfterCloseMonitorAspect();
	}
}
