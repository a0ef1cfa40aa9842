/*
 * Forwards TreeSet add and addAll calls to MultiSpec_1RuntimeMonitor before they run, so the
 * elements being inserted can be checked. Each call passes the static join point part with the
 * element or collection. A singleton is created in the static initializer; if that fails, aspectOf
 * throws with the stored cause and hasAspect returns false.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@SuppressWarnings("all")
@Aspect()
public class TreeSet_ComparableMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject
{
	static java.util.concurrent.locks.ReentrantLock TreeSet_Comparable_MOPLock;

	static java.util.concurrent.locks.Condition TreeSet_Comparable_MOPLock_cond;

	/**
	 * Keeps monitor and aspect code, which implements RVMObject, from triggering these pointcuts.
	 */
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut()
	{
	}

	/**
	 * target(java.util.TreeSet) is tested at run time, so addAll on other collections is ignored
	 * even though the call pattern names Collection+.
	 */
	@Pointcut(value = "((call(* java.util.Collection+.addAll(java.util.Collection)) && (target(java.util.TreeSet) && args(c))) && MOP_CommonPointCut())", argNames = "c")
	void TreeSet_Comparable_addall(java.util.Collection c)
	{
	}

	@Before(value = "TreeSet_Comparable_addall(c)", argNames = "c")
	public void beforeTreeSetComparableAddall(java.util.Collection c, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		MultiSpec_1RuntimeMonitor.TreeSet_Comparable_addallEvent(thisJoinPointStaticPart, c);
	}

	/**
	 * add(..) accepts any argument list, but args(e) matches only calls with exactly one argument
	 * and binds it as e.
	 */
	@Pointcut(value = "((call(* java.util.Collection+.add(..)) && (target(java.util.TreeSet) && args(e))) && MOP_CommonPointCut())", argNames = "e")
	void TreeSet_Comparable_add(java.lang.Object e)
	{
	}

	@Before(value = "TreeSet_Comparable_add(e)", argNames = "e")
	public void beforeTreeSetComparableAdd(java.lang.Object e, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		MultiSpec_1RuntimeMonitor.TreeSet_Comparable_addEvent(thisJoinPointStaticPart, e);
	}

	public static TreeSet_ComparableMonitorAspect aspectOf()
	{
		if(perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_TreeSet_ComparableMonitorAspect", initFailureCause);
		}

		return perSingletonInstance;
	}

	public static boolean hasAspect()
	{
		if(perSingletonInstance != null) return true; else return false;
	}

	private static Throwable initFailureCause;

	// A failure during setup is kept and reported later by aspectOf()
	static
	{
		try
		{
			TreeSet_Comparable_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			TreeSet_Comparable_MOPLock_cond = TreeSet_Comparable_MOPLock.newCondition();
			postClinit();
		}
		catch(Throwable t)
		{
			initFailureCause = t;
		}
	}

	public static mop.TreeSet_ComparableMonitorAspect perSingletonInstance;

	private static void postClinit()
	{
		perSingletonInstance = new mop.TreeSet_ComparableMonitorAspect();
	}
}
