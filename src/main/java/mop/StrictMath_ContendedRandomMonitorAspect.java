package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Checks every StrictMath.random() call against the thread recorded by the monitor.
 */
@Aspect
public class StrictMath_ContendedRandomMonitorAspect implements RVMObject {
    // Declarations for the Lock
    static ReentrantLock StrictMath_ContendedRandom_MOPLock = new ReentrantLock();
    static Condition StrictMath_ContendedRandom_MOPLock_cond = StrictMath_ContendedRandom_MOPLock.newCondition();


    // Pointcut for StrictMath_ContendedRandom_onethread_use
    @Pointcut(value = "(call(* java.lang.StrictMath.random(..))) && MOP_CommonPointCut()", argNames = "")
    void StrictMath_ContendedRandom_onethread_use() {
    }

    @Before(value = "StrictMath_ContendedRandom_onethread_use()", argNames = "")
    public void beforeOnethreadUse(JoinPoint.StaticPart thisJoinPointStaticPart) {
        // The calling thread is the parameter that both events compare against the bound thread.
        Thread t = Thread.currentThread();

        // Both events are raised on every call, as for Math.random(). Only onethread_use creates the
        // monitor: otherthread_use applies while no thread is bound, so it must not meet a fresh one.
        MultiSpec_1RuntimeMonitor.StrictMath_ContendedRandom_otherthread_useEvent(thisJoinPointStaticPart,  t);
        MultiSpec_1RuntimeMonitor.StrictMath_ContendedRandom_onethread_useEvent(thisJoinPointStaticPart,  t);
    }

    // Excludes the monitoring code itself and advice execution
    @Pointcut(value = "!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && !adviceexecution() && mop.BaseAspect.notwithin()", argNames = "")
    void MOP_CommonPointCut() {
    }


    private static Throwable ajc$initFailureCause = null;

    public static StrictMath_ContendedRandomMonitorAspect ajc$perSingletonInstance;

    static {
        try {
            // Any throwable is stored for aspectOf to report, rather than failing class
            // initialization.
            ajc$postClinit();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }


    public static StrictMath_ContendedRandomMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("mop_StrictMath_ContendedRandomMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new StrictMath_ContendedRandomMonitorAspect();}
}
