/*
 * Turns calls on piped streams into events for a runtime monitor: reads from a PipedInputStream,
 * writes to a PipedOutputStream, and the four ways two ends get linked, by connect in either
 * direction or by constructing one end around the other. Each advice gathers the bound streams,
 * the static join point and, for reads and writes, the current thread, and forwards them to a
 * static method of MultiSpec_1RuntimeMonitor. The class initializer builds the single aspect
 * instance that aspectOf returns and keeps any failure for aspectOf to report.
 */
package mop;

import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class PipedStream_SingleThreadMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock PipedStream_SingleThread_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition PipedStream_SingleThread_MOPLock_cond = PipedStream_SingleThread_MOPLock.newCondition();

	// Excludes the monitoring code itself and advice execution
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))",
	argNames = "")
	void MOP_CommonPointCut() {
	}

		
	/**
	 * The call pattern matches a read on any InputStream subtype, but the typed target(i)
	 * parameter adds a runtime type test, so only PipedInputStream targets reach the advice; the
	 * write pointcut below narrows to PipedOutputStream the same way.
	 */
	@Pointcut(value = "((call(* java.io.InputStream+.read(..)) && target(i)) && MOP_CommonPointCut())", 
	argNames = "i")
	void PipedStream_SingleThread_read(java.io.PipedInputStream i) {}

	@Before(value = "PipedStream_SingleThread_read(i)",
	argNames = "i")
	public void beforeRead(java.io.PipedInputStream i,org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Before advice on a call join point runs in the caller's thread, so this is the thread
		// about to read, which the monitor receives along with the stream.
		Thread t = Thread.currentThread();
		MultiSpec_1RuntimeMonitor.PipedStream_SingleThread_readEvent(thisJoinPointStaticPart, i, t);
	}
	
	@Pointcut(value = "((call(* java.io.OutputStream+.write(..)) && target(o)) && MOP_CommonPointCut())", 
	argNames = "o")
	void PipedStream_SingleThread_write(java.io.PipedOutputStream o) {}

	@Before(value = "PipedStream_SingleThread_write(o)",
	argNames = "o")
	public void beforeWrite(java.io.PipedOutputStream o,org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		Thread t = Thread.currentThread();
		MultiSpec_1RuntimeMonitor.PipedStream_SingleThread_writeEvent(thisJoinPointStaticPart, o, t);
	}
	
	/**
	 * This and create2 use before advice, so the event is sent before connect runs and is sent
	 * even if connect then throws.
	 */
	@Pointcut(value = "((call(* java.io.PipedOutputStream+.connect(java.io.PipedInputStream+)) && (target(o) && args(i))) && MOP_CommonPointCut())", 
	argNames = "o,i")
	void PipedStream_SingleThread_create4(java.io.PipedOutputStream o, java.io.PipedInputStream i) {}

	@Before(value = "PipedStream_SingleThread_create4(o, i)",
	argNames = "o,i")
	public void beforeCreate4(java.io.PipedOutputStream o, java.io.PipedInputStream i,org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PipedStream_SingleThread_create4Event(thisJoinPointStaticPart, o, i);
	}
	
	@Pointcut(value = "((call(* java.io.PipedInputStream+.connect(java.io.PipedOutputStream+)) && (target(i) && args(o))) && MOP_CommonPointCut())", 
	argNames = "i,o")
	void PipedStream_SingleThread_create2(java.io.PipedInputStream i, java.io.PipedOutputStream o) {}

	@Before(value = "PipedStream_SingleThread_create2(i, o)",
	argNames = "i,o")
	public void beforeCreate2(java.io.PipedInputStream i, java.io.PipedOutputStream o,org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PipedStream_SingleThread_create2Event(thisJoinPointStaticPart, i, o);
	}
	
	/**
	 * A constructor call needs after-returning advice because only then does the new object exist;
	 * AspectJ binds it to the returning name i, and a constructor that throws sends no event.
	 */
	@Pointcut(value = "((call(java.io.PipedInputStream+.new(java.io.PipedOutputStream+)) && args(o)) && MOP_CommonPointCut())", 
	argNames = "o")
	void PipedStream_SingleThread_create1(java.io.PipedOutputStream o) {}

	@AfterReturning(pointcut = "PipedStream_SingleThread_create1(o)", 
	returning = "i",
	argNames = "o,i")
	public void afterReturningCreate1(java.io.PipedOutputStream o, java.io.PipedInputStream i,org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PipedStream_SingleThread_create1Event(thisJoinPointStaticPart, o,i);
	}
	
	@Pointcut(value = "((call(java.io.PipedOutputStream+.new(java.io.PipedInputStream+)) && args(i)) && MOP_CommonPointCut())", 
	argNames = "i")
	void PipedStream_SingleThread_create3(java.io.PipedInputStream i) {}
	
	@AfterReturning(pointcut = "PipedStream_SingleThread_create3(i)", 
			returning = "o",
			argNames = "i,o")
	public void afterReturningCreate3(java.io.PipedInputStream i, java.io.PipedOutputStream o,org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		MultiSpec_1RuntimeMonitor.PipedStream_SingleThread_create3Event(thisJoinPointStaticPart, i,o);
	}

	private static Throwable initFailureCause;

	static {
		// Static initializers run in textual order: initFailureCause is declared above this block,
		// and singletonInstance below it has no initializer, so nothing later overwrites the
		// instance assigned here.
		try {
			postClinit();
		}catch(Throwable t) {
			// The throwable is kept rather than rethrown, so class initialization still completes
			// and aspectOf can attach the cause.
			initFailureCause = t;
		}
	}

	public static PipedStream_SingleThreadMonitorAspect singletonInstance;

	public static PipedStream_SingleThreadMonitorAspect aspectOf() {
		// If construction failed the instance stays null, and the thrown exception carries the
		// stored cause.
		if(singletonInstance == null) throw new org.aspectj.lang.NoAspectBoundException("mop_PipedStream_SingleThreadMonitorAspect",initFailureCause);
		return singletonInstance;
	}

	public static boolean hasAspect() {
		if(singletonInstance != null) return true;
		return false;
	}


	private static void postClinit() {
        singletonInstance = new PipedStream_SingleThreadMonitorAspect();
	}
}
