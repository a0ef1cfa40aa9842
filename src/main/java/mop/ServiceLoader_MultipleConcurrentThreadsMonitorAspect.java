/*
 * Intercepts ServiceLoader creation and use in the monitored program and reports each to
 * MultiSpec_1RuntimeMonitor, together with the current thread, for the
 * ServiceLoader_MultipleConcurrentThreads property. A create event follows each successful load*
 * call. Each iterator() or reload() call on a loader raises both a baduse and a gooduse event with
 * the same loader and thread. ServiceLoader_MultipleConcurrentThreadsMonitor accepts gooduse only
 * from its recorded thread and baduse only from other threads.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class ServiceLoader_MultipleConcurrentThreadsMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	
	static java.util.concurrent.locks.ReentrantLock ServiceLoader_MultipleConcurrentThreads_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition ServiceLoader_MultipleConcurrentThreads_MOPLock_cond = ServiceLoader_MultipleConcurrentThreads_MOPLock.newCondition();

	public ServiceLoader_MultipleConcurrentThreadsMonitorAspect() {

	}

	// Pointcut, Advice and Method for event gooduse
	@org.aspectj.lang.annotation.Pointcut("(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {
	}
	
	/**
	 * Covers iterator() and reload() on ServiceLoader and its subclasses, binding the receiver as
	 * s and applying the shared filter that skips the monitoring code's own join points.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "(((call(* java.util.ServiceLoader+.iterator()) || call(* java.util.ServiceLoader+.reload())) && target(s)) && MOP_CommonPointCut())", argNames = "s")
	void ServiceLoader_MultipleConcurrentThreads_gooduse(java.util.ServiceLoader s) {}
	
	@org.aspectj.lang.annotation.Before(value = "ServiceLoader_MultipleConcurrentThreads_gooduse(s)", argNames = "s")
	public void MultiSpec_1RuntimeMonitor_ServiceLoader_MultipleConcurrentThreads_gooduse(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,java.util.ServiceLoader s) {
		// The thread is read once here so both events report the same thread.
		Thread thr = Thread.currentThread();

		MultiSpec_1RuntimeMonitor.ServiceLoader_MultipleConcurrentThreads_baduseEvent(thisJoinPointStaticPart,s, thr);{
			MultiSpec_1RuntimeMonitor.ServiceLoader_MultipleConcurrentThreads_gooduseEvent(thisJoinPointStaticPart,s, thr);
		}

	}
				
	// Pointcut, Advice and Method for event create
	// A pointcut for collecting 'this', 'target' or some parameters of the program under monitoring.
	@org.aspectj.lang.annotation.Pointcut(value = "(call(java.util.ServiceLoader java.util.ServiceLoader+.load*(..)) && MOP_CommonPointCut())")
	void ServiceLoader_MultipleConcurrentThreads_create() {
	};
	
	/**
	 * No target is bound, so the loader is taken from the return value. Because this is
	 * AfterReturning advice, a load* call that throws raises no event.
	 */
	@org.aspectj.lang.annotation.AfterReturning(pointcut = "ServiceLoader_MultipleConcurrentThreads_create()", returning = "s", argNames = "s")
	public void MultiSpec_1RuntimeMonitor_ServiceLoader_MultipleConcurrentThreads_create(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,java.util.ServiceLoader s) {
		// The thread that called load* is passed as the creating thread, ahead of the loader.
		Thread thr = Thread.currentThread();
		MultiSpec_1RuntimeMonitor.ServiceLoader_MultipleConcurrentThreads_createEvent(thisJoinPointStaticPart,thr, s);
	}			

}
