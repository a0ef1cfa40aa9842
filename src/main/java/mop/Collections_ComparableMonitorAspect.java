/*
 * Intercepts Collections.sort(List, Comparator) and Collections.min or max(Collection, Comparator)
 * calls. Before each one runs, it forwards the call's arguments and its static join point to
 * MultiSpec_1RuntimeMonitor as an invalid_sort or invalid_minmax event. Only these two-argument
 * comparator forms match; the one-argument overloads are not intercepted here. The static
 * initializer creates a lock and its condition and then the single aspect instance. A throw during
 * that sequence is kept in ajc$initFailureCause instead of escaping class initialization.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Collections_ComparableMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
    // Declarations for the Lock
    static java.util.concurrent.locks.ReentrantLock Collections_Comparable_MOPLock;
    static java.util.concurrent.locks.Condition Collections_Comparable_MOPLock_cond;

    // Pointcut for MOP_CommonPointCut
    @org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {}

    // Pointcut and Advice for event: Collections_Comparable_invalid_minmax
    @org.aspectj.lang.annotation.Pointcut(value = "(((call(* java.util.Collections.min(java.util.Collection, java.util.Comparator)) || call(* java.util.Collections.max(java.util.Collection, java.util.Comparator))) && args(col, comp)) && MOP_CommonPointCut())", argNames = "col,comp")
    void Collections_Comparable_invalid_minmax(java.util.Collection col, java.util.Comparator comp) {}

    /**
     * Runs before min or max, so the comparator check happens before the call itself compares
     * anything.
     */
    @org.aspectj.lang.annotation.Before(value = "Collections_Comparable_invalid_minmax(col, comp)", argNames = "col,comp")
    public void beforeComparableInvalidMinmax(java.util.Collection col, java.util.Comparator comp, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Collections_Comparable_invalid_minmaxEvent(thisJoinPointStaticPart, col, comp);
    }

    // Pointcut and Advice for event: Collections_Comparable_invalid_sort
    @org.aspectj.lang.annotation.Pointcut(value = "((call(void java.util.Collections.sort(java.util.List, java.util.Comparator)) && args(list, comp)) && MOP_CommonPointCut())", argNames = "list,comp")
    void Collections_Comparable_invalid_sort(java.util.List list, java.util.Comparator comp) {}

    /**
     * Runs before the sort, so the monitor sees the list contents before sorting reorders them.
     */
    @org.aspectj.lang.annotation.Before(value = "Collections_Comparable_invalid_sort(list, comp)", argNames = "list,comp")
    public void beforeComparableInvalidSort(java.util.List list, java.util.Comparator comp, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Collections_Comparable_invalid_sortEvent(thisJoinPointStaticPart, list, comp);
    }

    public static Collections_ComparableMonitorAspect aspectOf() {
        // A null instance means the static block failed; the exception carries the recorded cause.
        if (ajc$perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_Collections_ComparableMonitorAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static Throwable ajc$initFailureCause;

    /**
     * Kept above the static block: static fields initialize in textual order, so placing this null
     * assignment after the block would overwrite the instance created there.
     */
    public static Collections_ComparableMonitorAspect ajc$perSingletonInstance = null;

    static {
        try {
            Collections_Comparable_MOPLock = new java.util.concurrent.locks.ReentrantLock();
            Collections_Comparable_MOPLock_cond = Collections_Comparable_MOPLock.newCondition();
            ajc$postClinit();
        } catch (Throwable ex) {
            ajc$initFailureCause = ex;
        }
    }


	private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Collections_ComparableMonitorAspect();
    }
}
