package mop;

/**
 * Singleton aspect that forwards the collection views taken from maps, and the add calls on
 * collections, to MultiSpec_1RuntimeMonitor.
 */
@org.aspectj.lang.annotation.Aspect
public class Map_CollectionViewAddMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
    // Declarations for the Lock
    static java.util.concurrent.locks.ReentrantLock Map_CollectionViewAdd_MOPLock;
    static java.util.concurrent.locks.Condition Map_CollectionViewAdd_MOPLock_cond;

    // Pointcut for MOP_CommonPointCut
    @org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {}

    // Pointcut and Advice for event: Map_CollectionViewAdd_getset
    @org.aspectj.lang.annotation.Pointcut(value = "(((call(* java.util.Map+.keySet()) || (call(* java.util.Map+.values()) || call(* java.util.Map+.entrySet()))) && target(m)) && MOP_CommonPointCut())", argNames = "m")
    void Map_CollectionViewAdd_getset(java.util.Map m) {}

    /**
     * After the view is returned, so it can be bound.
     */
    @org.aspectj.lang.annotation.AfterReturning(pointcut = "Map_CollectionViewAdd_getset(m)", returning = "set", argNames = "m,set")
    public void afterReturningCollectionViewAddGetset(java.util.Map m, java.util.Collection set, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Map_CollectionViewAdd_getsetEvent(thisJoinPointStaticPart, m, set);
    }

    // Pointcut and Advice for event: Map_CollectionViewAdd_add
    @org.aspectj.lang.annotation.Pointcut(value = "((call(* java.util.Collection+.add*(..)) && target(c)) && MOP_CommonPointCut())", argNames = "c")
    void Map_CollectionViewAdd_add(java.util.Collection c) {}

    /**
     * add* covers addAll too. Before advice, so the violation is reported before the view throws
     * UnsupportedOperationException.
     */
    @org.aspectj.lang.annotation.Before(value = "Map_CollectionViewAdd_add(c)", argNames = "c")
    public void beforeCollectionViewAddAdd(java.util.Collection c, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.Map_CollectionViewAdd_addEvent(thisJoinPointStaticPart, c);
    }

    public static Map_CollectionViewAddMonitorAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_Map_CollectionViewAddMonitorAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static Throwable ajc$initFailureCause;

    public static Map_CollectionViewAddMonitorAspect ajc$perSingletonInstance = null;

    static {
        try {
            Map_CollectionViewAdd_MOPLock = new java.util.concurrent.locks.ReentrantLock();
            Map_CollectionViewAdd_MOPLock_cond = Map_CollectionViewAdd_MOPLock.newCondition();
            ajc$postClinit();
        } catch (Throwable ex) {
            ajc$initFailureCause = ex;
        }
    }


	private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Map_CollectionViewAddMonitorAspect();
    }
}
