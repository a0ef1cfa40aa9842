/*
 * Holds Thread_StartOnceMonitor instances and passes each start event to the live ones, dropping
 * those that report isTerminated() in the same pass.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class Thread_StartOnceMonitor_Set extends
		AbstractMonitorSet<Thread_StartOnceMonitor> {
	/**
	 * Cleared at the start of event_start, then set if any monitor matched on that call.
	 */
	boolean matchThreadStartOnceMonitorProp1;
	Thread_StartOnceMonitor_Set() {
		size = 0;
		elements = new Thread_StartOnceMonitor[4];
	}
	final void event_start(JoinPoint.StaticPart o, java.lang.Thread t) {
		matchThreadStartOnceMonitorProp1 = false;
		int i = 0;
		for (int c = 0; c < size; c++) {
			Thread_StartOnceMonitor monitor = elements[c];
			if (!monitor.isTerminated()) {
				if (i != c)
					elements[i] = monitor;
				i++;
				monitor.Prop_1_event_start(o, t);
				matchThreadStartOnceMonitorProp1 = matchThreadStartOnceMonitorProp1
						|| monitor.Thread_StartOnceMonitor_Prop_1_Category_match;
				// Each matching monitor logs its own warning, so two matching monitors on one
				// start give two reports.
				if (monitor.Thread_StartOnceMonitor_Prop_1_Category_match)
					monitor.Prop_1_handler_match(o);
			}
		}
		// Clear the slots left behind by terminated monitors
		for (int c = i; c < size; c++) {
			elements[c] = null;
		}
		size = i;
	}
}
