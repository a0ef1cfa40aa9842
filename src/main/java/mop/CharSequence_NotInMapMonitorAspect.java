/*
 * Turns calls to Map.put and Map.putAll in woven code into CharSequence_NotInMap events. Each
 * pointcut joins a call pattern with MOP_CommonPointCut, and each before-advice passes the join
 * point's static part, which the monitor turns into the reported line, plus the bound maps to
 * static methods of MultiSpec_1RuntimeMonitor. Because the advice is before-advice, events fire
 * before the map is changed.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class CharSequence_NotInMapMonitorAspect
		implements
		com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock CharSequence_NotInMap_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition CharSequence_NotInMap_MOPLock_cond = CharSequence_NotInMap_MOPLock
			.newCondition();

	// Skips the monitor classes themselves, advice bodies and whatever
	// mop.BaseAspect.notwithin() excludes.
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	};

	/**
	 * No key filtering happens here; any putAll on a Map subtype matches, and the monitor's putall
	 * event checks the keys of m itself.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Map+.putAll(java.util.Map)) && (args(m) && target(map))) && MOP_CommonPointCut())", argNames = "map,m")
	void CharSequence_NotInMap_map_putall(java.util.Map map, java.util.Map m) {
	};

	/**
	 * args tests the runtime type of put's first argument, so a StringBuilder key matches while
	 * String and CharBuffer keys, though also CharSequences, are excluded; only the target map is
	 * bound.
	 */
	@org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Map+.put(..)) && (target(map) && (args(CharSequence, ..) && (!args(String, ..) && !args(java.nio.CharBuffer, ..))))) && MOP_CommonPointCut())", argNames = "map")
	void CharSequence_NotInMap_map_put(java.util.Map map) {
	};

	/**
	 * Runs before putAll executes, so m still holds exactly the entries about to be added.
	 */
	@org.aspectj.lang.annotation.Before(value = "CharSequence_NotInMap_map_putall(map, m)", argNames = "map,m")
	public void adviceMapPutAll(java.util.Map map, java.util.Map m,
			org.aspectj.lang.JoinPoint.StaticPart loc) {
		{
			// Code to execute when an event occurs.
			MultiSpec_1RuntimeMonitor.
					CharSequence_NotInMap_map_putallEvent(loc, map, m);
		}
	}

	@org.aspectj.lang.annotation.Before(value = "CharSequence_NotInMap_map_put(map)", argNames = "map")
	public void adviceMapPut(java.util.Map map,
			org.aspectj.lang.JoinPoint.StaticPart loc) {
		{
			// Code to execute when an event occurs.
			MultiSpec_1RuntimeMonitor.
					CharSequence_NotInMap_map_putEvent(loc, map);
		}
	}

}
