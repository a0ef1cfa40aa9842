/*
 * Intercepts calls on java.util.Collection objects and forwards them as monitor events to
 * MultiSpec_1RuntimeMonitor. Any add*, remove*, clear or retain* call becomes a modify event on
 * its target. Each one-argument addAll call produces an enter event before it runs and a leave
 * event after it. The static initializer builds a lock, its condition and the single aspect
 * instance that aspectOf and hasAspect expose. Every event pointcut is combined with
 * MOP_CommonPointCut, so calls made inside RVMObject types or during advice execution are not
 * reported.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Collection_UnsynchronizedAddAllMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
    // Declarations for the Lock
    static java.util.concurrent.locks.ReentrantLock Collection_UnsynchronizedAddAll_MOPLock;
    static java.util.concurrent.locks.Condition Collection_UnsynchronizedAddAll_MOPLock_cond;

    // Pointcut for MOP_CommonPointCut
    @org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {}

    // Pointcut and Advice for event: Collection_UnsynchronizedAddAll_modify
    @org.aspectj.lang.annotation.Pointcut(value = "(((call(* java.util.Collection+.add*(..)) || (call(* java.util.Collection+.remove*(..)) || (call(* java.util.Collection+.clear(..)) || call(* java.util.Collection+.retain*(..))))) && target(s)) && MOP_CommonPointCut())", argNames = "s")
    void Collection_UnsynchronizedAddAll_modify(java.util.Collection s) {}

    /**
     * Because add* also matches addAll, a single addAll call fires this modify event for its
     * target as well as the enter event below.
     */
    @org.aspectj.lang.annotation.Before(value = "Collection_UnsynchronizedAddAll_modify(s)", argNames = "s")
    public void beforeUnsynchronizedAddAllModify(java.util.Collection s, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Collection_UnsynchronizedAddAll_modifyEvent(thisJoinPointStaticPart, s);
    }

    // Pointcut and Advice for event: Collection_UnsynchronizedAddAll_enter
    @org.aspectj.lang.annotation.Pointcut(value = "((call(boolean java.util.Collection+.addAll(..)) && (target(t) && args(s))) && MOP_CommonPointCut())", argNames = "t,s")
    void Collection_UnsynchronizedAddAll_enter(java.util.Collection t, java.util.Collection s) {}

    /**
     * args(s) binds exactly one Collection argument, so List.addAll(int, Collection), which takes
     * two arguments, never triggers enter or leave.
     */
    @org.aspectj.lang.annotation.Before(value = "Collection_UnsynchronizedAddAll_enter(t, s)", argNames = "t,s")
    public void beforeUnsynchronizedAddAllEnter(java.util.Collection t, java.util.Collection s, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Collection_UnsynchronizedAddAll_enterEvent(thisJoinPointStaticPart, t, s);
    }

    @org.aspectj.lang.annotation.After(value = "Collection_UnsynchronizedAddAll_enter(t, s)", argNames = "t,s")
    public void afterUnsynchronizedAddAllLeave(java.util.Collection t, java.util.Collection s, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Collection_UnsynchronizedAddAll_leaveEvent(thisJoinPointStaticPart, t, s);
    }

    /**
     * A null instance means the static block failed; the exception carries the cause recorded
     * there.
     */
    public static Collection_UnsynchronizedAddAllMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_Collection_UnsynchronizedAddAllMonitorAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static Throwable ajc$initFailureCause;

    /**
     * Must stay above the static block: static initializers run in textual order, so moving this
     * null assignment below the block would erase the instance the block creates.
     */
    public static Collection_UnsynchronizedAddAllMonitorAspect ajc$perSingletonInstance = null;

    static {
        try {
            Collection_UnsynchronizedAddAll_MOPLock = new java.util.concurrent.locks.ReentrantLock();
            Collection_UnsynchronizedAddAll_MOPLock_cond = Collection_UnsynchronizedAddAll_MOPLock.newCondition();
            ajc$postClinit();
        } catch (Throwable ex) {
            ajc$initFailureCause = ex;
        }
    }


	private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Collection_UnsynchronizedAddAllMonitorAspect();
    }
}
