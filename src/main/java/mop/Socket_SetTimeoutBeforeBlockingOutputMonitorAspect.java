/*
 * Feeds socket output activity to MultiSpec_1RuntimeMonitor as four events: getoutput with the
 * socket and the stream it returned, enter and leave around each write, and set with a socket and
 * its timeout. The enter and leave advice share one pointcut, which matches write on any
 * OutputStream subtype, so the stream argument is what ties a write to the socket it came from.
 * Calls made from classes implementing RVMObject raise no events.
 */
package mop;

/**
 * Follows a socket and the output stream it hands out: a write on that stream is entered before the
 * call and left after it, whether it returns or throws.
 */
@org.aspectj.lang.annotation.Aspect
public class Socket_SetTimeoutBeforeBlockingOutputMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock Socket_SetTimeoutBeforeBlockingOutput_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Socket_SetTimeoutBeforeBlockingOutput_MOPLock_cond = Socket_SetTimeoutBeforeBlockingOutput_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: Socket_SetTimeoutBeforeBlockingOutput_getoutput
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.Socket+.getOutputStream()) && target(sock) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_SetTimeoutBeforeBlockingOutput_getoutput(java.net.Socket sock) {}

	// Advice run for Socket_SetTimeoutBeforeBlockingOutput_getoutput
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "Socket_SetTimeoutBeforeBlockingOutput_getoutput(sock)", returning = "output", argNames = "sock,output")
	public void afterReturning_getoutput(java.net.Socket sock, java.io.OutputStream output, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		// Only a normal return reaches this advice, since the returned stream is bound; if
		// getOutputStream throws, nothing is sent.
		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingOutput_getoutputEvent(MOP_csjp, sock, output);
	}

	// Pointcut: Socket_SetTimeoutBeforeBlockingOutput_enter
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.io.OutputStream+.write(..)) && target(output) && MOP_CommonPointCut())", argNames = "output")
	void Socket_SetTimeoutBeforeBlockingOutput_enter(java.io.OutputStream output) {}

	// Advice run for Socket_SetTimeoutBeforeBlockingOutput_enter
	@org.aspectj.lang.annotation.Before(value = "Socket_SetTimeoutBeforeBlockingOutput_enter(output)", argNames = "output")
	public void before_enter(java.io.OutputStream output, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		// Sent before the write starts, so a write that blocks has already been recorded as
		// entered.
		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingOutput_enterEvent(MOP_csjp, output);
	}

	// Advice run for Socket_SetTimeoutBeforeBlockingOutput_leave
	@org.aspectj.lang.annotation.After(value = "Socket_SetTimeoutBeforeBlockingOutput_enter(output)", argNames = "output")
	public void after_leave(java.io.OutputStream output, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		// After advice runs on normal and exceptional exit alike, so every enter event here is
		// followed by a leave event, even when the write throws.
		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingOutput_leaveEvent(MOP_csjp, output);
	}

	// Pointcut: Socket_SetTimeoutBeforeBlockingOutput_set
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.Socket+.setSoTimeout(int)) && target(sock) && args(timeout) && MOP_CommonPointCut())", argNames = "sock,timeout")
	void Socket_SetTimeoutBeforeBlockingOutput_set(java.net.Socket sock, int timeout) {}

	// Advice run for Socket_SetTimeoutBeforeBlockingOutput_set
	@org.aspectj.lang.annotation.Before(value = "Socket_SetTimeoutBeforeBlockingOutput_set(sock, timeout)", argNames = "sock,timeout")
	public void before_set(java.net.Socket sock, int timeout, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		// This set pointcut is the same as the input aspect's, so one setSoTimeout call raises a
		// set event in each of these aspects; the timeout, zero included, is passed unchanged.
		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingOutput_setEvent(MOP_csjp, sock, timeout);
	}
}
