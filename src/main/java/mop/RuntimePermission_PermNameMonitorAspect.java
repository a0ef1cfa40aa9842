/*
 * Intercepts each completed call to the one-argument RuntimePermission constructor and forwards
 * the name and the new permission to MultiSpec_1RuntimeMonitor, which runs the name check. The
 * class holds no permission data. Its static block creates a lock, that lock's condition and the
 * singleton. It stores any Throwable so that aspectOf can throw NoAspectBoundException with it as
 * the cause.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class RuntimePermission_PermNameMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	private static Throwable ajc$initFailureCause;

	static java.util.concurrent.locks.ReentrantLock RuntimePermission_PermName_MOPLock;
	static java.util.concurrent.locks.Condition RuntimePermission_PermName_MOPLock_cond;

	// Pointcut for all monitors

	@Pointcut("(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {}

	/**
	 * Matches only the single-String constructor; the two-argument form is handled by the
	 * null-action aspect.
	 */
	@Pointcut(value="(((call(java.lang.RuntimePermission.new(java.lang.String)) && args(name)))) && (MOP_CommonPointCut())",argNames="name")
	void RuntimePermission_PermName_constructor_runtimeperm(java.lang.String name) {}

	/**
	 * Fires only on a normal return, so r is always the constructed object.
	 */
	@AfterReturning(pointcut="RuntimePermission_PermName_constructor_runtimeperm(name)", returning="r", argNames="name,r")
	public void afterConstructorRuntimeperm(java.lang.String name,java.lang.RuntimePermission r,JoinPoint.StaticPart thisJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.RuntimePermission_PermName_constructor_runtimepermEvent(thisJoinPointStaticPart,name,r);
	}

	public static RuntimePermission_PermNameMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_RuntimePermission_PermNameMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		// True exactly when the static block assigned the singleton.
		if (ajc$perSingletonInstance != null) {
			return true;
		} else {
			return false;
		}
	}

	public static RuntimePermission_PermNameMonitorAspect ajc$perSingletonInstance = null;

	private static void ajc$postClinit() {
		// Only body is to initialise the singleton by default
		ajc$perSingletonInstance = new RuntimePermission_PermNameMonitorAspect();
	}

	static {
		// Order matters: the singleton is created last, so it exists only if the lock setup
		// succeeded.
		try {
			RuntimePermission_PermName_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			RuntimePermission_PermName_MOPLock_cond = RuntimePermission_PermName_MOPLock.newCondition();
			ajc$postClinit();
		} catch (Throwable t) {
			ajc$initFailureCause = t;
		}
	}

}
