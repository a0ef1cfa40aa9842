/*
 * Singleton AspectJ aspect that catches mark() and reset() calls on BufferedInputStream,
 * DataInputStream and LineNumberInputStream targets and, before the call runs, hands each one to
 * MultiSpec_1RuntimeMonitor with the stream and the call site's static part. Every pointcut is
 * joined with a common one that skips join points inside RVMObject types and inside advice, so
 * monitor code is not itself intercepted. The instance is built in the static initializer; if that
 * throws, the cause is kept and aspectOf reports it instead of returning an instance.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class InputStream_UnmarkedResetMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

    public InputStream_UnmarkedResetMonitorAspect() {
    }
    static java.util.concurrent.locks.ReentrantLock InputStream_UnmarkedReset_MOPLock = new java.util.concurrent.locks.ReentrantLock();
    static java.util.concurrent.locks.Condition InputStream_UnmarkedReset_MOPLock_cond = InputStream_UnmarkedReset_MOPLock.newCondition();

    // Returns the singleton aspect instance
    public static InputStream_UnmarkedResetMonitorAspect aspectOf() {
        // A null instance means static initialization failed; the stored cause travels with the
        // NoAspectBoundException.
        if(ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("mop_InputStream_UnmarkedResetMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    // Returns true if the singleton aspect instance exists
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Excludes RVMObject types (including this aspect and the monitors) and advice execution, and
     * also requires mop.BaseAspect.notwithin().
     */
    @org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "") 
    void MOP_CommonPointCut() {
    }

    /**
     * Matches reset() on any InputStream subtype. The if() test narrows this to the target types
     * checked in the isCheckedStream methods.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.InputStream+.reset(..)) && (target(i) && if())) && MOP_CommonPointCut())", argNames = "i") 
    public static boolean InputStream_UnmarkedReset_reset(java.io.InputStream i) {
        // For an if() pointcut AspectJ runs this body at each matching call, and false skips the
        // advice, so reset() on, say, a ByteArrayInputStream never reaches the monitor.
        return isCheckedStreamForReset(i);
    }

    /**
     * Before advice records the reset even when the reset call itself goes on to throw.
     */
    @org.aspectj.lang.annotation.Before(value = "InputStream_UnmarkedReset_reset(i)", argNames = "i") 
    public void beforeReset(java.io.InputStream i,  org.aspectj.lang.JoinPoint.StaticPart InputStream_UnmarkedResetMonitorAspect_aspectLocation) {
        mop.MultiSpec_1RuntimeMonitor.InputStream_UnmarkedReset_resetEvent(InputStream_UnmarkedResetMonitorAspect_aspectLocation, i);
    }

    @org.aspectj.lang.annotation.Pointcut(value = "((call(* java.io.InputStream+.mark(..)) && (target(i) && if())) && MOP_CommonPointCut())", argNames = "i") 
    public static boolean InputStream_UnmarkedReset_mark(java.io.InputStream i) {
        // Same if() filtering as the reset pointcut, applied to mark() calls.
        return isCheckedStreamForMark(i);
    }

    /**
     * Before advice, so the mark event is recorded ahead of the mark call itself.
     */
    @org.aspectj.lang.annotation.Before(value = "InputStream_UnmarkedReset_mark(i)", argNames = "i") 
    public void beforeMark(java.io.InputStream i,  org.aspectj.lang.JoinPoint.StaticPart InputStream_UnmarkedResetMonitorAspect_aspectLocation) {
        mop.MultiSpec_1RuntimeMonitor.InputStream_UnmarkedReset_markEvent(InputStream_UnmarkedResetMonitorAspect_aspectLocation, i);
    }

    /**
     * True only for BufferedInputStream, DataInputStream or LineNumberInputStream targets. The two
     * isCheckedStream methods are identical, one per pointcut.
     */
    public static final boolean isCheckedStreamForReset(java.io.InputStream i) {
        // instanceof also accepts subclasses of the three listed types.
        return ((i instanceof java.io.BufferedInputStream) || ((i instanceof java.io.DataInputStream) || (i instanceof java.io.LineNumberInputStream)));
    }

    public static final boolean isCheckedStreamForMark(java.io.InputStream i) {
        return ((i instanceof java.io.BufferedInputStream) || ((i instanceof java.io.DataInputStream) || (i instanceof java.io.LineNumberInputStream)));
    }
    private static Throwable ajc$initFailureCause;
    public static InputStream_UnmarkedResetMonitorAspect ajc$perSingletonInstance;
    static {
        try {
                // Any Throwable is caught so class loading still completes; hasAspect then returns
                // false.
                ajc$postClinit();
        } catch(Throwable __cause) {
            ajc$initFailureCause = __cause;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new InputStream_UnmarkedResetMonitorAspect();
    }


}
