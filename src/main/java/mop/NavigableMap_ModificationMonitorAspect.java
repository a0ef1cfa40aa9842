/*
 * Turns calls on iterators, collections and navigable maps into NavigableMap_Modification events,
 * using AspectJ pointcuts to match them and forwarding each, with the call's static join point, to
 * a static method of MultiSpec_1RuntimeMonitor. Modification and iterator-use events are sent
 * before the call runs. Events that bind a returned object, such as a descending map, a key, entry
 * or value view, or an iterator, are sent only after the call returns normally. A single instance
 * is built in the static initializer and handed out by aspectOf.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class NavigableMap_ModificationMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject
{

    // Declarations for the Lock
    static java.util.concurrent.locks.ReentrantLock NavigableMap_Modification_MOPLock = new java.util.concurrent.locks.ReentrantLock();
    /**
     * The condition is tied to this lock, so a thread must hold NavigableMap_Modification_MOPLock
     * before it awaits or signals the condition.
     */
    static java.util.concurrent.locks.Condition NavigableMap_Modification_MOPLock_cond = NavigableMap_Modification_MOPLock.newCondition();

    /**
     * Added to every pointcut below. It excludes join points inside RVMObject types (the monitors
     * and this aspect among them), join points inside advice bodies, and those ruled out by
     * BaseAspect.notwithin, so the monitoring code's own calls are not reported as events.
     */
    @Pointcut("!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+)"
            + " && !adviceexecution()"
            + " && mop.BaseAspect.notwithin()")
            void MOP_CommonPointCut() {}

    /**
     * Both hasNext and next match, so even a hasNext check that takes no element counts as a use
     * of the iterator.
     */
    @Pointcut("(call(* java.util.Iterator.hasNext(..)) || call(* java.util.Iterator.next(..))) && target(i)"
            + " && MOP_CommonPointCut()")
            void NavigableMap_Modification_useiter(java.util.Iterator i) {}

    /**
     * Runs before the call, so the event is sent even when next then throws.
     */
    @Before(value = "NavigableMap_Modification_useiter(i)", argNames="i")
        public void beforeUseiter(java.util.Iterator i, JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation) {

            mop.MultiSpec_1RuntimeMonitor.NavigableMap_Modification_useiterEvent(NavigableMap_Modification_aspectInvocation,i);
        }

    /**
     * Covers add, addAll, clear and every method whose name starts with remove or retain, on any
     * Collection subtype.
     */
    @Pointcut("(call(* java.util.Collection+.add(..)) || call(* java.util.Collection+.addAll(..)) || call(* java.util.Collection+.clear(..))"
            + " || call(* java.util.Collection+.remove*(..)) || call(* java.util.Collection+.retain*(..))) && target(c)"
            + " && MOP_CommonPointCut()")
            void NavigableMap_Modification_modify3(java.util.Collection c) {}

    @Before(value = "NavigableMap_Modification_modify3(c)", argNames="c")
        public void beforeModify3(java.util.Collection c, JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation) {

            mop.MultiSpec_1RuntimeMonitor.NavigableMap_Modification_modify3Event(NavigableMap_Modification_aspectInvocation,c);
        }

    /**
     * Calls are matched on any Map subtype, but target(m2) is typed NavigableMap, so the advice
     * runs only when the receiver is a NavigableMap at runtime; a put on a HashMap sends nothing.
     */
    @Pointcut("(call(* java.util.Map+.clear*(..)) || call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove(..))) && target(m2)"
            + " && MOP_CommonPointCut()")
            void NavigableMap_Modification_modify2(java.util.NavigableMap m2) {}

    @Before(value = "NavigableMap_Modification_modify2(m2)", argNames="m2")
        public void beforeModify2(java.util.NavigableMap m2, JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation) {

            mop.MultiSpec_1RuntimeMonitor.NavigableMap_Modification_modify2Event(NavigableMap_Modification_aspectInvocation,m2);
        }

    /**
     * Matches the same calls as modify2 with the map bound as m1, so one put on a NavigableMap
     * runs both beforeModify2 and beforeModify1.
     */
    @Pointcut("(call(* java.util.Map+.clear*(..)) || call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove(..))) && target(m1)"
            + " && MOP_CommonPointCut()")
            void NavigableMap_Modification_modify1(java.util.NavigableMap m1) {}

    @Before(value = "NavigableMap_Modification_modify1(m1)", argNames="m1")
        public void beforeModify1(java.util.NavigableMap m1, JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation) {

            mop.MultiSpec_1RuntimeMonitor.NavigableMap_Modification_modify1Event(NavigableMap_Modification_aspectInvocation,m1);
        }

    @Pointcut("call(java.util.NavigableMap java.util.NavigableMap+.descendingMap()) && target(m1)"
            + " && MOP_CommonPointCut()")
            void NavigableMap_Modification_create(java.util.NavigableMap m1) {}

    /**
     * After-returning advice, so the event carries both the source map m1 and the view m2 that
     * descendingMap returned; a call that throws sends no event.
     */
    @AfterReturning(pointcut = "NavigableMap_Modification_create(m1)", returning = "m2", argNames="m1,m2")
        public void afterReturningCreate(java.util.NavigableMap m1, java.util.NavigableMap m2, JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation) {

            mop.MultiSpec_1RuntimeMonitor.NavigableMap_Modification_createEvent(NavigableMap_Modification_aspectInvocation,m1,m2);
        }

    @Pointcut("(call(java.util.Set java.util.Map+.keySet()) || call(java.util.Set java.util.Map+.entrySet()) || call(java.util.Collection java.util.Map+.values())) && target(m1)"
            + " && MOP_CommonPointCut()")
            void NavigableMap_Modification_getset1(java.util.NavigableMap m1) {}

    @AfterReturning(pointcut = "NavigableMap_Modification_getset1(m1)", returning = "c", argNames="m1,c")
        public void afterReturningGetset1(java.util.NavigableMap m1, java.util.Collection c, JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation) {

            mop.MultiSpec_1RuntimeMonitor.NavigableMap_Modification_getset1Event(NavigableMap_Modification_aspectInvocation,m1,c);
        }

    /**
     * Matches the same calls as getset1 with the map bound as m2, so each view call on a
     * NavigableMap produces both getset events.
     */
    @Pointcut("(call(java.util.Set java.util.Map+.keySet()) || call(java.util.Set java.util.Map+.entrySet()) || call(java.util.Collection java.util.Map+.values())) && target(m2)"
            + " && MOP_CommonPointCut()")
            void NavigableMap_Modification_getset2(java.util.NavigableMap m2) {}

    @AfterReturning(pointcut = "NavigableMap_Modification_getset2(m2)", returning = "c", argNames="m2,c")
        public void afterReturningGetset2(java.util.NavigableMap m2, java.util.Collection c, JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation) {

            mop.MultiSpec_1RuntimeMonitor.NavigableMap_Modification_getset2Event(NavigableMap_Modification_aspectInvocation,m2,c);
        }

    /**
     * The receiver is bound as Collection, so iterator calls on an Iterable that is not a
     * Collection do not match.
     */
    @Pointcut("call(java.util.Iterator java.lang.Iterable+.iterator()) && target(c)"
            + " && MOP_CommonPointCut()")
            void NavigableMap_Modification_getiter(java.util.Collection c) {}

    @AfterReturning(pointcut = "NavigableMap_Modification_getiter(c)", returning = "i", argNames="c,i")
        public void afterReturningGetiter(java.util.Collection c, java.util.Iterator i, JoinPoint.StaticPart NavigableMap_Modification_aspectInvocation) {

            mop.MultiSpec_1RuntimeMonitor.NavigableMap_Modification_getiterEvent(NavigableMap_Modification_aspectInvocation,c,i);
        }
    /** Checks whether this aspect is bound or not. */
    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    /**
     * When no instance exists, throws with the stored initialization error as its cause instead of
     * returning null.
     */
    public static NavigableMap_ModificationMonitorAspect aspectOf() {
        if(perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("mop_NavigableMap_ModificationMonitorAspect", initFailureCause);
        }
        return perSingletonInstance;
    }

    /** Cause of the failure of the initialization */
    private static Throwable initFailureCause;

    /** Singleton reference to the aspect */
    public static NavigableMap_ModificationMonitorAspect perSingletonInstance;

    private static void postClinit() {
        perSingletonInstance = new NavigableMap_ModificationMonitorAspect();
    }

    static {
        // Catching Throwable keeps a failing constructor from failing class initialization; the
        // error is kept in initFailureCause, and hasAspect then returns false.
        try {
            postClinit();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }

}
