package mop;

/**
 * Checks the TTL values given to a MulticastSocket before the call, since setTimeToLive throws for a
 * value out of range. set1 is the deprecated byte form.
 */
@org.aspectj.lang.annotation.Aspect
public class MulticastSocket_TTLMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock MulticastSocket_TTL_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition MulticastSocket_TTL_MOPLock_cond = MulticastSocket_TTL_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: MulticastSocket_TTL_set1
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.MulticastSocket+.setTTL(byte)) && args(ttl) && MOP_CommonPointCut())", argNames = "ttl")
	void MulticastSocket_TTL_set1(byte ttl) {}

	// Advice run for MulticastSocket_TTL_set1
	@org.aspectj.lang.annotation.Before(value = "MulticastSocket_TTL_set1(ttl)", argNames = "ttl")
	public void before_set1(byte ttl, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.MulticastSocket_TTL_set1Event(MOP_csjp, ttl);
	}

	// Pointcut: MulticastSocket_TTL_set2
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.MulticastSocket+.setTimeToLive(int)) && args(ttl) && MOP_CommonPointCut())", argNames = "ttl")
	void MulticastSocket_TTL_set2(int ttl) {}

	// Advice run for MulticastSocket_TTL_set2
	@org.aspectj.lang.annotation.Before(value = "MulticastSocket_TTL_set2(ttl)", argNames = "ttl")
	public void before_set2(int ttl, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.MulticastSocket_TTL_set2Event(MOP_csjp, ttl);
	}
}
