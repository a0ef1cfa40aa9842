/*
 * Turns three kinds of calls into events for MultiSpec_1RuntimeMonitor: Iterator.hasNext and next,
 * mutating methods on Collection subtypes, and Iterable.iterator calls whose target is a
 * Collection. The first two are reported before the call runs. iterator() is reported only after
 * it returns, with both the collection and the returned iterator. The singleton and lock setup
 * follow the same pattern as the other monitor aspects, with an init failure kept for aspectOf.
 */
package mop;

import java.util.Collection;
import java.util.Iterator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Collection_UnsafeIteratorMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	public Collection_UnsafeIteratorMonitorAspect() {
	}

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock Collection_UnsafeIterator_MOPLock;
	static java.util.concurrent.locks.Condition Collection_UnsafeIterator_MOPLock_cond;

	// Pointcut for events
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {
	}

	/**
	 * Matches a call to either hasNext or next and binds the receiving iterator to i.
	 */
	@Pointcut(value = "(((call(* java.util.Iterator.hasNext(..)) || call(* java.util.Iterator.next(..))) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void Collection_UnsafeIterator_useiter(Iterator i) {
	}

	/**
	 * Before advice, so the use is reported even if the iterator call then throws.
	 */
	@Before(value = "Collection_UnsafeIterator_useiter(i)", argNames = "i")
	public void beforeUnsafeIteratorUseiter(Iterator i,
			JoinPoint.StaticPart Collection_UnsafeIterator_useiter_aspectstaticpartlocation) {
		MultiSpec_1RuntimeMonitor.Collection_UnsafeIterator_useiterEvent(
				Collection_UnsafeIterator_useiter_aspectstaticpartlocation, i);
	}

	/**
	 * The name patterns add*, offer*, remove* and retain* also cover methods such as addAll,
	 * offerFirst, removeIf and retainAll, alongside clear, pop and push. target(c) binds the
	 * receiver, so the event fires only for Collection targets.
	 */
	@Pointcut(value = "(((call(* java.util.Collection+.add*(..)) || (call(* java.util.Collection+.clear(..)) || (call(* java.util.Collection+.offer*(..)) || (call(* java.util.Collection+.pop(..)) || (call(* java.util.Collection+.push(..)) || (call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..)))))))) && target(c)) && MOP_CommonPointCut())", argNames = "c")
	void Collection_UnsafeIterator_modify(Collection c) {
	}

	/**
	 * Reported before the mutating call runs, so the event arrives even when the call fails.
	 */
	@Before(value = "Collection_UnsafeIterator_modify(c)", argNames = "c")
	public void beforeUnsafeIteratorModify(Collection c,
			JoinPoint.StaticPart Collection_UnsafeIterator_modify_aspectstaticpartlocation) {
		MultiSpec_1RuntimeMonitor.Collection_UnsafeIterator_modifyEvent(
				Collection_UnsafeIterator_modify_aspectstaticpartlocation, c);
	}

	/**
	 * Any Iterable subtype's iterator() call matches, but target(c) with a Collection parameter
	 * limits it to targets that are Collections.
	 */
	@Pointcut(value = "((call(java.util.Iterator java.lang.Iterable+.iterator()) && target(c)) && MOP_CommonPointCut())", argNames = "c")
	void Collection_UnsafeIterator_create(Collection c) {
	}

	/**
	 * AfterReturning binds the returned iterator to i, so a call that throws produces no create
	 * event.
	 */
	@AfterReturning(pointcut = "Collection_UnsafeIterator_create(c)", returning = "i", argNames = "c,i")
	public void afterReturningUnsafeIteratorCreate(Collection c, Iterator i,
			JoinPoint.StaticPart Collection_UnsafeIterator_create_aspectstaticpartlocation) {
		MultiSpec_1RuntimeMonitor.Collection_UnsafeIterator_createEvent(
				Collection_UnsafeIterator_create_aspectstaticpartlocation, c, i);
	}

	// Aspect Methods
	public static Collection_UnsafeIteratorMonitorAspect aspectOf() {
		// A null instance means the static initializer failed; the stored cause goes into the
		// exception.
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_Collection_UnsafeIteratorMonitorAspect",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;

	}

	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null) {
			return true;
		}
		return false;
	}

	// Aspect singleton
	public static Collection_UnsafeIteratorMonitorAspect ajc$perSingletonInstance;

	// Failure during class initialization
	private static Throwable ajc$initFailureCause;

	static {
		// Failures here are stored instead of propagated, so loading the class does not fail.
		try {
			Collection_UnsafeIterator_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			Collection_UnsafeIterator_MOPLock_cond = Collection_UnsafeIterator_MOPLock.newCondition();
			ajc$postClinit();
		} catch (Throwable ex) {
			ajc$initFailureCause = ex;
		}
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Collection_UnsafeIteratorMonitorAspect();
	}
}
