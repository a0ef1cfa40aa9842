/*
 * Turns each Console.writer() result and each Writer.close() call into a Console_CloseWriter event
 * for MultiSpec_1RuntimeMonitor, together with the static join point of the call site. The writer
 * event is sent after the call returns and carries the returned Writer. The close event is sent
 * before close runs and carries the target Writer. The single aspect instance exists only if the
 * static initializer completed.
 */
package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.*;

/**
 * Sees the Writer that Console.writer() returns and every close() on a Writer.
 */
@Aspect
public class Console_CloseWriterMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	public Console_CloseWriterMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock Console_CloseWriter_MOPLock;
	static Condition Console_CloseWriter_MOPLock_cond;

	// Pointcut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	@Pointcut(value = "(call(* java.io.Console+.writer()) && MOP_CommonPointCut())", argNames = "")
	void Console_CloseWriter_getwriter() {
	}

	/**
	 * Only a normal return of writer() fires this; a call that throws raises no event.
	 */
	@AfterReturning(pointcut = "Console_CloseWriter_getwriter()", returning = "writer", argNames = "writer")
	public void afterGetwriter(java.io.Writer writer, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.Console_CloseWriter_getwriterEvent(MOP_p, writer);
	}

	@Pointcut(value = "((call(* java.io.Writer+.close(..)) && target(writer)) && MOP_CommonPointCut())", argNames = "writer")
	void Console_CloseWriter_close(java.io.Writer writer) {
	}

	/**
	 * Runs before close, so the event is sent even when close throws; it matches close on any
	 * Writer subtype, not only writers that Console.writer() returned.
	 */
	@Before(value = "Console_CloseWriter_close(writer)", argNames = "writer")
	public void closeBefore(java.io.Writer writer, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.Console_CloseWriter_closeEvent(MOP_p, writer);
	}

	// Aspect part
	// -----------
	private static Throwable initFailureCause;
	public static Console_CloseWriterMonitorAspect perSingletonInstance = null;

	/**
	 * Fails with NoAspectBoundException, carrying the saved initialization error, when the static
	 * initializer did not set the instance.
	 */
	public static Console_CloseWriterMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_Console_CloseWriterMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return !(perSingletonInstance == null);
	}

	static {
		// Catching every Throwable keeps class loading from failing; instead perSingletonInstance
		// stays null, and postClinit is skipped if creating the lock throws.
		try {
			Console_CloseWriter_MOPLock = new ReentrantLock();
			Console_CloseWriter_MOPLock_cond = Console_CloseWriter_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	private static void postClinit() {
		perSingletonInstance = new Console_CloseWriterMonitorAspect();
	}
}
