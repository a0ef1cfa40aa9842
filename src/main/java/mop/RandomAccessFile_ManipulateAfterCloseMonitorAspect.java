/*
 * Weaves advice before RandomAccessFile close calls and before any read* or write* call, passing
 * the join point and target file to the central runtime monitor. Calls made from within RVMObject
 * types, from inside advice or outside the BaseAspect scope are excluded, so monitoring code does
 * not trigger itself. The single aspect instance is created in the static initializer, and a
 * failure there is kept for aspectOf to report.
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

@Aspect
public class RandomAccessFile_ManipulateAfterCloseMonitorAspect implements RVMObject {
	public RandomAccessFile_ManipulateAfterCloseMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock RandomAccessFile_ManipulateAfterClose_MOPLock;
	/**
	 * The lock and its condition are created in the static block before the singleton.
	 */
	static Condition RandomAccessFile_ManipulateAfterClose_MOPLock_cond;

	// Pointcut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * Matches close on RandomAccessFile or any subclass and binds the call target as f.
	 */
	@Pointcut(value = "((call(* java.io.RandomAccessFile+.close(..)) && target(f)) && MOP_CommonPointCut())", argNames = "f")
	void RandomAccessFile_ManipulateAfterClose_close(java.io.RandomAccessFile f) {
	}

	/**
	 * Runs before the close executes, so the monitor sees the close even if the call then throws.
	 */
	@Before(value = "RandomAccessFile_ManipulateAfterClose_close(f)", argNames = "f")
	public void closeBefore(java.io.RandomAccessFile f, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.RandomAccessFile_ManipulateAfterClose_closeEvent(MOP_p, f);
	}

	// Pointcut
	@Pointcut(value = "(((call(* java.io.RandomAccessFile+.read*(..)) || call(* java.io.RandomAccessFile+.write*(..))) && target(f)) && MOP_CommonPointCut())", argNames = "f")
	void RandomAccessFile_ManipulateAfterClose_manipulate(java.io.RandomAccessFile f) {
	}

	/**
	 * Any method whose name starts with read or write counts as a manipulation, and it is reported
	 * before the call runs.
	 */
	@Before(value = "RandomAccessFile_ManipulateAfterClose_manipulate(f)", argNames = "f")
	public void manipulateBefore(java.io.RandomAccessFile f, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.RandomAccessFile_ManipulateAfterClose_manipulateEvent(MOP_p, f);
	}

	// Aspect part
	// -----------
	private static Throwable initFailureCause;
	/**
	 * Stays null if static initialization failed, which is what aspectOf and hasAspect test.
	 */
	public static RandomAccessFile_ManipulateAfterCloseMonitorAspect perSingletonInstance = null;

	/**
	 * Throws NoAspectBoundException with the stored init failure as cause instead of returning
	 * null.
	 */
	public static RandomAccessFile_ManipulateAfterCloseMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_RandomAccessFile_ManipulateAfterCloseMonitorAspect",
					initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return !(perSingletonInstance == null);
	}

	static {
		// Any Throwable during setup is caught and kept, so class loading still completes and the
		// failure appears later through aspectOf.
		try {
			RandomAccessFile_ManipulateAfterClose_MOPLock = new ReentrantLock();
			RandomAccessFile_ManipulateAfterClose_MOPLock_cond = RandomAccessFile_ManipulateAfterClose_MOPLock
					.newCondition();
			postClinit();
		} catch (Throwable __ajc_initFailureCause) {
			initFailureCause = __ajc_initFailureCause;
		}
	}

	private static void postClinit() {
		perSingletonInstance = new RandomAccessFile_ManipulateAfterCloseMonitorAspect();
	}
}
