/*
 * Intercepts calls to both NetPermission constructors, the one- and the two-argument form, and
 * passes the name to MultiSpec_1RuntimeMonitor before the object is built. MOP_CommonPointCut
 * excludes monitor code and advice execution.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class NetPermission_NameMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	//Declare the lock and condition objects to support conditional synchronization.
	static java.util.concurrent.locks.ReentrantLock NetPermission_Name_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition NetPermission_Name_MOPLock_cond = NetPermission_Name_MOPLock.newCondition();


	// Keeps monitor code and advice execution out of instrumentation
	@Pointcut(value = "!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && !adviceexecution() && mop.BaseAspect.notwithin()", argNames = "")
	void MOP_CommonPointCut() {}


// event construct continuation pointcut
@Pointcut(value = "(call(java.net.NetPermission.new(java.lang.String)) || call(java.net.NetPermission.new(java.lang.String, java.lang.String))) && args(name, ..) && MOP_CommonPointCut()", argNames = "name")
void NetPermission_Name_construct(String name){}

@Before(value = "NetPermission_Name_construct(name)", argNames = "name")
public void beforeConstruct(String name, JoinPoint.StaticPart staticpart) {
	MultiSpec_1RuntimeMonitor.NetPermission_Name_constructEvent(staticpart, name);
}

}
