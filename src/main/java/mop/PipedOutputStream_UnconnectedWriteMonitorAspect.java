/*
 * Intercepts calls that create, connect or write to PipedOutputStream objects, and passes each one
 * to the matching static event method on MultiSpec_1RuntimeMonitor along with the static part of
 * its join point. Writes, connects from either side, and PipedInputStream construction around an
 * output stream are caught before the call runs. The two PipedOutputStream constructors are caught
 * after they return, so the new object can be passed on. Every event pointcut is narrowed by
 * MOP_CommonPointCut, and one instance is built in the static initializer and returned by
 * aspectOf.
 */
package mop;

import java.io.PipedOutputStream;

/**
 *
 * Aspect to weave in all the required advice
 */
@org.aspectj.lang.annotation.Aspect
public class PipedOutputStream_UnconnectedWriteMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
    
    /* Declarations for the Lock */
    static java.util.concurrent.locks.ReentrantLock PipedOutputStream_UnconnectedWrite_MOPLock = new java.util.concurrent.locks.ReentrantLock();
    /**
     * Condition tied to the lock above; awaiting or signalling it requires holding that lock.
     */
    static java.util.concurrent.locks.Condition PipedOutputStream_UnconnectedWrite_MOPLock_cond = PipedOutputStream_UnconnectedWrite_MOPLock.newCondition();

    /**
     * Keeps calls made inside RVMObject types (this aspect is one) or during advice execution from
     * raising events, and adds mop.BaseAspect.notwithin() as a further restriction.
     */
    @org.aspectj.lang.annotation.Pointcut("(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))") void MOP_CommonPointCut() {}


    /* Event write(PipedOutputStream o) */

    @org.aspectj.lang.annotation.Pointcut("((call(* java.io.PipedOutputStream+.write(..)) && target(o)) && MOP_CommonPointCut())")
    void PipedOutputStream_UnconnectedWrite_write(PipedOutputStream o) {}



    /**
     * target(o) binds the stream being written to; the event fires before the write runs, so it is
     * reported even if the write then throws.
     */
    @org.aspectj.lang.annotation.Before("PipedOutputStream_UnconnectedWrite_write(o)")
        public void beforeWrite(PipedOutputStream o, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.PipedOutputStream_UnconnectedWrite_writeEvent(thisJoinPointStaticPart, o);
    }


    /* Event connect2(PipedOutputStream o) */

    @org.aspectj.lang.annotation.Pointcut("((call(* java.io.PipedOutputStream+.connect(java.io.PipedInputStream+)) && target(o)) && MOP_CommonPointCut())")
    void PipedOutputStream_UnconnectedWrite_connect2(PipedOutputStream o) {}



    /**
     * Catches o.connect(in) on the output side, binding o as the call target.
     */
    @org.aspectj.lang.annotation.Before("PipedOutputStream_UnconnectedWrite_connect2(o)")
        public void beforeConnect2(PipedOutputStream o, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.PipedOutputStream_UnconnectedWrite_connect2Event(thisJoinPointStaticPart, o);
    }


    /* Event connect1(PipedOutputStream o) */

    @org.aspectj.lang.annotation.Pointcut("((call(* java.io.PipedInputStream+.connect(java.io.PipedOutputStream+)) && args(o)) && MOP_CommonPointCut())")
    void PipedOutputStream_UnconnectedWrite_connect1(PipedOutputStream o) {}



    /**
     * Catches in.connect(o) on the input side, binding o from the argument instead of the target.
     */
    @org.aspectj.lang.annotation.Before("PipedOutputStream_UnconnectedWrite_connect1(o)")
        public void beforeConnect1(PipedOutputStream o, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.PipedOutputStream_UnconnectedWrite_connect1Event(thisJoinPointStaticPart, o);
    }


    /* Event create_oi(PipedOutputStream o) */

    @org.aspectj.lang.annotation.Pointcut("((call(java.io.PipedInputStream+.new(java.io.PipedOutputStream+)) && args(o)) && MOP_CommonPointCut())")
    void PipedOutputStream_UnconnectedWrite_create_oi(PipedOutputStream o) {}



    /**
     * Runs before the PipedInputStream constructor that takes o, binding o from the argument
     * because the new input stream does not exist yet.
     */
    @org.aspectj.lang.annotation.Before("PipedOutputStream_UnconnectedWrite_create_oi(o)")
        public void beforeCreateOi(PipedOutputStream o, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.PipedOutputStream_UnconnectedWrite_create_oiEvent(thisJoinPointStaticPart, o);
    }


    /* Event create(PipedOutputStream o) */

    @org.aspectj.lang.annotation.Pointcut("(call(java.io.PipedOutputStream+.new()) && MOP_CommonPointCut())")
    void PipedOutputStream_UnconnectedWrite_create() {}



    /**
     * After-returning advice binds o to the newly constructed stream; if the constructor throws,
     * no create event is sent.
     */
    @org.aspectj.lang.annotation.AfterReturning(value = "PipedOutputStream_UnconnectedWrite_create()", returning = "o")
        public void afterCreate(PipedOutputStream o, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.PipedOutputStream_UnconnectedWrite_createEvent(thisJoinPointStaticPart, o);
    }


    /* Event create_io(PipedOutputStream o) */

    @org.aspectj.lang.annotation.Pointcut("(call(java.io.PipedOutputStream+.new(java.io.PipedInputStream+)) && MOP_CommonPointCut())")
    void PipedOutputStream_UnconnectedWrite_create_io() {}



    /**
     * Same as afterCreate, for the constructor that takes a PipedInputStream; only the new output
     * stream is passed on.
     */
    @org.aspectj.lang.annotation.AfterReturning(value = "PipedOutputStream_UnconnectedWrite_create_io()", returning = "o")
        public void afterCreateIo(PipedOutputStream o, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.PipedOutputStream_UnconnectedWrite_create_ioEvent(thisJoinPointStaticPart, o);
    }

    /**
     * Holds whatever the static initializer caught, so aspectOf can report it as the cause.
     */
    private static Throwable initFailureCause;
    /**
     * Throws NoAspectBoundException instead of returning null when the instance was never built.
     */
    public static PipedOutputStream_UnconnectedWriteMonitorAspect aspectOf() {
        if(perSingletonInstance == null)
            throw new org.aspectj.lang.NoAspectBoundException("mop_PipedOutputStream_UnconnectedWriteMonitorAspect", initFailureCause);
        return perSingletonInstance;
    }
    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    public static PipedOutputStream_UnconnectedWriteMonitorAspect perSingletonInstance;

    static {
        // Catching Throwable keeps a failure in building the instance from failing class
        // initialization; perSingletonInstance then stays null and hasAspect returns false.
        try {
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private static void postClinit() {
        perSingletonInstance = new PipedOutputStream_UnconnectedWriteMonitorAspect();
    }
}
