package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Singleton aspect forwarding six events to MultiSpec_1RuntimeMonitor: stream creation, write,
 * flush, close, toString and toByteArray. Unlike the fill aspect, it has no preClinit step.
 */
@Aspect
public class ByteArrayOutputStream_FlushBeforeRetrieveMonitorAspect implements RVMObject {
	
	static ReentrantLock ByteArrayOutputStream_FlushBeforeRetrieve_MOPLock;
	static Condition ByteArrayOutputStream_FlushBeforeRetrieve_MOPLock_cond;
	
	
	static {
		try {
			// Lock and condition are created once per class load, before the singleton.
			ByteArrayOutputStream_FlushBeforeRetrieve_MOPLock = new ReentrantLock();
			ByteArrayOutputStream_FlushBeforeRetrieve_MOPLock_cond = ByteArrayOutputStream_FlushBeforeRetrieve_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			// Kept instead of rethrown; aspectOf passes it along as the cause when no instance
			// exists.
			initFailureCause = t;
		}
	}

	/**
	 * Keeps events from firing inside RVMObject code or advice, which would otherwise re-enter the
	 * monitor.
	 */
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {

	}

	/** <p>Definition of pointcut ByteArrayOutputStream_FlushBeforeRetrieve_tostring</p>
	 * @param b This is a pointcut parameter. Monitored objects use this field to trigger events. This object can be referenced in event handlers.
	 */
	@Pointcut(value = "((call(* java.io.ByteArrayOutputStream+.toString(..)) && target(b)) && MOP_CommonPointCut())", argNames = "b")
	void ByteArrayOutputStream_FlushBeforeRetrieve_tostring(ByteArrayOutputStream b) {
	}

	/** <p>This advice forwards the tostring event to the runtime monitor</p>
	 * @param b This is an actual pointcut parameter.
	 * @param tostringEvent This is an event parameter passed by aspects.
	 */	
	@Before(value = "ByteArrayOutputStream_FlushBeforeRetrieve_tostring(b)", argNames = "b")
	public void beforeToString(ByteArrayOutputStream b, JoinPoint.StaticPart tostringEvent) {
		// Matches toString with any arguments on ByteArrayOutputStream and its subclasses.
		MultiSpec_1RuntimeMonitor.ByteArrayOutputStream_FlushBeforeRetrieve_tostringEvent(tostringEvent, b);	
	}

	/** <p>Definition of pointcut ByteArrayOutputStream_FlushBeforeRetrieve_tobytearray</p>
	 * @param b This is a pointcut parameter. Monitored objects use this field to trigger events. This object can be referenced in event handlers.
	 */
	@Pointcut(value = "((call(* java.io.ByteArrayOutputStream+.toByteArray(..)) && target(b)) && MOP_CommonPointCut())", argNames = "b")
	void ByteArrayOutputStream_FlushBeforeRetrieve_tobytearray(ByteArrayOutputStream b) {
	}

	/** <p>This advice forwards the tobytearray event to the runtime monitor</p>
	 * @param b This is an actual pointcut parameter.
	 * @param tobytearrayEvent This is an event parameter passed by aspects.
	 */	
	@Before(value = "ByteArrayOutputStream_FlushBeforeRetrieve_tobytearray(b)", argNames = "b")
	public void beforeToByteArray(ByteArrayOutputStream b, JoinPoint.StaticPart tobytearrayEvent) {
		MultiSpec_1RuntimeMonitor.ByteArrayOutputStream_FlushBeforeRetrieve_tobytearrayEvent(tobytearrayEvent, b);	
	}

	
	/** <p>Definition of pointcut ByteArrayOutputStream_FlushBeforeRetrieve_close</p>
	 * @param o This is a pointcut parameter. Monitored objects use this field to trigger events. This object can be referenced in event handlers.
	 */
	@Pointcut(value = "((call(* java.io.OutputStream+.close(..)) && target(o)) && MOP_CommonPointCut())", argNames = "o")
	void ByteArrayOutputStream_FlushBeforeRetrieve_close(OutputStream o) {
	}
	
	/**
	 * Targets any OutputStream, not only ByteArrayOutputStream, so a close on a wrapping stream is
	 * also seen.
	 */
	@Before(value = "ByteArrayOutputStream_FlushBeforeRetrieve_close(o)", argNames = "o")
	public void beforeClose(OutputStream o, JoinPoint.StaticPart closeEvent) {
		MultiSpec_1RuntimeMonitor.ByteArrayOutputStream_FlushBeforeRetrieve_closeEvent(closeEvent, o);	
	}
	

