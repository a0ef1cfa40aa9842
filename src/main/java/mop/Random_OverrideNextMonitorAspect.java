/*
 * Reports the static initialization of java.util.Random and every subclass to the central runtime
 * monitor, passing the join point and the initialized type's signature. Join points inside
 * RVMObject types, inside advice or outside the BaseAspect scope are excluded. A single instance
 * is created in the static block, and any setup failure is kept and rethrown as the cause from
 * aspectOf.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Random_OverrideNextMonitorAspect implements RVMObject {
	public Random_OverrideNextMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock Random_OverrideNext_MOPLock;
	static Condition Random_OverrideNext_MOPLock_cond;

	// Pointcut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * staticinitialization matches the class initializer of Random and each subclass, so the
	 * advice can run once per loaded type.
	 */
	@Pointcut(value = "(staticinitialization(java.util.Random+) && MOP_CommonPointCut())", argNames = "")
	void Random_OverrideNext_staticinit() {
	}

	/**
	 * After advice runs once the class initializer has finished, so the signature refers to a type
	 * that is already initialized.
	 */
	@After(value = "Random_OverrideNext_staticinit()", argNames = "")
	public void staticinitAfter(JoinPoint.StaticPart MOP_p, JoinPoint MOP_thisJoinPoint) {
		// The signature taken from the static part identifies which Random type was initialized.
		MultiSpec_1RuntimeMonitor.Random_OverrideNext_staticinitEvent(MOP_p,
				MOP_thisJoinPoint.getStaticPart().getSignature());
	}

	// Aspect part
	// -----------
	private static Throwable initFailureCause;
	public static Random_OverrideNextMonitorAspect perSingletonInstance = null;

	/**
	 * Fails with NoAspectBoundException, carrying the stored cause, when the singleton was never
	 * created.
	 */
	public static Random_OverrideNextMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_Random_OverrideNextMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return !(perSingletonInstance == null);
	}

	static {
		// Catching every Throwable lets the class finish loading; the failure is kept for
		// aspectOf.
		try {
			Random_OverrideNext_MOPLock = new ReentrantLock();
			Random_OverrideNext_MOPLock_cond = Random_OverrideNext_MOPLock.newCondition();
			postClinit();
		} catch (Throwable __ajc_initFailureCause) {
			initFailureCause = __ajc_initFailureCause;
		}
	}

	private static void postClinit() {
		perSingletonInstance = new Random_OverrideNextMonitorAspect();
	}
}
