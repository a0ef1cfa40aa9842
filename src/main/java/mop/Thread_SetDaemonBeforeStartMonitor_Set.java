/*
 * Holds Thread_SetDaemonBeforeStartMonitor instances and forwards start and setDaemon events to
 * each one. In the same pass that dispatches an event, both event methods compact out monitors
 * that report isTerminated(). They OR the monitors' fail flags into
 * failThreadSetDaemonBeforeStartMonitorProp1 and call Prop_1_handler_fail on each failing monitor.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class Thread_SetDaemonBeforeStartMonitor_Set extends
		AbstractMonitorSet<Thread_SetDaemonBeforeStartMonitor> {

	/**
	 * Reset at the start of each event method, so it reports only whether some monitor failed on
	 * the latest event.
	 */
	boolean failThreadSetDaemonBeforeStartMonitorProp1;

	Thread_SetDaemonBeforeStartMonitor_Set() {
		size = 0;
		elements = new Thread_SetDaemonBeforeStartMonitor[4];
	}

	final void event_start(JoinPoint.StaticPart o, java.lang.Thread t) {
		failThreadSetDaemonBeforeStartMonitorProp1 = false;
		int i = 0;
		for (int c = 0; c < size; c++) {
			Thread_SetDaemonBeforeStartMonitor monitor = elements[c];

			if (!monitor.isTerminated()) {
				if (i != c)
					elements[i] = monitor;
				i++;
				monitor.Prop_1_event_start(o, t);
				failThreadSetDaemonBeforeStartMonitorProp1 = failThreadSetDaemonBeforeStartMonitorProp1
						|| monitor.Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail;
				// Can run on a start event too, since a second start also drives a monitor to its
				// fail state. The handler is then given this start join point.
				if (monitor.Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail)
					monitor.Prop_1_handler_fail(o);
			}
		}
		// Clear the slots left behind by terminated monitors
		for (int c = i; c < size; c++) {
			elements[c] = null;
		}
		size = i;

	}
	final void event_setDaemon(JoinPoint.StaticPart o, java.lang.Thread t) {
		failThreadSetDaemonBeforeStartMonitorProp1 = false;
		int i = 0;
		for (int c = 0; c < size; c++) {
			Thread_SetDaemonBeforeStartMonitor monitor = elements[c];

			if (!monitor.isTerminated()) {
				if (i != c)
					elements[i] = monitor;
				i++;
				monitor.Prop_1_event_setDaemon(o, t);
				failThreadSetDaemonBeforeStartMonitorProp1 = failThreadSetDaemonBeforeStartMonitorProp1
						|| monitor.Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail;
				if (monitor.Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail)
					monitor.Prop_1_handler_fail(o);
			}
		}
		for (int c = i; c < size; c++) {
			elements[c] = null;
		}
		// Terminated monitors are dropped here as well, keeping the array dense. Example: with
		// three monitors where the first is terminated, the other two end in slots 0 and 1 and
		// size becomes 2.
		size = i;

	}
}
