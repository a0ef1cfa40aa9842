/*
 * Feeds the InputStream_ReadAheadLimit monitor from calls on streams whose runtime type is
 * BufferedInputStream, DataInputStream or LineNumberInputStream. Each call is tested by one of the
 * isBufferedFor helpers inside an if() pointcut. mark(int) is reported before the call along with
 * its limit, while read() and read(byte[], ...) are reported after they return, along with the
 * returned value. Each reset() is reported before the call as a goodreset event followed by a
 * badreset event. All events go to MultiSpec_1RuntimeMonitor with the join point's static part and
 * the stream. The static initializer creates a lock, its condition and the singleton, keeping any
 * Throwable for aspectOf to report.
 */
package mop;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.LineNumberInputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class InputStream_ReadAheadLimitMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	public InputStream_ReadAheadLimitMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock InputStream_ReadAheadLimit_MOPLock;
	static Condition InputStream_ReadAheadLimit_MOPLock_cond;

    /**
     * The four helpers apply the same instanceof test, subclasses included, and the result of
     * isBufferedForMark does not depend on l.
     */
    public static final boolean isBufferedForReset(java.io.InputStream i) {
        return i instanceof BufferedInputStream || i instanceof DataInputStream || i instanceof LineNumberInputStream;
    }

    public static final boolean isBufferedForMark(java.io.InputStream i, int l) {
        return i instanceof BufferedInputStream || i instanceof DataInputStream || i instanceof LineNumberInputStream;
    }

    public static final boolean isBufferedForRead1(java.io.InputStream i) {
        return i instanceof BufferedInputStream || i instanceof DataInputStream || i instanceof LineNumberInputStream;
    }

    public static final boolean isBufferedForReadn(java.io.InputStream i) {
        return i instanceof BufferedInputStream || i instanceof DataInputStream || i instanceof LineNumberInputStream;
    }

	// Pointcut for MOP_CommonPointCut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	// Pointcut for InputStream_ReadAheadLimit_badreset
	@Pointcut(value = "((call(* java.io.InputStream+.reset(..)) && (target(i) && if())) && MOP_CommonPointCut())", argNames = "i")
	public static boolean InputStream_ReadAheadLimit_badreset(java.io.InputStream i) {
		// In annotation style, the body of an if() pointcut is its test, so this return value
		// decides whether the advice runs.
		return isBufferedForReset(i);
	}

	// Advice for InputStream_ReadAheadLimit_badreset
	@Before(value = "InputStream_ReadAheadLimit_badreset(i)", argNames = "i")
	public void beforeInputStreamReadAheadLimitBadreset(java.io.InputStream i, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// The order matters: badreset sets rest to 0 when it applies, so running it first would
		// let goodreset pass its own guard on the same reset.
		mop.MultiSpec_1RuntimeMonitor.InputStream_ReadAheadLimit_goodresetEvent(thisJoinPointStaticPart, i);
		mop.MultiSpec_1RuntimeMonitor.InputStream_ReadAheadLimit_badresetEvent(thisJoinPointStaticPart, i);
	}

	// Pointcut for InputStream_ReadAheadLimit_mark
	@Pointcut(value = "((call(* java.io.InputStream+.mark(int)) && (target(i) && (args(l) && if()))) && MOP_CommonPointCut())", argNames = "i,l")
	public static boolean InputStream_ReadAheadLimit_mark(java.io.InputStream i, int l) {
		return isBufferedForMark(i, l);
	}

	// Advice for InputStream_ReadAheadLimit_mark
	@Before(value = "InputStream_ReadAheadLimit_mark(i, l)", argNames = "i,l")
	public void beforeInputStreamReadAheadLimitMark(java.io.InputStream i, int l, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// l is the read-ahead limit given to mark, which the monitor stores as both limit and
		// rest.
		mop.MultiSpec_1RuntimeMonitor.InputStream_ReadAheadLimit_markEvent(thisJoinPointStaticPart, i, l);
	}

	// Pointcut for InputStream_ReadAheadLimit_read1
	@Pointcut(value = "((call(* java.io.InputStream+.read()) && (target(i) && if())) && MOP_CommonPointCut())", argNames = "i")
	public static boolean InputStream_ReadAheadLimit_read1(java.io.InputStream i) {
		return isBufferedForRead1(i);
	}

	// Advice for InputStream_ReadAheadLimit_read1
	@AfterReturning(pointcut = "InputStream_ReadAheadLimit_read1(i)", returning = "n", argNames = "i,n")
	public void afterReturningInputStreamReadAheadLimitRead1(java.io.InputStream i, int n, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// After-returning advice receives read()'s result as n and does not run when read throws,
		// so a failed read costs no budget.
		mop.MultiSpec_1RuntimeMonitor.InputStream_ReadAheadLimit_read1Event(thisJoinPointStaticPart, i, n);
	}

	// Pointcut for InputStream_ReadAheadLimit_readn
	@Pointcut(value = "((call(* java.io.InputStream+.read(byte[], ..)) && (target(i) && if())) && MOP_CommonPointCut())", argNames = "i")
	public static boolean InputStream_ReadAheadLimit_readn(java.io.InputStream i) {
		// The pattern read(byte[], ..) matches both read(byte[]) and read(byte[], int, int).
		return isBufferedForReadn(i);
	}

	// Advice for InputStream_ReadAheadLimit_readn
	@AfterReturning(pointcut = "InputStream_ReadAheadLimit_readn(i)", returning = "n", argNames = "i,n")
	public void afterReturningInputStreamReadAheadLimitReadn(java.io.InputStream i, int n, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// n is the number of bytes read, or -1 at end of stream.
		mop.MultiSpec_1RuntimeMonitor.InputStream_ReadAheadLimit_readnEvent(thisJoinPointStaticPart, i, n);
	}

	private static Throwable initFailureCause = null;
	static {
		try {
			InputStream_ReadAheadLimit_MOPLock = new ReentrantLock();
			InputStream_ReadAheadLimit_MOPLock_cond = InputStream_ReadAheadLimit_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	public static InputStream_ReadAheadLimitMonitorAspect aspectOf() {
		if (perSingletonInstance == null)
			throw new org.aspectj.lang.NoAspectBoundException("mop_InputStream_ReadAheadLimitMonitorAspect", initFailureCause);
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return perSingletonInstance != null;
	}

	private static void postClinit() {
		perSingletonInstance = new InputStream_ReadAheadLimitMonitorAspect();
	}

	/**
	 * There is no initializer here, because one would run after the static block and overwrite the
	 * instance that postClinit set.
	 */
	public static InputStream_ReadAheadLimitMonitorAspect perSingletonInstance;
}
