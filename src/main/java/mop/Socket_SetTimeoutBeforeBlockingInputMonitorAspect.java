/*
 * Feeds socket input activity to MultiSpec_1RuntimeMonitor as four events: getinput with the
 * socket and the stream it returned, enter and leave around each read, and set with a socket and
 * its timeout. The enter and leave advice share one pointcut, which matches read on any
 * InputStream subtype, so the stream argument is the only link back to a socket. Calls made from
 * classes implementing RVMObject, including these aspects, raise no events.
 */
package mop;

/**
 * Follows a socket and the input stream it hands out: a read on that stream is entered before the call
 * and left after it, whether it returns or throws.
 */
@org.aspectj.lang.annotation.Aspect
public class Socket_SetTimeoutBeforeBlockingInputMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock Socket_SetTimeoutBeforeBlockingInput_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Socket_SetTimeoutBeforeBlockingInput_MOPLock_cond = Socket_SetTimeoutBeforeBlockingInput_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: Socket_SetTimeoutBeforeBlockingInput_getinput
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.Socket+.getInputStream()) && target(sock) && MOP_CommonPointCut())", argNames = "sock")
	void Socket_SetTimeoutBeforeBlockingInput_getinput(java.net.Socket sock) {}

	// Advice run for Socket_SetTimeoutBeforeBlockingInput_getinput
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "Socket_SetTimeoutBeforeBlockingInput_getinput(sock)", returning = "input", argNames = "sock,input")
	public void afterReturning_getinput(java.net.Socket sock, java.io.InputStream input, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		// AfterReturning binds the returned stream, so a getInputStream that throws raises no
		// event and no stream is ever paired with that socket.
		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingInput_getinputEvent(MOP_csjp, sock, input);
	}

	// Pointcut: Socket_SetTimeoutBeforeBlockingInput_enter
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.io.InputStream+.read(..)) && target(input) && MOP_CommonPointCut())", argNames = "input")
	void Socket_SetTimeoutBeforeBlockingInput_enter(java.io.InputStream input) {}

	// Advice run for Socket_SetTimeoutBeforeBlockingInput_enter
	@org.aspectj.lang.annotation.Before(value = "Socket_SetTimeoutBeforeBlockingInput_enter(input)", argNames = "input")
	public void before_enter(java.io.InputStream input, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		// Running before the read means a read that then blocks has already been reported as
		// entered.
		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingInput_enterEvent(MOP_csjp, input);
	}

	// Advice run for Socket_SetTimeoutBeforeBlockingInput_leave
	@org.aspectj.lang.annotation.After(value = "Socket_SetTimeoutBeforeBlockingInput_enter(input)", argNames = "input")
	public void after_leave(java.io.InputStream input, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		// Each enter must be matched by this leave: in
		// Socket_SetTimeoutBeforeBlockingInputMonitor, enter takes state 1 to 2 and leave takes 2
		// back to 1, so two enters with no leave between them go 1 to 2 to 3, the fail state.
		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingInput_leaveEvent(MOP_csjp, input);
	}

	// Pointcut: Socket_SetTimeoutBeforeBlockingInput_set
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.Socket+.setSoTimeout(int)) && target(sock) && args(timeout) && MOP_CommonPointCut())", argNames = "sock,timeout")
	void Socket_SetTimeoutBeforeBlockingInput_set(java.net.Socket sock, int timeout) {}

	// Advice run for Socket_SetTimeoutBeforeBlockingInput_set
	@org.aspectj.lang.annotation.Before(value = "Socket_SetTimeoutBeforeBlockingInput_set(sock, timeout)", argNames = "sock,timeout")
	public void before_set(java.net.Socket sock, int timeout, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		// The raw timeout is passed on, zero included; Prop_1_event_set in the monitor drops a
		// zero itself.
		MultiSpec_1RuntimeMonitor.Socket_SetTimeoutBeforeBlockingInput_setEvent(MOP_csjp, sock, timeout);
	}
}
