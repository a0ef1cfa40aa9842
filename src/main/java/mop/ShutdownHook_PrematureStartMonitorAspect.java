/*
 * Intercepts thread starts and shutdown-hook additions and removals in application code and
 * forwards each one, with the call's static join-point part, as an event to
 * MultiSpec_1RuntimeMonitor. The aspect is a singleton built in the static initializer, which also
 * creates the property lock and its condition. If that initializer throws, the cause is kept and
 * aspectOf reports it through NoAspectBoundException instead of returning an instance.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ShutdownHook_PrematureStartMonitorAspect implements RVMObject {

	public static ShutdownHook_PrematureStartMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_ShutdownHook_PrematureStartMonitorAspect", ajc$initFailureCause);
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static Throwable ajc$initFailureCause;

	public static ShutdownHook_PrematureStartMonitorAspect ajc$perSingletonInstance;

	// Declaration Of Locks
	static java.util.concurrent.locks.ReentrantLock ShutdownHook_PrematureStart_MOPLock;

	static java.util.concurrent.locks.Condition ShutdownHook_PrematureStart_MOPLock_cond;

	// Declaration Of Pointcuts
	@Pointcut(value = "(" + "!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())" + ")", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * Every event pointcut is ANDed with MOP_CommonPointCut, which skips join points inside
	 * RVMObject types such as these monitors and inside advice, so the monitoring code does not
	 * report its own calls.
	 */
	@Pointcut(value = "((" + "call(* java.lang.Thread+.start(..)) && target(t)" + ") " + "&& MOP_CommonPointCut())", argNames = "t")
	void ShutdownHook_PrematureStart_userstart(java.lang.Thread t) {
	}

	@Before(value = "ShutdownHook_PrematureStart_userstart(t)", argNames = "t")
	public void beforePrematureStartUserstart(java.lang.Thread t, org.aspectj.lang.JoinPoint.StaticPart ajc$staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_PrematureStart_userstartEvent(ajc$staticPart, t);
	}

	@Pointcut(value = "((" + "call(* java.lang.Runtime+.removeShutdownHook(..)) && args(t)" + ") " + "&& MOP_CommonPointCut())", argNames = "t")
	void ShutdownHook_PrematureStart_unregister(java.lang.Thread t) {
	}

	@Before(value = "ShutdownHook_PrematureStart_unregister(t)", argNames = "t")
	public void beforePrematureStartUnregister(java.lang.Thread t, org.aspectj.lang.JoinPoint.StaticPart ajc$staticPart) {
		MultiSpec_1RuntimeMonitor.ShutdownHook_PrematureStart_unregisterEvent(ajc$staticPart, t);
	}

	@Pointcut(value = "((" + "call(* java.lang.Runtime+.addShutdownHook(..)) && args(t)" + ") " + "&& MOP_CommonPointCut())", argNames = "t")
	void ShutdownHook_PrematureStart_good_register(java.lang.Thread t) {
	}

	@Before(value = "ShutdownHook_PrematureStart_good_register(t)", argNames = "t")
	public void beforePrematureStartRegister(java.lang.Thread t, org.aspectj.lang.JoinPoint.StaticPart ajc$staticPart) {
		// Both register events are sent for every addShutdownHook call. The monitor accepts
		// bad_register only when the thread has left NEW and good_register only when it is NEW, so
		// one of the two takes effect. Because this is before-advice, the thread state is read
		// before the hook is added.
		MultiSpec_1RuntimeMonitor.ShutdownHook_PrematureStart_bad_registerEvent(ajc$staticPart, t);

		MultiSpec_1RuntimeMonitor.ShutdownHook_PrematureStart_good_registerEvent(ajc$staticPart, t);
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new ShutdownHook_PrematureStartMonitorAspect();
	}

	static {
		try {
			ShutdownHook_PrematureStart_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			ShutdownHook_PrematureStart_MOPLock_cond = ShutdownHook_PrematureStart_MOPLock.newCondition();
			ajc$postClinit();
		} catch (Throwable th) {
			ajc$initFailureCause = th;
		}
	}

}
