/*
 * Reports every call to start() and setDaemon(..) on a Thread or a subclass to the runtime's
 * Thread_SetDaemonBeforeStart event methods. Both are before advice and pass the join point's
 * static part and the target thread. The static initializer builds the lock, its condition and
 * then the single aspect instance. A failure in any of these is stored, and aspectOf throws it
 * wrapped.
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
public class Thread_SetDaemonBeforeStartMonitorAspect implements RVMObject {

	// Declarations for the Lock
	static ReentrantLock Thread_SetDaemonBeforeStart_MOPLock;
	static Condition Thread_SetDaemonBeforeStart_MOPLock_cond;

	/**
	 * Field initializers and static blocks run in textual order, so this null is set before the
	 * block below can store a cause.
	 */
	private static Throwable initFailureCause = null;
	static {
		try {
			Thread_SetDaemonBeforeStart_MOPLock = new ReentrantLock();
			Thread_SetDaemonBeforeStart_MOPLock_cond = Thread_SetDaemonBeforeStart_MOPLock
			.newCondition();
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	/**
	 * This excludes join points inside the monitoring classes themselves and inside advice
	 * execution.
	 */
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {
	};

	/**
	 * Thread+ covers subclasses. Only the no-argument start() matches, and target(t) binds the
	 * thread being started.
	 */
	@Pointcut(value = "(" + "(call(* java.lang.Thread+.start()) && target(t)) && "
			+ "MOP_CommonPointCut()" + ")", argNames = "t")
	void Thread_SetDaemonBeforeStart_start(java.lang.Thread t) {
	};

	/**
	 * Before advice, so the event is raised ahead of start even when start then throws because the
	 * thread was already started.
	 */
	@Before(value = "Thread_SetDaemonBeforeStart_start(t)", argNames = "t")
	public void beforeThreadSetDaemonBeforeStartStart(java.lang.Thread t,
			JoinPoint.StaticPart start) {
		mop.MultiSpec_1RuntimeMonitor.Thread_SetDaemonBeforeStart_startEvent(start, t);
	}

	/**
	 * The daemon flag is not bound, so setDaemon(true) and setDaemon(false) raise the same event.
	 */
	@Pointcut(value = "(" + "(call(* java.lang.Thread+.setDaemon(..)) && target(t)) && "
			+ "MOP_CommonPointCut()" + ")", argNames = "t")
	void Thread_SetDaemonBeforeStart_setDaemon(java.lang.Thread t) {
	};

	/**
	 * Before advice: setDaemon on a live thread throws, and the call is still reported.
	 */
	@Before(value = "Thread_SetDaemonBeforeStart_setDaemon(t)", argNames = "t")
	public void beforeThreadSetDaemonBeforeStartSetDaemon(java.lang.Thread t,
			JoinPoint.StaticPart setDaemon) {
		mop.MultiSpec_1RuntimeMonitor.Thread_SetDaemonBeforeStart_setDaemonEvent(setDaemon, t);
	}

	/**
	 * Returns the instance made during class initialization, or throws with the stored cause when
	 * there is none.
	 */
	public static Thread_SetDaemonBeforeStartMonitorAspect aspectOf() {
		if (Thread_SetDaemonBeforeStartMonitorAspect.perSingletonInstance != null)
			return Thread_SetDaemonBeforeStartMonitorAspect.perSingletonInstance;
		else
			throw new NoAspectBoundException(
					"mop_Thread_SetDaemonBeforeStartMonitorAspect", initFailureCause);

	}

	public static boolean hasAspect() {
		if (Thread_SetDaemonBeforeStartMonitorAspect.perSingletonInstance == null)
			return false;
		return true;
	}

	/**
	 * Has no initializer, so the value that postClinit assigned in the earlier static block is not
	 * overwritten when initialization reaches this line.
	 */
	public static Thread_SetDaemonBeforeStartMonitorAspect perSingletonInstance;

	private static void postClinit() {
		
		perSingletonInstance = new Thread_SetDaemonBeforeStartMonitorAspect();

	}

	
}
