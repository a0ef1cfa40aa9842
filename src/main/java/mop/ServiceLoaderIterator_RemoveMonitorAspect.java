/*
 * Intercepts calls in the monitored program and reports two events for the
 * ServiceLoaderIterator_Remove property to MultiSpec_1RuntimeMonitor. The create event is raised
 * after ServiceLoader.iterator() returns and carries both the loader and the returned iterator.
 * The remove event is raised before any Iterator.remove call. Both advices only forward the static
 * join point and the bound objects; any matching state lives behind the MultiSpec_1RuntimeMonitor
 * calls.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class ServiceLoaderIterator_RemoveMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	static java.util.concurrent.locks.ReentrantLock ServiceLoaderIterator_Remove_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition ServiceLoaderIterator_Remove_MOPLock_cond = ServiceLoaderIterator_Remove_MOPLock.newCondition();

	public ServiceLoaderIterator_RemoveMonitorAspect() {

	}

	// Pointcut, Advice and Method for event remove
	@org.aspectj.lang.annotation.Pointcut("(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {
	}

	/**
	 * Matches remove() on every Iterator type, not only iterators obtained from a ServiceLoader.
	 * It is combined with the shared filter, which skips join points inside RVMObject types,
	 * inside advice bodies, and wherever mop.BaseAspect.notwithin() rules out.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Iterator+.remove(..)) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void ServiceLoaderIterator_Remove_remove(java.util.Iterator i) {
	};

	/**
	 * Before advice runs ahead of remove itself, so the event is reported even if remove then
	 * throws.
	 */
	@org.aspectj.lang.annotation.Before(value = "ServiceLoaderIterator_Remove_remove(i)", argNames = "i")
	public void MultiSpec_1RuntimeMonitor_ServiceLoaderIterator_Remove_remove(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,java.util.Iterator i) {

		MultiSpec_1RuntimeMonitor.ServiceLoaderIterator_Remove_removeEvent(thisJoinPointStaticPart,i);


	}

	// Pointcut, Advice and Method for event create
	// A pointcut for collecting 'this', 'target' or some parameters of the program under monitoring. 
	@org.aspectj.lang.annotation.Pointcut(value = "((call(java.util.Iterator java.util.ServiceLoader.iterator()) && target(s)) && MOP_CommonPointCut())", argNames = "s")
	void ServiceLoaderIterator_Remove_create(java.util.ServiceLoader s) {
	};

	/**
	 * AfterReturning fires only when iterator() returns normally and binds its result as i, so a
	 * call that throws raises no create event.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "ServiceLoaderIterator_Remove_create(s)", returning = "i", argNames = "s,i")
	public void MultiSpec_1RuntimeMonitor_ServiceLoaderIterator_Remove_create(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,java.util.ServiceLoader s, java.util.Iterator i) {
		MultiSpec_1RuntimeMonitor.ServiceLoaderIterator_Remove_createEvent(thisJoinPointStaticPart,s, i);
	}

}
