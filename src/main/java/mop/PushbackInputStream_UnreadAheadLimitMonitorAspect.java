/*
 * Turns the construction, reads and unreads of a PushbackInputStream into calls on the static
 * event methods of MultiSpec_1RuntimeMonitor. Construction and reads use after-returning advice,
 * because the event needs the new stream or the value read. Unreads use before advice, so each is
 * measured against the buffer space before the stream acts on it. Every pointcut is joined with
 * MOP_CommonPointCut, which leaves out the monitoring classes and advice execution. The static
 * initializer builds the lock and the singleton, and aspectOf reports any failure there.
 */
package mop;

import java.io.PushbackInputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Turns the construction, reads and unreads of a PushbackInputStream into events for the shared
 * runtime monitor.
 */
@Aspect
public class PushbackInputStream_UnreadAheadLimitMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	/**
	 * Public no-argument constructor, used once by postClinit to build the singleton.
	 */
	public PushbackInputStream_UnreadAheadLimitMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock PushbackInputStream_UnreadAheadLimit_MOPLock;
	static Condition PushbackInputStream_UnreadAheadLimit_MOPLock_cond;

	// Pointcut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	/**
	 * new PushbackInputStream(in) has a pushback buffer of one byte.
	 */
	@Pointcut(value = "(call(java.io.PushbackInputStream+.new(java.io.InputStream)) && MOP_CommonPointCut())", argNames = "")
	void PushbackInputStream_UnreadAheadLimit_create() {
	}

	/**
	 * Binds the constructed stream as the returned value, so a constructor that throws raises no
	 * event.
	 */
	@AfterReturning(pointcut = "PushbackInputStream_UnreadAheadLimit_create()", returning = "in", argNames = "in")
	public void afterCreate(PushbackInputStream in, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_createEvent(MOP_p, in);
	}

	/**
	 * args(*, bufferSize) binds the second constructor argument; with bufferSize 4, the monitor
	 * starts with limit and free both at 4.
	 */
	@Pointcut(value = "((call(java.io.PushbackInputStream+.new(java.io.InputStream, int)) && args(*, bufferSize)) && MOP_CommonPointCut())", argNames = "bufferSize")
	void PushbackInputStream_UnreadAheadLimit_createSized(int bufferSize) {
	}

	@AfterReturning(pointcut = "PushbackInputStream_UnreadAheadLimit_createSized(bufferSize)", returning = "in", argNames = "bufferSize,in")
	public void afterCreateSized(int bufferSize, PushbackInputStream in, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_createEvent(MOP_p, bufferSize, in);
	}

	/**
	 * read() returns the byte read, or -1 at end of stream.
	 */
	@Pointcut(value = "((call(int java.io.PushbackInputStream+.read()) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void PushbackInputStream_UnreadAheadLimit_read1(PushbackInputStream i) {
	}

	/**
	 * blen is the returned int, so the monitor counts a byte only when it is not -1.
	 */
	@AfterReturning(pointcut = "PushbackInputStream_UnreadAheadLimit_read1(i)", returning = "blen", argNames = "i,blen")
	public void afterRead1(PushbackInputStream i, int blen, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_read1Event(MOP_p, i, blen);
	}

	/**
	 * read(byte[]) and read(byte[], int, int) return the count read, or -1 at end of stream.
	 */
	@Pointcut(value = "((call(int java.io.PushbackInputStream+.read(byte[], ..)) && target(i)) && MOP_CommonPointCut())", argNames = "i")
	void PushbackInputStream_UnreadAheadLimit_read2(PushbackInputStream i) {
	}

	/**
	 * l is the returned count; the monitor adds it to free only when it is positive, capped at the
	 * buffer size.
	 */
	@AfterReturning(pointcut = "PushbackInputStream_UnreadAheadLimit_read2(i)", returning = "l", argNames = "i,l")
	public void afterRead2(PushbackInputStream i, int l, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_read2Event(MOP_p, i, l);
	}

	/**
	 * Each unread raises unsafeunread, then safeunread: the monitor takes exactly one of them, and
	 * in this order a safe unread cannot make the unsafe test hold on the same call.
	 */
	@Pointcut(value = "((call(void java.io.PushbackInputStream+.unread(int)) && target(in)) && MOP_CommonPointCut())", argNames = "in")
	void PushbackInputStream_UnreadAheadLimit_unread(PushbackInputStream in) {
	}

	/**
	 * With a buffer of 2 and free at 2, an unread of one byte fails the unsafe test (1 <= 2) and
	 * passes the safe one, leaving free at 1. A second unread leaves free at 0, and a third takes
	 * the unsafe path, since 1 > 0.
	 */
	@Before(value = "PushbackInputStream_UnreadAheadLimit_unread(in)", argNames = "in")
	public void beforeUnread(PushbackInputStream in, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(MOP_p, in);
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_safeunreadEvent(MOP_p, in);
	}

	/**
	 * d is bound so that the monitor can use d.length as the count pushed back.
	 */
	@Pointcut(value = "((call(void java.io.PushbackInputStream+.unread(byte[])) && target(in) && args(d)) && MOP_CommonPointCut())", argNames = "in,d")
	void PushbackInputStream_UnreadAheadLimit_unreadArray(PushbackInputStream in, byte[] d) {
	}

	@Before(value = "PushbackInputStream_UnreadAheadLimit_unreadArray(in, d)", argNames = "in,d")
	public void beforeUnreadArray(PushbackInputStream in, byte[] d, JoinPoint.StaticPart MOP_p) {
		// Same order as for unread(int): with free at 3, an array of 5 is taken by unsafeunread
		// and refused by safeunread, so free stays 3.
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(MOP_p, in, d);
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_safeunreadEvent(MOP_p, in, d);
	}

	/**
	 * unread(byte[], off, len): o is len, the count pushed back.
	 */
	@Pointcut(value = "((call(void java.io.PushbackInputStream+.unread(byte[], int, int)) && target(in) && args(*, *, o)) && MOP_CommonPointCut())", argNames = "in,o")
	void PushbackInputStream_UnreadAheadLimit_unreadPart(PushbackInputStream in, int o) {
	}

	/**
	 * args(*, *, o) skips the array and the offset, since only the length matters to the
	 * free-space count.
	 */
	@Before(value = "PushbackInputStream_UnreadAheadLimit_unreadPart(in, o)", argNames = "in,o")
	public void beforeUnreadPart(PushbackInputStream in, int o, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(MOP_p, in, o);
		MultiSpec_1RuntimeMonitor.PushbackInputStream_UnreadAheadLimit_safeunreadEvent(MOP_p, in, o);
	}

	// Aspect part
	// -----------
	private static Throwable initFailureCause;
	/**
	 * Stays null if the static initializer failed, which aspectOf and hasAspect test.
	 */
	public static PushbackInputStream_UnreadAheadLimitMonitorAspect perSingletonInstance = null;

	public static PushbackInputStream_UnreadAheadLimitMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			// The Throwable caught in the static initializer is passed on as the cause.
			throw new NoAspectBoundException("mop_PushbackInputStream_UnreadAheadLimitMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return !(perSingletonInstance == null);
	}

	static {
		// Any Throwable from building the lock or the instance is caught and kept, so class
		// initialization itself does not fail.
		try {
			// The lock and its condition are made before postClinit, so they exist whenever the
			// singleton does.
			PushbackInputStream_UnreadAheadLimit_MOPLock = new ReentrantLock();
			PushbackInputStream_UnreadAheadLimit_MOPLock_cond = PushbackInputStream_UnreadAheadLimit_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	private static void postClinit() {
		// Runs once, from the static initializer.
		perSingletonInstance = new PushbackInputStream_UnreadAheadLimitMonitorAspect();
	}
}
