/*
 * Reports a CharSequence other than String or CharBuffer being added to a set, logging two
 * CRITICAL lines the first time a violation is seen. event_set_add reports on every call without
 * any arguments to inspect, while event_set_addall walks the added collection itself. The boolean
 * flag is the only property state: after the first report both events return false without
 * logging. RVM_lastevent records which event ran last, and reset sets it back to -1.
 */
package mop;

@SuppressWarnings("all")
class CharSequence_NotInSetMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
		implements Cloneable,
		com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Set by the first report and never cleared in this class, so the monitor goes quiet
	 * afterwards.
	 */
	boolean flag = false;

	public final int getState() {
		return -1;
	}

	// transition for event set_add

	final boolean event_set_add(org.aspectj.lang.JoinPoint.StaticPart loc) {
		// Recorded before the flag check, so the event counts as last even when nothing is logged.
		RVM_lastevent = 0;

		if (flag) {
			return false;
		}

		flag = true;

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out
				.println(
						com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"Specification CharSequence_NotInSet has been violated on line "
								+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder
										.getLineOfCode(loc)
								+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/CharSequence_NotInSet.html");

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out
				.println(
						com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"It might not be safe to add a CharSequence instance into a set");

		return true;
	}

	// transition for event set_addall

	final boolean event_set_addall(org.aspectj.lang.JoinPoint.StaticPart loc,
			java.util.Collection c) {
		RVM_lastevent = 1;

		if (flag) {
			return false;
		}
		// Each matching element sets flag and logs both lines, so adding a collection holding two
		// StringBuilders logs four lines in one call.
		for (Object id : c) {
			if (id instanceof CharSequence && !(id instanceof String)
					&& !(id instanceof java.nio.CharBuffer)) {
				flag = true;

				com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
						com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"Specification CharSequence_NotInSet has been violated on line "
								+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder
										.getLineOfCode(loc)
								+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/CharSequence_NotInSet.html");
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
						com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"It might not be safe to add a CharSequence instance into a set");
			}
		}
		// True is returned even when no element matched; only an already set flag yields false.
		return true;
	}

	final void reset() {
		RVM_lastevent = -1;
	}

	protected final void terminateInternal(int idnum) {
		// Every value of RVM_lastevent leads to a plain return.
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			return;
		case 1:
			return;
		}
		return;
	}

}
