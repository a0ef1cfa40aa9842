package mop;

/**
 * Checks each traffic class given to a Socket before the call, since setTrafficClass throws for a value
 * out of range.
 */
@org.aspectj.lang.annotation.Aspect
public class Socket_TrafficClassMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock Socket_TrafficClass_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Socket_TrafficClass_MOPLock_cond = Socket_TrafficClass_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: Socket_TrafficClass_settc
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.Socket+.setTrafficClass(int)) && target(sock) && args(tc) && MOP_CommonPointCut())", argNames = "sock,tc")
	void Socket_TrafficClass_settc(java.net.Socket sock, int tc) {}

	// Advice run for Socket_TrafficClass_settc
	@org.aspectj.lang.annotation.Before(value = "Socket_TrafficClass_settc(sock, tc)", argNames = "sock,tc")
	public void before_settc(java.net.Socket sock, int tc, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.Socket_TrafficClass_settcEvent(MOP_csjp, sock, tc);
	}
}
