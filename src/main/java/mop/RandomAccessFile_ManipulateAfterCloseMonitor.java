/*
 * Tracks one RandomAccessFile through a four-state table driven by manipulate and close events.
 * Each event looks up the next state from the current one and sets the match flag when the result
 * is state 1, which the table reaches only through a manipulate after a close. The set class calls
 * the match handler, which logs a critical violation with the offending source line. Termination
 * follows the parameter object's liveness.
 */
package mop;

import java.io.RandomAccessFile;

import org.aspectj.lang.JoinPoint;

class RandomAccessFile_ManipulateAfterCloseMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
		implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	/**
	 * Index into both transition tables; it starts at 0 and is restored to 0 by reset.
	 */
	int Prop_1_state;

	@Override
	protected Object clone() {
		try {
			RandomAccessFile_ManipulateAfterCloseMonitor ret = (RandomAccessFile_ManipulateAfterCloseMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	RandomAccessFile_ManipulateAfterCloseMonitor() {
		this.Prop_1_state = 0;
	}

	public final int getState() {
		return this.Prop_1_state;
	}

	/**
	 * Indexed by the current state: from 0 manipulate goes to 3 and close to 2; from 2, manipulate
	 * goes to 1 (match) and close stays at 2; state 3 maps to 3 under both events, so it is never
	 * left.
	 */
	static final int[] Prop_1_transition_manipulate = { 3, 1, 1, 3 };
	static final int[] Prop_1_transition_close = { 2, 3, 2, 3 };

	/**
	 * Recomputed after every event, so it is true only while the state is exactly 1, including
	 * repeated manipulates after a match.
	 */
	boolean RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;

	final boolean Prop_1_event_manipulate(JoinPoint.StaticPart Prop_1_event_manipulate_keyPart,
			RandomAccessFile r) {
		// Records which event ran last (0 manipulate, 1 close) so terminateInternal can decide
		// whether this monitor may be terminated.
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
		RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart Prop_1_event_close_keyPart, RandomAccessFile r) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	/**
	 * Writes two critical log lines, the violation with its line of code and a plain explanation,
	 * without changing the state.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart Prop_1_event_manipulate_keyPart) {
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out
				.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
						"Specification RandomAccessFile_ManipulateAfterClose has been violated on line "
								+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(
										Prop_1_event_manipulate_keyPart)
								+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/RandomAccessFile_ManipulateAfterClose.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"A closed random access file cannot perform input or output operations.");
	}

	/**
	 * Clears the last event to -1, which makes terminateInternal return without terminating.
	 */
	final void reset() {
		RVM_lastevent = -1;
		this.Prop_1_state = 0;
		RandomAccessFile_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
	}

	/**
	 * Set to false once the monitored file is reported gone through idnum 0.
	 */
	boolean alive_parameters_0 = true;

	/**
	 * After an event has run, losing the file parameter marks the monitor terminated so sets drop
	 * it on their next walk; before any event nothing changes.
	 */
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
			if ((!alive_parameters_0)) {
				RVM_terminated = true;
				return;
			}
			break;
		case 1:
			if ((!alive_parameters_0)) {
				RVM_terminated = true;
				return;
			}
			break;
		}
		return;
	}

	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return 4;
	}

}
