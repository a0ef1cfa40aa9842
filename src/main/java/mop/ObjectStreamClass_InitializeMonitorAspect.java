/*
 * Turns ObjectStreamClass constructions, calls to initProxy, initNonProxy or readNonProxy, and the
 * finish of a main method into create, init and endProg events for the shared runtime monitor.
 * Each advice forwards only the static join point part and, where there is one, the stream class
 * object, so the aspect keeps no monitoring state of its own. The static initializer builds the
 * lock and then the single instance that aspectOf and hasAspect check.
 */
package mop;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.*;

/**
 * Sees ObjectStreamClass constructions, their initialization and the end of the program (the
 * end of a main method). The constructors and init methods are JDK-internal, so only calls made
 * in woven code raise events.
 */
@Aspect
public class ObjectStreamClass_InitializeMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	public ObjectStreamClass_InitializeMonitorAspect() {
	}

	// Declarations for the Lock
	static ReentrantLock ObjectStreamClass_Initialize_MOPLock;
	static Condition ObjectStreamClass_Initialize_MOPLock_cond;

	// Pointcut
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {
	}

	@Pointcut(value = "(call(java.io.ObjectStreamClass+.new(..)) && MOP_CommonPointCut())", argNames = "")
	void ObjectStreamClass_Initialize_create() {
	}

	/**
	 * Fires only when the constructor returns normally, with the new object bound as o, so a
	 * constructor that throws sends no create event.
	 */
	@AfterReturning(pointcut = "ObjectStreamClass_Initialize_create()", returning = "o", argNames = "o")
	public void afterCreate(java.io.ObjectStreamClass o, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.ObjectStreamClass_Initialize_createEvent(MOP_p, o);
	}

	@Pointcut(value = "(((call(* java.io.ObjectStreamClass+.initProxy(..)) || call(* java.io.ObjectStreamClass+.initNonProxy(..)) || call(* java.io.ObjectStreamClass+.readNonProxy(..))) && target(o)) && MOP_CommonPointCut())", argNames = "o")
	void ObjectStreamClass_Initialize_init(java.io.ObjectStreamClass o) {
	}

	/**
	 * Runs before the call, so the init event is sent even if the init method then throws.
	 */
	@Before(value = "ObjectStreamClass_Initialize_init(o)", argNames = "o")
	public void beforeInit(java.io.ObjectStreamClass o, JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.ObjectStreamClass_Initialize_initEvent(MOP_p, o);
	}

	/**
	 * The program ends when its main method returns or throws.
	 */
	@Pointcut(value = "(execution(public static void *.main(String[])) && MOP_CommonPointCut())", argNames = "")
	void ObjectStreamClass_Initialize_endProg() {
	}

	/**
	 * Every execution of a matching main sends endProg, so a main called from another main sends
	 * the event more than once.
	 */
	@After(value = "ObjectStreamClass_Initialize_endProg()", argNames = "")
	public void afterEndProg(JoinPoint.StaticPart MOP_p) {
		MultiSpec_1RuntimeMonitor.ObjectStreamClass_Initialize_endProgEvent(MOP_p);
	}

	// Aspect part
	// -----------
	private static Throwable initFailureCause;
	public static ObjectStreamClass_InitializeMonitorAspect perSingletonInstance = null;

	public static ObjectStreamClass_InitializeMonitorAspect aspectOf() {
		if (perSingletonInstance == null) {
			throw new NoAspectBoundException("mop_ObjectStreamClass_InitializeMonitorAspect", initFailureCause);
		}
		return perSingletonInstance;
	}

	public static boolean hasAspect() {
		return !(perSingletonInstance == null);
	}

	static {
		// A failure is stored instead of thrown, so the class still loads and aspectOf can report
		// the cause later.
		try {
			ObjectStreamClass_Initialize_MOPLock = new ReentrantLock();
			ObjectStreamClass_Initialize_MOPLock_cond = ObjectStreamClass_Initialize_MOPLock.newCondition();
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	/**
	 * Called last, so perSingletonInstance stays null if creating the lock or its condition
	 * failed.
	 */
	private static void postClinit() {
		perSingletonInstance = new ObjectStreamClass_InitializeMonitorAspect();
	}
}
