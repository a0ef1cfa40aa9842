/*
 * Forwards to MultiSpec_1RuntimeMonitor each addShutdownHook and removeShutdownHook call and each
 * start of a run() in a Thread subclass, passing the thread. It also forwards each call into
 * javax.swing or its subpackages, passing the calling thread. All advice runs before the call and
 * lets it proceed. Class initialisation creates the lock, its condition and then the singleton,
 * storing any Throwable so that aspectOf can report it.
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
public class ShutdownHook_UnsafeSwingCallMonitorAspect implements RVMObject {

	/**
	 * Throws NoAspectBoundException with the stored Throwable when the static block failed, and
	 * otherwise returns the single instance.
	 */
	public static ShutdownHook_UnsafeSwingCallMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_ShutdownHook_UnsafeSwingCallMonitorAspect", ajc$initFailureCause);
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static Throwable ajc$initFailureCause;

	public static ShutdownHook_UnsafeSwingCallMonitorAspect ajc$perSingletonInstance;

	// Declaration Of Locks
	static java.util.concurrent.locks.ReentrantLock ShutdownHook_UnsafeSwingCall_MOPLock;

	/**
	 * Derived from the lock in the static block, so the lock assignment must come first there.
	 */
	static java.util.concurrent.locks.Condition ShutdownHook_UnsafeSwingCall_MOPLock_cond;

	// Declaration Of Pointcuts
	@Pointcut(value = "(" + "!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())" + ")", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * args(someHook) limits matches to calls with exactly one argument that is a Thread at
	 * runtime.
	 */
	@Pointcut(value = "((" + "call(* java.lang.Runtime+.addShutdownHook(..)) && args(someHook)" + ") " + "&& MOP_CommonPointCut())", argNames = "someHook")
	void ShutdownHook_UnsafeSwingCall_register(java.lang.Thread someHook) {
	}

	@Before(value = "ShutdownHook_UnsafeSwingCall_register(someHook)", argNames = "someHook")
	public void beforeUnsafeSwingCallRegister(java.lang.Thread someHook, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeSwingCall_registerEvent(staticPart, someHook);
	}

	@Pointcut(value = "((" + "call(* java.lang.Runtime+.removeShutdownHook(..)) && args(someHook)" + ") " + "&& MOP_CommonPointCut())", argNames = "someHook")
	void ShutdownHook_UnsafeSwingCall_unregister(java.lang.Thread someHook) {
	}

	/**
	 * Fires before removeShutdownHook runs, so removing a thread that was never added is reported
	 * too.
	 */
	@Before(value = "ShutdownHook_UnsafeSwingCall_unregister(someHook)", argNames = "someHook")
	public void beforeUnsafeSwingCallUnregister(java.lang.Thread someHook, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeSwingCall_unregisterEvent(staticPart, someHook);
	}

	/**
	 * The JVM starts the hooks from its own code, which is not woven, so a hook is seen starting when its run()
	 * in the user's Thread subclass begins.
	 */
	@Pointcut(value = "((" + "execution(void java.lang.Thread+.run()) && this(someHook)" + ") " + "&& MOP_CommonPointCut())", argNames = "someHook")
	void ShutdownHook_UnsafeSwingCall_start(java.lang.Thread someHook) {
	}

	/**
	 * Any run() of a woven Thread subclass reaches here, hooks and ordinary threads alike.
	 */
	@Before(value = "ShutdownHook_UnsafeSwingCall_start(someHook)", argNames = "someHook")
	public void beforeUnsafeSwingCallStart(java.lang.Thread someHook, org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeSwingCall_startEvent(staticPart, someHook);
	}

	/**
	 * swingcall1 is a method call into Swing, swingcall2 a Swing constructor call. Both bind the calling
	 * thread, so they reach the monitor of a running hook. The call is not skipped.
	 */
	@Pointcut(value = "((" + "call(* javax.swing..*.*(..))" + ") " + "&& MOP_CommonPointCut())", argNames = "")
	void ShutdownHook_UnsafeSwingCall_swingcall1() {
	}

	@Before(value = "ShutdownHook_UnsafeSwingCall_swingcall1()", argNames = "")
	public void beforeUnsafeSwingCallSwingcall1(org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeSwingCall_swingcall1Event(staticPart, Thread.currentThread());
	}

	/**
	 * A method call pattern such as the one in swingcall1 does not match constructor calls, which
	 * is why Swing constructors need this separate pointcut.
	 */
	@Pointcut(value = "((" + "call(javax.swing..*.new(..))" + ") " + "&& MOP_CommonPointCut())", argNames = "")
	void ShutdownHook_UnsafeSwingCall_swingcall2() {
	}

	@Before(value = "ShutdownHook_UnsafeSwingCall_swingcall2()", argNames = "")
	public void beforeUnsafeSwingCallSwingcall2(org.aspectj.lang.JoinPoint.StaticPart staticPart) {
		// The thread is read at call time, so events raised at the same site from different
		// threads carry different threads.
		MultiSpec_1RuntimeMonitor.ShutdownHook_UnsafeSwingCall_swingcall2Event(staticPart, Thread.currentThread());
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new ShutdownHook_UnsafeSwingCallMonitorAspect();
	}

	static {
		// If creating the lock or ajc$postClinit throws, the catch keeps the Throwable and the
		// class still loads with a null singleton, so hasAspect returns false.
		try {
			ShutdownHook_UnsafeSwingCall_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			ShutdownHook_UnsafeSwingCall_MOPLock_cond = ShutdownHook_UnsafeSwingCall_MOPLock.newCondition();
			ajc$postClinit();
		} catch (Throwable th) {
			ajc$initFailureCause = th;
		}
	}

}
