/*
 * Intercepts five kinds of collection calls and forwards each one, with its static join point, to
 * MultiSpec_1RuntimeMonitor as a NavigableMap_UnsafeIterator event. The five kinds are iterator
 * hasNext/next, Set modification, NavigableMap modification, key-set retrieval and iterator
 * creation. Each event pointcut is ANDed with MOP_CommonPointCut. The two retrieval events use
 * after-returning advice so they can bind the returned key set or iterator. This links a map to
 * its key set, and a key set to its iterators. The other three events use before advice. The
 * static lock and its condition are created once, when the class is initialised.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class NavigableMap_UnsafeIteratorMonitorAspect implements RVMObject {
	

	static ReentrantLock NavigableMap_UnsafeIterator_MOPLock;
	static Condition NavigableMap_UnsafeIterator_MOPLock_cond;
	
	static {
		NavigableMap_UnsafeIterator_MOPLock = new ReentrantLock();
		NavigableMap_UnsafeIterator_MOPLock_cond = NavigableMap_UnsafeIteratorMonitorAspect.NavigableMap_UnsafeIterator_MOPLock.newCondition();
	}
	
	/**
	 * Every event pointcut is ANDed with this one. Calls made inside RVMObject implementations,
	 * such as this aspect, and calls made during any advice execution are never reported, so the
	 * monitor does not observe its own collection calls.
	 */
	@Pointcut("(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {
	}
	
	// PTNavigableMap_UnsafeIterator_useiter
	@Pointcut(value= "(((call(* java.util.Iterator.hasNext(..)) || call(* java.util.Iterator.next(..))) && target(i)) && MOP_CommonPointCut())", argNames="i")
	void NavigableMap_UnsafeIterator_useiter(java.util.Iterator i) {}

	
	/**
	 * Before advice runs ahead of hasNext or next, so the use is recorded even when that call then
	 * throws.
	 */
	@Before(value = "NavigableMap_UnsafeIterator_useiter(i)", argNames = "i")
	public void beforeUseiter(java.util.Iterator i, JoinPoint.StaticPart thisJoinPointStaticPart) {
			// The static part identifies the call site and is handed on with the event. Monitor
			// handlers in this package take it as their sp argument when reporting a match.
			MultiSpec_1RuntimeMonitor.NavigableMap_UnsafeIterator_useiterEvent(thisJoinPointStaticPart, i);
	}
	
	// PTNavigableMap_UnsafeIterator_modifySet
	@Pointcut(value= "(((call(* java.util.Collection+.add(..)) || call(* java.util.Collection+.addAll(..)) || call(* java.util.Collection+.clear(..)) || call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..))) && target(s)) && MOP_CommonPointCut())", argNames="s")
	void NavigableMap_UnsafeIterator_modifySet(java.util.Set s) {}

	
	/**
	 * The pointcut matches add, addAll, clear, remove* and retain* on any Collection, but the
	 * Set-typed parameter turns target(s) into a runtime check, so only Set receivers produce a
	 * modifySet event.
	 */
	@Before(value = "NavigableMap_UnsafeIterator_modifySet(s)", argNames = "s")
	public void beforeModifySet(java.util.Set s, JoinPoint.StaticPart thisJoinPointStaticPart) {
			MultiSpec_1RuntimeMonitor.NavigableMap_UnsafeIterator_modifySetEvent(thisJoinPointStaticPart, s);
	}
	
	// PTNavigableMap_UnsafeIterator_modifyMap
	@Pointcut(value= "(((call(* java.util.Map+.clear*(..)) || (call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove*(..)))) && target(m)) && MOP_CommonPointCut())", argNames="m")
	void NavigableMap_UnsafeIterator_modifyMap(java.util.NavigableMap m) {}

	
	/**
	 * The pointcut names clear*, put* and remove* on any Map. Because the parameter is typed
	 * NavigableMap, target(m) becomes a runtime type test, and only NavigableMap receivers reach
	 * this advice.
	 */
	@Before(value = "NavigableMap_UnsafeIterator_modifyMap(m)", argNames = "m")
	public void beforeModifyMap(java.util.NavigableMap m, JoinPoint.StaticPart thisJoinPointStaticPart) {
			MultiSpec_1RuntimeMonitor.NavigableMap_UnsafeIterator_modifyMapEvent(thisJoinPointStaticPart, m);
	}
	
	// PTNavigableMap_UnsafeIterator_getset
	@Pointcut(value= "(((call(* java.util.NavigableMap+.navigableKeySet()) || call(* java.util.NavigableMap+.descendingKeySet())) && target(m)) && MOP_CommonPointCut())", argNames="m")
	void NavigableMap_UnsafeIterator_getset(java.util.NavigableMap m) {}

	
	/**
	 * After-returning advice fires only when navigableKeySet or descendingKeySet returns normally,
	 * binding the returned view as s. An exception means no getset event and no map-to-set link.
	 */
	@AfterReturning(pointcut = "NavigableMap_UnsafeIterator_getset(m)", returning = "s", argNames = "m,s")
	public void afterGetset(java.util.NavigableMap m, java.util.Set s, JoinPoint.StaticPart thisJoinPointStaticPart) {
			MultiSpec_1RuntimeMonitor.NavigableMap_UnsafeIterator_getsetEvent(thisJoinPointStaticPart, m, s);
	}
	
	// PTNavigableMap_UnsafeIterator_getiter
	@Pointcut(value= "((call(java.util.Iterator java.lang.Iterable+.iterator()) && target(s)) && MOP_CommonPointCut())", argNames="s")
	void NavigableMap_UnsafeIterator_getiter(java.util.Set s) {}

	
	/**
	 * The call matches iterator() on any Iterable, but the Set-typed s keeps only Set receivers.
	 * The returned iterator is bound as i, tying that iterator to its set.
	 */
	@AfterReturning(pointcut = "NavigableMap_UnsafeIterator_getiter(s)", returning = "i", argNames = "s,i")
	public void afterGetiter(java.util.Set s, java.util.Iterator i, JoinPoint.StaticPart thisJoinPointStaticPart) {
			MultiSpec_1RuntimeMonitor.NavigableMap_UnsafeIterator_getiterEvent(thisJoinPointStaticPart, s, i);
	}
	
}
