/*
 * Turns each Console.reader() result and each Reader.close() call into a Console_CloseReader event
 * for MultiSpec_1RuntimeMonitor, along with the static join point of the call site. The reader
 * event is sent after the call returns and carries the returned Reader. The close event is sent
 * before close runs and carries the target Reader. The static initializer builds the single aspect
 * instance, and aspectOf only works if that step finished.
 */
package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.*;

/**
 * Sees the Reader that Console.reader() returns and every close() on a Reader.
 */
@Aspect
public class Console_CloseReaderMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	public Console_CloseReaderMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock Console_CloseReader_MOPLock;
	static Condition Console_CloseReader_MOPLock_cond;

	// Pointcut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	@Pointcut(value = "(call(* java.io.Console+.reader()) && MOP_CommonPointCut())", argNames = "")
	void Console_CloseReader_getreader() {
	}

	@AfterReturning(pointcut = "Console_CloseReader_getreader()", returning = "reader", argNames = "reader")
	public void afterGetreader(java.io.Reader reader, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.Console_CloseReader_getreaderEvent(MOP_p, reader);
	}

	@Pointcut(value = "((call(* java.io.Reader+.close(..)) && target(reader)) && MOP_CommonPointCut())", argNames = "reader")
	void Console_CloseReader_close(java.io.Reader reader) {
	}

	/**
	 * Before advice, so the event is sent even if close then throws; close on every Reader subtype
	 * is reported, whether or not it came from Console.reader().
	 */
	@Before(value = "Console_CloseReader_close(reader)", argNames = "reader")
	public void closeBefore(java.io.Reader reader, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.Console_CloseReader_closeEvent(MOP_p, reader);
	}

	// Aspect part
	// -----------
	private static Throwable initFailureCause;
	public static Console_CloseReaderMonitorAspect perSingletonInstance = null;

	/**
	 * When the singleton was never set, this throws with the Throwable that the static initializer
	 * caught.
	 */
	public static Console_CloseReaderMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_Console_CloseReaderMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return !(perSingletonInstance == null);
	}

	static {
		// Every Throwable is caught, so a failure here does not fail class loading; hasAspect then
		// returns false, and postClinit is skipped if building the lock throws.
		try {
			Console_CloseReader_MOPLock = new ReentrantLock();
			Console_CloseReader_MOPLock_cond = Console_CloseReader_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	private static void postClinit() {
		perSingletonInstance = new Console_CloseReaderMonitorAspect();
	}
}
