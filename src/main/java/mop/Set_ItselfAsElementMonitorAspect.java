/*
 * Intercepts add(Object) and addAll(Collection) calls on any Set type in the monitored program. It
 * forwards the target set and the argument to MultiSpec_1RuntimeMonitor as the add and addall
 * events of Set_ItselfAsElement. Both advices run before the call, so a violation is reported
 * before the set is changed.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Set_ItselfAsElementMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {


	static java.util.concurrent.locks.ReentrantLock Set_ItselfAsElement_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition Set_ItselfAsElement_MOPLock_cond = Set_ItselfAsElement_MOPLock.newCondition();

	public Set_ItselfAsElementMonitorAspect() {

	}

	// Pointcut, Advice and Method for event addall
	@org.aspectj.lang.annotation.Pointcut("(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {
	}
	
	/**
	 * Matches addAll on Set and its subtypes, with the receiver bound as s and the argument as
	 * src. The shared filter keeps calls made by the monitoring code itself from being matched.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Set+.addAll(java.util.Collection)) && (target(s) && args(src))) && MOP_CommonPointCut())", argNames = "s,src")
	void Set_ItselfAsElement_addall(java.util.Set s, java.util.Collection src) {}
	
	@org.aspectj.lang.annotation.Before(value = "Set_ItselfAsElement_addall(s, src)", argNames = "s,src")
	public void MultiSpec_1RuntimeMonitor_Set_ItselfAsElement_addall(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,java.util.Set s, java.util.Collection src) {
		MultiSpec_1RuntimeMonitor.Set_ItselfAsElement_addallEvent(thisJoinPointStaticPart,s, src);
	}			
	// Pointcut, Advice and Method for event add
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Set+.add(java.lang.Object)) && (target(s) && args(elem))) && MOP_CommonPointCut())", argNames = "s,elem")
	void Set_ItselfAsElement_add(java.util.Set s, java.lang.Object elem) {}
	
	/**
	 * Matches the single-argument add with an Object parameter, which is the erased signature of
	 * Set.add, so typed sets are covered too.
	 */
	@org.aspectj.lang.annotation.Before(value = "Set_ItselfAsElement_add(s, elem)", argNames = "s,elem")
	public void MultiSpec_1RuntimeMonitor_Set_ItselfAsElement_add(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,java.util.Set s, java.lang.Object elem) {
		MultiSpec_1RuntimeMonitor.Set_ItselfAsElement_addEvent(thisJoinPointStaticPart,s, elem);
	}			

}
