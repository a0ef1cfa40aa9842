/*
 * Weaves the StartOnce check into the program with AspectJ. A before-advice on calls to start() on
 * a Thread or subclass, outside the excluded code, hands the static join point and the target
 * thread to mop.MultiSpec_1RuntimeMonitor.Thread_StartOnce_startEvent. The static initializer
 * builds a lock and its condition, then the singleton that aspectOf returns. If any of those steps
 * throws, the cause is kept, and aspectOf reports it in place of the instance.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Thread_StartOnceMonitorAspect implements RVMObject {

	// Declarations for the Lock
	static ReentrantLock Thread_StartOnce_MOPLock;
	static Condition Thread_StartOnce_MOPLock_cond;

	/**
	 * Set only when static initialization throws. aspectOf passes it on as the cause of
	 * NoAspectBoundException.
	 */
	private static Throwable initFailureCause = null;
	static {
		try {
			Thread_StartOnce_MOPLock = new ReentrantLock();
			Thread_StartOnce_MOPLock_cond = Thread_StartOnce_MOPLock
			.newCondition();
			// Runs last, so a failure creating the lock or condition skips it and leaves
			// perSingletonInstance null.
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	/**
	 * Leaves out join points inside RVMObject implementations, which include these monitor
	 * classes, and inside advice execution, so calls made by that code are not themselves
	 * monitored.
	 */
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {
	};

	/**
	 * target(t) binds the thread being started, whose type may be Thread or any subclass.
	 */
	@Pointcut(value = "(" + "(call(* java.lang.Thread+.start()) && target(t)) && "
			+ "MOP_CommonPointCut()" + ")", argNames = "t")
	void Thread_StartOnce_start(java.lang.Thread t) {
	};

	@Before(value = "Thread_StartOnce_start(t)", argNames = "t")
	public void beforeThreadStartOnceStart(java.lang.Thread t,
			JoinPoint.StaticPart start) {
		mop.MultiSpec_1RuntimeMonitor.Thread_StartOnce_startEvent(start, t);
	}

	/**
	 * Returns the singleton, or throws NoAspectBoundException carrying initFailureCause when
	 * initialization did not create it.
	 */
	public static Thread_StartOnceMonitorAspect aspectOf() {
		if (Thread_StartOnceMonitorAspect.perSingletonInstance != null)
			return Thread_StartOnceMonitorAspect.perSingletonInstance;
		else
			throw new NoAspectBoundException(
					"mop_Thread_StartOnceMonitorAspect", initFailureCause);

	}

	public static boolean hasAspect() {
		if (Thread_StartOnceMonitorAspect.perSingletonInstance == null)
			return false;
		return true;
	}

	public static Thread_StartOnceMonitorAspect perSingletonInstance;

	private static void postClinit() {
		
		perSingletonInstance = new Thread_StartOnceMonitorAspect();

	}

	
}
