/*
 * Singleton aspect, created in its static initializer, whose advice reports each close() on a
 * Closeable to MultiSpec_1RuntimeMonitor before the call runs. The lock and its condition are
 * built in that same initializer. Any failure there is kept as the cause that aspectOf reports.
 */
package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.*;

/**
 * Turns every close() call on a Closeable into a close event for the shared runtime monitor.
 */
@Aspect
public class Closeable_MultipleCloseMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	public Closeable_MultipleCloseMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock Closeable_MultipleClose_MOPLock;
	static Condition Closeable_MultipleClose_MOPLock_cond;

	// Pointcut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * Binding r to the call's target matches close() on every Closeable subtype, while
	 * MOP_CommonPointCut keeps out calls made from the monitoring code.
	 */
	@Pointcut(value = "((call(* java.io.Closeable+.close(..)) && target(r)) && MOP_CommonPointCut())", argNames = "r")
	void Closeable_MultipleClose_close(java.io.Closeable r) {
	}

	/**
	 * Runs before the call, so the event is recorded even if close() throws.
	 */
	@Before(value = "Closeable_MultipleClose_close(r)", argNames = "r")
	public void closeBefore(java.io.Closeable r, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.Closeable_MultipleClose_closeEvent(MOP_p, r);
	}

	// Aspect part
	// -----------
	private static Throwable initFailureCause;
	public static Closeable_MultipleCloseMonitorAspect perSingletonInstance = null;

	/**
	 * With no instance, throws NoAspectBoundException carrying the initializer's stored failure,
	 * which is null when nothing was thrown.
	 */
	public static Closeable_MultipleCloseMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_Closeable_MultipleCloseMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return !(perSingletonInstance == null);
	}

	static {
		// The lock is made before the instance, so a failure creating it also leaves no instance.
		// Any Throwable is stored rather than rethrown, so the class still loads.
		try {
			Closeable_MultipleClose_MOPLock = new ReentrantLock();
			Closeable_MultipleClose_MOPLock_cond = Closeable_MultipleClose_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	private static void postClinit() {
		perSingletonInstance = new Closeable_MultipleCloseMonitorAspect();
	}
}
