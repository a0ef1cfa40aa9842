/*
 * Uses AspectJ pointcuts on ServerSocket calls to feed events to the check that a timeout is set
 * before blocking. Each setSoTimeout call becomes a set event that carries the socket and the
 * timeout. Each accept call produces an enter event before it runs and a leave event after it. All
 * advice forwards to static methods of MultiSpec_1RuntimeMonitor, and every pointcut is joined
 * with a common filter so that the monitoring code does not observe itself.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class ServerSocket_SetTimeoutBeforeBlockingMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock ServerSocket_SetTimeoutBeforeBlocking_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition ServerSocket_SetTimeoutBeforeBlocking_MOPLock_cond = ServerSocket_SetTimeoutBeforeBlocking_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: ServerSocket_SetTimeoutBeforeBlocking_set
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.net.ServerSocket+.setSoTimeout(int)) && (target(sock) && args(timeout))) && MOP_CommonPointCut())", argNames = "sock,timeout")
	void ServerSocket_SetTimeoutBeforeBlocking_set(java.net.ServerSocket sock, int timeout) {}
	
	// Advice run for ServerSocket_SetTimeoutBeforeBlocking_set
	@org.aspectj.lang.annotation.Before(value = "ServerSocket_SetTimeoutBeforeBlocking_set(sock, timeout)", argNames = "sock,timeout")
	public void beforeSet(java.net.ServerSocket sock, int timeout, org.aspectj.lang.JoinPoint.StaticPart specSignature) {
		// This runs before the call, so the monitor sees the timeout even if setSoTimeout then
		// throws; a zero timeout is still forwarded from here.
		MultiSpec_1RuntimeMonitor.ServerSocket_SetTimeoutBeforeBlocking_setEvent(specSignature, sock, timeout);
	}

	// Pointcut: ServerSocket_SetTimeoutBeforeBlocking_enter
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.net.ServerSocket+.accept(..)) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void ServerSocket_SetTimeoutBeforeBlocking_enter(java.net.ServerSocket sock) {}
	
	// Advice run for ServerSocket_SetTimeoutBeforeBlocking_enter
	@org.aspectj.lang.annotation.Before(value = "ServerSocket_SetTimeoutBeforeBlocking_enter(sock)", argNames = "sock")
	public void beforeEnter(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart specSignature) {
		// This fires before accept starts blocking, so the enter event comes before any time spent
		// waiting for a connection.
		MultiSpec_1RuntimeMonitor.ServerSocket_SetTimeoutBeforeBlocking_enterEvent(specSignature, sock);
	}
	
	// Advice run for ServerSocket_SetTimeoutBeforeBlocking_enter
	@org.aspectj.lang.annotation.After(value = "ServerSocket_SetTimeoutBeforeBlocking_enter(sock)", argNames = "sock")
	public void afterEnter(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart specSignature) {
		// @After advice runs whether accept returns or throws, so every enter event is followed by
		// a leave event, even when accept fails, for example on a timeout.
		MultiSpec_1RuntimeMonitor.ServerSocket_SetTimeoutBeforeBlocking_leaveEvent(specSignature, sock);
	}
}
