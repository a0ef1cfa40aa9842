/*
 * Holds Map_ItselfAsKeyMonitor instances and passes each put or putAll event to every monitor that
 * has not terminated. During the same pass it moves survivors to the front of the array, nulls the
 * freed slots and shrinks size, so terminated monitors are dropped lazily when the next event
 * arrives.
 */
package mop;

@SuppressWarnings("all")

final class Map_ItselfAsKeyMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Map_ItselfAsKeyMonitor> {

	Map_ItselfAsKeyMonitor_Set() {
		this.size = 0;
		this.elements = new Map_ItselfAsKeyMonitor[4];
	}

	final void event_put(org.aspectj.lang.JoinPoint.StaticPart siteClass, java.util.Map m, Object k, Object v) {
		int n_alive = 0;
		for (int cnt = 0; cnt < size; cnt++) {
			Map_ItselfAsKeyMonitor monitor = elements[cnt];
			if (monitor.isTerminated()) continue;
			elements[n_alive++] = monitor;
			monitor.event_put(siteClass, m, k, v);

		}

		// Clears leftover references beyond the survivors so dropped monitors can be collected.
		for(int i = n_alive; i < size; i++)
			elements[i] = null;

		size = n_alive;
	}

	final void event_putall(org.aspectj.lang.JoinPoint.StaticPart siteClass, java.util.Map m, java.util.Map t) {
		int n_alive = 0;
		for (int cnt = 0; cnt < size; cnt++) {
			Map_ItselfAsKeyMonitor monitor = elements[cnt];
			if (monitor.isTerminated()) continue;
			elements[n_alive++] = monitor;
			monitor.event_putall(siteClass, m, t);

		}

		for(int i = n_alive; i < size; i++)
			elements[i] = null;

		size = n_alive;
	}
}
