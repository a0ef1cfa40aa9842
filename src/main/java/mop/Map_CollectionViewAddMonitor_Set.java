/*
 * Keeps a growable array of monitors and forwards each getset or add event to the live ones,
 * calling the match handler of any monitor whose Prop_1 match flag is set afterwards. Each event
 * pass also removes terminated monitors in place, keeping survivors in order.
 * matchMapCollectionViewAddMonitorProp1 is shared by both passes and reports whether any monitor
 * matched during the latest event.
 */
package mop;

@SuppressWarnings("all")

final class Map_CollectionViewAddMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Map_CollectionViewAddMonitor> {
	/**
	 * Cleared at the start of each event and set once any monitor reports a match, so it describes
	 * only the most recent event.
	 */
	boolean matchMapCollectionViewAddMonitorProp1;

	Map_CollectionViewAddMonitor_Set() {
		this.size = 0;
		this.elements = new Map_CollectionViewAddMonitor[4];
	}

	final void event_getset(org.aspectj.lang.JoinPoint.StaticPart siteClass, java.util.Map m, java.util.Collection set) {
		matchMapCollectionViewAddMonitorProp1 = false;
		int n_alive = 0;
		// Example: with [A, B, C] and B terminated, A stays at 0, C moves to 1 and B is never sent
		// the event.
		for (int cnt = 0; cnt < size; cnt++) {
			Map_CollectionViewAddMonitor monitor = elements[cnt];
			if (monitor.isTerminated()) continue;
			elements[n_alive++] = monitor;
			monitor.Prop_1_event_getset(siteClass, m, set);
			if (!monitor.Map_CollectionViewAddMonitor_Prop_1_Category_match)
				continue;

			matchMapCollectionViewAddMonitorProp1 = true;
			monitor.Prop_1_handler_match(siteClass);

		}

		// Nulls the slots past the survivors so the array holds no reference to dropped monitors;
		// in the example slot 2 is cleared and size becomes 2.
		for(int i = n_alive; i < size; i++)
			elements[i] = null;

		size = n_alive;
	}

	final void event_add(org.aspectj.lang.JoinPoint.StaticPart siteClass, java.util.Collection c) {
		matchMapCollectionViewAddMonitorProp1 = false;
		int n_alive = 0;
		for (int cnt = 0; cnt < size; cnt++) {
			Map_CollectionViewAddMonitor monitor = elements[cnt];
			if (monitor.isTerminated()) continue;
			elements[n_alive++] = monitor;
			monitor.Prop_1_event_add(siteClass, c);
			if (!monitor.Map_CollectionViewAddMonitor_Prop_1_Category_match)
				continue;

			matchMapCollectionViewAddMonitorProp1 = true;
			monitor.Prop_1_handler_match(siteClass);

		}

		for(int i = n_alive; i < size; i++)
			elements[i] = null;

		size = n_alive;
	}
}
