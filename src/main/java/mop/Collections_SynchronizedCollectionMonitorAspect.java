package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Forwards the creation of synchronized collections, the creation of their iterators and the uses
 * of those iterators to MultiSpec_1RuntimeMonitor. Whether the lock is held is tested by the
 * monitor.
 */
@Aspect
public class Collections_SynchronizedCollectionMonitorAspect implements RVMObject {

	// Declarations for the Lock
	static ReentrantLock Collections_SynchronizedCollection_MOPLock = new ReentrantLock();
	static Condition Collections_SynchronizedCollection_MOPLock_cond = Collections_SynchronizedCollection_MOPLock.newCondition();

	// Pointcut for skipping advices while already handling some event
	@Pointcut("!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin())")
	void MOP_CommonPointCut() {
	}

	/**
	 * Every Collections.synchronizedXxx factory whose result is a Collection; synchronizedMap and
	 * its kin return no Collection and bind nothing.
	 */
	@Pointcut("(call(* java.util.Collections.synchronized*(..)) && MOP_CommonPointCut())")
	void Collections_SynchronizedCollection_sync() {
	}

	@AfterReturning(pointcut = "Collections_SynchronizedCollection_sync()", returning = "c")
	public void afterReturningSynchronizedCollectionSync(final Collection c, final JoinPoint.StaticPart thisJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Collections_SynchronizedCollection_syncEvent(thisJoinPointStaticPart, c);
	}

	@Pointcut("((call(java.util.Iterator java.lang.Iterable+.iterator()) && target(c)) && MOP_CommonPointCut())")
	void Collections_SynchronizedCollection_createIter(Collection c) {
	}

	@AfterReturning(pointcut = "Collections_SynchronizedCollection_createIter(c)", returning = "i")
	public void afterReturningSynchronizedCollectionCreateIter(final Collection c, final Iterator i, final JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Both events are sent for every iterator() call. The monitor's guards test whether the
		// current thread holds c's lock, so only one of them changes the state.
		MultiSpec_1RuntimeMonitor.Collections_SynchronizedCollection_syncCreateIterEvent(thisJoinPointStaticPart, c, i);
		MultiSpec_1RuntimeMonitor.Collections_SynchronizedCollection_asyncCreateIterEvent(thisJoinPointStaticPart, c, i);
	}

	@Pointcut("(((call(* java.util.Iterator+.hasNext()) || call(* java.util.Iterator+.next()) || call(* java.util.Iterator+.remove())) && target(i)) && MOP_CommonPointCut())")
	void Collections_SynchronizedCollection_accessIter(Iterator i) {
	}

	@Before("Collections_SynchronizedCollection_accessIter(i)")
	public void beforeSynchronizedCollectionAccessIter(final Iterator i, final JoinPoint.StaticPart thisJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.Collections_SynchronizedCollection_accessIterEvent(thisJoinPointStaticPart, i);
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	public static Collections_SynchronizedCollectionMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_Collections_SynchronizedCollectionMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	private static Throwable ajc$initFailureCause;

	public static Collections_SynchronizedCollectionMonitorAspect ajc$perSingletonInstance;

	static {
		try {
			ajc$postClinit();
		} catch (Throwable exc) {
			ajc$initFailureCause = exc;
		}
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Collections_SynchronizedCollectionMonitorAspect();
	}
}
