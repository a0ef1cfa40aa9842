/*
 * Turns Map calls into the three events of the putAll property and forwards them to
 * MultiSpec_1RuntimeMonitor. clear, put* and remove* calls become modify events on their target
 * map. A putAll call becomes an enter event before it runs and a leave event after it ends, and
 * both carry the target map and the argument map. MOP_CommonPointCut keeps the advice out of
 * monitor classes and advice bodies. A single aspect instance is built during class initialisation
 * and handed out by aspectOf.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Map_UnsynchronizedAddAllMonitorAspect implements RVMObject {
    // Declarations for the Lock
    static ReentrantLock Map_UnsynchronizedAddAll_MOPLock = new ReentrantLock();
    static Condition Map_UnsynchronizedAddAll_MOPLock_cond = Map_UnsynchronizedAddAll_MOPLock.newCondition();


    // Pointcut for Map_UnsynchronizedAddAll_modify
    @Pointcut(value = "((call(* java.util.Map+.clear(..)) || (call(* java.util.Map+.put*(..)) || call(* java.util.Map+.remove*(..)))) && target(s))" +
            " && MOP_CommonPointCut()", argNames = "s")
    void Map_UnsynchronizedAddAll_modify(Map s) {
    }

    /**
     * The put* pattern also matches putAll, so a putAll call is reported as a modify of its target
     * map as well as an enter and a leave.
     */
    @Before(value = "Map_UnsynchronizedAddAll_modify(s)", argNames = "s")
    public void beforeModify(Map s, JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Map_UnsynchronizedAddAll_modifyEvent(thisJoinPointStaticPart, s);
    }

    // Pointcut for Map_UnsynchronizedAddAll_enter
    @Pointcut(value = "((call(void java.util.Map+.putAll(..)) && (target(t) && args(s))) && MOP_CommonPointCut())", argNames = "t,s")
    void Map_UnsynchronizedAddAll_enter(Map t, Map s) {
    }

    @Before(value = "Map_UnsynchronizedAddAll_enter(t, s)", argNames = "t,s")
    public void beforeEnter(Map t, Map s, JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Map_UnsynchronizedAddAll_enterEvent(thisJoinPointStaticPart, t, s);
    }

    // Pointcut for Map_UnsynchronizedAddAll_leave
    @Pointcut(value = "((call(void java.util.Map+.putAll(..)) && (target(t) && args(s))) && MOP_CommonPointCut())", argNames = "t,s")
    void Map_UnsynchronizedAddAll_leave(Map t, Map s) {
    }

    @After(value = "Map_UnsynchronizedAddAll_leave(t, s)", argNames = "t,s")
    public void afterLeave(Map t, Map s, JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Map_UnsynchronizedAddAll_leaveEvent(thisJoinPointStaticPart, t, s);
    }

    // Excludes the monitoring code itself and advice execution
    @Pointcut(value = "!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && !adviceexecution() && mop.BaseAspect.notwithin()", argNames = "")
    void MOP_CommonPointCut() {
    }


    /**
     * Holds whatever the static initialiser caught while building the singleton, so aspectOf can
     * pass it on as the cause.
     */
    private static Throwable ajc$initFailureCause = null;

    public static Map_UnsynchronizedAddAllMonitorAspect ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }


    /**
     * Throws NoAspectBoundException when the singleton was never created, for example because its
     * construction failed in the static initialiser.
     */
    public static Map_UnsynchronizedAddAllMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("mop_Map_UnsynchronizedAddAllMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Map_UnsynchronizedAddAllMonitorAspect();}
}
