/*
 * Intercepts calls on java.net.URLConnection and its subclasses and reports each one to
 * MultiSpec_1RuntimeMonitor before the call runs. Calls to the content, header-field, date,
 * expiration, last-modified and stream getters become implicit-connect events, and connect()
 * becomes an explicit-connect event. Each event carries the call site's static join point and the
 * target connection. The common pointcut skips join points inside RVMObject types, inside advice
 * execution, and those excluded by mop.BaseAspect.notwithin(), so the monitoring code does not
 * observe itself. A static initializer builds the single aspect instance that aspectOf() and
 * hasAspect() report on.
 */
package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class URLConnection_ConnectMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	
	static ReentrantLock URLConnection_Connect_MOPLock = new ReentrantLock();
	static Condition URLConnection_Connect_MOPLock_cond = URLConnection_Connect_MOPLock.newCondition();
	 
	 public URLConnection_ConnectMonitorAspect(){
	 }
	
	// Pointcut body
	@Pointcut(value = " ( !within( com.runtimeverification.rvmonitor.java.rt.RVMObject+ ) && ( ( !adviceexecution() && mop.BaseAspect.notwithin() ) ) ) ", argNames = "") 
    void MOP_CommonPointCut() { 
    }
	
	// Pointcut body
	@Pointcut(value = "( ( call ( * java.net.URLConnection+.getContent(..) ) || call ( * java.net.URLConnection+.getContentEncoding(..) ) || call ( * java.net.URLConnection+.getContentLength(..) ) || call ( * java.net.URLConnection+.getContentType(..) ) || call ( * java.net.URLConnection+.getDate(..) ) || call ( * java.net.URLConnection+.getExpiration(..) ) || call ( * java.net.URLConnection+.getHeaderField(..) ) || call ( * java.net.URLConnection+.getHeaderFieldInt(..) ) || call ( * java.net.URLConnection+.getHeaderFields(..) ) || call ( * java.net.URLConnection+.getInputStream(..) ) || call ( * java.net.URLConnection+.getLastModified(..) ) || call ( * java.net.URLConnection+.getOutputStream(..) ) ) && target(c) && MOP_CommonPointCut())", argNames = "c") 
    void URLConnection_Connect_implicit(java.net.URLConnection c) {
    }
	
	// Advice
	@Before(value = "URLConnection_Connect_implicit(c) ", argNames = "c,thisJoinPointStaticPart") 
    public  void before_URLConnection_Connect_implicit(java.net.URLConnection c, JoinPoint.StaticPart thisJoinPointStaticPart) {
// Runs before the intercepted getter executes; the connection passed on is the call's target,
// bound through target(c).
MultiSpec_1RuntimeMonitor.URLConnection_Connect_implicitEvent(thisJoinPointStaticPart, c);
    }
	
	// Pointcut body
	@Pointcut(value = "( call ( * java.net.URLConnection+.connect(..) ) && target(c) && MOP_CommonPointCut())", argNames = "c") 
    void URLConnection_Connect_explicit(java.net.URLConnection c) {
    }
	
	// Advice
	@Before(value = "URLConnection_Connect_explicit(c)", argNames = "c,thisJoinPointStaticPart") 
    public  void before_URLConnection_Connect_explicit(java.net.URLConnection c, JoinPoint.StaticPart thisJoinPointStaticPart) {
    		// connect() goes to its own explicit event method rather than the implicit one, so the
    		// two kinds of connect reach the monitor as different events.
    		MultiSpec_1RuntimeMonitor.URLConnection_Connect_explicitEvent(thisJoinPointStaticPart, c);
    }
	
	/**
	 * Holds whatever the constructor threw during static initialization, so aspectOf() can hand it
	 * on as the exception's cause.
	 */
	private static Throwable initFailureCause;
	
	public static URLConnection_ConnectMonitorAspect perSingletonInstance;
	static {
		try {
				perSingletonInstance = new URLConnection_ConnectMonitorAspect();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}
	
	public static mop.URLConnection_ConnectMonitorAspect aspectOf() {
		// A null instance means construction in the static block threw; the exception then carries
		// the stored cause.
		if (perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_URLConnection_ConnectMonitorAspect", initFailureCause);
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
