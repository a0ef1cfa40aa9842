/*
 * Singleton aspect that reports sorting, searching and changing lists as events keyed by the list.
 * Sorts count only once they return normally. Changes and searches are reported before the call
 * runs, so one that throws is still seen. The instance is created in the static initializer, and
 * any failure there is kept for aspectOf.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Forwards Collections.sort, Collections.binarySearch and the calls that change a list to
 * MultiSpec_1RuntimeMonitor.
 */
@Aspect
public class Collections_SortBeforeBinarySearchMonitorAspect implements RVMObject {

	// Declarations for the Lock
	static ReentrantLock Collections_SortBeforeBinarySearch_MOPLock = new ReentrantLock();
	/**
	 * Field initializers run before the static block below and outside its try. A failure here
	 * therefore ends class initialization instead of being stored in ajc$initFailureCause.
	 */
	static Condition Collections_SortBeforeBinarySearch_MOPLock_cond = Collections_SortBeforeBinarySearch_MOPLock.newCondition();

	// Pointcut for skipping advices while already handling some event
	@Pointcut("!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())")
	void MOP_CommonPointCut() {
	}

	/**
	 * Matches only the one-argument sort; args binds the list itself so the monitor can key the
	 * event by it.
	 */
	@Pointcut("((call(void java.util.Collections.sort(java.util.List)) && args(L)) && MOP_CommonPointCut())")
	void Collections_SortBeforeBinarySearch_sort1(List L) {
	}

	/**
	 * After the sort has returned, so a sort that throws leaves the list unsorted.
	 */
	@AfterReturning("Collections_SortBeforeBinarySearch_sort1(L)")
	public void afterReturningSortBeforeBinarySearchSort1(final List L, final JoinPoint.StaticPart thisJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Collections_SortBeforeBinarySearch_sort1Event(thisJoinPointStaticPart, L);
	}

	/**
	 * The comparator is passed on as c2 so the monitor can compare it with the one a later search
	 * uses.
	 */
	@Pointcut("((call(void java.util.Collections.sort(java.util.List, java.util.Comparator)) && args(L, c2)) && MOP_CommonPointCut())")
	void Collections_SortBeforeBinarySearch_sort2(List L, Comparator c2) {
	}

	@AfterReturning("Collections_SortBeforeBinarySearch_sort2(L, c2)")
	public void afterReturningSortBeforeBinarySearchSort2(final List L, final Comparator c2, final JoinPoint.StaticPart thisJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Collections_SortBeforeBinarySearch_sort2Event(thisJoinPointStaticPart, L, c2);
	}

	/**
	 * Calls that can change the list's order or contents: add*, remove*, retain*, set and clear.
	 */
	@Pointcut("(((call(* java.util.List+.add*(..)) || call(* java.util.List+.remove*(..)) || call(* java.util.List+.retain*(..)) || call(* java.util.List+.set(..)) || call(* java.util.List+.clear())) && target(L)) && MOP_CommonPointCut())")
	void Collections_SortBeforeBinarySearch_modify(List L) {
	}

	/**
	 * Runs before the call, so even a change that throws counts. Any add, remove, retain, set or
	 * clear counts even when it leaves the list as it was, such as removing an absent element.
	 */
	@Before("Collections_SortBeforeBinarySearch_modify(L)")
	public void beforeSortBeforeBinarySearchModify(final List L, final JoinPoint.StaticPart thisJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Collections_SortBeforeBinarySearch_modifyEvent(thisJoinPointStaticPart, L);
	}

	/**
	 * args(L, *) ignores the search key; only the list is passed on, marking a search with natural
	 * ordering.
	 */
	@Pointcut("((call(int java.util.Collections.binarySearch(java.util.List, Object)) && args(L, *)) && MOP_CommonPointCut())")
	void Collections_SortBeforeBinarySearch_bsearch1(List L) {
	}

	/**
	 * Runs before the search, so the monitor sees it even if binarySearch throws.
	 */
	@Before("Collections_SortBeforeBinarySearch_bsearch1(L)")
	public void beforeSortBeforeBinarySearchBsearch1(final List L, final JoinPoint.StaticPart thisJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Collections_SortBeforeBinarySearch_bsearch1Event(thisJoinPointStaticPart, L);
	}

	/**
	 * Binds the comparator as c2 for the monitor to match against the comparator of the last sort.
	 */
	@Pointcut("((call(int java.util.Collections.binarySearch(java.util.List, Object, java.util.Comparator)) && args(L, *, c2)) && MOP_CommonPointCut())")
	void Collections_SortBeforeBinarySearch_bsearch2(List L, Comparator c2) {
	}

	@Before("Collections_SortBeforeBinarySearch_bsearch2(L, c2)")
	public void beforeSortBeforeBinarySearchBsearch2(final List L, final Comparator c2, final JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Both events are sent for every call. The monitor's guards compare c2 with the comparator
		// of the last sort, so only one of them changes the state.
		MultiSpec_1RuntimeMonitor.Collections_SortBeforeBinarySearch_bsearch2Event(thisJoinPointStaticPart, L, c2);
		MultiSpec_1RuntimeMonitor.Collections_SortBeforeBinarySearch_bad_bsearch2Event(thisJoinPointStaticPart, L, c2);
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	/**
	 * With no instance, throws NoAspectBoundException carrying the stored initializer failure.
	 */
	public static Collections_SortBeforeBinarySearchMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_Collections_SortBeforeBinarySearchMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	private static Throwable ajc$initFailureCause;

	public static Collections_SortBeforeBinarySearchMonitorAspect ajc$perSingletonInstance;

	static {
		// A failure creating the instance is stored rather than thrown, so the class loads and
		// aspectOf reports the cause.
		try {
			ajc$postClinit();
		} catch (Throwable exc) {
			ajc$initFailureCause = exc;
		}
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Collections_SortBeforeBinarySearchMonitorAspect();
	}
}
