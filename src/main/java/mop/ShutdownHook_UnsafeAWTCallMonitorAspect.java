/*
 * Forwards to MultiSpec_1RuntimeMonitor each addShutdownHook and removeShutdownHook call and each
 * start of a run() in a Thread subclass, passing the thread. It also forwards each method or
 * constructor call into java.awt or its subpackages, passing the calling thread. All advice runs
 * before the call and leaves the call unchanged. Class initialisation creates the lock, its
 * condition and then the singleton, keeping any Throwable instead of throwing it so that aspectOf
 * can report why no instance exists.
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
public class ShutdownHook_UnsafeAWTCallMonitorAspect implements RVMObject {

	/**
	 * Throws NoAspectBoundException with the kept Throwable when the static block failed before
	 * creating the instance.
	 */
	public static ShutdownHook_UnsafeAWTCallMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_ShutdownHook_UnsafeAWTCallMonitorAspect", ajc$initFailureCause);
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static Throwable ajc$initFailureCause;

	public static ShutdownHook_UnsafeAWTCallMonitorAspect ajc$perSingletonInstance;

	// Declaration Of Locks
	static java.util.concurrent.locks.ReentrantLock ShutdownHook_UnsafeAWTCall_MOPLock;

	/**
	 * Created from the lock inside the static block, so the lock must be assigned there first.
	 */
	static java.util.concurrent.locks.Condition ShutdownHook_UnsafeAWTCall_MOPLock_cond;

	// Declaration Of Pointcuts
	@Pointcut(value = "(" + "!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())" + ")", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * args(someHook) with a Thread parameter matches only single-argument calls whose argument is
	 * a Thread at runtime.
	 */
	@Pointcut(value = "((" + "call(* java.lang.Runtime+.addShutdownHook(..)) && args(someHook)" + ") " + "&& MOP_CommonPointCut())", argNames = "someHook")
	void ShutdownHook_UnsafeAWTCall_register(java.lang.Thread someHook) {
	}

	@Before(value = "ShutdownHook_UnsafeAWTCall_register(someHook)", argNames = "someHook")
	public void beforeUnsafeAWTCallRegister(java.lang.Thread someHook, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeAWTCall_registerEvent(staticPart, someHook);
	}

	@Pointcut(value = "((" + "call(* java.lang.Runtime+.removeShutdownHook(..)) && args(someHook)" + ") " + "&& MOP_CommonPointCut())", argNames = "someHook")
	void ShutdownHook_UnsafeAWTCall_unregister(java.lang.Thread someHook) {
	}

	@Before(value = "ShutdownHook_UnsafeAWTCall_unregister(someHook)", argNames = "someHook")
	public void beforeUnsafeAWTCallUnregister(java.lang.Thread someHook, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeAWTCall_unregisterEvent(staticPart, someHook);
	}

	/**
	 * The JVM starts the hooks from its own code, which is not woven, so a hook is seen starting when its run()
	 * in the user's Thread subclass begins.
	 */
	@Pointcut(value = "((" + "execution(void java.lang.Thread+.run()) && this(someHook)" + ") " + "&& MOP_CommonPointCut())", argNames = "someHook")
	void ShutdownHook_UnsafeAWTCall_start(java.lang.Thread someHook) {
	}

	@Before(value = "ShutdownHook_UnsafeAWTCall_start(someHook)", argNames = "someHook")
	public void beforeUnsafeAWTCallStart(java.lang.Thread someHook, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeAWTCall_startEvent(staticPart, someHook);
	}

	/**
	 * Any call into AWT, a constructor too. It binds the calling thread, so it reaches the monitor of a
	 * running hook. The call is not skipped.
	 */
	@Pointcut(value = "((" + "call(* java.awt..*.*(..)) || call(java.awt..*.new(..))" + ") " + "&& MOP_CommonPointCut())", argNames = "")
	void ShutdownHook_UnsafeAWTCall_awtcall() {
	}

	@Before(value = "ShutdownHook_UnsafeAWTCall_awtcall()", argNames = "")
	public void beforeUnsafeAWTCallAwtcall(org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		// The thread is read when the call happens, so one call site reached from different
		// threads raises events carrying different threads.
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeAWTCall_awtcallEvent(staticPart, Thread.currentThread());
	}

	/**
	 * Called as the static block's last step, so the instance exists only after both lock fields
	 * are set.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new ShutdownHook_UnsafeAWTCallMonitorAspect();
	}

	static {
		try {
			ShutdownHook_UnsafeAWTCall_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			ShutdownHook_UnsafeAWTCall_MOPLock_cond = ShutdownHook_UnsafeAWTCall_MOPLock.newCondition();
			ajc$postClinit();
		} catch (Throwable th) {
			// The failure is kept instead of rethrown, so loading the class succeeds and the
			// singleton stays null.
			ajc$initFailureCause = th;
		}
	}

}
