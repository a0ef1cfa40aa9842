/*
 * Turns URLConnection usage into the two events of the set-before-connect property and forwards
 * them to MultiSpec_1RuntimeMonitor before each call runs. connect() and the content,
 * header-field, date, expiration, last-modified and stream getters all count as a connect event.
 * Any method whose name starts with set on URLConnection or a subclass counts as a set event. Each
 * event carries the call site's static join point and the target connection. The shared exclusion
 * pointcut stops monitoring classes, advice execution, and whatever mop.BaseAspect.notwithin()
 * excludes from being observed. A static initializer creates the single aspect instance reported
 * by aspectOf() and hasAspect().
 */
package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class URLConnection_SetBeforeConnectMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	
	static ReentrantLock URLConnection_SetBeforeConnect_MOPLock = new ReentrantLock();
	static Condition URLConnection_SetBeforeConnect_MOPLock_cond = URLConnection_SetBeforeConnect_MOPLock.newCondition();
	 
	 public URLConnection_SetBeforeConnectMonitorAspect(){
	 }
	
	// Pointcut body
	@Pointcut(value = " ( !within( com.runtimeverification.rvmonitor.java.rt.RVMObject+ ) && ( ( !adviceexecution() && mop.BaseAspect.notwithin() ) ) ) ", argNames = "") 
    void MOP_CommonPointCut() { 
    }
	
	// Pointcut body
	@Pointcut(value = "( ( call ( * java.net.URLConnection+.connect(..) ) || call ( * java.net.URLConnection+.getContent(..) ) || call ( * java.net.URLConnection+.getContentEncoding(..) ) || call ( * java.net.URLConnection+.getContentLength(..) ) || call ( * java.net.URLConnection+.getContentType(..) ) || call ( * java.net.URLConnection+.getDate(..) ) || call ( * java.net.URLConnection+.getExpiration(..) ) || call ( * java.net.URLConnection+.getHeaderField(..) ) || call ( * java.net.URLConnection+.getHeaderFieldInt(..) ) || call ( * java.net.URLConnection+.getHeaderFields(..) ) || call ( * java.net.URLConnection+.getInputStream(..) ) || call ( * java.net.URLConnection+.getLastModified(..) ) || call ( * java.net.URLConnection+.getOutputStream(..) ) ) && target(c) && MOP_CommonPointCut())", argNames = "c") 
    void URLConnection_SetBeforeConnect_connect(java.net.URLConnection c) {
    }
	
	// Advice
	@Before(value = "URLConnection_SetBeforeConnect_connect(c) ", argNames = "c,thisJoinPointStaticPart") 
    public  void before_URLConnection_SetBeforeConnect_connect(java.net.URLConnection c, JoinPoint.StaticPart thisJoinPointStaticPart) {
// Sent before the intercepted call, so a set* call that follows any of these calls reaches the
// monitor after this connect event.
MultiSpec_1RuntimeMonitor.URLConnection_SetBeforeConnect_connectEvent(thisJoinPointStaticPart, c);
    }
	
	// Pointcut body
	@Pointcut(value = "( call ( * java.net.URLConnection+.set*(..) ) && target(c) && MOP_CommonPointCut())", argNames = "c") 
    void URLConnection_SetBeforeConnect_set(java.net.URLConnection c) {
    }
	
	// Advice
	@Before(value = "URLConnection_SetBeforeConnect_set(c)", argNames = "c,thisJoinPointStaticPart") 
    public  void before_URLConnection_SetBeforeConnect_set(java.net.URLConnection c, JoinPoint.StaticPart thisJoinPointStaticPart) {
    		// The set* name pattern reports every setter on URLConnection or a subclass, including
    		// setters that a subclass adds.
    		MultiSpec_1RuntimeMonitor.URLConnection_SetBeforeConnect_setEvent(thisJoinPointStaticPart, c);
    }
	
	/**
	 * Holds the constructor's exception from the static block, if there was one, so aspectOf() can
	 * pass it on as the cause.
	 */
	private static Throwable initFailureCause;
	
	public static URLConnection_SetBeforeConnectMonitorAspect perSingletonInstance;
	static {
		try {
				perSingletonInstance = new URLConnection_SetBeforeConnectMonitorAspect();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}
	
	public static mop.URLConnection_SetBeforeConnectMonitorAspect aspectOf() {
		// A null instance means the static block failed to construct the aspect.
		if (perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_URLConnection_SetBeforeConnectMonitorAspect", initFailureCause);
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
