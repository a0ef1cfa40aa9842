/*
 * Weaves checks before calls to wait, notify and notifyAll, and reports the calls made by a thread
 * that does not hold the target's monitor. Each pointcut pairs the call with an if() guard that
 * evaluates Thread.holdsLock on the target, so the before advice runs only when the lock is
 * missing. The advice then forwards the join point and target to MultiSpec_1RuntimeMonitor. The
 * aspect is a singleton created during static initialization.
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
public class Object_MonitorOwnerMonitorAspect implements RVMObject {	


	static ReentrantLock Object_MonitorOwner_MOPLock;
	static Condition Object_MonitorOwner_MOPLock_cond;


	public static boolean hasAspect() { return (ajc$perSingletonInstance != null); }
	// Declarations required by the AspectJ for singleton
	private static Throwable ajc$initFailureCause;
	public static Object_MonitorOwnerMonitorAspect ajc$perSingletonInstance;
	static {
		try{
			Object_MonitorOwner_MOPLock = new ReentrantLock();
			Object_MonitorOwner_MOPLock_cond = Object_MonitorOwner_MOPLock.newCondition();
			ajc$postClinit();
		}
		catch(Throwable t){
			ajc$initFailureCause = t;
		}
	}
	/**
	 * Throws NoAspectBoundException, carrying any recorded initialization failure, until the
	 * singleton exists.
	 */
	public static Object_MonitorOwnerMonitorAspect aspectOf() {
		if(ajc$perSingletonInstance == null) throw new NoAspectBoundException("mop_Object_MonitorOwnerMonitorAspect",ajc$initFailureCause);
		return ajc$perSingletonInstance;
	}
	// Advices
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}
	
	/**
	 * The pointcut method's body serves as the if() condition, and target(o) binds the receiver
	 * passed to it. MOP_CommonPointCut excludes calls made inside RVMObject types, inside advice
	 * and wherever BaseAspect.notwithin() matches.
	 */
	@Pointcut(value = "((call(* Object+.wait(..)) && (target(o)) && if()) && MOP_CommonPointCut())", argNames = "o")
	public static boolean Object_MonitorOwner_bad_wait(Object o) { return callerLacksLockForWait(o); }
	
	@Before(value = "Object_MonitorOwner_bad_wait(o)", argNames = "o")
	public void beforeMonitorOwnerBadWait(Object o, JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.Object_MonitorOwner_bad_waitEvent(staticPart, o);
	}
	@Pointcut(value = "(((call(* Object+.notify(..)) || call(* Object+.notifyAll(..))) && (target(o)) && if()) && MOP_CommonPointCut())", argNames = "o")
	public static boolean Object_MonitorOwner_bad_notify(Object o) { return callerLacksLockForNotify(o); }
	
	@Before(value = "Object_MonitorOwner_bad_notify(o)", argNames = "o")
	public void beforeMonitorOwnerBadNotify(Object o, JoinPoint.StaticPart staticPart) {
		MultiSpec_1RuntimeMonitor.Object_MonitorOwner_bad_notifyEvent(staticPart, o);
	}
	// Guards of the if() pointcuts: the caller does not own the object's monitor
	public static final boolean callerLacksLockForWait(Object o) {

		{
			return (!Thread.holdsLock(o));
		}
	}
	/**
	 * Same test as for wait; true means the calling thread lacks the lock on o.
	 */
	public static final boolean callerLacksLockForNotify(Object o) {
		return (!Thread.holdsLock(o));
	}
	private static void ajc$postClinit(){
	ajc$perSingletonInstance = new Object_MonitorOwnerMonitorAspect();
	}
}
