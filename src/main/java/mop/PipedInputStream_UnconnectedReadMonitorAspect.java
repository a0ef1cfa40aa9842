/*
 * Intercepts operations on piped input streams and forwards each one, with its join-point static
 * part, to MultiSpec_1RuntimeMonitor as a named event. Read, receive and available calls, connect
 * calls from either side, and construction of an output stream around an input stream are reported
 * before the call runs. Construction of an input stream is reported after it returns, so the
 * advice receives the new object. The static initializer builds the single instance and creates a
 * lock and condition; if that initialization throws, aspectOf reports the stored cause instead of
 * returning an instance.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.io.PipedInputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Registered as a singleton, so one instance reached through aspectOf serves all the advice below.
 */
@SuppressWarnings("all")
@Aspect
public class PipedInputStream_UnconnectedReadMonitorAspect implements RVMObject {
    /**
     * Returns the singleton, or throws NoAspectBoundException carrying ajc$initFailureCause when
     * the static initializer did not finish.
     */
    public static PipedInputStream_UnconnectedReadMonitorAspect aspectOf() {
        if (PipedInputStream_UnconnectedReadMonitorAspect.ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("mop_PipedInputStream_UnconnectedReadMonitorAspect", ajc$initFailureCause);
        }
        return PipedInputStream_UnconnectedReadMonitorAspect.ajc$perSingletonInstance;
    }

    /**
     * True only once the static initializer has stored the instance, so callers can test for it
     * without the exception that aspectOf throws.
     */
    public static boolean hasAspect() {
        return PipedInputStream_UnconnectedReadMonitorAspect.ajc$perSingletonInstance != null;
    }

    static ReentrantLock PipedInputStream_UnconnectedRead_MOPLock;
    static Condition PipedInputStream_UnconnectedRead_MOPLock_cond;

    // Excludes the monitoring runtime itself and advice execution from being monitored.
    @Pointcut(value = ("(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && " + ("(!adviceexecution() && mop.BaseAspect.notwithin()))")), argNames = "")
    void MOP_CommonPointCut() {
    }

    /**
     * Matches read, receive and available on any PipedInputStream subtype and binds the stream
     * being called as i.
     */
    @Pointcut(value = ("(((call(* java.io.PipedInputStream+.read(..)) || (call(* java.io.PipedInputStream+.receive(..)) || call(* java.io.PipedInputStream+.available(..)))) && target(i)) && MOP_CommonPointCut())"), argNames = "i")
    void PipedInputStream_UnconnectedRead_read(PipedInputStream i) {
    }

    /**
     * Runs before the call, so the event is recorded even if the read then throws.
     */
    @Before(value = ("PipedInputStream_UnconnectedRead_read(i)"), argNames = "i")
    public void beforeRead(PipedInputStream i,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.PipedInputStream_UnconnectedRead_readEvent(thisJoinPointStaticPart, i);
    }

    @Pointcut(value = ("((call(* java.io.PipedInputStream+.connect(java.io.PipedOutputStream+)) && target(i)) && MOP_CommonPointCut())"), argNames = "i")
    void PipedInputStream_UnconnectedRead_connect2(PipedInputStream i) {
    }

    /**
     * Connection from the input side, where target binds the input stream itself.
     */
    @Before(value = ("PipedInputStream_UnconnectedRead_connect2(i)"), argNames = "i")
    public void beforeConnect2(PipedInputStream i,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.PipedInputStream_UnconnectedRead_connect2Event(thisJoinPointStaticPart, i);
    }

    /**
     * Here the input stream is the argument, not the target, so connecting from the output side
     * still yields an event keyed by the input stream.
     */
    @Pointcut(value = ("((call(* java.io.PipedOutputStream+.connect(java.io.PipedInputStream+)) && args(i)) && MOP_CommonPointCut())"), argNames = "i")
    void PipedInputStream_UnconnectedRead_connect1(PipedInputStream i) {
    }

    @Before(value = ("PipedInputStream_UnconnectedRead_connect1(i)"), argNames = "i")
    public void beforeConnect1(PipedInputStream i,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.PipedInputStream_UnconnectedRead_connect1Event(thisJoinPointStaticPart, i);
    }

    /**
     * Matches an output stream built around an input stream, taking the input stream from the
     * constructor argument.
     */
    @Pointcut(value = ("((call(java.io.PipedOutputStream+.new(java.io.PipedInputStream+)) && args(i)) && MOP_CommonPointCut())"), argNames = "i")
    void PipedInputStream_UnconnectedRead_create_io(PipedInputStream i) {
    }

    @Before(value = ("PipedInputStream_UnconnectedRead_create_io(i)"), argNames = "i")
    public void beforeCreateIo(PipedInputStream i,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.PipedInputStream_UnconnectedRead_create_ioEvent(thisJoinPointStaticPart, i);
    }

    /**
     * Only the no-argument constructor matches, so constructors taking a pipe size are not
     * reported by this pointcut.
     */
    @Pointcut(value = ("(call(java.io.PipedInputStream+.new()) && MOP_CommonPointCut())"), argNames = "")
    void PipedInputStream_UnconnectedRead_create() {
    }

    /**
     * Uses after-returning advice because the stream that keys the event exists only once the
     * constructor has returned.
     */
    @AfterReturning(pointcut = (("PipedInputStream_UnconnectedRead_create()")), returning = ("i"), argNames = "i")
    public void afterCreate(PipedInputStream i,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.PipedInputStream_UnconnectedRead_createEvent(thisJoinPointStaticPart, i);
    }

    /**
     * Matches an input stream built from an output stream; like the no-argument case, the new
     * stream is bound from the returned value.
     */
    @Pointcut(value = ("(call(java.io.PipedInputStream+.new(java.io.PipedOutputStream+)) && MOP_CommonPointCut())"), argNames = "")
    void PipedInputStream_UnconnectedRead_create_oi() {
    }

    @AfterReturning(pointcut = (("PipedInputStream_UnconnectedRead_create_oi()")), returning = ("i"), argNames = "i")
    public void afterCreateOi(PipedInputStream i,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        MultiSpec_1RuntimeMonitor.PipedInputStream_UnconnectedRead_create_oiEvent(thisJoinPointStaticPart, i);
    }

    /**
     * Holds whatever the static initializer threw, so aspectOf can attach it to its exception.
     */
    private static Throwable ajc$initFailureCause;

    public static PipedInputStream_UnconnectedReadMonitorAspect ajc$perSingletonInstance;
    static {
        try {
            PipedInputStream_UnconnectedRead_MOPLock = new ReentrantLock();
            PipedInputStream_UnconnectedRead_MOPLock_cond = PipedInputStream_UnconnectedRead_MOPLock.newCondition();
            // Runs after the lock is created; if anything above throws, the instance is never set
            // and hasAspect stays false.
            ajc$postClinit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new PipedInputStream_UnconnectedReadMonitorAspect();
    }
}
