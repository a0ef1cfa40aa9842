package mop;

/**
 * Checks each timeout given to a Socket before the call, since setSoTimeout throws for a negative one.
 * No target is bound, so the event carries only the timeout.
 */
@org.aspectj.lang.annotation.Aspect
public class Socket_TimeoutMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock Socket_Timeout_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Socket_Timeout_MOPLock_cond = Socket_Timeout_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: Socket_Timeout_set
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.Socket+.setSoTimeout(int)) && args(timeout) && MOP_CommonPointCut())", argNames = "timeout")
	void Socket_Timeout_set(int timeout) {}

	// Advice run for Socket_Timeout_set
	@org.aspectj.lang.annotation.Before(value = "Socket_Timeout_set(timeout)", argNames = "timeout")
	public void before_set(int timeout, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.Socket_Timeout_setEvent(MOP_csjp, timeout);
	}
}
