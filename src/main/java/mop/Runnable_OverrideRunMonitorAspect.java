/*
 * Reports the end of static initialization of each class implementing Runnable to
 * MultiSpec_1RuntimeMonitor, passing the signature of that initializer. The aspect holds no
 * monitor state. Its static block creates a lock, that lock's condition and the singleton.
 * aspectOf returns the singleton, or throws with the stored failure cause if the singleton was
 * never set.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Runnable_OverrideRunMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	private static Throwable ajc$initFailureCause;

	static java.util.concurrent.locks.ReentrantLock Runnable_OverrideRun_MOPLock;
	static java.util.concurrent.locks.Condition Runnable_OverrideRun_MOPLock_cond;

	// Pointcut for all monitors

	@Pointcut("(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {}

	/**
	 * Matches the static initialization of Runnable and every subtype, minus the join points
	 * excluded by MOP_CommonPointCut.
	 */
	@Pointcut(value="(staticinitialization(java.lang.Runnable+) && (MOP_CommonPointCut()))",argNames="")
	void Runnable_OverrideRun_staticinit() {}

	/**
	 * Plain after advice, so it fires whether the initializer completes or throws.
	 */
	@After(value="Runnable_OverrideRun_staticinit()" ,argNames="")
	public void afterStaticinit(JoinPoint.StaticPart thisJoinPointStaticPart,JoinPoint thisJoinPoint){
		// The signature comes from the same static part that is also passed as the first argument.
		MultiSpec_1RuntimeMonitor.Runnable_OverrideRun_staticinitEvent(thisJoinPointStaticPart,thisJoinPoint.getStaticPart().getSignature());
	}

	public static Runnable_OverrideRunMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_Runnable_OverrideRunMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null) {
			return true;
		} else {
			return false;
		}
	}

	public static Runnable_OverrideRunMonitorAspect ajc$perSingletonInstance = null;

	private static void ajc$postClinit() {
		// Only body is to initialise the singleton by default
		ajc$perSingletonInstance = new Runnable_OverrideRunMonitorAspect();
	}

	static {
		// A failure here is kept rather than thrown, which leaves the singleton null so hasAspect
		// reports false.
		try {
			Runnable_OverrideRun_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			Runnable_OverrideRun_MOPLock_cond = Runnable_OverrideRun_MOPLock.newCondition();
			ajc$postClinit();
		} catch (Throwable t) {
			ajc$initFailureCause = t;
		}
	}

}
