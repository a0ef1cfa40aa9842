/*
 * Turns calls to equals and hashCode on CharSequence receivers in woven code into
 * CharSequence_UndefinedHashCode events. Each pointcut joins a call pattern with
 * MOP_CommonPointCut, and each before-advice passes only the join point's static part, used for
 * the reported line, to static methods of MultiSpec_1RuntimeMonitor. No receiver or argument is
 * bound, so the events carry no objects.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class CharSequence_UndefinedHashCodeMonitorAspect
		implements
		com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock CharSequence_UndefinedHashCode_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition CharSequence_UndefinedHashCode_MOPLock_cond = CharSequence_UndefinedHashCode_MOPLock
			.newCondition();

	// Skips the monitor classes themselves, advice bodies and whatever
	// mop.BaseAspect.notwithin() excludes.
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	};

	/**
	 * target is checked at run time, so this matches hashCode calls whose receiver is a
	 * CharSequence other than String or CharBuffer, such as a StringBuilder.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(int java.lang.Object.hashCode()) && target(java.lang.CharSequence) && (!target(String) && !target(java.nio.CharBuffer))) && MOP_CommonPointCut())", argNames = "")
	void CharSequence_UndefinedHashCode_hashCode() {
	};

	/**
	 * Same receiver test as for hashCode; the argument passed to equals is not examined.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(boolean java.lang.Object.equals(java.lang.Object)) && target(java.lang.CharSequence) && (!target(String) && !target(java.nio.CharBuffer))) && MOP_CommonPointCut())", argNames = "")
	void CharSequence_UndefinedHashCode_equals() {
	};

	/**
	 * Runs before the call, so the report is logged even if hashCode itself throws.
	 */
	@org.aspectj.lang.annotation.Before(value = "CharSequence_UndefinedHashCode_hashCode()", argNames = "")
	public void adviceHashCode(org.aspectj.lang.JoinPoint.StaticPart loc) {
		{
			// Code to execute when an event occurs.
			MultiSpec_1RuntimeMonitor.
					CharSequence_UndefinedHashCode_hashCodeEvent(loc);
		}
	}

	@org.aspectj.lang.annotation.Before(value = "CharSequence_UndefinedHashCode_equals()", argNames = "")
	public void adviceEquals(org.aspectj.lang.JoinPoint.StaticPart loc) {
		{
			// Code to execute when an event occurs.
			MultiSpec_1RuntimeMonitor.
					CharSequence_UndefinedHashCode_equalsEvent(loc);
		}
	}

}
