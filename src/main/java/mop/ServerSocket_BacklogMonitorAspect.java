package mop;

/**
 * Checks the backlog given to a ServerSocket constructor or to bind. The JDK silently replaces a
 * backlog that is not positive by its default.
 */
@org.aspectj.lang.annotation.Aspect
public class ServerSocket_BacklogMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock ServerSocket_Backlog_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition ServerSocket_Backlog_MOPLock_cond = ServerSocket_Backlog_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: ServerSocket_Backlog_construct
	@org.aspectj.lang.annotation.Pointcut(value = "(call(java.net.ServerSocket.new(int, int, ..)) && args(*, backlog, ..) && MOP_CommonPointCut())", argNames = "backlog")
	void ServerSocket_Backlog_construct(int backlog) {}

	// Advice run for ServerSocket_Backlog_construct
	@org.aspectj.lang.annotation.Before(value = "ServerSocket_Backlog_construct(backlog)", argNames = "backlog")
	public void before_construct(int backlog, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.ServerSocket_Backlog_constructEvent(MOP_csjp, backlog);
	}

	// Pointcut: ServerSocket_Backlog_set
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.ServerSocket+.bind(java.net.SocketAddress, int)) && args(*, backlog) && MOP_CommonPointCut())", argNames = "backlog")
	void ServerSocket_Backlog_set(int backlog) {}

	// Advice run for ServerSocket_Backlog_set
	@org.aspectj.lang.annotation.Before(value = "ServerSocket_Backlog_set(backlog)", argNames = "backlog")
	public void before_set(int backlog, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.ServerSocket_Backlog_setEvent(MOP_csjp, backlog);
	}
}
