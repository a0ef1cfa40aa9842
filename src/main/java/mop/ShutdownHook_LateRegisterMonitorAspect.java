/*
 * Reports to MultiSpec_1RuntimeMonitor each addShutdownHook and removeShutdownHook call before it
 * runs, and each start of a run() in a Thread subclass, passing the thread concerned. Class
 * initialisation creates the lock, then its condition, then the singleton. A Throwable from any of
 * those steps is kept rather than thrown, which leaves the singleton null.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Annotation-style AspectJ aspect. One instance is created during static initialisation.
 */
@Aspect
public class ShutdownHook_LateRegisterMonitorAspect implements RVMObject {

	/**
	 * If the static block failed, this throws NoAspectBoundException carrying the kept Throwable
	 * as its cause.
	 */
	public static ShutdownHook_LateRegisterMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_ShutdownHook_LateRegisterMonitorAspect", ajc$initFailureCause);
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	/**
	 * Set only by the catch in the static block, and null whenever initialisation succeeded.
	 */
	private static Throwable ajc$initFailureCause;

	public static ShutdownHook_LateRegisterMonitorAspect ajc$perSingletonInstance;

	// Declaration Of Locks
	static java.util.concurrent.locks.ReentrantLock ShutdownHook_LateRegister_MOPLock;

	static java.util.concurrent.locks.Condition ShutdownHook_LateRegister_MOPLock_cond;

	// Declaration Of Pointcuts
	@Pointcut(value = "(" + "!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())" + ")", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * args(t) with a Thread parameter matches only calls with exactly one argument whose runtime
	 * type is Thread.
	 */
	@Pointcut(value = "((" + "call(* java.lang.Runtime+.addShutdownHook(..)) && args(t)" + ") " + "&& MOP_CommonPointCut())", argNames = "t")
	void ShutdownHook_LateRegister_register(java.lang.Thread t) {
	}

	/**
	 * Before advice: once shutdown has begun the call throws, and it is still reported.
	 */
	@Before(value = "ShutdownHook_LateRegister_register(t)", argNames = "t")
	public void beforeLateRegisterRegister(java.lang.Thread t, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_LateRegister_registerEvent(staticPart, t);
	}

	@Pointcut(value = "((" + "call(* java.lang.Runtime+.removeShutdownHook(..)) && args(t)" + ") " + "&& MOP_CommonPointCut())", argNames = "t")
	void ShutdownHook_LateRegister_unregister(java.lang.Thread t) {
	}

	/**
	 * Raised before the removal, so a call for a thread that was never registered is reported too.
	 */
	@Before(value = "ShutdownHook_LateRegister_unregister(t)", argNames = "t")
	public void beforeLateRegisterUnregister(java.lang.Thread t, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_LateRegister_unregisterEvent(staticPart, t);
	}

	/**
	 * The JVM starts the hooks from its own code, which is not woven, so a hook is seen starting when its run()
	 * in the user's Thread subclass begins.
	 */
	@Pointcut(value = "((" + "execution(void java.lang.Thread+.run()) && this(t)" + ") " + "&& MOP_CommonPointCut())", argNames = "t")
	void ShutdownHook_LateRegister_start(java.lang.Thread t) {
	}

	/**
	 * Every run() executed in a woven Thread subclass raises this, whether or not the thread is a
	 * hook.
	 */
	@Before(value = "ShutdownHook_LateRegister_start(t)", argNames = "t")
	public void beforeLateRegisterStart(java.lang.Thread t, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_LateRegister_startEvent(staticPart, t);
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new ShutdownHook_LateRegisterMonitorAspect();
	}

	static {
		try {
			ShutdownHook_LateRegister_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			ShutdownHook_LateRegister_MOPLock_cond = ShutdownHook_LateRegister_MOPLock.newCondition();
			// Runs last, so the singleton appears only after both lock fields are set, and
			// hasAspect never reports true for a half-initialised aspect.
			ajc$postClinit();
		} catch (Throwable th) {
			ajc$initFailureCause = th;
		}
	}

}
