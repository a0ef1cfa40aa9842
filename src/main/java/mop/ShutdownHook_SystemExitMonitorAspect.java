/*
 * Weaves four join points into the shutdown-hook monitor: adding and removing a hook, the start of
 * a Thread subclass's run(), and System.exit(int). Each advice passes the static join point and
 * the bound thread to a static event method of MultiSpec_1RuntimeMonitor. Only the exit advice
 * uses the returned flag, and it skips the exit call when the flag is true. The static initializer
 * creates the lock, its condition and then the single instance. aspectOf() hands that instance
 * out, or throws with any failure caught during setup. Every pointcut is joined with
 * MOP_CommonPointCut, so the monitoring code and advice bodies raise no events of their own.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ShutdownHook_SystemExitMonitorAspect implements RVMObject {

	public static ShutdownHook_SystemExitMonitorAspect aspectOf() {
		// A null instance means static setup failed. The exception carries the Throwable saved in
		// the static block, so the first cause stays visible.
		if (ajc$perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_ShutdownHook_SystemExitMonitorAspect", ajc$initFailureCause);
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	/**
	 * Set only by the static block's catch; it stays null when setup succeeds.
	 */
	private static Throwable ajc$initFailureCause;

	public static ShutdownHook_SystemExitMonitorAspect ajc$perSingletonInstance;

	// Declaration Of Locks
	static java.util.concurrent.locks.ReentrantLock ShutdownHook_SystemExit_MOPLock;

	/**
	 * Made from the lock in the static block, so it belongs to ShutdownHook_SystemExit_MOPLock.
	 */
	static java.util.concurrent.locks.Condition ShutdownHook_SystemExit_MOPLock_cond;

	// Declaration Of Pointcuts
	@Pointcut(value = "(" + "!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())" + ")", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * args(someHook) binds the Thread passed to addShutdownHook. It is the same kind of object
	 * that the start pointcut binds through this(), so register, unregister and start events can
	 * refer to one hook.
	 */
	@Pointcut(value = "((" + "call(* java.lang.Runtime+.addShutdownHook(..)) && args(someHook)" + ") " + "&& MOP_CommonPointCut())", argNames = "someHook")
	void ShutdownHook_SystemExit_register(java.lang.Thread someHook) {
	}

	@Before(value = "ShutdownHook_SystemExit_register(someHook)", argNames = "someHook")
	public void beforeSystemExitRegister(java.lang.Thread someHook, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_SystemExit_registerEvent(staticPart, someHook);
	}

	@Pointcut(value = "((" + "call(* java.lang.Runtime+.removeShutdownHook(..)) && args(someHook)" + ") " + "&& MOP_CommonPointCut())", argNames = "someHook")
	void ShutdownHook_SystemExit_unregister(java.lang.Thread someHook) {
	}

	@Before(value = "ShutdownHook_SystemExit_unregister(someHook)", argNames = "someHook")
	public void beforeSystemExitUnregister(java.lang.Thread someHook, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_SystemExit_unregisterEvent(staticPart, someHook);
	}

	/**
	 * The JVM starts the hooks from its own code, which is not woven, so a hook is seen starting when its run()
	 * in the user's Thread subclass begins.
	 */
	@Pointcut(value = "((" + "execution(void java.lang.Thread+.run()) && this(someHook)" + ") " + "&& MOP_CommonPointCut())", argNames = "someHook")
	void ShutdownHook_SystemExit_start(java.lang.Thread someHook) {
	}

	@Before(value = "ShutdownHook_SystemExit_start(someHook)", argNames = "someHook")
	public void beforeSystemExitStart(java.lang.Thread someHook, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_SystemExit_startEvent(staticPart, someHook);
	}

	/**
	 * No argument is bound, so the exit status never reaches the monitor.
	 */
	@Pointcut(value = "((" + "call(void java.lang.System.exit(int))" + ") " + "&& MOP_CommonPointCut())", argNames = "")
	void ShutdownHook_SystemExit_exit() {
	}

	/**
	 * The exit event binds the calling thread, so it reaches the monitor of a running hook. The call is skipped
	 * when, and only when, a monitor asks for it (skipEvent); otherwise it proceeds.
	 */
	@Around(value = "ShutdownHook_SystemExit_exit()", argNames = "")
	public Object aroundSystemExitExit(ProceedingJoinPoint joinPoint, org.aspectj.lang.JoinPoint.StaticPart staticPart) throws Throwable {
		// Example: a hook thread calls System.exit(1) and a monitor requests a skip. The event
		// returns true and the advice returns null without proceeding, so the VM does not exit.
		// System.exit is void, so null is an acceptable result for this around advice.
		if (MultiSpec_1RuntimeMonitor.ShutdownHook_SystemExit_exitEvent(staticPart, Thread.currentThread())) {
			return null;
		}
		return joinPoint.proceed();
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new ShutdownHook_SystemExitMonitorAspect();
	}

	static {
		try {
			// The lock and condition are made before the instance. If any of the three steps
			// throws, the instance stays null, so hasAspect() returns false and aspectOf() throws.
			ShutdownHook_SystemExit_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			ShutdownHook_SystemExit_MOPLock_cond = ShutdownHook_SystemExit_MOPLock.newCondition();
			ajc$postClinit();
		} catch (Throwable th) {
			ajc$initFailureCause = th;
		}
	}

}
