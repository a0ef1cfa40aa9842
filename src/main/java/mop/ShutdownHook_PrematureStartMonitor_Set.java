/*
 * Holds the PrematureStart monitors for one binding and delivers each of the four events to them
 * in turn, compacting away terminated monitors on the way. Every event method clears the shared
 * err flag and moves each live monitor to the next free slot. It then updates that monitor, ORs
 * its err result into the flag and runs its error handler. Finally it nulls the unused tail and
 * resets size.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class ShutdownHook_PrematureStartMonitor_Set extends AbstractMonitorSet<ShutdownHook_PrematureStartMonitor> {

	/**
	 * Covers only the latest event call: it is true when at least one live monitor reached the
	 * error state on that event.
	 */
	boolean errShutdownHookPrematureStartMonitorProp1;

	ShutdownHook_PrematureStartMonitor_Set() {
		size = 0;
		elements = new ShutdownHook_PrematureStartMonitor[4];
	}

	final void event_good_register(org.aspectj.lang.JoinPoint.StaticPart Prop_1_good_register_thread_location, java.lang.Thread t) {
		errShutdownHookPrematureStartMonitorProp1 = false;
		int last = 0;

		for (int i = 0; i < size; i++) {
			ShutdownHook_PrematureStartMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[last] = elements[i];
				last++;

				// A rejected event leaves the monitor's err flag as it was, so only an accepted
				// one may report.
				boolean accepted = monitor.Prop_1_event_good_register(Prop_1_good_register_thread_location, t);

				// Without the accepted check, a monitor already in state 1 from an earlier event
				// would report again when a non-NEW thread is registered and its good_register is
				// refused.
				errShutdownHookPrematureStartMonitorProp1 |= accepted && monitor.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err;

				if (accepted && monitor.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err) {
					monitor.Prop_1_handler_err(Prop_1_good_register_thread_location);
				}
			}
		}
		// Nulls the slots past the survivors; with size 4 and one terminated monitor, last is 3
		// and slot 3 is cleared.
		for (int i = last; i < size; i++)
			elements[i] = null;
		size = last;
	}

	final void event_bad_register(org.aspectj.lang.JoinPoint.StaticPart Prop_1_bad_register_thread_location, java.lang.Thread t) {
		errShutdownHookPrematureStartMonitorProp1 = false;
		int last = 0;

		for (int i = 0; i < size; i++) {
			ShutdownHook_PrematureStartMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[last] = elements[i];
				last++;

				// bad_register is refused for NEW threads, so the same guard applies. For example,
				// registering a NEW thread makes this call return false while the good_register
				// call moves the state from 0 to 2.
				boolean accepted = monitor.Prop_1_event_bad_register(Prop_1_bad_register_thread_location, t);

				errShutdownHookPrematureStartMonitorProp1 |= accepted && monitor.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err;

				if (accepted && monitor.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err) {
					monitor.Prop_1_handler_err(Prop_1_bad_register_thread_location);
				}
			}
		}
		for (int i = last; i < size; i++)
			elements[i] = null;
		size = last;
	}

	final void event_unregister(org.aspectj.lang.JoinPoint.StaticPart Prop_1_unregister_thread_location, java.lang.Thread t) {
		errShutdownHookPrematureStartMonitorProp1 = false;
		int last = 0;

		for (int i = 0; i < size; i++) {
			ShutdownHook_PrematureStartMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[last] = elements[i];
				last++;

				// unregister and userstart have no guard and always return true, so the err flag
				// read below always reflects this event.
				monitor.Prop_1_event_unregister(Prop_1_unregister_thread_location, t);

				errShutdownHookPrematureStartMonitorProp1 |= monitor.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err;

				if (monitor.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err) {
					monitor.Prop_1_handler_err(Prop_1_unregister_thread_location);
				}
			}
		}
		for (int i = last; i < size; i++)
			elements[i] = null;
		size = last;
	}

	final void event_userstart(org.aspectj.lang.JoinPoint.StaticPart Prop_1_userstart_thread_location, java.lang.Thread t) {
		errShutdownHookPrematureStartMonitorProp1 = false;
		int last = 0;

		for (int i = 0; i < size; i++) {
			ShutdownHook_PrematureStartMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[last] = elements[i];
				last++;

				monitor.Prop_1_event_userstart(Prop_1_userstart_thread_location, t);

				errShutdownHookPrematureStartMonitorProp1 |= monitor.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err;

				if (monitor.ShutdownHook_PrematureStartMonitor_Prop_1_Category_err) {
					monitor.Prop_1_handler_err(Prop_1_userstart_thread_location);
				}
			}
		}
		for (int i = last; i < size; i++)
			elements[i] = null;
		size = last;
	}

}
