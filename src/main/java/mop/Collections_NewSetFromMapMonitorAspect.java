package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Collections_NewSetFromMapMonitorAspect implements RVMObject{

// Declarations for the Lock
static ReentrantLock Collections_NewSetFromMap_MOPLock = new ReentrantLock();
static Condition Collections_NewSetFromMap_MOPLock_cond = Collections_NewSetFromMap_MOPLock.newCondition();

// Pointcut for skipping advices while already handling some event
@Pointcut(
	"!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && " +
	"(!adviceexecution() && mop.BaseAspect.notwithin())"
)
void MOP_CommonPointCut(){}

/**
 * Every call on any Map target counts as access. Calls made lexically inside RVMObject types, such
 * as the monitor's own m.size(), are excluded by MOP_CommonPointCut, so they do not feed back in
 * as events.
 */
@Pointcut("((call(* java.util.Map+.*(..)) && target(map)) && MOP_CommonPointCut())")
void Collections_NewSetFromMap_access(Map map){}

// Advice for enabling the events or executing the handler,
// if needed
@Before("Collections_NewSetFromMap_access(map)")
public void beforeNewSetFromMapAccess(final Map map,final JoinPoint.StaticPart thisJoinPointStaticPart){
	MultiSpec_1RuntimeMonitor.Collections_NewSetFromMap_accessEvent(thisJoinPointStaticPart, map);
}

@Pointcut("((call(* java.util.Collections.newSetFromMap(java.util.Map)) && args(map)) && MOP_CommonPointCut())")
void Collections_NewSetFromMap_create(Map map){}

// Advice for enabling the events or executing the handler,
// if needed
@Before("Collections_NewSetFromMap_create(map)")
public void beforeNewSetFromMapCreate(final Map map,final JoinPoint.StaticPart thisJoinPointStaticPart){
	// Both events are sent for every newSetFromMap call. The monitor's size guards make sure only
	// one of them changes the state, depending on whether the map is empty at that moment. create
	// goes first: a guard that fails leaves the match flag as it was, and the Set would report a
	// bad_create match a second time.
	MultiSpec_1RuntimeMonitor.Collections_NewSetFromMap_createEvent(thisJoinPointStaticPart, map);
	MultiSpec_1RuntimeMonitor.Collections_NewSetFromMap_bad_createEvent(thisJoinPointStaticPart, map);
}

public static boolean hasAspect() {
	return ajc$perSingletonInstance != null;
}

/**
 * Throws NoAspectBoundException, carrying the initializer failure as its cause, if construction
 * failed.
 */
public static Collections_NewSetFromMapMonitorAspect aspectOf() {
	if (ajc$perSingletonInstance == null) {
		throw new NoAspectBoundException("mop_Collections_NewSetFromMapMonitorAspect", ajc$initFailureCause);
	}
	return ajc$perSingletonInstance;
}

private static Throwable ajc$initFailureCause;
public static Collections_NewSetFromMapMonitorAspect ajc$perSingletonInstance;
static {
	// The catch keeps class loading from failing. The cause is kept for aspectOf.
	try {
		ajc$postClinit();
	} catch (Throwable exc) {
		ajc$initFailureCause = exc;
	}
}
private static void ajc$postClinit() {
	ajc$perSingletonInstance = new Collections_NewSetFromMapMonitorAspect();
}

}
