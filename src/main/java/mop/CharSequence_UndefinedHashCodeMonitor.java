/*
 * Reports every equals or hashCode event on a monitored CharSequence, logging two CRITICAL lines
 * each time. Unlike the map and set monitors, this class has no flag, so it never falls silent:
 * ten hashCode calls produce twenty lines. RVM_lastevent records 0 for equals and 1 for hashCode,
 * and reset sets it back to -1.
 */
package mop;

@SuppressWarnings("all")
class CharSequence_UndefinedHashCodeMonitor extends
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

	public final int getState() {
		// The property keeps no state, so -1 is always returned.
		return -1;
	}

	// transition for event equals

	final boolean event_equals(org.aspectj.lang.JoinPoint.StaticPart loc) {
		// 0 marks equals as the last event.
		RVM_lastevent = 0;

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out
				.println(
						com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"Specification CharSequence_UndefinedHashCode has been violated on line "
								+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder
										.getLineOfCode(loc)
								+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/CharSequence_UndefinedHashCode.html");

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out
				.println(
						com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"equals and hashCode methods might not be supported in CharSequence");

		// Always true, since every call is a violation.
		return true;
	}

	// transition for event hashCode

	final boolean event_hashCode(org.aspectj.lang.JoinPoint.StaticPart loc) {
		// 1 marks hashCode as the last event.
		RVM_lastevent = 1;

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out
				.println(
						com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"Specification CharSequence_UndefinedHashCode has been violated on line "
								+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder
										.getLineOfCode(loc)
								+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/CharSequence_UndefinedHashCode.html");

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out
				.println(
						com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"equals and hashCode methods might not be supported in CharSequence");

		// Always true, with no state to stop repeated reports.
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
