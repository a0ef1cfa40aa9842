/*
 * Tracks one property as a four-state table machine: a map passed to Collections.newSetFromMap
 * must be empty at that moment and must not be used directly afterward. Each event method checks
 * its guard, records the event number for termination, steps Prop_1_state through its transition
 * table, and sets the match flag when the new state is 1. The handler only prints the report.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Collections_NewSetFromMapMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	int Prop_1_state;
	/**
	 * Tables are indexed by current state: 0 start, 1 match, 2 created from an empty map, and 3 a
	 * sink that every event maps to itself. Example: create on an empty map moves 0 to 2, a later
	 * access moves 2 to 1 and matches, and a further access moves 1 to 3, clearing the flag.
	 */
	final static int[] Prop_1_transition_create = { 2, 3, 3, 3};
	final static int[] Prop_1_transition_bad_create = { 1, 3, 3, 3};
	final static int[] Prop_1_transition_access = { 3, 3, 1, 3};
	boolean Collections_NewSetFromMapMonitor_Prop_1_Category_match = false;
	Collections_NewSetFromMapMonitor() {
		super();
		Prop_1_state = 0;
	}
	public final int getState() {
		return Prop_1_state;
	}
	final boolean Prop_1_event_create(JoinPoint.StaticPart JP_staticpart, Map m) {
		// A non-empty map fails this guard, which returns false before touching the state or the
		// match flag; bad_create covers that case with the opposite guard.
		if( !(m.size() == 0) )
			return false;
		RVM_lastevent = 0; 
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		Collections_NewSetFromMapMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}
	final boolean Prop_1_event_bad_create(JoinPoint.StaticPart JP_staticpart, Map m) {
		if( !(m.size() > 0) )
			return false;
		RVM_lastevent = 1; 
		Prop_1_state = Prop_1_transition_bad_create[Prop_1_state];
		Collections_NewSetFromMapMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}
	final boolean Prop_1_event_access(JoinPoint.StaticPart JP_staticpart, Map m) {
		RVM_lastevent = 2; 
		Prop_1_state = Prop_1_transition_access[Prop_1_state];
		Collections_NewSetFromMapMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}
	final void Prop_1_handler_match(JoinPoint.StaticPart JP_staticpart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Collections_NewSetFromMap has been violated on line " + ViolationRecorder.getLineOfCode(JP_staticpart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_NewSetFromMap.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The map used in Collections.newSetFromMap() must be empty before calling this method, and should not be accessed directly after this method returns.");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Collections_NewSetFromMapMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * Only a monitor whose last event was create becomes terminated once this has been called with
	 * idnum 0; after bad_create or access it stays active.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0: //create
				if(!(alive_parameters_0)){
					RVM_terminated = true;
				}
				return;
			case 1: //bad_create
				return;
			case 2: //access
				return;
		}
	}
	public static int getNumberOfEvents() { return 3; }
	public static int getNumberOfStates() { return 4; }

}
