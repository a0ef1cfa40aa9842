/*
 * Raises SortedSet_Comparable events on MultiSpec_1RuntimeMonitor before add and addAll calls
 * whose runtime target is a SortedSet, passing the element or the whole collection. The class also
 * holds its own single instance: the static block creates the lock, its condition and then the
 * instance, and aspectOf hands that instance out or throws NoAspectBoundException carrying the
 * stored failure.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@SuppressWarnings("all")
@Aspect()
public class SortedSet_ComparableMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject
{
	static java.util.concurrent.locks.ReentrantLock SortedSet_Comparable_MOPLock;

	static java.util.concurrent.locks.Condition SortedSet_Comparable_MOPLock_cond;

	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut()
	{
	}

	/**
	 * target(java.util.SortedSet) is a runtime type test, so an addAll called through a Collection
	 * or Set reference still matches when the object is a SortedSet.
	 */
	@Pointcut(value = "((call(* java.util.Collection+.addAll(java.util.Collection)) && (target(java.util.SortedSet) && args(c))) && MOP_CommonPointCut())", argNames = "c")
	void SortedSet_Comparable_addall(java.util.Collection c)
	{
	}

	@Before(value = "SortedSet_Comparable_addall(c)", argNames = "c")
	public void beforeSortedSetComparableAddall(java.util.Collection c, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		MultiSpec_1RuntimeMonitor.SortedSet_Comparable_addallEvent(thisJoinPointStaticPart, c);
	}

	/**
	 * Only add itself: addAll, whose argument is the whole collection, is left to the pointcut above.
	 */
	@Pointcut(value = "((call(* java.util.Collection+.add(..)) && (target(java.util.SortedSet) && args(element))) && MOP_CommonPointCut())", argNames = "element")
	void SortedSet_Comparable_add(java.lang.Object element)
	{
	}

	/**
	 * args(element) matches only a single argument, so add calls with any other argument count are
	 * not matched.
	 */
	@Before(value = "SortedSet_Comparable_add(element)", argNames = "element")
	public void beforeSortedSetComparableAdd(java.lang.Object element, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		MultiSpec_1RuntimeMonitor.SortedSet_Comparable_addEvent(thisJoinPointStaticPart, element);
	}

	public static SortedSet_ComparableMonitorAspect aspectOf()
	{
		// perSingletonInstance stays null when the static block failed before postClinit finished.
		if(perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_SortedSet_ComparableMonitorAspect", initFailureCause);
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
			SortedSet_Comparable_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			SortedSet_Comparable_MOPLock_cond = SortedSet_Comparable_MOPLock.newCondition();
			// postClinit runs last, so a failure in creating the lock or condition leaves no
			// instance.
			postClinit();
		}
		catch(Throwable t)
		{
			initFailureCause = t;
		}
	}

	public static mop.SortedSet_ComparableMonitorAspect perSingletonInstance;

	private static void postClinit()
	{
		perSingletonInstance = new mop.SortedSet_ComparableMonitorAspect();
	}
}
