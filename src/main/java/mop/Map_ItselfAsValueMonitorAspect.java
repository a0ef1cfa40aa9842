package mop;

/**
 * Singleton aspect that forwards put and putAll calls on maps to MultiSpec_1RuntimeMonitor.
 */
@org.aspectj.lang.annotation.Aspect
public class Map_ItselfAsValueMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
    // Declarations for the Lock
    static java.util.concurrent.locks.ReentrantLock Map_ItselfAsValue_MOPLock;
    static java.util.concurrent.locks.Condition Map_ItselfAsValue_MOPLock_cond;

    // Pointcut for MOP_CommonPointCut
    @org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {}

    // Pointcut and Advice for event: Map_ItselfAsValue_put
    @org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Map+.put(..)) && (target(m) && args(k, v))) && MOP_CommonPointCut())", argNames = "m,k,v")
    void Map_ItselfAsValue_put(java.util.Map m, Object k, Object v) {}

    @org.aspectj.lang.annotation.Before(value = "Map_ItselfAsValue_put(m, k, v)", argNames = "m,k,v")
    public void beforeItselfAsValuePut(java.util.Map m, Object k, Object v, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Map_ItselfAsValue_putEvent(thisJoinPointStaticPart, m, k, v);
    }

    // Pointcut and Advice for event: Map_ItselfAsValue_putall
    @org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Map+.putAll(java.util.Map)) && (target(m) && args(t))) && MOP_CommonPointCut())", argNames = "m,t")
    void Map_ItselfAsValue_putall(java.util.Map m, java.util.Map t) {}

    /**
     * After the call, because the check iterates t.entrySet(): before it, the monitor would run a
     * user's entrySet override ahead of putAll's own call, and under the monitors' lock.
     */
    @org.aspectj.lang.annotation.After(value = "Map_ItselfAsValue_putall(m, t)", argNames = "m,t")
    public void afterItselfAsValuePutall(java.util.Map m, java.util.Map t, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Map_ItselfAsValue_putallEvent(thisJoinPointStaticPart, m, t);
    }

    public static Map_ItselfAsValueMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_Map_ItselfAsValueMonitorAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static Throwable ajc$initFailureCause;

    public static Map_ItselfAsValueMonitorAspect ajc$perSingletonInstance = null;

    static {
        try {
            Map_ItselfAsValue_MOPLock = new java.util.concurrent.locks.ReentrantLock();
            Map_ItselfAsValue_MOPLock_cond = Map_ItselfAsValue_MOPLock.newCondition();
            ajc$postClinit();
        } catch (Throwable ex) {
            ajc$initFailureCause = ex;
        }
    }


	private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Map_ItselfAsValueMonitorAspect();
    }
}
