/*
 * Keeps a growable array of System_WrongKeyOrValueMonitor instances and passes each map event to
 * all of them. Each event method makes one pass over the array. In that pass it drops monitors
 * that report isTerminated() and slides the live ones left. It forwards the event to each live
 * monitor, ORs their match flags into matchSystemWrongKeyOrValueMonitorProp1, and calls the match
 * handler on each monitor whose flag is set. The trailing slots are then nulled and size is
 * shrunk, so elements[0..size) holds only the monitors that were live when the pass checked them.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class System_WrongKeyOrValueMonitor_Set extends
		AbstractMonitorSet<System_WrongKeyOrValueMonitor> {
	/**
	 * True after an event method returns if any live monitor matched during that call. Each event
	 * method clears it first, so it never carries over from an earlier event.
	 */
	boolean matchSystemWrongKeyOrValueMonitorProp1;
	System_WrongKeyOrValueMonitor_Set() {
		size = 0;
		// Starts with room for four monitors. size counts the filled slots, not the array length.
		elements = new System_WrongKeyOrValueMonitor[4];
	}
	
	final void event_createMap(JoinPoint.StaticPart o, java.util.Map m) {
		matchSystemWrongKeyOrValueMonitorProp1 = false;
		// i is the write index for the next live monitor and c is the read index. i never passes
		// c, so a move never overwrites a monitor not yet read. Example: with size 4 and only
		// elements[1] terminated, the monitors at 2 and 3 move to 1 and 2, slot 3 is nulled below,
		// and size becomes 3.
		int i = 0;
		for (int c = 0; c < size; c++) {
			System_WrongKeyOrValueMonitor monitor = elements[c];
			if (!monitor.isTerminated()) {
				// The copy is skipped until a terminated monitor has been passed, because until
				// then i equals c.
				if (i != c)
					elements[i] = monitor;
				i++;
				monitor.Prop_1_event_createMap(o, m);
				// OR-ing keeps the set-level flag true once any monitor has matched, while each
				// monitor's own flag decides whether its handler runs.
				matchSystemWrongKeyOrValueMonitorProp1 = matchSystemWrongKeyOrValueMonitorProp1
						|| monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match;
				if (monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					monitor.Prop_1_handler_match(o);
			}
		}
		// Clear the slots left behind by terminated monitors
		for (int c = i; c < size; c++) {
			elements[c] = null;
		}
		// Shrinking size after nulling the tail keeps removed monitors out of the counted range.
		size = i;
	}

	/**
	 * Same pass as event_createMap, forwarding the key and value of a put to each live monitor.
	 */
	final void event_nullPut(JoinPoint.StaticPart o, java.util.Map m, java.lang.Object k, java.lang.Object v) {
		matchSystemWrongKeyOrValueMonitorProp1 = false;
		int i = 0;
		for (int c = 0; c < size; c++) {
			System_WrongKeyOrValueMonitor monitor = elements[c];
			if (!monitor.isTerminated()) {
				if (i != c)
					elements[i] = monitor;
				i++;
				monitor.Prop_1_event_nullPut(o, m, k, v);
				matchSystemWrongKeyOrValueMonitorProp1 = matchSystemWrongKeyOrValueMonitorProp1
						|| monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match;
				if (monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					monitor.Prop_1_handler_match(o);
			}
		}
		for (int c = i; c < size; c++) {
			elements[c] = null;
		}
		size = i;
	}
	
	/**
	 * Overload that carries a whole map instead of one key and value. The compaction and dispatch
	 * are otherwise identical.
	 */
	final void event_nullPut(JoinPoint.StaticPart o, java.util.Map m, java.util.Map nullValueMap) {
		matchSystemWrongKeyOrValueMonitorProp1 = false;
		int i = 0;
		for (int c = 0; c < size; c++) {
			System_WrongKeyOrValueMonitor monitor = elements[c];
			if (!monitor.isTerminated()) {
				if (i != c)
					elements[i] = monitor;
				i++;
				monitor.Prop_1_event_nullPut(o, m, nullValueMap);
				matchSystemWrongKeyOrValueMonitorProp1 = matchSystemWrongKeyOrValueMonitorProp1
						|| monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match;
				if (monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					monitor.Prop_1_handler_match(o);
			}
		}
		for (int c = i; c < size; c++) {
			elements[c] = null;
		}
		size = i;
	}
	
	/**
	 * Same pass, forwarding the queried key to each live monitor.
	 */
	final void event_nullQuery(JoinPoint.StaticPart o, java.util.Map m, java.lang.Object k) {
		matchSystemWrongKeyOrValueMonitorProp1 = false;
		int i = 0;
		for (int c = 0; c < size; c++) {
			System_WrongKeyOrValueMonitor monitor = elements[c];
			if (!monitor.isTerminated()) {
				if (i != c)
					elements[i] = monitor;
				i++;
				monitor.Prop_1_event_nullQuery(o, m, k);
				matchSystemWrongKeyOrValueMonitorProp1 = matchSystemWrongKeyOrValueMonitorProp1
						|| monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match;
				if (monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					monitor.Prop_1_handler_match(o);
			}
		}
		for (int c = i; c < size; c++) {
			elements[c] = null;
		}
		size = i;
	}
	
	/**
	 * Same pass, forwarding the queried key to Prop_1_event_notStringQuery on each live monitor.
	 */
	final void event_notStringQuery(JoinPoint.StaticPart o, java.util.Map m, java.lang.Object k) {
		matchSystemWrongKeyOrValueMonitorProp1 = false;
		int i = 0;
		for (int c = 0; c < size; c++) {
			System_WrongKeyOrValueMonitor monitor = elements[c];
			if (!monitor.isTerminated()) {
				if (i != c)
					elements[i] = monitor;
				i++;
				monitor.Prop_1_event_notStringQuery(o, m, k);
				matchSystemWrongKeyOrValueMonitorProp1 = matchSystemWrongKeyOrValueMonitorProp1
						|| monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match;
				if (monitor.System_WrongKeyOrValueMonitor_Prop_1_Category_match)
					monitor.Prop_1_handler_match(o);
			}
		}
		for (int c = i; c < size; c++) {
			elements[c] = null;
		}
		size = i;
	}
}
