/*
 * Holds the monitors for the newSetFromMap property and delivers create, bad_create and access
 * events to each live one, compacting out terminated monitors in the same pass. After each
 * delivery it reads the monitor's match flag, ORs it into
 * matchCollectionsNewSetFromMapMonitorProp1, and calls that monitor's match handler when the flag
 * is set. As a result, one event can print a report for several monitors.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Map;

import org.aspectj.lang.JoinPoint;

final class Collections_NewSetFromMapMonitor_Set extends AbstractMonitorSet<Collections_NewSetFromMapMonitor> {
	boolean matchCollectionsNewSetFromMapMonitorProp1;
	Collections_NewSetFromMapMonitor_Set() {
		super();
		this.size = 0;
		this.elements = new Collections_NewSetFromMapMonitor[4];
	}
	final void event_create(JoinPoint.StaticPart JP_staticpart, Map m) {
		// Cleared first so the set-wide flag describes only this event, not an earlier one.
		matchCollectionsNewSetFromMapMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++) {
			Collections_NewSetFromMapMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				// The boolean result is ignored; the flag is read even when the guard failed and
				// the monitor kept its previous state and flag.
				monitor.Prop_1_event_create(JP_staticpart, m);
				matchCollectionsNewSetFromMapMonitorProp1 |= monitor.Collections_NewSetFromMapMonitor_Prop_1_Category_match;
			  if(monitor.Collections_NewSetFromMapMonitor_Prop_1_Category_match)
					monitor.Prop_1_handler_match(JP_staticpart);
			}
		}
		// Slots past the new size are nulled so dropped monitors are no longer referenced by the
		// array.
		for(int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}
	final void event_bad_create(JoinPoint.StaticPart JP_staticpart, Map m) {
		matchCollectionsNewSetFromMapMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++) {
			Collections_NewSetFromMapMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				monitor.Prop_1_event_bad_create(JP_staticpart, m);
				matchCollectionsNewSetFromMapMonitorProp1 |= monitor.Collections_NewSetFromMapMonitor_Prop_1_Category_match;
			  if(monitor.Collections_NewSetFromMapMonitor_Prop_1_Category_match)
					monitor.Prop_1_handler_match(JP_staticpart);
			}
		}
		for(int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}
	final void event_access(JoinPoint.StaticPart JP_staticpart, Map m) {
		matchCollectionsNewSetFromMapMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++) {
			Collections_NewSetFromMapMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				last++;
				monitor.Prop_1_event_access(JP_staticpart, m);
				matchCollectionsNewSetFromMapMonitorProp1 |= monitor.Collections_NewSetFromMapMonitor_Prop_1_Category_match;
			  if(monitor.Collections_NewSetFromMapMonitor_Prop_1_Category_match)
					monitor.Prop_1_handler_match(JP_staticpart);
			}
		}
		for(int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}
}
