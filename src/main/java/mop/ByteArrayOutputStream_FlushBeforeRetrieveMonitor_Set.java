/*
 * Holds the monitors of ByteArrayOutputStream_FlushBeforeRetrieveMonitor that an event must reach,
 * in elements[0..size). Each of the six event methods makes one pass over them in place. Live
 * monitors move left over terminated ones and each takes its transition. A failure sets the shared
 * flag and is logged at once, and the freed tail slots are nulled. State shared across calls is
 * only size, elements and the fail flag.
 */
package mop;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.aspectj.lang.JoinPoint;

/**
 * Same compact-and-dispatch pass as the other monitor sets: each event goes to every live monitor,
 * terminated ones are dropped.
 */
final class ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Set extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ByteArrayOutputStream_FlushBeforeRetrieveMonitor> {
	/**
	 * True when any live monitor failed on the latest event. Each event method clears it first.
	 */
	boolean failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1;

	/**
	 * Starts with no monitors and an array of four slots.
	 */
	ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Set() {
		this.size = 0;
		this.elements = new ByteArrayOutputStream_FlushBeforeRetrieveMonitor[4];
	}

	/**
	 * Every event method makes the same pass, so tracing this one covers the rest. Example:
	 * elements holds A, B (terminated), C and size is 3. At i=0, A stays and c becomes 1. At i=1,
	 * B is skipped. At i=2, C moves to slot 1 and c becomes 2. Slot 2 is then nulled and size
	 * becomes 2.
	 */
	final void event_outputstreaminit(JoinPoint.StaticPart Prop_1_event_outputstreaminit_keyPart, ByteArrayOutputStream b, OutputStream o) {
		// Cleared first so the flag reflects only this event, not a failure left from an earlier
		// one.
		failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1 = false;
		// size is read once, and the pass works on that snapshot while it rewrites the array.
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			ByteArrayOutputStream_FlushBeforeRetrieveMonitor monitor = elements[i];
			// A terminated monitor is neither dispatched nor kept; not advancing c is what drops
			// it.
			if (!monitor.isTerminated()) {
				// Copies only once a dropped monitor earlier in the pass has opened a gap.
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				// The table {1,1,2,2} never reaches state 3, so no monitor fails on this event.
				monitor.Prop_1_event_outputstreaminit(Prop_1_event_outputstreaminit_keyPart, b, o);
				// ORed, so one failing monitor is enough to make the Set's flag true.
				failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1 |= monitor.ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail;
				// The handler runs right after that monitor's transition, once per failing
				// monitor, and gets this event's join point to report its line.
				if (monitor.ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(Prop_1_event_outputstreaminit_keyPart);
				}
			}
		}
		// Nulls the vacated slots so the Set keeps no references to dropped monitors.
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		// Monitors past c are no longer reached by later events.
		size = c;
	}

	/**
	 * A write sends every monitor to state 2 and never fails. State 2 is what a later retrieval
	 * fails from.
	 */
	final void event_write(JoinPoint.StaticPart Prop_1_event_write_keyPart, OutputStream o) {
		failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			ByteArrayOutputStream_FlushBeforeRetrieveMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				monitor.Prop_1_event_write(Prop_1_event_write_keyPart, o);
				failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1 |= monitor.ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail;
				if (monitor.ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(Prop_1_event_write_keyPart);
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}

	/**
	 * Flush sends every state to 1, so it never fails and clears any pending write.
	 */
	final void event_flush(JoinPoint.StaticPart Prop_1_event_flush_keyPart, OutputStream o) {
		failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			ByteArrayOutputStream_FlushBeforeRetrieveMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				monitor.Prop_1_event_flush(Prop_1_event_flush_keyPart, o);
				failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1 |= monitor.ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail;
				if (monitor.ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(Prop_1_event_flush_keyPart);
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}

	/**
	 * Close acts like flush: every state goes to 1.
	 */
	final void event_close(JoinPoint.StaticPart Prop_1_event_close_keyPart, OutputStream o) {
		failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			ByteArrayOutputStream_FlushBeforeRetrieveMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				monitor.Prop_1_event_close(Prop_1_event_close_keyPart, o);
				failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1 |= monitor.ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail;
				if (monitor.ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(Prop_1_event_close_keyPart);
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}

	/**
	 * A retrieval. A monitor in state 2 or 3 goes to 3 and fails; one in state 0 or 1 goes to 1.
	 */
	final void event_tostring(JoinPoint.StaticPart Prop_1_event_tostring_keyPart, ByteArrayOutputStream b) {
		failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			ByteArrayOutputStream_FlushBeforeRetrieveMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				monitor.Prop_1_event_tostring(Prop_1_event_tostring_keyPart, b);
				failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1 |= monitor.ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail;
				if (monitor.ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(Prop_1_event_tostring_keyPart);
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}

	/**
	 * Same table as toString, so both retrieval calls fail under the same condition.
	 */
	final void event_tobytearray(JoinPoint.StaticPart Prop_1_event_tobytearray_keyPart, ByteArrayOutputStream b) {
		failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			ByteArrayOutputStream_FlushBeforeRetrieveMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				monitor.Prop_1_event_tobytearray(Prop_1_event_tobytearray_keyPart, b);
				failByteArrayOutputStreamFlushBeforeRetrieveMonitorProp1 |= monitor.ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail;
				if (monitor.ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(Prop_1_event_tobytearray_keyPart);
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}
}
