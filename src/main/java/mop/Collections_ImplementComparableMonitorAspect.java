/*
 * Intercepts calls to Collections.min and Collections.max taking one Collection, and calls to
 * Collections.sort taking one List. Before each call runs, it passes the argument and the join
 * point's static part to the matching static event method of MultiSpec_1RuntimeMonitor. The common
 * pointcut stops events from firing for calls made inside RVMObject types, inside advice bodies,
 * or outside mop.BaseAspect.notwithin(). One instance is created when the class initializes and is
 * handed out through aspectOf.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Collections_ImplementComparableMonitorAspect implements RVMObject {

	// Declarations for the Lock
	static ReentrantLock Collections_ImplementComparable_MOPLock = new ReentrantLock();
	static Condition Collections_ImplementComparable_MOPLock_cond = Collections_ImplementComparable_MOPLock.newCondition();

	// Pointcut for skipping advices while already handling some event
	@Pointcut("!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())")
	void MOP_CommonPointCut() {
	}

	// Pointcut to connect the events to the monitoring code
	@Pointcut("((call(* java.util.Collections.min(java.util.Collection)) || call(* java.util.Collections.max(java.util.Collection))) && "
			+ "args(col)) && "
			+ "MOP_CommonPointCut()")
	void Collections_ImplementComparable_invalid_minmax(Collection col) {
	}

	// Advice for enabling the events or executing the handler,
	// if needed
	@Before("Collections_ImplementComparable_invalid_minmax(col)")
	public void beforeImplementComparableInvalidMinmax(final Collection col,
			final JoinPoint.StaticPart thisJoinPointStaticPart) {
		// The pointcut's parameter pattern matches only the single-argument overloads, so min and
		// max called with a Comparator never reach this advice.
		MultiSpec_1RuntimeMonitor.Collections_ImplementComparable_invalid_minmaxEvent(thisJoinPointStaticPart,
				col);
	}

	// Pointcut to connect the events to the monitoring code
	@Pointcut("((call(void java.util.Collections.sort(java.util.List)) && "
			+ "args(list)) && "
			+ "MOP_CommonPointCut())")
	void Collections_ImplementComparable_invalid_sort(List list) {
	}

	// Advice for enabling the events or executing the handler,
	// if needed
	@Before("Collections_ImplementComparable_invalid_sort(list)")
	public void beforeImplementComparableInvalidSort(final List list,
			final JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Likewise only sort(List) is matched; sort with a Comparator is not.
		MultiSpec_1RuntimeMonitor.Collections_ImplementComparable_invalid_sortEvent(thisJoinPointStaticPart, list);
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	public static Collections_ImplementComparableMonitorAspect aspectOf() {
		// A null instance means static initialization failed; the stored cause travels with the
		// exception so the original failure is not lost.
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_Collections_ImplementComparableMonitorAspect",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	private static Throwable ajc$initFailureCause;

	public static Collections_ImplementComparableMonitorAspect ajc$perSingletonInstance;

	static {
		// Any Throwable from creating the instance is kept instead of thrown, so class loading
		// still succeeds and the failure surfaces later through aspectOf.
		try {
			ajc$postClinit();
		} catch (Throwable exc) {
			ajc$initFailureCause = exc;
		}
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Collections_ImplementComparableMonitorAspect();
	}
}
