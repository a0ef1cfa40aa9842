/*
 * Weaves AspectJ advice around NavigableSet and Iterator calls and forwards each matched call,
 * with its static join point, to the matching static event method of MultiSpec_1RuntimeMonitor.
 * Six events are produced: taking a descending view, getting an iterator from either set,
 * modifying either set, and using an iterator. Each pointcut is paired with one advice method, and
 * every pointcut is combined with MOP_CommonPointCut so that the monitor's own code does not
 * trigger it. The aspect keeps no per-object state.
 */
package mop;

import java.util.Iterator;
import java.util.NavigableSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class NavigableSet_ModificationMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	//Declare the lock and condition objects to support conditional synchronization.
	static java.util.concurrent.locks.ReentrantLock NavigableSet_Modification_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition NavigableSet_Modification_MOPLock_cond = NavigableSet_Modification_MOPLock.newCondition();


	// Keeps monitor code and advice execution out of instrumentation
	@Pointcut(value = "!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && !adviceexecution() && mop.BaseAspect.notwithin()", argNames = "")
	void MOP_CommonPointCut() {}


// event useiter continuation pointcut
@Pointcut(value = "(call(* java.util.Iterator.hasNext(..)) || call(* java.util.Iterator.next(..))) && target(i) && MOP_CommonPointCut()", argNames = "i")
void NavigableSet_Modification_useiter(java.util.Iterator i){}

@Before(value = "NavigableSet_Modification_useiter(i)", argNames = "i")
public void beforeUseiter(java.util.Iterator i, JoinPoint.StaticPart staticpart) {
	MultiSpec_1RuntimeMonitor.NavigableSet_Modification_useiterEvent(staticpart, i);
}

// event modify2 continuation pointcut
@Pointcut(value = "(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.clear(..)) || "
		+ "call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..)))&& target(s2) && MOP_CommonPointCut()", argNames = "s2")
void NavigableSet_Modification_modify2(NavigableSet s2){}

@Before(value = "NavigableSet_Modification_modify2(s2)", argNames = "s2")
public void beforeModify2(NavigableSet s2, JoinPoint.StaticPart staticpart) {
	MultiSpec_1RuntimeMonitor.NavigableSet_Modification_modify2Event(staticpart, s2);
}

// event modify1 continuation pointcut
@Pointcut(value = "(call(* java.util.Collection+.add*(..)) || call(* java.util.Collection+.clear(..)) || "
		+ "call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..)))&& target(s1) && MOP_CommonPointCut()", argNames = "s1")
void NavigableSet_Modification_modify1(NavigableSet s1){}

@Before(value = "NavigableSet_Modification_modify1(s1)", argNames = "s1")
public void beforeModify1(NavigableSet s1, JoinPoint.StaticPart staticpart) {
	MultiSpec_1RuntimeMonitor.NavigableSet_Modification_modify1Event(staticpart, s1);
}

// event create continuation pointcut
@Pointcut(value = "call(java.util.NavigableSet java.util.NavigableSet+.descendingSet()) && target(s1) && MOP_CommonPointCut()", argNames = "s1")
void NavigableSet_Modification_create(NavigableSet s1){}

/**
 * AfterReturning runs only when descendingSet returns normally and binds its result as s2, so the
 * event links the source set to the new view.
 */
@AfterReturning(pointcut="NavigableSet_Modification_create(s1)", returning="s2", argNames = "s1,s2")
public void afterCreate(NavigableSet s1, NavigableSet s2, JoinPoint.StaticPart staticpart) {
	MultiSpec_1RuntimeMonitor.NavigableSet_Modification_createEvent(staticpart, s1, s2);
}

// event getiter1 continuation pointcut
@Pointcut(value = "call(java.util.Iterator java.lang.Iterable+.iterator()) && target(s1) && MOP_CommonPointCut()", argNames = "s1")
void NavigableSet_Modification_getiter1(NavigableSet s1){}

/**
 * The returned iterator is bound as i; if iterator() throws, no event is raised.
 */
@AfterReturning(pointcut="NavigableSet_Modification_getiter1(s1)", returning="i", argNames = "s1,i")
public void afterGetiter1(NavigableSet s1, Iterator i, JoinPoint.StaticPart staticpart) {
	MultiSpec_1RuntimeMonitor.NavigableSet_Modification_getiter1Event(staticpart, s1, i);
}

// event getiter2 continuation pointcut
@Pointcut(value = "call(java.util.Iterator java.lang.Iterable+.iterator()) && target(s2) && MOP_CommonPointCut()", argNames = "s2")
void NavigableSet_Modification_getiter2(NavigableSet s2){}

@AfterReturning(pointcut="NavigableSet_Modification_getiter2(s2)", returning="i", argNames = "s2,i")
public void afterGetiter2(NavigableSet s2, Iterator i, JoinPoint.StaticPart staticpart) {
	MultiSpec_1RuntimeMonitor.NavigableSet_Modification_getiter2Event(staticpart, s2, i);
}

}
