/*
 * Intercepts calls to the two-argument NetPermission constructor and passes the actions argument,
 * with the static join point, to MultiSpec_1RuntimeMonitor before the object is built.
 * MOP_CommonPointCut keeps calls made by monitor code and by advice from matching.
 */
package mop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class NetPermission_ActionsMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	//Declare the lock and condition objects to support conditional synchronization.
	static java.util.concurrent.locks.ReentrantLock NetPermission_Actions_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition NetPermission_Actions_MOPLock_cond = NetPermission_Actions_MOPLock.newCondition();


	// Keeps monitor code and advice execution out of instrumentation
	@Pointcut(value = "!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && !adviceexecution() && mop.BaseAspect.notwithin()", argNames = "")
	void MOP_CommonPointCut() {}


// event construct continuation pointcut
@Pointcut(value = "call(java.net.NetPermission.new(java.lang.String, java.lang.String)) && args(.., actions) && MOP_CommonPointCut()", argNames = "actions")
void NetPermission_Actions_construct(String actions){}

@Before(value = "NetPermission_Actions_construct(actions)", argNames = "actions")
public void beforeConstruct(String actions, JoinPoint.StaticPart staticpart) {
	MultiSpec_1RuntimeMonitor.NetPermission_Actions_constructEvent(staticpart, actions);
}

}
