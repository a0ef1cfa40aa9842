/*
 * Checks the name given to the one-argument RuntimePermission constructor. It logs two critical
 * messages when a '*' appears anywhere other than as the whole name or directly after a final dot.
 * Unlike the null-action monitor, it returns true whether or not the name is flagged.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

class RuntimePermission_PermNameMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	RuntimePermission_PermNameMonitor() {
	}

	protected Object clone() {
		try {
			RuntimePermission_PermNameMonitor ret = (RuntimePermission_PermNameMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

    public final int getState() {
      return -1;
    }

	// Event Definition
	final boolean event_constructor_runtimeperm(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,java.lang.String name,java.lang.RuntimePermission r) {
		RVM_lastevent = 0;
        boolean RVMMatch0 = false;
		// Only the first '*' is examined. "*" has length one and passes, and "a.*" ends in ".*"
		// and passes. "a*b" has the star before the end and fails, and "a*" ends in '*' after 'a'
		// and fails.
		int pos = name.indexOf("*");
		if (pos != -1) {
			if (name.length() <= 1) {
				// Ok
			} else if (pos != name.length() - 1) {
				RVMMatch0 = true;
			} else if (name.charAt(pos - 1) != '.') {
				RVMMatch0 = true;
			}
		}
        if(RVMMatch0) {
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification RuntimePermission_PermName has been violated on line " + ViolationRecorder.getLineOfCode(thisJoinPointStaticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/RuntimePermission_PermName.html");

			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The permission name for RuntimePermission is invalid");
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
