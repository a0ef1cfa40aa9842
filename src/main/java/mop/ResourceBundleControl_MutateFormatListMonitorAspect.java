/*
 * Watches the lists returned by ResourceBundle.Control's getFormats and getCandidateLocales, and
 * every later add, clear, remove or retain call on a List, and forwards each event to
 * MultiSpec_1RuntimeMonitor, which owns the monitor state. A creation event has to reach the
 * runtime before mutation events on the same list can be related to it. The aspect itself keeps no
 * per-list data. Its static block builds a lock, that lock's condition and the singleton instance,
 * which aspectOf hands out.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ResourceBundleControl_MutateFormatListMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	private static Throwable ajc$initFailureCause;

	/**
	 * Created in the static block before the singleton; nothing in this class acquires them.
	 */
	static java.util.concurrent.locks.ReentrantLock ResourceBundleControl_MutateFormatList_MOPLock;
	static java.util.concurrent.locks.Condition ResourceBundleControl_MutateFormatList_MOPLock_cond;

	// Pointcut for all monitors

	@Pointcut("(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {}

	/**
	 * Matches calls to the Collection add*, clear, remove* and retain* methods, but target(l) with
	 * a List parameter limits it to targets that are Lists at run time, so a mutated Set is not
	 * reported.
	 */
	@Pointcut(value="(((call(* java.util.Collection+.add*(..)) || (call(* java.util.Collection+.clear(..)) || (call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..))))) && target(l)) && MOP_CommonPointCut())",argNames="l")
	void ResourceBundleControl_MutateFormatList_mutate(java.util.List l) {}

	/**
	 * Runs before the call, so the event is recorded even if the mutation then throws.
	 */
	@Before(value="ResourceBundleControl_MutateFormatList_mutate(l)" ,argNames="l")
	public void beforeMutate(java.util.List l,JoinPoint.StaticPart thisJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.ResourceBundleControl_MutateFormatList_mutateEvent(thisJoinPointStaticPart,l);
	}

	@Pointcut(value="((call(java.util.List java.util.ResourceBundle$Control.getFormats(..)) || call(java.util.List java.util.ResourceBundle$Control.getCandidateLocales(..)))) && (MOP_CommonPointCut())",argNames="")
	void ResourceBundleControl_MutateFormatList_create() {}

	/**
	 * Runs only after a normal return, so a getFormats call that throws reports nothing; l is the
	 * returned list.
	 */
	@AfterReturning(pointcut="ResourceBundleControl_MutateFormatList_create()", returning="l", argNames="l")
	public void afterCreate(java.util.List l,JoinPoint.StaticPart thisJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.ResourceBundleControl_MutateFormatList_createEvent(thisJoinPointStaticPart,l);
	}

	public static ResourceBundleControl_MutateFormatListMonitorAspect aspectOf() {
		// A null here means the static block failed, and the stored cause is attached to the
		// exception.
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_ResourceBundleControl_MutateFormatListMonitorAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null) {
			return true;
		} else {
			return false;
		}
	}

	public static ResourceBundleControl_MutateFormatListMonitorAspect ajc$perSingletonInstance = null;

	private static void ajc$postClinit() {
		// Only body is to initialise the singleton by default
		ajc$perSingletonInstance = new ResourceBundleControl_MutateFormatListMonitorAspect();
	}

	static {
		// Any Throwable is caught and kept in ajc$initFailureCause instead of failing class
		// loading; if it happens before the singleton is assigned, aspectOf throws later.
		try {
			ResourceBundleControl_MutateFormatList_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			ResourceBundleControl_MutateFormatList_MOPLock_cond = ResourceBundleControl_MutateFormatList_MOPLock.newCondition();
			ajc$postClinit();
		} catch (Throwable t) {
			ajc$initFailureCause = t;
		}
	}

}
