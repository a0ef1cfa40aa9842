package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.io.BufferedInputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.CFlowCounter;

/**
 * Singleton aspect that turns qualifying BufferedInputStream.fill calls into fill events for
 * MultiSpec_1RuntimeMonitor.
 */
@Aspect
public class BufferedInputStream_SynchronizedFillMonitorAspect implements RVMObject {
	
	static ReentrantLock BufferedInputStream_SynchronizedFill_MOPLock;
	static Condition BufferedInputStream_SynchronizedFill_MOPLock_cond;
	
	static {
				// Runs outside the try, so cflowCounter exists even if later setup fails. An
				// exception here is not caught.
				preClinit();
		try {
			BufferedInputStream_SynchronizedFill_MOPLock = new ReentrantLock();
			BufferedInputStream_SynchronizedFill_MOPLock_cond = BufferedInputStream_SynchronizedFill_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			// The failure is kept rather than rethrown, so aspectOf can report it as the cause of
			// NoAspectBoundException.
			initFailureCause = t;
		}
	}

	/**
	 * Excludes join points inside RVMObject types and inside advice, so the monitors' own calls
	 * never raise events.
	 */
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {

	}

	/** <p>Definition of pointcut BufferedInputStream_SynchronizedFill_fill</p>
	 * @param i This is a pointcut parameter. Monitored objects use this field to trigger events. This object can be referenced in event handlers.
	 */
	@Pointcut(value = "((call(* java.io.BufferedInputStream.fill(..)) && (target(i) && !cflow(call(synchronized * *(..))))) && MOP_CommonPointCut())", argNames = "i")
	void BufferedInputStream_SynchronizedFill_fill(BufferedInputStream i) {
	}

	/** <p>This advice forwards the fill event to the runtime monitor</p>
	 * @param i This is an actual pointcut parameter.
	 * @param fillEvent This is an event parameter passed by aspects.
	 */	
	@Before(value = "BufferedInputStream_SynchronizedFill_fill(i)", argNames = "i")
	public void beforeFill(BufferedInputStream i, JoinPoint.StaticPart fillEvent) {
		// Reached only for fill calls on i made outside the control flow of any call to a
		// synchronized method.
		MultiSpec_1RuntimeMonitor.BufferedInputStream_SynchronizedFill_fillEvent(fillEvent, i);	
	}

	
	// Aspect code
	public static BufferedInputStream_SynchronizedFillMonitorAspect aspectOf() {
		// Null only when static initialization failed before postClinit ran.
		if (perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_BufferedInputStream_SynchronizedFillMonitorAspect",
					BufferedInputStream_SynchronizedFillMonitorAspect.initFailureCause);
		} else
			return perSingletonInstance;
	}

	public static BufferedInputStream_SynchronizedFillMonitorAspect perSingletonInstance;
	private static Throwable initFailureCause;
	
	public static CFlowCounter cflowCounter;
	
	public static boolean hasAspect() {
		if (perSingletonInstance == null)
			return false;
		else
			return true;
	}

	private static void postClinit() {
		perSingletonInstance = new BufferedInputStream_SynchronizedFillMonitorAspect();	
	}
	private static void preClinit(){
		// Created before the lock and the singleton, as the first step of static initialization.
		cflowCounter = new CFlowCounter();	
	}	
}
