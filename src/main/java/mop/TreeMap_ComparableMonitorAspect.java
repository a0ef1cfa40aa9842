/*
 * Hooks three ways that keys reach a TreeMap (the TreeMap(Map) constructor, put and putAll) and
 * forwards each as an event to MultiSpec_1RuntimeMonitor along with the static join point part.
 * All advice runs before the call, so a non-Comparable key is reported even if the TreeMap then
 * rejects it with an exception. The singleton is built in the static initializer, returned by
 * aspectOf and reported by hasAspect.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@SuppressWarnings("all")
@Aspect()
public class TreeMap_ComparableMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject
{
	static java.util.concurrent.locks.ReentrantLock TreeMap_Comparable_MOPLock;

	static java.util.concurrent.locks.Condition TreeMap_Comparable_MOPLock_cond;

	/**
	 * Excludes join points inside RVMObject types, which covers this aspect and the monitors, plus
	 * advice execution and whatever mop.BaseAspect.notwithin() rules out.
	 */
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut()
	{
	}

	/**
	 * The call is matched on any Map type, but target(java.util.TreeMap) is checked at run time,
	 * so only calls whose receiver is a TreeMap or a subclass fire. src is the map whose keys will
	 * be inserted.
	 */
	@Pointcut(value = "((call(* java.util.Map+.putAll(java.util.Map)) && (args(src) && target(java.util.TreeMap))) && MOP_CommonPointCut())", argNames = "src")
	void TreeMap_Comparable_putall(java.util.Map src)
	{
	}

	@Before(value = "TreeMap_Comparable_putall(src)", argNames = "src")
	public void beforeTreeMapComparablePutall(java.util.Map src, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		MultiSpec_1RuntimeMonitor.TreeMap_Comparable_putallEvent(thisJoinPointStaticPart, src);
	}

	/**
	 * args(key, ..) binds only the first argument; the value is not checked.
	 */
	@Pointcut(value = "((call(* java.util.Map+.put(java.lang.Object, java.lang.Object)) && (args(key, ..) && target(java.util.TreeMap))) && MOP_CommonPointCut())", argNames = "key")
	void TreeMap_Comparable_put(java.lang.Object key)
	{
	}

	@Before(value = "TreeMap_Comparable_put(key)", argNames = "key")
	public void beforeTreeMapComparablePut(java.lang.Object key, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		MultiSpec_1RuntimeMonitor.TreeMap_Comparable_putEvent(thisJoinPointStaticPart, key);
	}

	/**
	 * Matches only the constructor declared with a Map parameter, so other TreeMap constructors
	 * raise no event.
	 */
	@Pointcut(value = "((call(java.util.TreeMap.new(java.util.Map)) && args(src)) && MOP_CommonPointCut())", argNames = "src")
	void TreeMap_Comparable_create(java.util.Map src)
	{
	}

	@Before(value = "TreeMap_Comparable_create(src)", argNames = "src")
	public void beforeTreeMapComparableCreate(java.util.Map src, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		MultiSpec_1RuntimeMonitor.TreeMap_Comparable_createEvent(thisJoinPointStaticPart, src);
	}

	public static TreeMap_ComparableMonitorAspect aspectOf()
	{
		// A null singleton means the static initializer failed, and the stored cause travels with
		// the exception.
		if(perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_TreeMap_ComparableMonitorAspect", initFailureCause);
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
			TreeMap_Comparable_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			TreeMap_Comparable_MOPLock_cond = TreeMap_Comparable_MOPLock.newCondition();
			postClinit();
		}
		catch(Throwable t)
		{
			initFailureCause = t;
		}
	}

	public static mop.TreeMap_ComparableMonitorAspect perSingletonInstance;

	private static void postClinit()
	{
		perSingletonInstance = new mop.TreeMap_ComparableMonitorAspect();
	}
}
