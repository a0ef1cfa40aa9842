/*
 * Reports a CharSequence key other than String or CharBuffer being put into a map, logging two
 * CRITICAL lines the first time a violation is seen. event_map_put reports on every call without
 * looking at its arguments, while event_map_putall scans the keys of the incoming map itself. The
 * boolean flag is the only property state: once it is set, both events return false without
 * logging. RVM_lastevent records which event ran last, and reset sets it back to -1.
 */
package mop;

@SuppressWarnings("all")
class CharSequence_NotInMapMonitor extends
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
	 * Set by the first reported violation and never cleared in this class (reset does not touch
	 * it), so one monitor reports at most once per event call that finds it unset.
	 */
	boolean flag = false;

	public final int getState() {
		// The property has no state machine, so -1 is returned whatever flag holds.
		return -1;
	}

	// transition for event map_put

	final boolean event_map_put(org.aspectj.lang.JoinPoint.StaticPart loc,
			java.util.Map map) {
		// Written before the flag check, so the last event is recorded even when nothing is
		// logged.
		RVM_lastevent = 0;

		if (flag) {
			return false;
		}

		flag = true;

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out
				.println(
						com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"Specification CharSequence_NotInMap has been violated on line "
								+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder
										.getLineOfCode(loc)
								+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/CharSequence_NotInMap.html");

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out
				.println(
						com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"It might not be safe to add a CharSequence instance into a map as a key");

		return true;
	}

	// transition for event map_putall

	final boolean event_map_putall(org.aspectj.lang.JoinPoint.StaticPart loc,
			java.util.Map map, java.util.Map m) {
		RVM_lastevent = 1;

		if (flag) {
			return false;
		}
		// Every key of m is tested and each matching key sets flag and logs both lines, so one
		// putAll with two StringBuilder keys logs four lines; later calls stop at the check above.
		for (Object id : m.keySet()) {
			if (id instanceof CharSequence && !(id instanceof String)
					&& !(id instanceof java.nio.CharBuffer)) {
				flag = true;

				com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
						com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"Specification CharSequence_NotInMap has been violated on line "
								+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder
										.getLineOfCode(loc)
								+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/CharSequence_NotInMap.html");
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
						com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"It might not be safe to add a CharSequence instance into a map as a key");
			}
		}
		// Returns true whether or not a matching key was found; only an earlier report makes it
		// return false.
		return true;
	}

	final void reset() {
		RVM_lastevent = -1;
	}

	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		}
		// Every value RVM_lastevent can hold here returns without any action.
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
