package mop;

/**
 * Checks the port given to a ServerSocket constructor before it runs, since it throws for a port out
 * of range.
 */
@org.aspectj.lang.annotation.Aspect
public class ServerSocket_PortMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock ServerSocket_Port_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition ServerSocket_Port_MOPLock_cond = ServerSocket_Port_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: ServerSocket_Port_construct_port
	@org.aspectj.lang.annotation.Pointcut(value = "(call(java.net.ServerSocket.new(int, ..)) && args(p, ..) && MOP_CommonPointCut())", argNames = "p")
	void ServerSocket_Port_construct_port(int p) {}

	// Advice run for ServerSocket_Port_construct_port
	@org.aspectj.lang.annotation.Before(value = "ServerSocket_Port_construct_port(p)", argNames = "p")
	public void before_construct_port(int p, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.ServerSocket_Port_construct_portEvent(MOP_csjp, p);
	}
}
