/*
 * Keeps a list of monitors for the PushbackInputStream unread-ahead-limit property and passes each
 * event to them. Every event method clears the set-level fail flag, walks the live prefix of
 * elements, and skips terminated monitors while shifting the live ones left. It forwards the event
 * to each live monitor, ORs its fail category into the set flag and calls the monitor's fail
 * handler when that monitor reports a failure. It then nulls the vacated tail slots and shrinks
 * size. Callers can read the flag after an event to learn whether any monitor in the set failed on
 * it.
 */
package mop;

import java.io.PushbackInputStream;

import org.aspectj.lang.JoinPoint;

final class PushbackInputStream_UnreadAheadLimitMonitor_Set extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<PushbackInputStream_UnreadAheadLimitMonitor> {
	/**
	 * True after an event only if at least one live monitor reported a failure for that event;
	 * each event method resets it first, so it never carries over from an earlier event.
	 */
	boolean failPushbackInputStreamUnreadAheadLimitMonitorProp1;

	/**
	 * Starts empty with room for four monitors; size counts the occupied prefix of elements.
	 */
	PushbackInputStream_UnreadAheadLimitMonitor_Set() {
		this.size = 0;
		this.elements = new PushbackInputStream_UnreadAheadLimitMonitor[4];
	}

	/**
	 * Forwards a create event for a stream built with the default pushback buffer, compacting the
	 * list as it goes.
	 */
	final void event_create(JoinPoint.StaticPart Prop_1_event_create_keyPart, PushbackInputStream in) {
		// Reset before the loop so the flag reflects only this event; with zero live monitors it
		// stays false.
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		// Size is read once so the loop covers exactly the monitors present when the event
		// arrived.
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			PushbackInputStream_UnreadAheadLimitMonitor monitor = elements[i];
			// Terminated monitors get no event and are not copied forward, so they drop out of the
			// set here.
			if (!monitor.isTerminated()) {
				// Slides a live monitor down over a dropped slot; for [A(terminated), B,
				// C(terminated), D], B moves to index 0 and D to index 1, giving c = 2.
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				{
					monitor.Prop_1_event_create(Prop_1_event_create_keyPart, in);
					// OR-accumulation makes the set flag true if any monitor failed, even when
					// later monitors do not.
					failPushbackInputStreamUnreadAheadLimitMonitorProp1 |= monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
					// The handler runs per monitor, so two failing monitors in one set produce two
					// reports for the same event.
					if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
						monitor.Prop_1_handler_fail(Prop_1_event_create_keyPart);
					}
				}
			}
		}
		// Clears slots past the new live count so the set holds no references to dropped monitors;
		// in the example above, indexes 2 and 3 become null.
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		// Publishing the compacted count last keeps the loop's bound stable while the array is
		// rewritten.
		size = c;
	}

	/**
	 * Same compacting walk as the other create event, but also forwards the requested buffer size,
	 * which the monitor can compare with later unread amounts.
	 */
	final void event_create(JoinPoint.StaticPart Prop_1_event_create_keyPart, int bufferSize, PushbackInputStream in) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			PushbackInputStream_UnreadAheadLimitMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				{
					monitor.Prop_1_event_create(Prop_1_event_create_keyPart, bufferSize, in);
					failPushbackInputStreamUnreadAheadLimitMonitorProp1 |= monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
					if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
						monitor.Prop_1_handler_fail(Prop_1_event_create_keyPart);
					}
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}

	/**
	 * Forwards a read event with blen; the compacting, flag accumulation and fail handling match
	 * the create events.
	 */
	final void event_read1(JoinPoint.StaticPart Prop_1_event_read1_keyPart, PushbackInputStream i, int blen) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int idx = 0; idx < sz; idx++) {
			PushbackInputStream_UnreadAheadLimitMonitor monitor = elements[idx];
			if (!monitor.isTerminated()) {
				if (idx != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				{
					monitor.Prop_1_event_read1(Prop_1_event_read1_keyPart, i, blen);
					failPushbackInputStreamUnreadAheadLimitMonitorProp1 |= monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
					if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
						monitor.Prop_1_handler_fail(Prop_1_event_read1_keyPart);
					}
				}
			}
		}
		for (int idx = c; idx < sz; idx++) {
			elements[idx] = null;
		}
		size = c;
	}

	/**
	 * Forwards a read event with l, following the same walk and fail reporting as the read above.
	 */
	final void event_read2(JoinPoint.StaticPart Prop_1_event_read2_keyPart, PushbackInputStream i, int l) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int idx = 0; idx < sz; idx++) {
			PushbackInputStream_UnreadAheadLimitMonitor monitor = elements[idx];
			if (!monitor.isTerminated()) {
				if (idx != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				{
					monitor.Prop_1_event_read2(Prop_1_event_read2_keyPart, i, l);
					failPushbackInputStreamUnreadAheadLimitMonitorProp1 |= monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
					if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
						monitor.Prop_1_handler_fail(Prop_1_event_read2_keyPart);
					}
				}
			}
		}
		for (int idx = c; idx < sz; idx++) {
			elements[idx] = null;
		}
		size = c;
	}

	/**
	 * Forwards an unread event with no size argument to the monitors whose own logic decides it is
	 * within the limit; the list handling matches the other events.
	 */
	final void event_safeunread(JoinPoint.StaticPart Prop_1_event_safeunread_keyPart, PushbackInputStream in) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			PushbackInputStream_UnreadAheadLimitMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				{
					monitor.Prop_1_event_safeunread(Prop_1_event_safeunread_keyPart, in);
					failPushbackInputStreamUnreadAheadLimitMonitorProp1 |= monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
					if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
						monitor.Prop_1_handler_fail(Prop_1_event_safeunread_keyPart);
					}
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}

	/**
	 * Forwards an unread event with no size argument to the monitors whose own logic decides it
	 * exceeds the limit; failures are reported per monitor.
	 */
	final void event_unsafeunread(JoinPoint.StaticPart Prop_1_event_unsafeunread_keyPart, PushbackInputStream in) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			PushbackInputStream_UnreadAheadLimitMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				{
					monitor.Prop_1_event_unsafeunread(Prop_1_event_unsafeunread_keyPart, in);
					failPushbackInputStreamUnreadAheadLimitMonitorProp1 |= monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
					if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
						monitor.Prop_1_handler_fail(Prop_1_event_unsafeunread_keyPart);
					}
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}

	/**
	 * Safe-unread variant carrying an extra object argument d, which is handed through to each
	 * live monitor unchanged.
	 */
	final void event_safeunread(JoinPoint.StaticPart Prop_1_event_safeunread_keyPart, PushbackInputStream in,
			Object d) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			PushbackInputStream_UnreadAheadLimitMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				{
					monitor.Prop_1_event_safeunread(Prop_1_event_safeunread_keyPart, in, d);
					failPushbackInputStreamUnreadAheadLimitMonitorProp1 |= monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
					if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
						monitor.Prop_1_handler_fail(Prop_1_event_safeunread_keyPart);
					}
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}

	/**
	 * Unsafe-unread variant carrying d, handled by the same compact, forward and report sequence.
	 */
	final void event_unsafeunread(JoinPoint.StaticPart Prop_1_event_unsafeunread_keyPart, PushbackInputStream in,
			Object d) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			PushbackInputStream_UnreadAheadLimitMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				{
					monitor.Prop_1_event_unsafeunread(Prop_1_event_unsafeunread_keyPart, in, d);
					failPushbackInputStreamUnreadAheadLimitMonitorProp1 |= monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
					if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
						monitor.Prop_1_handler_fail(Prop_1_event_unsafeunread_keyPart);
					}
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}

	/**
	 * Safe-unread variant carrying an int o, passed to each live monitor as given.
	 */
	final void event_safeunread(JoinPoint.StaticPart Prop_1_event_safeunread_keyPart, PushbackInputStream in, int o) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			PushbackInputStream_UnreadAheadLimitMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				{
					monitor.Prop_1_event_safeunread(Prop_1_event_safeunread_keyPart, in, o);
					failPushbackInputStreamUnreadAheadLimitMonitorProp1 |= monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
					if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
						monitor.Prop_1_handler_fail(Prop_1_event_safeunread_keyPart);
					}
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}

	/**
	 * Unsafe-unread variant carrying an int o; like every event method it ends by nulling the tail
	 * and storing the new size.
	 */
	final void event_unsafeunread(JoinPoint.StaticPart Prop_1_event_unsafeunread_keyPart, PushbackInputStream in,
			int o) {
		failPushbackInputStreamUnreadAheadLimitMonitorProp1 = false;
		final int sz = size;
		int c = 0;
		for (int i = 0; i < sz; i++) {
			PushbackInputStream_UnreadAheadLimitMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				if (i != c) {
					elements[c] = monitor;
				}
				c = c + 1;
				{
					monitor.Prop_1_event_unsafeunread(Prop_1_event_unsafeunread_keyPart, in, o);
					failPushbackInputStreamUnreadAheadLimitMonitorProp1 |= monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail;
					if (monitor.PushbackInputStream_UnreadAheadLimitMonitor_Prop_1_Category_fail) {
						monitor.Prop_1_handler_fail(Prop_1_event_unsafeunread_keyPart);
					}
				}
			}
		}
		for (int i = c; i < sz; i++) {
			elements[i] = null;
		}
		size = c;
	}
}
