/*
 * Hooks the static initialization of java.net.URLConnection and every subclass. After each class
 * initializer finishes, it passes the join point's static part and its signature to
 * MultiSpec_1RuntimeMonitor's staticinit event. The same exclusion pointcut as the other monitor
 * aspects stops monitoring classes, advice execution, and whatever mop.BaseAspect.notwithin()
 * rules out from triggering it. The single aspect instance is created in a static initializer, and
 * aspectOf() throws NoAspectBoundException with the recorded cause when that failed.
 */
package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class URLConnection_OverrideGetPermissionMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	
	static ReentrantLock URLConnection_OverrideGetPermission_MOPLock = new ReentrantLock();
	static Condition URLConnection_OverrideGetPermission_MOPLock_cond = URLConnection_OverrideGetPermission_MOPLock.newCondition();
	 
	 public URLConnection_OverrideGetPermissionMonitorAspect(){
	 }
	
	// Pointcut body
	@Pointcut(value = " ( !within( com.runtimeverification.rvmonitor.java.rt.RVMObject+ ) && ( ( !adviceexecution() && mop.BaseAspect.notwithin() ) ) ) ", argNames = "") 
    void MOP_CommonPointCut() { 
    }
	
	// Pointcut body
	@Pointcut(value = "(staticinitialization(java.net.URLConnection+) && MOP_CommonPointCut())", argNames = "") 
    void URLConnection_OverrideGetPermission_staticinit() {
    }
	
	// Advice
	@After(value = "URLConnection_OverrideGetPermission_staticinit() ", argNames = "thisJoinPointStaticPart,thisJoinPoint") 
    public  void after_URLConnection_OverrideGetPermission_staticinit(JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint thisJoinPoint) {
// Because this is @After advice, the class has finished static initialization before the event is
// sent; the signature passed on identifies the class whose initializer ran.
MultiSpec_1RuntimeMonitor.URLConnection_OverrideGetPermission_staticinitEvent(thisJoinPointStaticPart, thisJoinPoint.getStaticPart().getSignature());
    }
	
	/**
	 * Holds the constructor's exception from the static block, if there was one, so aspectOf() can
	 * report it as the cause.
	 */
	private static Throwable initFailureCause;
	
	public static URLConnection_OverrideGetPermissionMonitorAspect perSingletonInstance;
	static {
		try {
				perSingletonInstance = new URLConnection_OverrideGetPermissionMonitorAspect();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}
	
	public static mop.URLConnection_OverrideGetPermissionMonitorAspect aspectOf() {
		// A null instance means the static block failed to construct the aspect.
		if (perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_URLConnection_OverrideGetPermissionMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}
	
	public static boolean hasAspect() {
	if(perSingletonInstance == null) {
		return false;
	} else {
		return true;
	}
	}
 }
