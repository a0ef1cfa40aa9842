package mop;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Holds the pointcut that every aspect's MOP_CommonPointCut names.
 */
@Aspect
public class BaseAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {
	/**
	 * Keeps the monitoring code itself, this package and the runtime package, out of the join points, so that
	 * the monitors' own calls raise no events.
	 */
	@Pointcut("!within(mop..*) && !within(com.runtimeverification.rvmonitor..*)")
	public void notwithin() {
	}
}
