/*
 * Turns calls to Set.add and Set.addAll in woven code into CharSequence_NotInSet events. Each
 * pointcut joins a call pattern with MOP_CommonPointCut, and each before-advice passes the join
 * point's static part, used for the reported line, to static methods of MultiSpec_1RuntimeMonitor.
 * The add event carries no objects, while addAll carries the collection being added.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class CharSequence_NotInSetMonitorAspect
		implements
		com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock CharSequence_NotInSet_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition CharSequence_NotInSet_MOPLock_cond = CharSequence_NotInSet_MOPLock
			.newCondition();

	// Skips the monitor classes themselves, advice bodies and whatever
	// mop.BaseAspect.notwithin() excludes.
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	};

	/**
	 * Binds only the added collection, not the target set; its elements are examined by the set
	 * monitor's addall event.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Set+.addAll(java.util.Collection)) && args(c)) && MOP_CommonPointCut())", argNames = "c")
	void CharSequence_NotInSet_set_addall(java.util.Collection c) {
	};

	/**
	 * args(CharSequence) requires exactly one argument whose runtime type is a CharSequence but
	 * not String or CharBuffer; nothing is bound, so the event carries neither the set nor the
	 * element.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Set+.add(..)) && (args(CharSequence) && (!args(String) && !args(java.nio.CharBuffer)))) && MOP_CommonPointCut())", argNames = "")
	void CharSequence_NotInSet_set_add() {
	};

	@org.aspectj.lang.annotation.Before(value = "CharSequence_NotInSet_set_addall(c)", argNames = "c")
	public void adviceSetAddAll(java.util.Collection c,
			org.aspectj.lang.JoinPoint.StaticPart loc) {
		{
			// Code to execute when an event occurs.
			MultiSpec_1RuntimeMonitor.
					CharSequence_NotInSet_set_addallEvent(loc, c);
		}
	}

	/**
	 * Runs before add executes, so the report comes before the element enters the set.
	 */
	@org.aspectj.lang.annotation.Before(value = "CharSequence_NotInSet_set_add()", argNames = "")
	public void adviceSetAdd(org.aspectj.lang.JoinPoint.StaticPart loc) {
		{
			// Code to execute when an event occurs.
			MultiSpec_1RuntimeMonitor.
					CharSequence_NotInSet_set_addEvent(loc);
		}
	}

}
