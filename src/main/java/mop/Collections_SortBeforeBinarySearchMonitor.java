/*
 * Tracks whether a list is sorted before Collections.binarySearch is called on it, using a
 * four-state table machine: 0 unsorted, 1 sorted by natural order, 2 sorted with a comparator, and
 * 3 a failure sink. Sorting moves to 1 or 2 from any non-sink state, and modification returns to
 * 0. A binary search keeps the state only when it matches how the list was sorted. After every
 * step the fail flag is set exactly when the state is 3, and the handler only prints the report.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.Comparator;
import java.util.List;

import org.aspectj.lang.JoinPoint;

class Collections_SortBeforeBinarySearchMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Comparator given to the most recent sort2 event; binary searches with a comparator are
	 * checked against it by reference, not by equals.
	 */
	Comparator comp = null;

	int Prop_1_state;
	final static int[] Prop_1_transition_sort1 = { 1, 1, 1, 3};
	final static int[] Prop_1_transition_sort2 = { 2, 2, 2, 3};
	final static int[] Prop_1_transition_modify = { 0, 0, 0, 3};
	/**
	 * A natural-order search is accepted only from state 1; after sorting with a comparator, or
	 * with no sort at all, it fails.
	 */
	final static int[] Prop_1_transition_bsearch1 = { 3, 1, 3, 3};
	final static int[] Prop_1_transition_bsearch2 = { 3, 3, 2, 3};
	final static int[] Prop_1_transition_bad_bsearch2 = { 3, 3, 3, 3};
	boolean Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = false;
	Collections_SortBeforeBinarySearchMonitor() {
		super();
		Prop_1_state = 0;
	}
	public final int getState() {
		return Prop_1_state;
	}
	final boolean Prop_1_event_sort1(JoinPoint.StaticPart JP_staticpart, List L) {
		RVM_lastevent = 0; 
		Prop_1_state = Prop_1_transition_sort1[Prop_1_state];
		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = Prop_1_state == 3;
		return true;
	}
	final boolean Prop_1_event_sort2(JoinPoint.StaticPart JP_staticpart, List L, Comparator c2) {
		// Recorded before the transition, so it is replaced even when the monitor already sits in
		// the sink state.
		comp = c2;
		RVM_lastevent = 1; 
		Prop_1_state = Prop_1_transition_sort2[Prop_1_state];
		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = Prop_1_state == 3;
		return true;
	}
	final boolean Prop_1_event_modify(JoinPoint.StaticPart JP_staticpart, List L) {
		RVM_lastevent = 2; 
		Prop_1_state = Prop_1_transition_modify[Prop_1_state];
		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = Prop_1_state == 3;
		return true;
	}
	final boolean Prop_1_event_bsearch1(JoinPoint.StaticPart JP_staticpart, List L) {
		RVM_lastevent = 3; 
		Prop_1_state = Prop_1_transition_bsearch1[Prop_1_state];
		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = Prop_1_state == 3;
		return true;
	}
	final boolean Prop_1_event_bsearch2(JoinPoint.StaticPart JP_staticpart, List L, Comparator c2) {
		// bsearch2 and bad_bsearch2 have opposite guards on the same comparison, so exactly one of
		// them changes the state for a given call. Example: sort2 with comparator C gives state 2
		// and comp C, and bsearch2 with C keeps state 2. With another comparator D this guard
		// fails, bad_bsearch2 passes, and the state becomes 3.
		if( !(comp == c2) )
			return false;
		RVM_lastevent = 4; 
		Prop_1_state = Prop_1_transition_bsearch2[Prop_1_state];
		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = Prop_1_state == 3;
		return true;
	}
	final boolean Prop_1_event_bad_bsearch2(JoinPoint.StaticPart JP_staticpart, List L, Comparator c2) {
		if( comp == c2 )
			return false;
		RVM_lastevent = 5; 
		Prop_1_state = Prop_1_transition_bad_bsearch2[Prop_1_state];
		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = Prop_1_state == 3;
		return true;
	}
	final void Prop_1_handler_fail(JoinPoint.StaticPart JP_staticpart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Collections_SortBeforeBinarySearch has been violated on line " + ViolationRecorder.getLineOfCode(JP_staticpart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_SortBeforeBinarySearch.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The list must be sorted prior to making binarySearch() call.");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Collections_SortBeforeBinarySearchMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * Whatever the last event was, the monitor becomes terminated once this has been called with
	 * idnum 0; before any event, at -1, it stays active.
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
			case 0: //sort1
				if(!(alive_parameters_0)){
					RVM_terminated = true;
				}
				return;
			case 1: //sort2
				if(!(alive_parameters_0)){
					RVM_terminated = true;
				}
				return;
			case 2: //modify
				if(!(alive_parameters_0)){
					RVM_terminated = true;
				}
				return;
			case 3: //bsearch1
				if(!(alive_parameters_0)){
					RVM_terminated = true;
				}
				return;
			case 4: //bsearch2
				if(!(alive_parameters_0)){
					RVM_terminated = true;
				}
				return;
			case 5: //bad_bsearch2
				if(!(alive_parameters_0)){
					RVM_terminated = true;
				}
				return;
		}
	}
	public static int getNumberOfEvents() { return 6; }
	public static int getNumberOfStates() { return 4; }

}
