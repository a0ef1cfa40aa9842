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
 * Checks every call on a StringBuilder against the thread recorded by the builder's monitor.
 */
@Aspect
public class StringBuilder_ThreadSafeMonitorAspect implements RVMObject {
    // Declarations for the Lock
    static ReentrantLock StringBuilder_ThreadSafe_MOPLock = new ReentrantLock();
    static Condition StringBuilder_ThreadSafe_MOPLock_cond = StringBuilder_ThreadSafe_MOPLock.newCondition();


    // Pointcut for StringBuilder_ThreadSafe_safe_oper and StringBuilder_ThreadSafe_unsafe_oper
    @Pointcut(value = "(call(* java.lang.StringBuilder.*(..)) && target(sb)) && MOP_CommonPointCut()", argNames = "sb")
    void StringBuilder_ThreadSafe_oper(StringBuilder sb) {
    }

    @Before(value = "StringBuilder_ThreadSafe_oper(sb)", argNames = "sb")
    public void beforeThreadSafeOper(StringBuilder sb, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Thread t = Thread.currentThread();

        // Both events are raised on every call. unsafe_oper applies only once an owner is bound,
        // and only safe_oper creates the monitor and binds the owner.
        MultiSpec_1RuntimeMonitor.StringBuilder_ThreadSafe_unsafe_operEvent(thisJoinPointStaticPart, sb, t);
        MultiSpec_1RuntimeMonitor.StringBuilder_ThreadSafe_safe_operEvent(thisJoinPointStaticPart, sb, t);
    }

    // Excludes the monitoring code itself and advice execution
    @Pointcut(value = "!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && !adviceexecution() && mop.BaseAspect.notwithin()", argNames = "")
    void MOP_CommonPointCut() {
    }


    private static Throwable ajc$initFailureCause = null;

    public static StringBuilder_ThreadSafeMonitorAspect ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }


    public static StringBuilder_ThreadSafeMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("mop_StringBuilder_ThreadSafeMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new StringBuilder_ThreadSafeMonitorAspect();}
}
