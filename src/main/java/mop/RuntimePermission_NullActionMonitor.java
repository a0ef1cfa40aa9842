/*
 * Checks a single RuntimePermission construction. When the actions string is non-null, it logs two
 * critical messages with the source line and returns true; otherwise it returns false. It tracks
 * only the last event, never a state.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

class RuntimePermission_NullActionMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	RuntimePermission_NullActionMonitor() {
	}

	protected Object clone() {
		try {
			RuntimePermission_NullActionMonitor ret = (RuntimePermission_NullActionMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			// Turns the checked exception into an error so callers need no handler.
			throw new InternalError(e.toString());
		}
	}

    public final int getState() {
      // Reports -1 on every call, since the property has no state machine.
      return -1;
    }

	// Event Definition
	final boolean event_constructor_runtimeperm(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,java.lang.String name,java.lang.String actions,java.lang.RuntimePermission r) {
		RVM_lastevent = 0;
        boolean RVMMatch0 = false;
        // An empty string still counts as a violation; only null passes.
        if(actions != null) {
            RVMMatch0 = true;
        }
        if(RVMMatch0) {
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification RuntimePermission_NullAction has been violated on line " + ViolationRecorder.getLineOfCode(thisJoinPointStaticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/RuntimePermission_NullAction.html");

			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The actions string should be null.");
            return true;
        }
		return false;
	}

	final void reset() {
		RVM_lastevent = -1;
	}

	protected final void terminateInternal(int idnum) {
		// Both known last-event values return at once, so termination needs no cleanup.
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			return;
		default:
		}
	}

}
