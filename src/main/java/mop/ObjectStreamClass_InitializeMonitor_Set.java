/*
 * Holds the monitors attached to one binding and broadcasts each event to them. Every event method
 * walks the occupied prefix of elements and drops terminated monitors by sliding live ones down in
 * place. It forwards the event to each live monitor, ORs that monitor's violation flag into
 * violationObjectStreamClassInitializeMonitorProp1, and runs the handler on each monitor that
 * flagged a violation.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.ObjectStreamClass;

import org.aspectj.lang.JoinPoint;

final class ObjectStreamClass_InitializeMonitor_Set extends AbstractMonitorSet<ObjectStreamClass_InitializeMonitor>{

	/**
	 * Reset to false at the start of each event, so it reflects only the latest broadcast; it
	 * stays false when the set is empty.
	 */
	boolean violationObjectStreamClassInitializeMonitorProp1;

	ObjectStreamClass_InitializeMonitor_Set(){
		this.size = 0;
		// Initial capacity of four slots; size counts the occupied prefix.
		this.elements = new ObjectStreamClass_InitializeMonitor[4];
	}

	final void event_create(JoinPoint.StaticPart staticPart,ObjectStreamClass o) {
		violationObjectStreamClassInitializeMonitorProp1 = false;
		int last = 0;
		// last trails i. For example, with monitors A, terminated B and C, A stays in slot 0, C
		// moves to slot 1 and last ends at 2.
		for(int i = 0; i < this.size; i++) {
			ObjectStreamClass_InitializeMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				monitor.Prop_1_event_create(staticPart, o);
				violationObjectStreamClassInitializeMonitorProp1 |= monitor.ObjectStreamClass_InitializeMonitor_Prop_1_Category_violation;
				if(monitor.ObjectStreamClass_InitializeMonitor_Prop_1_Category_violation){
					monitor.Prop_1_handler_violation(staticPart);
				}
			}
		}
		// Clears the slots vacated by compaction so removed monitors are no longer reachable from
		// the array.
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
	final void event_init(JoinPoint.StaticPart staticPart,ObjectStreamClass o) {
		violationObjectStreamClassInitializeMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			ObjectStreamClass_InitializeMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				monitor.Prop_1_event_init(staticPart, o);
				violationObjectStreamClassInitializeMonitorProp1 |= monitor.ObjectStreamClass_InitializeMonitor_Prop_1_Category_violation;
				if(monitor.ObjectStreamClass_InitializeMonitor_Prop_1_Category_violation){
					monitor.Prop_1_handler_violation(staticPart);
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
	final void event_endProg(JoinPoint.StaticPart staticPart) {
		violationObjectStreamClassInitializeMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			ObjectStreamClass_InitializeMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				monitor.Prop_1_event_endProg(staticPart);
				violationObjectStreamClassInitializeMonitorProp1 |= monitor.ObjectStreamClass_InitializeMonitor_Prop_1_Category_violation;
				if(monitor.ObjectStreamClass_InitializeMonitor_Prop_1_Category_violation){
					monitor.Prop_1_handler_violation(staticPart);
				}
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
}
