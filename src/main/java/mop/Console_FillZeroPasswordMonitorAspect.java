/*
 * Reports three Console_FillZeroPassword events to MultiSpec_1RuntimeMonitor. The first is a
 * password array returned by Console.readPassword, the second is an Arrays.fill call whose first
 * argument is a char array, and the third is the end of a main method. The read and fill events
 * pass the array object itself, typed as Object. The end event carries only the call site. As in
 * the other aspects, the static initializer builds the single instance, and aspectOf fails with
 * the saved cause if that did not happen.
 */
package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.*;

/**
 * Sees the passwords that Console.readPassword() returns, their zero-fill by Arrays.fill and the
 * end of the program (the end of a main method).
 */
@Aspect
public class Console_FillZeroPasswordMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	public Console_FillZeroPasswordMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock Console_FillZeroPassword_MOPLock;
	static Condition Console_FillZeroPassword_MOPLock_cond;

	// Pointcut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	@Pointcut(value = "(call(char[] java.io.Console+.readPassword(..)) && MOP_CommonPointCut())", argNames = "")
	void Console_FillZeroPassword_read() {
	}

	/**
	 * Fires only when readPassword returns normally, so a call that throws raises no read event.
	 */
	@AfterReturning(pointcut = "Console_FillZeroPassword_read()", returning = "pwd", argNames = "pwd")
	public void afterRead(Object pwd, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.Console_FillZeroPassword_readEvent(MOP_p, pwd);
	}

	/**
	 * Arrays.fill is static: the array is its first argument.
	 */
	@Pointcut(value = "((call(* java.util.Arrays.fill(char[], ..)) && args(pwd, ..)) && MOP_CommonPointCut())", argNames = "pwd")
	void Console_FillZeroPassword_obliterate(Object pwd) {
	}

	/**
	 * Matches both char[] forms of fill, whole array and ranged, with any fill value, not only
	 * zero; it runs before the fill, so the event precedes the overwrite.
	 */
	@Before(value = "Console_FillZeroPassword_obliterate(pwd)", argNames = "pwd")
	public void beforeObliterate(Object pwd, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.Console_FillZeroPassword_obliterateEvent(MOP_p, pwd);
	}

	/**
	 * The program ends when its main method returns or throws.
	 */
	@Pointcut(value = "(execution(public static void *.main(String[])) && MOP_CommonPointCut())", argNames = "")
	void Console_FillZeroPassword_endProg() {
	}

	@After(value = "Console_FillZeroPassword_endProg()", argNames = "")
	public void afterEndProg(JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.Console_FillZeroPassword_endProgEvent(MOP_p);
	}

	// Aspect part
	// -----------
	private static Throwable initFailureCause;
	public static Console_FillZeroPasswordMonitorAspect perSingletonInstance = null;

	/**
	 * A null instance means static initialization failed, and the exception carries that cause.
	 */
	public static Console_FillZeroPasswordMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_Console_FillZeroPasswordMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return !(perSingletonInstance == null);
	}

	static {
		// Every Throwable is caught so class loading still succeeds; postClinit runs only after
		// the lock and condition were created.
		try {
			Console_FillZeroPassword_MOPLock = new ReentrantLock();
			Console_FillZeroPassword_MOPLock_cond = Console_FillZeroPassword_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	private static void postClinit() {
		perSingletonInstance = new Console_FillZeroPasswordMonitorAspect();
	}
}
