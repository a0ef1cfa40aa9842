package mop;

import java.io.InputStream;

import org.aspectj.lang.JoinPoint;

/**
 * Tracks one InputStream through four states and flags a mark() that comes after close().
 */
class InputStream_MarkAfterCloseMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
		implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	int Prop_1_state;

	@Override
	protected Object clone() {
		try {
			InputStream_MarkAfterCloseMonitor ret = (InputStream_MarkAfterCloseMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	InputStream_MarkAfterCloseMonitor() {
		this.Prop_1_state = 0;
	}

	@Override
	public final int getState() {
		return this.Prop_1_state;
	}

	/**
	 * Both tables are indexed by the current state. From 0, close goes to 2, and a later mark goes
	 * to 1, the match state. Further marks stay at 1. A mark before any close goes to 3, which both
	 * tables keep at 3.
	 */
	static final int[] Prop_1_transition_mark = { 3, 1, 1, 3 };
	static final int[] Prop_1_transition_close = { 2, 3, 2, 3 };

	boolean InputStream_MarkAfterCloseMonitor_Prop_1_Category_match = false;

	final boolean Prop_1_event_mark(JoinPoint.StaticPart Prop_1_event_mark_keyPart, InputStream i) {
		// Records the last event (0 mark, 1 close) for terminateInternal.
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_mark[Prop_1_state];
		InputStream_MarkAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart Prop_1_event_close_keyPart, InputStream i) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		InputStream_MarkAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	final void Prop_1_handler_match(JoinPoint.StaticPart Prop_1_event_mark_keyPart) {
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out
				.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"Specification InputStream_MarkAfterClose has been violated on line "
								+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(
										Prop_1_event_mark_keyPart)
								+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/InputStream_MarkAfterClose.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"mark() was invoked after close().");
	}

	final void reset() {
		RVM_lastevent = -1;
		this.Prop_1_state = 0;
		InputStream_MarkAfterCloseMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 marks the stream as dead. Once it is dead and an event has been seen, the monitor
	 * terminates.
	 */
	@Override
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		}
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
		case 1:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
		}
	}

	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return 4;
	}
}