	/** <p>Definition of pointcut ByteArrayOutputStream_FlushBeforeRetrieve_flush</p>
	 * @param o This is a pointcut parameter. Monitored objects use this field to trigger events. This object can be referenced in event handlers.
	 */
	@Pointcut(value = "((call(* java.io.OutputStream+.flush(..)) && target(o)) && MOP_CommonPointCut())", argNames = "o")
	void ByteArrayOutputStream_FlushBeforeRetrieve_flush(OutputStream o) {
	}
	/**
	 * Like close, flush is observed on every OutputStream subtype. This includes wrappers around a
	 * ByteArrayOutputStream.
	 */
	@Before(value = "ByteArrayOutputStream_FlushBeforeRetrieve_flush(o)", argNames = "o")
	public void beforeFlush(OutputStream o, JoinPoint.StaticPart flushEvent) {
		MultiSpec_1RuntimeMonitor.ByteArrayOutputStream_FlushBeforeRetrieve_flushEvent(flushEvent, o);	
	}


	/** <p>Definition of pointcut ByteArrayOutputStream_FlushBeforeRetrieve_write</p>
	 * @param o This is a pointcut parameter. Monitored objects use this field to trigger events. This object can be referenced in event handlers.
	 */
	@Pointcut(value = "((call(* java.io.OutputStream+.write*(..)) && target(o)) && MOP_CommonPointCut())", argNames = "o")
	void ByteArrayOutputStream_FlushBeforeRetrieve_write(OutputStream o) {
	}

	/** <p>This advice forwards the write event to the runtime monitor</p>
	 * @param o This is an actual pointcut parameter.
	 * @param writeEvent This is an event parameter passed by aspects.
	 */	
	@Before(value = "ByteArrayOutputStream_FlushBeforeRetrieve_write(o)", argNames = "o")
	public void beforeWrite(OutputStream o, JoinPoint.StaticPart writeEvent) {
		// The write* pattern covers every OutputStream method whose name starts with write, on any
		// subtype.
		MultiSpec_1RuntimeMonitor.ByteArrayOutputStream_FlushBeforeRetrieve_writeEvent(writeEvent, o);	
	}	

	
	/** <p>Definition of pointcut ByteArrayOutputStream_FlushBeforeRetrieve_outputstreaminit</p>
	 * @param b This is a pointcut parameter. Monitored objects use this field to trigger events. This object can be referenced in event handlers.
	 */
	@Pointcut(value = "((call(java.io.OutputStream+.new(..)) && args(b, ..)) && MOP_CommonPointCut())", argNames = "b")
	void ByteArrayOutputStream_FlushBeforeRetrieve_outputstreaminit(ByteArrayOutputStream b) {
	}

	/** <p>This advice forwards the outputstreaminit event to the runtime monitor</p>
	 * @param b This is an actual pointcut parameter.
	 * @param o The output stream that was created.
	 * @param initEvent This is an event parameter passed by aspects.
	 */	
	@AfterReturning(pointcut = "ByteArrayOutputStream_FlushBeforeRetrieve_outputstreaminit(b)", returning = "o", argNames = "b,o")
	public void afterReturningOutputStreamInit(ByteArrayOutputStream b, OutputStream o, JoinPoint.StaticPart initEvent) {
		// Fires only after the constructor returns normally. o is the new stream, and b is its
		// first constructor argument, which must be a ByteArrayOutputStream for the pointcut to
		// match.
		MultiSpec_1RuntimeMonitor.ByteArrayOutputStream_FlushBeforeRetrieve_outputstreaminitEvent(initEvent, b,o);	
	}

	// Aspect code
	public static ByteArrayOutputStream_FlushBeforeRetrieveMonitorAspect aspectOf() {
		// Null only if static initialization threw before postClinit assigned the instance.
		if (perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_ByteArrayOutputStream_FlushBeforeRetrieveMonitorAspect",
					ByteArrayOutputStream_FlushBeforeRetrieveMonitorAspect.initFailureCause);
		} else
			return perSingletonInstance;
	}

	public static ByteArrayOutputStream_FlushBeforeRetrieveMonitorAspect perSingletonInstance;
	private static Throwable initFailureCause;
	
	/**
	 * Reports false instead of throwing when initialization failed; aspectOf throws in that case.
	 */
	public static boolean hasAspect() {
		if (perSingletonInstance == null)
			return false;
		else
			return true;
	}

	private static void postClinit() {
		perSingletonInstance = new ByteArrayOutputStream_FlushBeforeRetrieveMonitorAspect();	
	}
	
}
