package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

/**
 * Stateless check on each initialized Runnable class: its run() must not be Thread's own, which does nothing
 * for a thread made without a Runnable. getState always returns -1.
 */
class Runnable_OverrideRunMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	Runnable_OverrideRunMonitor() {
	}

	protected Object clone() {
		try {
			Runnable_OverrideRunMonitor ret = (Runnable_OverrideRunMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

    public final int getState() {
      return -1;
    }

	// Event Definition
	final boolean event_staticinit(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,org.aspectj.lang.Signature sig) {
		RVM_lastevent = 0;
        boolean RVMMatch0 = false;
		// run() is public, so getMethod finds the one the class inherits, from a user superclass too. A class
		// implementing Runnable itself, or an interface, finds its own or Runnable's.
		try {
			if (sig.getDeclaringType().getMethod("run").getDeclaringClass() == Thread.class) {
				RVMMatch0 = true;
			}
		} catch (NoSuchMethodException e) {
		}
        if(RVMMatch0) {
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Runnable_OverrideRun has been violated on line " + ViolationRecorder.getLineOfCode(thisJoinPointStaticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Runnable_OverrideRun.html");

			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The class " + sig.getDeclaringTypeName() + " does not override run(), so its thread does nothing.");
        }
		return true;
	}

	final void reset() {
		RVM_lastevent = -1;
	}

	protected final void terminateInternal(int idnum) {
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			return;
		default:
		}
	}

}
