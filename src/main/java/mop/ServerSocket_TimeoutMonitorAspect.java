/*
 * Turns every ServerSocket.setSoTimeout call outside the monitoring code into a timeout event for
 * the value check, and forwards it to MultiSpec_1RuntimeMonitor before the call runs.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class ServerSocket_TimeoutMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock ServerSocket_Timeout_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition ServerSocket_Timeout_MOPLock_cond = ServerSocket_Timeout_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: ServerSocket_Timeout_set
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.net.ServerSocket+.setSoTimeout(int)) && args(timeout)) && MOP_CommonPointCut())", argNames = "timeout")
	void ServerSocket_Timeout_set(int timeout) {}
	
	// Advice run for ServerSocket_Timeout_set
	@org.aspectj.lang.annotation.Before(value = "ServerSocket_Timeout_set(timeout)", argNames = "timeout")
	public void beforeSet(int timeout, org.aspectj.lang.JoinPoint.StaticPart specSignature) {
		// Only the timeout is bound, not the target, so the event carries no socket and the check
		// does not depend on which socket is being configured.
		MultiSpec_1RuntimeMonitor.ServerSocket_Timeout_setEvent(specSignature, timeout);
	}
}
