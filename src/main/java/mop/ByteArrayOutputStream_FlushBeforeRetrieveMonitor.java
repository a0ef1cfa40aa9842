package mop;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.aspectj.lang.JoinPoint;

/**
 * Tracks one ByteArrayOutputStream b and one OutputStream o built on it (new X(b, ...) returned o),
 * and flags a retrieval from b while bytes written to o may still be held back by o.
 */
class ByteArrayOutputStream_FlushBeforeRetrieveMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
		implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	@Override
	protected Object clone() {
		try {
			ByteArrayOutputStream_FlushBeforeRetrieveMonitor ret = (ByteArrayOutputStream_FlushBeforeRetrieveMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	int Prop_1_state;
	/**
	 * Tables are indexed by the current state: 0 is the start, 1 means o holds nothing unflushed, 2
	 * means o was written since its last flush or close, 3 is fail (a retrieval from b in state 2).
	 * Example: outputstreaminit 0 to 1, write 1 to 2, toByteArray 2 to 3. From 3 the stream is
	 * still unflushed, so a further retrieval fails again and a flush or close goes back to 1.
	 */
	static final int[] Prop_1_transition_outputstreaminit = { 1, 1, 2, 2 };
	static final int[] Prop_1_transition_write = { 2, 2, 2, 2 };
	static final int[] Prop_1_transition_flush = { 1, 1, 1, 1 };
	static final int[] Prop_1_transition_close = { 1, 1, 1, 1 };
	static final int[] Prop_1_transition_tostring = { 1, 1, 3, 3 };
	static final int[] Prop_1_transition_tobytearray = { 1, 1, 3, 3 };

	boolean ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail = false;

	ByteArrayOutputStream_FlushBeforeRetrieveMonitor() {
		Prop_1_state = 0;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_outputstreaminit(JoinPoint.StaticPart Prop_1_event_outputstreaminit_keyPart, ByteArrayOutputStream b, OutputStream o) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_outputstreaminit[Prop_1_state];
		ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		return true;
	}

	final boolean Prop_1_event_write(JoinPoint.StaticPart Prop_1_event_write_keyPart, OutputStream o) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_write[Prop_1_state];
		ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		return true;
	}

	final boolean Prop_1_event_flush(JoinPoint.StaticPart Prop_1_event_flush_keyPart, OutputStream o) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_flush[Prop_1_state];
		ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		return true;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart Prop_1_event_close_keyPart, OutputStream o) {
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		return true;
	}

	final boolean Prop_1_event_tostring(JoinPoint.StaticPart Prop_1_event_tostring_keyPart, ByteArrayOutputStream b) {
		RVM_lastevent = 4;
		Prop_1_state = Prop_1_transition_tostring[Prop_1_state];
		ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		return true;
	}

	final boolean Prop_1_event_tobytearray(JoinPoint.StaticPart Prop_1_event_tobytearray_keyPart, ByteArrayOutputStream b) {
		RVM_lastevent = 5;
		Prop_1_state = Prop_1_transition_tobytearray[Prop_1_state];
		ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
		return true;
	}

	final void Prop_1_handler_fail(JoinPoint.StaticPart Prop_1_event_keyPart) {
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"Specification ByteArrayOutputStream_FlushBeforeRetrieve has been violated on line "
						+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(Prop_1_event_keyPart)
						+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ByteArrayOutputStream_FlushBeforeRetrieve.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"The OutputStream built on the ByteArrayOutputStream was written but neither flushed nor closed before toByteArray() or toString().");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;

	/**
	 * Id 0 is b, id 1 is o. Without b nothing can be retrieved any more; without o nothing more is
	 * written, so a monitor with nothing unflushed is done too.
	 */
	@Override
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		case 1:
			alive_parameters_1 = false;
			break;
		}
		if (RVM_lastevent == -1) {
			return;
		}
		if (!alive_parameters_0 || (!alive_parameters_1 && Prop_1_state == 1)) {
			RVM_terminated = true;
		}
	}

	public static int getNumberOfEvents() {
		return 6;
	}

	public static int getNumberOfStates() {
		return 4;
	}
}
