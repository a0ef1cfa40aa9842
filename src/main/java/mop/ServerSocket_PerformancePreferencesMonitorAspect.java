/*
 * Forwards to MultiSpec_1RuntimeMonitor, together with the socket, each setPerformancePreferences
 * and each bind call on a ServerSocket or subclass before the call runs. It also forwards each
 * ServerSocket built by a constructor whose first parameter is an int, or by the no-argument
 * constructor, after that constructor returns. Construction events go out only when the
 * constructor returns normally, so a constructor that throws reports nothing. MOP_CommonPointCut
 * keeps join points inside the monitoring code and the advice execution join points out of every
 * match.
 */
package mop;

/**
 * Sends ServerSocket construction, bind and setPerformancePreferences calls to MultiSpec_1RuntimeMonitor,
 * with the same join points as ServerSocket_ReuseAddressMonitorAspect.
 */
@org.aspectj.lang.annotation.Aspect
public class ServerSocket_PerformancePreferencesMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock ServerSocket_PerformancePreferences_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	/**
	 * Built from the lock in the previous field. Static initialisers run in textual order, so
	 * declaring this field first would call newCondition on null.
	 */
	static java.util.concurrent.locks.Condition ServerSocket_PerformancePreferences_MOPLock_cond = ServerSocket_PerformancePreferences_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: ServerSocket_PerformancePreferences_set
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.ServerSocket+.setPerformancePreferences(int, int, int)) && target(sock) && MOP_CommonPointCut())", argNames = "sock")
	void ServerSocket_PerformancePreferences_set(java.net.ServerSocket sock) {}

	// Advice run for ServerSocket_PerformancePreferences_set
	@org.aspectj.lang.annotation.Before(value = "ServerSocket_PerformancePreferences_set(sock)", argNames = "sock")
	public void before_set(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		// Only the target socket is passed on. The three preference values are not bound, so the
		// event carries none of them.
		MultiSpec_1RuntimeMonitor.ServerSocket_PerformancePreferences_setEvent(MOP_csjp, sock);
	}

	// Pointcut: ServerSocket_PerformancePreferences_bind
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.ServerSocket+.bind(..)) && target(sock) && MOP_CommonPointCut())", argNames = "sock")
	void ServerSocket_PerformancePreferences_bind(java.net.ServerSocket sock) {}

	// Advice run for ServerSocket_PerformancePreferences_bind
	@org.aspectj.lang.annotation.Before(value = "ServerSocket_PerformancePreferences_bind(sock)", argNames = "sock")
	public void before_bind(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		// bind(..) matches every bind overload, with or without a backlog, so both forms raise
		// this one event.
		MultiSpec_1RuntimeMonitor.ServerSocket_PerformancePreferences_bindEvent(MOP_csjp, sock);
	}

	// Pointcut: ServerSocket_PerformancePreferences_create_bound
	@org.aspectj.lang.annotation.Pointcut(value = "(call(java.net.ServerSocket.new(int, ..)) && MOP_CommonPointCut())", argNames = "")
	void ServerSocket_PerformancePreferences_create_bound() {}

	// Advice run for ServerSocket_PerformancePreferences_create_bound
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "ServerSocket_PerformancePreferences_create_bound()", returning = "sock", argNames = "sock")
	public void afterReturning_create_bound(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		// Constructors whose first argument is an int port give a bound socket.
		MultiSpec_1RuntimeMonitor.ServerSocket_PerformancePreferences_create_boundEvent(MOP_csjp, sock);
	}

	// Pointcut: ServerSocket_PerformancePreferences_create_unbound
	@org.aspectj.lang.annotation.Pointcut(value = "(call(java.net.ServerSocket.new()) && MOP_CommonPointCut())", argNames = "")
	void ServerSocket_PerformancePreferences_create_unbound() {}

	// Advice run for ServerSocket_PerformancePreferences_create_unbound
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "ServerSocket_PerformancePreferences_create_unbound()", returning = "sock", argNames = "sock")
	public void afterReturning_create_unbound(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		// AfterReturning binds the constructor's result, so sock is the new socket, which is still
		// unbound, rather than any target of the call.
		MultiSpec_1RuntimeMonitor.ServerSocket_PerformancePreferences_create_unboundEvent(MOP_csjp, sock);
	}
}
