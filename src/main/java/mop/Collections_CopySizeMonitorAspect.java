/*
 * Intercepts calls to Collections.copy(List, List). Before each one runs, it forwards the
 * destination, the source and the call's static join point to MultiSpec_1RuntimeMonitor as a
 * bad_copy event. MOP_CommonPointCut keeps calls from inside RVMObject types and from advice
 * execution out of the event stream. The static initializer creates a lock, its condition and the
 * single aspect instance returned by aspectOf.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Collections_CopySizeMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
    // Declarations for the Lock
    static java.util.concurrent.locks.ReentrantLock Collections_CopySize_MOPLock;
    static java.util.concurrent.locks.Condition Collections_CopySize_MOPLock_cond;

    // Pointcut for MOP_CommonPointCut
    @org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {}

    // Pointcut and Advice for event: Collections_CopySize_bad_copy
    @org.aspectj.lang.annotation.Pointcut(value = "((call(void java.util.Collections.copy(java.util.List, java.util.List)) && args(dest, src)) && MOP_CommonPointCut())", argNames = "dest,src")
    void Collections_CopySize_bad_copy(java.util.List dest, java.util.List src) {}

    /**
     * Running before the call lets the size check report the problem ahead of Collections.copy
     * itself throwing IndexOutOfBoundsException for a source that does not fit.
     */
    @org.aspectj.lang.annotation.Before(value = "Collections_CopySize_bad_copy(dest, src)", argNames = "dest,src")
    public void beforeCopySizeBadCopy(java.util.List dest, java.util.List src, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Collections_CopySize_bad_copyEvent(thisJoinPointStaticPart, dest, src);
    }

    public static Collections_CopySizeMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_Collections_CopySizeMonitorAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static Throwable ajc$initFailureCause;

    /**
     * Must stay above the static block, or its null initializer would run after the block and
     * discard the instance.
     */
    public static Collections_CopySizeMonitorAspect ajc$perSingletonInstance = null;

    static {
        try {
            Collections_CopySize_MOPLock = new java.util.concurrent.locks.ReentrantLock();
            Collections_CopySize_MOPLock_cond = Collections_CopySize_MOPLock.newCondition();
            ajc$postClinit();
        } catch (Throwable ex) {
            // Leaves ajc$perSingletonInstance null, so hasAspect reports false and aspectOf throws
            // with this cause.
            ajc$initFailureCause = ex;
        }
    }


	private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Collections_CopySizeMonitorAspect();
    }
}
