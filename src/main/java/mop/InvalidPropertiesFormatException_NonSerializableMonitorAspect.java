/*
 * AspectJ aspect that turns serialization calls into monitor events. A writeObject call whose
 * argument is an InvalidPropertiesFormatException raises serialize before the call runs. A
 * readObject call that returns one raises deserialize after it returns. Both advices only forward
 * the stream, the object and the static join point to MultiSpec_1RuntimeMonitor.
 */
package mop;

import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class InvalidPropertiesFormatException_NonSerializableMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock InvalidPropertiesFormatException_NonSerializable_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	/**
	 * Static, so one lock and its condition are shared by all instances of the aspect.
	 */
	static java.util.concurrent.locks.Condition InvalidPropertiesFormatException_NonSerializable_MOPLock_cond = InvalidPropertiesFormatException_NonSerializable_MOPLock.newCondition();

	/**
	 * Excludes join points inside RVMObject subtypes, inside advice execution, and wherever
	 * BaseAspect.notwithin() excludes them, so calls made by the monitoring code itself raise no
	 * events.
	 */
	@Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Definition of event serialize
	@Pointcut(value = "(call(* java.io.ObjectOutputStream+.writeObject(..)) && (target(out) && args(obj)))" + " && MOP_CommonPointCut()", argNames = "out,obj")
	void InvalidPropertiesFormatException_NonSerializable_serialize(java.io.ObjectOutputStream out, java.util.InvalidPropertiesFormatException obj){}

	/**
	 * Runs before writeObject, so the event is raised even if the write then throws. Because obj
	 * is typed InvalidPropertiesFormatException, args(obj) matches only calls whose argument is of
	 * that type.
	 */
	@Before(value = "InvalidPropertiesFormatException_NonSerializable_serialize(out, obj)", argNames = "out,obj")
	public void beforeSerialize(java.io.ObjectOutputStream out, java.util.InvalidPropertiesFormatException obj, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.InvalidPropertiesFormatException_NonSerializable_serializeEvent(thisJoinPointStaticPart, out, obj);
	}

	// Definition of event deserialize
	@Pointcut(value = "(call(* java.io.ObjectInputStream+.readObject(..)) && target(in))" + " && MOP_CommonPointCut()", argNames = "in")
	void InvalidPropertiesFormatException_NonSerializable_deserialize(java.io.ObjectInputStream in){}

	/**
	 * Because the returned value is bound as an InvalidPropertiesFormatException, this runs only
	 * when readObject returns normally with an instance of that type. A throw or any other result
	 * raises no event.
	 */
	@AfterReturning(pointcut = "InvalidPropertiesFormatException_NonSerializable_deserialize(in)", returning = "obj", argNames = "in,obj")
	public void afterDeserialize(java.io.ObjectInputStream in, java.util.InvalidPropertiesFormatException obj, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
		mop.MultiSpec_1RuntimeMonitor.InvalidPropertiesFormatException_NonSerializable_deserializeEvent(thisJoinPointStaticPart, in, obj);
	}

}
