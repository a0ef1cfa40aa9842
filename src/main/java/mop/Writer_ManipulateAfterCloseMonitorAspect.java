/*
 * Weaves AspectJ before-advice into calls to Writer close, write* and flush methods and passes
 * each call's target and static join point to MultiSpec_1RuntimeMonitor. Targets that are a
 * CharArrayWriter or StringWriter are excluded, as are join points inside RVMObject types, advice
 * execution and whatever mop.BaseAspect.notwithin() rules out. One aspect instance is created
 * during static initialization; if that throws, the cause is stored and aspectOf reports it
 * instead of returning an instance.
 */
package mop;

import java.io.Writer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Writer_ManipulateAfterCloseMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {


    public Writer_ManipulateAfterCloseMonitorAspect() {
    }

    /** Statics for Writer_ManipulateAfterClose */
    static java.util.concurrent.locks.ReentrantLock Writer_ManipulateAfterClose_MOPLock = new java.util.concurrent.locks.ReentrantLock();
    static java.util.concurrent.locks.Condition Writer_ManipulateAfterClose_MOPLock_cond = Writer_ManipulateAfterClose_MOPLock.newCondition();
    /**
     * Both event pointcuts include this one, so calls made from classes implementing RVMObject,
     * such as the monitor classes and this aspect, produce no events.
     */
    @Pointcut(value="(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames="")
    void MOP_CommonPointCut(){}
    @Pointcut(value="((call(* java.io.Writer+.close(..)) && (target(w) && (!target(java.io.CharArrayWriter) && !target(java.io.StringWriter)))) && MOP_CommonPointCut())", argNames="w")
    void Writer_ManipulateAfterClose_close(Writer w) {}
    @Before(value="Writer_ManipulateAfterClose_close(w)", argNames="w")
    public void closeBefore(final Writer w, final JoinPoint.StaticPart MOP_aj_ajc_thisJoinPoint_sp) {
         MultiSpec_1RuntimeMonitor.Writer_ManipulateAfterClose_closeEvent(MOP_aj_ajc_thisJoinPoint_sp,w);
    }

    /**
     * write* matches any method whose name starts with write, with any arguments, on Writer or any
     * subtype, and flush is grouped with it as the same manipulate event.
     */
    @Pointcut(value="(((call(* java.io.Writer+.write*(..)) || call(* java.io.Writer+.flush(..))) && (target(w) && (!target(java.io.CharArrayWriter) && !target(java.io.StringWriter)))) && MOP_CommonPointCut())", argNames="w")
    void Writer_ManipulateAfterClose_manipulate(Writer w) {}
    @Before(value="Writer_ManipulateAfterClose_manipulate(w)", argNames="w")
    public void manipulateBefore(final Writer w, final JoinPoint.StaticPart MOP_aj_ajc_thisJoinPoint_sp) {
         MultiSpec_1RuntimeMonitor.Writer_ManipulateAfterClose_manipulateEvent(MOP_aj_ajc_thisJoinPoint_sp,w);
    }

    /**
     * With no instance, the NoAspectBoundException carries the throwable caught during static
     * initialization, or null if none was recorded.
     */
    public static Writer_ManipulateAfterCloseMonitorAspect aspectOf() {
        if(perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException("mop_Writer_ManipulateAfterCloseMonitorAspect", initFailureCause);
        }
        return perSingletonInstance;
    }

    public static boolean hasAspect() {
        if(perSingletonInstance != null) {
            return true;
        }
        return false;
    }

    public static Writer_ManipulateAfterCloseMonitorAspect perSingletonInstance;

    private static Throwable initFailureCause;

    static {
	    try {
			postClinit();
	    } catch(Throwable t) {
	    	initFailureCause = t;
	    }
    }
    
    /**
     * Kept out of the static block so that any throwable from construction is caught there and
     * saved in initFailureCause.
     */
    private static void postClinit() {
    	perSingletonInstance = new Writer_ManipulateAfterCloseMonitorAspect();
    }
}
