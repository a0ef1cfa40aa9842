package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

/**
 * Stateless check on each initialized subclass of Random: every generation method of Random is built on
 * next(int), so a subclass should override it (itself or through a superclass below Random). getState always
 * returns -1.
 */
class Random_OverrideNextMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	Random_OverrideNextMonitor() {
	}

	protected Object clone() {
		try {
			Random_OverrideNextMonitor ret = (Random_OverrideNextMonitor) super.clone();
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
        boolean RVMMatch0 = true;
		// next(int) is protected, so getMethod cannot see it: each class up to Random is asked for its own.
		for (Class<?> c = sig.getDeclaringType(); c != null && c != java.util.Random.class; c = c.getSuperclass()) {
			try {
				c.getDeclaredMethod("next", int.class);
				RVMMatch0 = false;
				break;
			} catch (NoSuchMethodException e) {
			}
		}
        if(RVMMatch0) {
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Random_OverrideNext has been violated on line " + ViolationRecorder.getLineOfCode(thisJoinPointStaticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Random_OverrideNext.html");

			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The subclass " + sig.getDeclaringTypeName() + " of java.util.Random does not override next(int), on which all its generation methods are built.");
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
