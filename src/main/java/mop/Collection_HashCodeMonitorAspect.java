/*
 * Annotation-style AspectJ aspect that, after the static initialization of any Collection subtype,
 * passes the join point location and the type's signature to MultiSpec_1RuntimeMonitor. Join
 * points inside RVMObject types and inside advice execution are excluded, and
 * mop.BaseAspect.notwithin() must also hold. The single aspect instance and a lock are created in
 * the static initializer, and any failure there is kept so that aspectOf can report it.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Collection_HashCodeMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	public Collection_HashCodeMonitorAspect() {
	}

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock Collection_HashCode_MOPLock;
	/**
	 * Condition bound to the lock above; both are created in the static initializer.
	 */
	static java.util.concurrent.locks.Condition Collection_HashCode_MOPLock_cond;

	// Pointcut for events
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {
	}

	/**
	 * Matches the static initializer of java.util.Collection and of every subtype, limited by the
	 * common pointcut.
	 */
	@Pointcut(value = "(staticinitialization(java.util.Collection+) && MOP_CommonPointCut())")
	void Collection_HashCode_staticinit() {
	}

	/**
	 * Runs once class initialization of a matched type has finished. The signature passed on comes
	 * from the join point's static part.
	 */
	@After(value = "Collection_HashCode_staticinit()")
	public void afterHashCodeStaticinit(JoinPoint.StaticPart Collection_HashCode_staticinit_aspectstaticpartlocation,
			JoinPoint Collection_HashCode_staticinit_aspectjoinpoint) {
		MultiSpec_1RuntimeMonitor.Collection_HashCode_staticinitEvent(
				Collection_HashCode_staticinit_aspectstaticpartlocation,
				Collection_HashCode_staticinit_aspectjoinpoint.getStaticPart().getSignature());
	}

	// Aspect Methods
	public static Collection_HashCodeMonitorAspect aspectOf() {
		// A null singleton means the static initializer failed, so the stored cause is wrapped in
		// NoAspectBoundException.
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_Collection_HashCodeMonitorAspect",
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
	public static Collection_HashCodeMonitorAspect ajc$perSingletonInstance;

	// Failure during class initialization
	private static Throwable ajc$initFailureCause;

	static {
		// Any Throwable from creating the lock or the instance is stored, not thrown, so class
		// initialization still completes.
		try {
			Collection_HashCode_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			Collection_HashCode_MOPLock_cond = Collection_HashCode_MOPLock.newCondition();
			ajc$postClinit();
		} catch (Throwable ex) {
			ajc$initFailureCause = ex;
		}
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new Collection_HashCodeMonitorAspect();
	}
}
