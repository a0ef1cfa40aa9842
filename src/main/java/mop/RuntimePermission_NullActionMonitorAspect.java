/*
 * Intercepts each completed call to the two-argument RuntimePermission constructor and hands the
 * name, the actions and the new object to MultiSpec_1RuntimeMonitor, where the null-action check
 * runs. The aspect keeps no per-permission data. Its static block builds a lock, that lock's
 * condition and the singleton instance, in that order. Any failure there is recorded so aspectOf
 * can report it.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class RuntimePermission_NullActionMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	private static Throwable ajc$initFailureCause;

	static java.util.concurrent.locks.ReentrantLock RuntimePermission_NullAction_MOPLock;
	static java.util.concurrent.locks.Condition RuntimePermission_NullAction_MOPLock_cond;

	// Pointcut for all monitors

	@Pointcut("(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {}

	/**
	 * args binds the name and actions arguments; the one-argument constructor is not matched here.
	 */
	@Pointcut(value="(((call(java.lang.RuntimePermission.new(java.lang.String, java.lang.String)) && args(name, actions)))) && (MOP_CommonPointCut())",argNames="name,actions")
	void RuntimePermission_NullAction_constructor_runtimeperm(java.lang.String name,java.lang.String actions) {}

	/**
	 * Runs only after a normal return, so r is the constructed permission and a constructor that
	 * throws reports nothing.
	 */
	@AfterReturning(pointcut="RuntimePermission_NullAction_constructor_runtimeperm(name, actions)", returning="r", argNames="name,actions,r")
	public void afterConstructorRuntimeperm(java.lang.String name,java.lang.String actions,java.lang.RuntimePermission r,JoinPoint.StaticPart thisJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.RuntimePermission_NullAction_constructor_runtimepermEvent(thisJoinPointStaticPart,name,actions,r);
	}

	public static RuntimePermission_NullActionMonitorAspect aspectOf() {
		// Null only when the static block failed before the singleton was assigned.
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_RuntimePermission_NullActionMonitorAspect", ajc$initFailureCause);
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

	public static RuntimePermission_NullActionMonitorAspect ajc$perSingletonInstance = null;

	private static void ajc$postClinit() {
		// Only body is to initialise the singleton by default
		ajc$perSingletonInstance = new RuntimePermission_NullActionMonitorAspect();
	}

	static {
		// The lock and condition are set before the singleton, so a failure in either also leaves
		// aspectOf unusable.
		try {
			RuntimePermission_NullAction_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			RuntimePermission_NullAction_MOPLock_cond = RuntimePermission_NullAction_MOPLock.newCondition();
			ajc$postClinit();
		} catch (Throwable t) {
			ajc$initFailureCause = t;
		}
	}

}
