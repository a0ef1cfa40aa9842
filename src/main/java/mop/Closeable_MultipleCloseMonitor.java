package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import java.io.Closeable;

import org.aspectj.lang.JoinPoint;

/**
 * Tracks one Closeable through three states and flags every close() after the first.
 */
class Closeable_MultipleCloseMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable,
		com.runtimeverification.rvmonitor.java.rt.RVMObject {

	@Override
	protected Object clone() {
		try {
			Closeable_MultipleCloseMonitor ret = (Closeable_MultipleCloseMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	int Prop_1_state;
	/**
	 * Indexed by the current state: the first close goes 0→1, a second one 1→2, which is a match.
	 * State 2 stays at 2, so each further close matches again.
	 */
	static final int[] Prop_1_transition_close = { 1, 2, 2 };

	boolean Closeable_MultipleCloseMonitor_Prop_1_Category_match = false;

	Closeable_MultipleCloseMonitor() {
		Prop_1_state = 0;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart Closeable_close_aspectLocation, Closeable r) {
		// Event code 0 is close, the only event; terminateInternal reads it.
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_close[Prop_1_state];

		Closeable_MultipleCloseMonitor_Prop_1_Category_match = (Prop_1_state == 2);

		return true;
	}

	final void Prop_1_handler_match(JoinPoint.StaticPart Closeable_close_aspectLocation) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"Specification " + "Closeable_MultipleClose" + " has been violated on line "
						+ ViolationRecorder.getLineOfCode(Closeable_close_aspectLocation) + ". "
						+ "Documentation for this property can be found at "
						+ "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Closeable_MultipleClose.html");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "close() was invoked on an already closed Closeable.");
	}

	final void reset() {
		RVM_lastevent = -1;

		Prop_1_state = 0;

		Closeable_MultipleCloseMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * Id 0 is the Closeable. Once it is gone, the monitor terminates unless it was reset.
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
			// event close
			if (!(alive_parameters_0)) {
				RVM_terminated = true;
				return;
			}
			break;
		}
	}

	static public int getNumberOfEvents() {
		return 1;
	}

	static public int getNumberOfStates() {
		return 3;
	}
}
