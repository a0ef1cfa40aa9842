package mop;

/**
 * Raises get_content for every direct call of ContentHandler.getContent from application code, both
 * overloads. Calls the JDK makes itself are not woven.
 */
@org.aspectj.lang.annotation.Aspect
public class ContentHandler_GetContentMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock ContentHandler_GetContent_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition ContentHandler_GetContent_MOPLock_cond = ContentHandler_GetContent_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: ContentHandler_GetContent_get_content
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.ContentHandler+.getContent(..)) && MOP_CommonPointCut())", argNames = "")
	void ContentHandler_GetContent_get_content() {}

	// Advice run for ContentHandler_GetContent_get_content
	@org.aspectj.lang.annotation.Before(value = "ContentHandler_GetContent_get_content()", argNames = "")
	public void before_get_content(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.ContentHandler_GetContent_get_contentEvent(MOP_csjp);
	}
}
