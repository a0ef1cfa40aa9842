/*
 * Singleton AspectJ aspect that catches every call to Integer.decode(String) outside monitor code
 * and, before the call runs, hands the string and the call site's static part to
 * MultiSpec_1RuntimeMonitor. The instance is built in the static initializer; if that throws, the
 * cause is kept and aspectOf reports it.
 */
package mop;

@org.aspectj.lang.annotation.Aspect
public class Integer_BadDecodeArgMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

    public Integer_BadDecodeArgMonitorAspect() {
    }
    static java.util.concurrent.locks.ReentrantLock Integer_BadDecodeArg_MOPLock = new java.util.concurrent.locks.ReentrantLock();
    static java.util.concurrent.locks.Condition Integer_BadDecodeArg_MOPLock_cond = Integer_BadDecodeArg_MOPLock.newCondition();

    // Returns the singleton aspect instance
    public static Integer_BadDecodeArgMonitorAspect aspectOf() {
        // A null instance means static initialization failed; the stored cause travels with the
        // exception.
        if(ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("mop_Integer_BadDecodeArgMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    // Returns true if the singleton aspect instance exists
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Skips join points in RVMObject types and in advice, and also requires
     * mop.BaseAspect.notwithin().
     */
    @org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "") 
    void MOP_CommonPointCut() {
    }

    /**
     * Binds the String argument as nm. decode is static, so there is no target to bind as i.
     */
    @org.aspectj.lang.annotation.Pointcut(value = "((call(* java.lang.Integer.decode(java.lang.String)) && args(nm)) && MOP_CommonPointCut())", argNames = "nm") 
    void Integer_BadDecodeArg_decode(java.lang.String nm) {
    }

    /**
     * Runs before decode, so a string that makes decode throw is still checked and reported.
     */
    @org.aspectj.lang.annotation.Before(value = "Integer_BadDecodeArg_decode(nm)", argNames = "nm") 
    public void beforeBadDecodeArgDecode(java.lang.String nm,  org.aspectj.lang.JoinPoint.StaticPart Integer_BadDecodeArgMonitorAspect_aspectLocation) {
        // null fills the Integer parameter because a static call has no target object.
        mop.MultiSpec_1RuntimeMonitor.Integer_BadDecodeArg_decodeEvent(Integer_BadDecodeArgMonitorAspect_aspectLocation, null, nm);
    }
    private static Throwable ajc$initFailureCause;
    public static Integer_BadDecodeArgMonitorAspect ajc$perSingletonInstance;
    static {
        // Any Throwable is caught so class loading completes; hasAspect then returns false.
        try {
                ajc$postClinit();
        } catch(Throwable __cause) {
            ajc$initFailureCause = __cause;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Integer_BadDecodeArgMonitorAspect();
    }


}
