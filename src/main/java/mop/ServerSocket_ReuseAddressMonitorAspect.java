/*
 * Intercepts ServerSocket creation, bind and setReuseAddress calls and forwards each one, with the
 * socket and the static join point, as an event to MultiSpec_1RuntimeMonitor. The static block
 * builds a lock and its condition and then the single aspect instance. If any of that throws, the
 * cause is kept and aspectOf reports it instead of returning an instance. Creation events fire
 * after the constructor returns, so the new socket is the returned value, while bind and set
 * events fire before the call.
 */
package mop;

@org.aspectj.lang.annotation.Aspect public class ServerSocket_ReuseAddressMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject{

	static java.util.concurrent.locks.ReentrantLock ServerSocket_ReuseAddress_MOPLock;

	static java.util.concurrent.locks.Condition ServerSocket_ReuseAddress_MOPLock_cond;

	private static Throwable initFailureCause;

	static {

		try {

		ServerSocket_ReuseAddress_MOPLock = new java.util.concurrent.locks.ReentrantLock();

		ServerSocket_ReuseAddress_MOPLock_cond = ServerSocket_ReuseAddress_MOPLock.newCondition();

		postClinit();

		} catch (Throwable __t) {

		initFailureCause = __t;

		}

	}

	public static ServerSocket_ReuseAddressMonitorAspect perSingletonInstance;

	/**
	 * Excludes join points inside any RVMObject type, such as the monitors and this aspect, and
	 * inside advice execution, so the monitoring code does not raise events of its own.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut(){

	}

	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.net.ServerSocket+.setReuseAddress(..)) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void ServerSocket_ReuseAddress_set(java.net.ServerSocket sock){
	}

	@org.aspectj.lang.annotation.Before(value = "ServerSocket_ReuseAddress_set(sock)", argNames = "sock")
	public void beforeSetReuseAddress(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart){
		MultiSpec_1RuntimeMonitor.ServerSocket_ReuseAddress_setEvent(mopGeneratedStaticJPStaticPart, sock);
	}

	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.net.ServerSocket+.bind(..)) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
	void ServerSocket_ReuseAddress_bind(java.net.ServerSocket sock){
	}

	@org.aspectj.lang.annotation.Before(value = "ServerSocket_ReuseAddress_bind(sock)", argNames = "sock")
	public void beforeBindReuseAddress(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart){
		MultiSpec_1RuntimeMonitor.ServerSocket_ReuseAddress_bindEvent(mopGeneratedStaticJPStaticPart, sock);
	}

	/**
	 * Matches any ServerSocket constructor whose first parameter is an int, e.g. new
	 * ServerSocket(8080) or new ServerSocket(8080, 50); these count as the bound case.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(call(java.net.ServerSocket.new(int, ..)) && MOP_CommonPointCut())", argNames = "")
	void ServerSocket_ReuseAddress_create_bound(){
	}

	@org.aspectj.lang.annotation.AfterReturning(pointcut = "ServerSocket_ReuseAddress_create_bound()", returning = "sock", argNames = "sock")
	public void afterReturningCreateBoundReuseAddress(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart){
		MultiSpec_1RuntimeMonitor.ServerSocket_ReuseAddress_create_boundEvent(mopGeneratedStaticJPStaticPart, sock);
	}

	/**
	 * Only the no-argument constructor counts as the unbound case.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(call(java.net.ServerSocket.new()) && MOP_CommonPointCut())", argNames = "")
	void ServerSocket_ReuseAddress_create_unbound(){
	}

	@org.aspectj.lang.annotation.AfterReturning(pointcut = "ServerSocket_ReuseAddress_create_unbound()", returning = "sock", argNames = "sock")
	public void afterReturningCreateUnboundReuseAddress(java.net.ServerSocket sock, org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart){
		MultiSpec_1RuntimeMonitor.ServerSocket_ReuseAddress_create_unboundEvent(mopGeneratedStaticJPStaticPart, sock);
	}

	public static ServerSocket_ReuseAddressMonitorAspect aspectOf() {

		// A null instance means the static block failed before postClinit finished, and
		// initFailureCause carries that error.
		if(perSingletonInstance == null) {

			throw new org.aspectj.lang.NoAspectBoundException("mop_ServerSocket_ReuseAddressMonitorAspect", initFailureCause);

		}

		return perSingletonInstance;

	}

	public static boolean hasAspect() {

		if(perSingletonInstance == null) {return false;}

		return true;

	}

	private static void postClinit() {

		perSingletonInstance = new ServerSocket_ReuseAddressMonitorAspect();

	}

}
