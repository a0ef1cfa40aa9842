/*
 * Intercepts three kinds of Throwable activity and forwards each one as an event to
 * MultiSpec_1RuntimeMonitor: calls to initCause, constructor calls without a cause argument, and
 * constructor calls with one. Each piece of advice passes the static part of the join point
 * together with the Throwable involved. A single instance is built in the static initializer,
 * along with the lock and its condition. aspectOf hands that instance out and hasAspect reports
 * whether it exists.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@SuppressWarnings("all")
@Aspect()
public class Throwable_InitCauseOnceMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject
{
	static java.util.concurrent.locks.ReentrantLock Throwable_InitCauseOnce_MOPLock;

	static java.util.concurrent.locks.Condition Throwable_InitCauseOnce_MOPLock_cond;

	/**
	 * Skips join points inside any RVMObject type, which includes this aspect and the monitors, so
	 * monitoring code does not trigger itself. It also skips advice execution and anything
	 * mop.BaseAspect.notwithin() rules out.
	 */
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut()
	{
	}

	@Pointcut(value = "((call(* java.lang.Throwable+.initCause(..)) && target(t)) && MOP_CommonPointCut())", argNames = "t")
	void Throwable_InitCauseOnce_initCause(java.lang.Throwable t)
	{
	}

	/**
	 * Runs before the call, so the event is recorded even if initCause then throws.
	 */
	@Before(value = "Throwable_InitCauseOnce_initCause(t)", argNames = "t")
	public void beforeThrowableInitCauseOnceInitCause(java.lang.Throwable t, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		MultiSpec_1RuntimeMonitor.Throwable_InitCauseOnce_initCauseEvent(thisJoinPointStaticPart, t);
	}

	/**
	 * Matches only the no-argument and String-only constructors of Throwable and its subtypes.
	 */
	@Pointcut(value = "((call(java.lang.Throwable+.new()) || call(java.lang.Throwable+.new(java.lang.String))) && MOP_CommonPointCut())", argNames = "")
	void Throwable_InitCauseOnce_createWithoutThrowable()
	{
	}

	/**
	 * After-returning advice on a constructor call binds t to the newly built object, and it runs
	 * only when the constructor completes normally.
	 */
	@AfterReturning(pointcut = "Throwable_InitCauseOnce_createWithoutThrowable()", returning = "t", argNames = "t")
	public void afterReturningThrowableInitCauseOnceCreateWithoutThrowable(java.lang.Throwable t, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		MultiSpec_1RuntimeMonitor.Throwable_InitCauseOnce_createWithoutThrowableEvent(thisJoinPointStaticPart, t);
	}

	/**
	 * Matches the (String, Throwable) and (Throwable) constructors, the forms that already supply
	 * a cause.
	 */
	@Pointcut(value = "((call(java.lang.Throwable+.new(java.lang.String, java.lang.Throwable)) || call(java.lang.Throwable+.new(java.lang.Throwable))) && MOP_CommonPointCut())", argNames = "")
	void Throwable_InitCauseOnce_createWithThrowable()
	{
	}

	@AfterReturning(pointcut = "Throwable_InitCauseOnce_createWithThrowable()", returning = "t", argNames = "t")
	public void afterReturningThrowableInitCauseOnceCreateWithThrowable(java.lang.Throwable t, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		MultiSpec_1RuntimeMonitor.Throwable_InitCauseOnce_createWithThrowableEvent(thisJoinPointStaticPart, t);
	}

	/**
	 * When the singleton was never created, throws NoAspectBoundException carrying any failure
	 * stored by the static initializer.
	 */
	public static Throwable_InitCauseOnceMonitorAspect aspectOf()
	{
		if(perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_Throwable_InitCauseOnceMonitorAspect", initFailureCause);
		}

		return perSingletonInstance;
	}

	public static boolean hasAspect()
	{
		if(perSingletonInstance != null) return true; else return false;
	}

	private static Throwable initFailureCause;

	// A failure during setup is kept and reported later by aspectOf()
	static
	{
		try
		{
			Throwable_InitCauseOnce_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			Throwable_InitCauseOnce_MOPLock_cond = Throwable_InitCauseOnce_MOPLock.newCondition();
			postClinit();
		}
		catch(Throwable t)
		{
			// perSingletonInstance stays null on this path, so hasAspect returns false.
			initFailureCause = t;
		}
	}

	public static mop.Throwable_InitCauseOnceMonitorAspect perSingletonInstance;

	private static void postClinit()
	{
		perSingletonInstance = new mop.Throwable_InitCauseOnceMonitorAspect();
	}
}
