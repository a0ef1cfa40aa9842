/*
 * Turns map-related calls into events for the shared runtime monitor. An after-returning advice
 * passes each map that System.getenv() returns as createMap. Before advice on put, putAll and the
 * query methods fires only when that call's if() pointcut method returns true. Each advice
 * forwards the join point's static part and its bound arguments to a static method of
 * MultiSpec_1RuntimeMonitor. The static initializer creates the lock, its condition and then the
 * single instance. If that fails, the cause is kept and aspectOf throws with it.
 */
package mop;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Singleton aspect that reports the map returned by System.getenv(), and every put or query with a null or
 * non-String key or value on any map, to the shared runtime monitor. Only the maps that getenv() returned have
 * monitors.
 */
@Aspect
public class System_WrongKeyOrValueMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	/**
	 * Set only by the static initializer's catch, so aspectOf can attach the cause to
	 * NoAspectBoundException.
	 */
	private static Throwable ajc$initFailureCause;

	/**
	 * Created together with its condition in the static initializer, before the aspect instance.
	 */
	static java.util.concurrent.locks.ReentrantLock System_WrongKeyOrValue_MOPLock;
	static java.util.concurrent.locks.Condition System_WrongKeyOrValue_MOPLock_cond;

	// Pointcut for all monitors

	@Pointcut("(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))")
	void MOP_CommonPointCut() {}

	/**
	 * The signature selects the no-argument getenv() that returns Map, not getenv(String).
	 */
	@Pointcut(value="(call(java.util.Map java.lang.System.getenv())) && (MOP_CommonPointCut())",argNames="")
	void System_WrongKeyOrValue_createMap() {}

	/**
	 * After-returning advice reports only a map that was actually returned. If the call throws, no
	 * createMap event is raised.
	 */
	@AfterReturning(pointcut="System_WrongKeyOrValue_createMap()", returning="m", argNames="m")
	public void afterReturningWrongKeyOrValueCreateMap(Map m,JoinPoint.StaticPart thisJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.System_WrongKeyOrValue_createMapEvent(thisJoinPointStaticPart,m);
	}

	/**
	 * The if() conditions pick the wrong calls; before advice, since the map then throws.
	 */
	@Pointcut(value="(call(* java.util.Map+.put(..)) && target(m) && args(k, v) && if()) && (MOP_CommonPointCut())",argNames="m,k,v")
	public static boolean System_WrongKeyOrValue_nullPut(Map m,Object k,Object v) {
		// Example: put("A", null) gives true and raises nullPut, while put("A", "b") gives false
		// and no advice runs.
		return k == null || v == null;
	}

	@Before(value="System_WrongKeyOrValue_nullPut(m, k, v)" ,argNames="m,k,v")
	public void beforeWrongKeyOrValueNullPut(Map m,Object k,Object v,JoinPoint.StaticPart thisJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.System_WrongKeyOrValue_nullPutEvent(thisJoinPointStaticPart,m,k,v);
	}

	/**
	 * args(nullValueMap) binds a single argument, so only one-argument putAll calls match.
	 */
	@Pointcut(value="(call(* java.util.Map+.putAll(..)) && target(m) && args(nullValueMap) && if()) && (MOP_CommonPointCut())",argNames="m,nullValueMap")
	public static boolean System_WrongKeyOrValue_nullPutAll(Map m,Map nullValueMap) {
		// Iterates instead of asking containsKey(null), which some maps reject with an exception.
		if (nullValueMap != null) {
			// Stops at the first entry with a null key or value. A null argument yields false, so
			// no event is raised for it.
			for (Object e : nullValueMap.entrySet()) {
				if (((Map.Entry) e).getKey() == null || ((Map.Entry) e).getValue() == null) {
					return true;
				}
			}
		}
		return false;
	}

	@Before(value="System_WrongKeyOrValue_nullPutAll(m, nullValueMap)" ,argNames="m,nullValueMap")
	public void beforeWrongKeyOrValueNullPutAll(Map m,Map nullValueMap,JoinPoint.StaticPart thisJoinPointStaticPart){
		// Uses the two-argument overload of the nullPut event, so a bad putAll and a bad put count
		// as the same event.
		MultiSpec_1RuntimeMonitor.System_WrongKeyOrValue_nullPutEvent(thisJoinPointStaticPart,m,nullValueMap);
	}

	/**
	 * args(k, ..) binds only the first argument. For getOrDefault and two-argument remove only the
	 * key is tested, and for containsValue the value in that slot is tested the same way.
	 */
	@Pointcut(value="((call(* java.util.Map+.get(..)) || call(* java.util.Map+.getOrDefault(..)) || call(* java.util.Map+.containsKey(..)) || call(* java.util.Map+.containsValue(..)) || call(* java.util.Map+.remove(..))) && target(m) && args(k, ..) && if()) && (MOP_CommonPointCut())",argNames="m,k")
	public static boolean System_WrongKeyOrValue_nullQuery(Map m,Object k) {
		return k == null;
	}

	@Before(value="System_WrongKeyOrValue_nullQuery(m, k)" ,argNames="m,k")
	public void beforeWrongKeyOrValueNullQuery(Map m,Object k,JoinPoint.StaticPart thisJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.System_WrongKeyOrValue_nullQueryEvent(thisJoinPointStaticPart,m,k);
	}

	/**
	 * The same join points as nullQuery. The two tests exclude each other (null against a non-null
	 * non-String), so a call raises at most one of the two events.
	 */
	@Pointcut(value="((call(* java.util.Map+.get(..)) || call(* java.util.Map+.getOrDefault(..)) || call(* java.util.Map+.containsKey(..)) || call(* java.util.Map+.containsValue(..)) || call(* java.util.Map+.remove(..))) && target(m) && args(k, ..) && if()) && (MOP_CommonPointCut())",argNames="m,k")
	public static boolean System_WrongKeyOrValue_notStringQuery(Map m,Object k) {
		// Example: get(42) gives true, while get(null) gives false here and is reported by
		// nullQuery instead.
		return k != null && !(k instanceof String);
	}

	@Before(value="System_WrongKeyOrValue_notStringQuery(m, k)" ,argNames="m,k")
	public void beforeWrongKeyOrValueNotStringQuery(Map m,Object k,JoinPoint.StaticPart thisJoinPointStaticPart){
		MultiSpec_1RuntimeMonitor.System_WrongKeyOrValue_notStringQueryEvent(thisJoinPointStaticPart,m,k);
	}

	/**
	 * Throws NoAspectBoundException with the stored cause when the static initializer did not
	 * create the instance.
	 */
	public static System_WrongKeyOrValueMonitorAspect aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException("mop_System_WrongKeyOrValueMonitorAspect", ajc$initFailureCause);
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

	/**
	 * Assigned once in ajc$postClinit. It stays null if creating the lock or condition throws
	 * first.
	 */
	public static System_WrongKeyOrValueMonitorAspect ajc$perSingletonInstance = null;

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new System_WrongKeyOrValueMonitorAspect();
	}

	static {
		try {
			System_WrongKeyOrValue_MOPLock = new java.util.concurrent.locks.ReentrantLock();
			System_WrongKeyOrValue_MOPLock_cond = System_WrongKeyOrValue_MOPLock.newCondition();
			ajc$postClinit();
		} catch (Throwable t) {
			ajc$initFailureCause = t;
		}
	}

}
