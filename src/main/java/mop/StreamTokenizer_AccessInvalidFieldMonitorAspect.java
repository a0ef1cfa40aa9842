/*
 * Each advice forwards its join point location and the tokenizer to MultiSpec_1RuntimeMonitor.
 * Token events are sent only after nextToken returns normally, while field events are sent before
 * the field value is read. The class holds its single instance, created in its static block after
 * the lock and condition; aspectOf throws NoAspectBoundException with the stored failure when that
 * did not happen.
 */
package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.*;

/**
 * Turns nextToken() results and reads of the sval and nval fields of a StreamTokenizer into
 * events for the shared runtime monitor.
 */
@Aspect
public class StreamTokenizer_AccessInvalidFieldMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	public StreamTokenizer_AccessInvalidFieldMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock StreamTokenizer_AccessInvalidField_MOPLock;
	static Condition StreamTokenizer_AccessInvalidField_MOPLock_cond;

	// Pointcut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * Only nextToken methods returning int match, and that value is bound as ttype below.
	 */
	@Pointcut(value = "((call(int java.io.StreamTokenizer+.nextToken()) && target(x)) && MOP_CommonPointCut())", argNames = "x")
	void StreamTokenizer_AccessInvalidField_nexttoken(java.io.StreamTokenizer x) {
	}

	/**
	 * The returned ttype goes to all four nexttoken events; at most one of them takes it.
	 */
	@AfterReturning(pointcut = "StreamTokenizer_AccessInvalidField_nexttoken(x)", returning = "ttype", argNames = "x,ttype")
	public void afterNexttoken(java.io.StreamTokenizer x, int ttype, JoinPoint.StaticPart MOP_p) {
		// If nextToken throws, as on an IOException from the underlying reader, none of the four
		// events is sent.
		MultiSpec_1RuntimeMonitor.StreamTokenizer_AccessInvalidField_nexttoken_wordEvent(MOP_p, x, ttype);
		MultiSpec_1RuntimeMonitor.StreamTokenizer_AccessInvalidField_nexttoken_numEvent(MOP_p, x, ttype);
		MultiSpec_1RuntimeMonitor.StreamTokenizer_AccessInvalidField_nexttoken_eolEvent(MOP_p, x, ttype);
		MultiSpec_1RuntimeMonitor.StreamTokenizer_AccessInvalidField_nexttoken_eofEvent(MOP_p, x, ttype);
	}

	/**
	 * get() matches a direct read of the public sval field, not a method call, with x the
	 * tokenizer whose field is read.
	 */
	@Pointcut(value = "((get(String java.io.StreamTokenizer.sval) && target(x)) && MOP_CommonPointCut())", argNames = "x")
	void StreamTokenizer_AccessInvalidField_sval(java.io.StreamTokenizer x) {
	}

	/**
	 * Sent before the read, so the event reaches the monitor before the caller can use the value.
	 */
	@Before(value = "StreamTokenizer_AccessInvalidField_sval(x)", argNames = "x")
	public void beforeSval(java.io.StreamTokenizer x, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.StreamTokenizer_AccessInvalidField_svalEvent(MOP_p, x);
	}

	/**
	 * Same as sval, for the numeric field nval of type double.
	 */
	@Pointcut(value = "((get(double java.io.StreamTokenizer.nval) && target(x)) && MOP_CommonPointCut())", argNames = "x")
	void StreamTokenizer_AccessInvalidField_nval(java.io.StreamTokenizer x) {
	}

	@Before(value = "StreamTokenizer_AccessInvalidField_nval(x)", argNames = "x")
	public void beforeNval(java.io.StreamTokenizer x, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.StreamTokenizer_AccessInvalidField_nvalEvent(MOP_p, x);
	}

	// Aspect part
	// -----------
	private static Throwable initFailureCause;
	public static StreamTokenizer_AccessInvalidFieldMonitorAspect perSingletonInstance = null;

	public static StreamTokenizer_AccessInvalidFieldMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_StreamTokenizer_AccessInvalidFieldMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		// True once the static block has created the instance.
		return !(perSingletonInstance == null);
	}

	static {
		try {
			StreamTokenizer_AccessInvalidField_MOPLock = new ReentrantLock();
			StreamTokenizer_AccessInvalidField_MOPLock_cond = StreamTokenizer_AccessInvalidField_MOPLock.newCondition();
			// Runs after the lock and condition exist, so an instance is never created without
			// them.
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	private static void postClinit() {
		perSingletonInstance = new StreamTokenizer_AccessInvalidFieldMonitorAspect();
	}
}
