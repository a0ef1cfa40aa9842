/*
 * Intercepts ServerSocket construction, bind calls and receive-buffer size changes in woven code,
 * and turns each into an event call on MultiSpec_1RuntimeMonitor with the join point's static
 * part. Construction events fire after the constructor returns, so the new socket is the returned
 * value. Bind and size events fire before the call, with the target socket. The aspect is a
 * singleton created in the static initializer, together with a reentrant lock and its condition.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class ServerSocket_LargeReceiveBufferMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	static java.util.concurrent.locks.ReentrantLock ServerSocket_LargeReceiveBuffer_MOPLock;
	static java.util.concurrent.locks.Condition ServerSocket_LargeReceiveBuffer_MOPLock_cond;

	/**
	 * Every pointcut here is combined with this one. It leaves out join points inside RVMObject
	 * types, such as the monitors and this aspect, and in advice bodies, and it also requires
	 * mop.BaseAspect.notwithin() to hold.
	 */
	@org.aspectj.lang.annotation.Pointcut(value="(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames="")
	void MOP_CommonPointCut() {}

	
	@org.aspectj.lang.annotation.Pointcut(value="((call(* java.net.ServerSocket+.setReceiveBufferSize(int)) && (target(sock) && args(size))) && MOP_CommonPointCut())", argNames="sock,size")
	void ServerSocket_LargeReceiveBuffer_set(java.net.ServerSocket sock, int size) {
	}

	@org.aspectj.lang.annotation.Before(value="ServerSocket_LargeReceiveBuffer_set(sock, size)",argNames="sock,size")
	public void beforeSetReceiveBufferSize(java.net.ServerSocket sock, int size, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.ServerSocket_LargeReceiveBuffer_setEvent(MOP_csjp,sock, size);
	}

	/**
	 * Matches bind with any arguments on any ServerSocket subtype.
	 */
	@org.aspectj.lang.annotation.Pointcut(value="((call(* java.net.ServerSocket+.bind(..)) && target(sock)) && MOP_CommonPointCut())", argNames="sock")
	void ServerSocket_LargeReceiveBuffer_bind(java.net.ServerSocket sock) {
	}

	@org.aspectj.lang.annotation.Before(value="ServerSocket_LargeReceiveBuffer_bind(sock)",argNames="sock")
	public void beforeBind(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.ServerSocket_LargeReceiveBuffer_bindEvent(MOP_csjp,sock);
	}

	
	/**
	 * Only constructors whose first parameter is int count as bound creation, with any further
	 * arguments allowed; the no-argument constructor is matched separately below.
	 */
	@org.aspectj.lang.annotation.Pointcut(value="(call(java.net.ServerSocket.new(int, ..)) && MOP_CommonPointCut())", argNames="")
	void ServerSocket_LargeReceiveBuffer_create_bound() {
	}

	@org.aspectj.lang.annotation.AfterReturning(pointcut="ServerSocket_LargeReceiveBuffer_create_bound()",returning="sock",argNames="sock")
	public void afterReturningCreateBound(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.ServerSocket_LargeReceiveBuffer_create_boundEvent(MOP_csjp,sock);
	}



	@org.aspectj.lang.annotation.Pointcut(value="(call(java.net.ServerSocket.new()) && MOP_CommonPointCut())", argNames="")
	void ServerSocket_LargeReceiveBuffer_create_unbound() {
	}

	@org.aspectj.lang.annotation.AfterReturning(pointcut="ServerSocket_LargeReceiveBuffer_create_unbound()",returning="sock",argNames="sock")
	public void afterReturningCreateUnbound(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.ServerSocket_LargeReceiveBuffer_create_unboundEvent(MOP_csjp,sock);
	}



	/**
	 * Throws NoAspectBoundException carrying the stored cause when static initialization failed,
	 * so callers see why the instance is missing.
	 */
	public static ServerSocket_LargeReceiveBufferMonitorAspect aspectOf() {
		if(perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_ServerSocket_LargeReceiveBufferMonitorAspect", initFailureCause);
		}	
		return perSingletonInstance;
	}
	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}
	private static Throwable initFailureCause;
	private static void postClinit() {
		perSingletonInstance = new ServerSocket_LargeReceiveBufferMonitorAspect();
	}
	static { 
		// Any Throwable here is caught and kept in initFailureCause instead of failing class
		// loading, which leaves perSingletonInstance null.
		try {
			ServerSocket_LargeReceiveBuffer_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			ServerSocket_LargeReceiveBuffer_MOPLock_cond = ServerSocket_LargeReceiveBuffer_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) { initFailureCause = t; }
	}
	public static ServerSocket_LargeReceiveBufferMonitorAspect perSingletonInstance;

}
