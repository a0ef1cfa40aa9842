package mop;

import java.io.PushbackInputStream;

import org.aspectj.lang.JoinPoint;

/**
 * Tracks the free space of one PushbackInputStream's pushback buffer and flags an unread() that
 * pushes back more bytes than fit.
 */
class PushbackInputStream_UnreadAheadLimitMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
		implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	@Override
	protected Object clone() {
		try {
			PushbackInputStream_UnreadAheadLimitMonitor ret = (PushbackInputStream_UnreadAheadLimitMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Size of the pushback buffer, set by create.
	 */
	int limit;
	/**
	 * Free space in the pushback buffer. A safe unread lowers it, reads raise it again up to limit.
	 */
	int free;
	int Prop_1_state;
	/**
	 * Tables are indexed by the current state: 0 is the working state, 1 is fail. Only unsafeunread
	 * leads to 1; every other event returns to 0, since the refused unread left the buffer as it
	 * was.
	 */
	static final int[] Prop_1_transition_create = { 0, 0 };
	static final int[] Prop_1_transition_read1 = { 0, 0 };
	static final int[] Prop_1_transition_read2 = { 0, 0 };
	static final int[] Prop_1_transition_safeunread = { 0, 0 };
	static final int[] Prop_1_transition_unsafeunread = { 1, 1 };

	boolean PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = false;

	PushbackInputStream_UnreadAheadLimitMonitor() {
		limit = 0;
		free = 0;
		Prop_1_state = 0;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	/**
	 * new PushbackInputStream(in): a buffer of one byte.
	 */
	final boolean Prop_1_event_create(JoinPoint.StaticPart Prop_1_event_create_keyPart, PushbackInputStream in) {
		return Prop_1_event_create(Prop_1_event_create_keyPart, 1, in);
	}

	/**
	 * new PushbackInputStream(in, bufferSize).
	 */
	final boolean Prop_1_event_create(JoinPoint.StaticPart Prop_1_event_create_keyPart, int bufferSize,
			PushbackInputStream in) {
		limit = bufferSize;
		free = bufferSize;
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
		return true;
	}

	/**
	 * read(): blen is the byte read, -1 at end of stream. A byte read takes back one pushed byte
	 * first, if any.
	 */
	final boolean Prop_1_event_read1(JoinPoint.StaticPart Prop_1_event_read1_keyPart, PushbackInputStream i, int blen) {
		if (blen != -1) {
			free = Math.min(limit, free + 1);
		}
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_read1[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
		return true;
	}

	/**
	 * read(byte[], ..): l is the count read, -1 at end of stream.
	 */
	final boolean Prop_1_event_read2(JoinPoint.StaticPart Prop_1_event_read2_keyPart, PushbackInputStream i, int l) {
		if (l > 0) {
			free = Math.min(limit, free + l);
		}
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_read2[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
		return true;
	}

	/**
	 * unread(int): one byte.
	 */
	final boolean Prop_1_event_safeunread(JoinPoint.StaticPart Prop_1_event_safeunread_keyPart, PushbackInputStream in) {
		return safeunread(1);
	}

	/**
	 * unread(byte[] d): d.length bytes.
	 */
	final boolean Prop_1_event_safeunread(JoinPoint.StaticPart Prop_1_event_safeunread_keyPart, PushbackInputStream in,
			Object d) {
		return safeunread(((byte[]) d).length);
	}

	/**
	 * unread(byte[], off, o): o bytes.
	 */
	final boolean Prop_1_event_safeunread(JoinPoint.StaticPart Prop_1_event_safeunread_keyPart, PushbackInputStream in,
			int o) {
		return safeunread(o);
	}

	final boolean Prop_1_event_unsafeunread(JoinPoint.StaticPart Prop_1_event_unsafeunread_keyPart, PushbackInputStream in) {
		return unsafeunread(1);
	}

	final boolean Prop_1_event_unsafeunread(JoinPoint.StaticPart Prop_1_event_unsafeunread_keyPart,
			PushbackInputStream in, Object d) {
		return unsafeunread(((byte[]) d).length);
	}

	final boolean Prop_1_event_unsafeunread(JoinPoint.StaticPart Prop_1_event_unsafeunread_keyPart,
			PushbackInputStream in, int o) {
		return unsafeunread(o);
	}

	/**
	 * Applies only when the n bytes fit. A refused event changes nothing and reports nothing.
	 */
	private boolean safeunread(int n) {
		if (n > free) {
			PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = false;
			return false;
		}
		free -= n;
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_safeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
		return true;
	}

	/**
	 * Counterpart of safeunread: applies only when the n bytes do not fit. The stream refuses such
	 * an unread, so free stays.
	 */
	private boolean unsafeunread(int n) {
		if (n <= free) {
			PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = false;
			return false;
		}
		RVM_lastevent = 4;
		Prop_1_state = Prop_1_transition_unsafeunread[Prop_1_state];
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = (Prop_1_state == 1);
		return true;
	}

	final void Prop_1_handler_fail(JoinPoint.StaticPart Prop_1_event_unsafeunread_keyPart) {
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"Specification PushbackInputStream_UnreadAheadLimit has been violated on line "
						+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(
								Prop_1_event_unsafeunread_keyPart)
						+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/PushbackInputStream_UnreadAheadLimit.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"unread() pushed back more bytes than the free space of the pushback buffer.");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * Parameter 0 is the stream. Once it is gone, any recorded event ends the monitor.
	 */
	@Override
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		}
		if (RVM_lastevent != -1 && !alive_parameters_0) {
			RVM_terminated = true;
		}
	}

	public static int getNumberOfEvents() {
		return 5;
	}

	public static int getNumberOfStates() {
		return 2;
	}
}
