/*
 * Finite-state monitor over a collection and an iterator. Each event method first stores a weak
 * reference to each parameter it has not seen before, then records the event code in
 * RVM_lastevent. It then looks up the next state in that event's table using the current state,
 * and sets the match flag when the new state is 1. The caller checks the flag and invokes the
 * handler, and terminateInternal uses the last event code to decide when the monitor can be marked
 * terminated.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class Collection_UnsafeIteratorMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable,
		com.runtimeverification.rvmonitor.java.rt.RVMObject {

	@Override
	protected Object clone() {
		try {
			Collection_UnsafeIteratorMonitor ret = (Collection_UnsafeIteratorMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Weak references keep the monitor from holding the collection alive; each one is set only the
	 * first time it is null.
	 */
	WeakReference Ref_c = null;

	WeakReference Ref_i = null;

	int Prop_1_state;
	/**
	 * Example trace: from 0, create goes to 3, useiter stays at 3, modify goes to 2, and useiter
	 * then reaches 1, the match state. From 1, every event leads to 4, and 4 maps to itself in all
	 * three tables.
	 */
	static final int[] Prop_1_transition_create = { 3, 4, 4, 4, 4 };
	static final int[] Prop_1_transition_modify = { 4, 4, 2, 2, 4 };
	static final int[] Prop_1_transition_useiter = { 4, 4, 1, 3, 4 };

	boolean Collection_UnsafeIteratorMonitor_Prop_1_Category_match = false;

	Collection_UnsafeIteratorMonitor() {
		Prop_1_state = 0;

	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_create(JoinPoint.StaticPart Collection_create_aspectLocation, Collection c, Iterator i) {
		if (Ref_c == null) {
			Ref_c = new WeakReference(c);
		}
		if (Ref_i == null) {
			Ref_i = new WeakReference(i);
		}

		// The codes 0 for create, 1 for modify and 2 for useiter are read by terminateInternal.
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_create[Prop_1_state];

		Collection_UnsafeIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;

		return true;
	}

	final boolean Prop_1_event_modify(JoinPoint.StaticPart Collection_modify_aspectLocation, Collection c) {
		if (Ref_c == null) {
			Ref_c = new WeakReference(c);
		}

		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_modify[Prop_1_state];

		Collection_UnsafeIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;

		return true;
	}

	final boolean Prop_1_event_useiter(JoinPoint.StaticPart Collection_useiter_aspectLocation, Iterator i) {
		if (Ref_i == null) {
			Ref_i = new WeakReference(i);
		}

		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_useiter[Prop_1_state];

		Collection_UnsafeIteratorMonitor_Prop_1_Category_match = Prop_1_state == 1;

		return true;
	}

	final void Prop_1_handler_match(JoinPoint.StaticPart Collection_modify_aspectLocation) {

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"Specification " + "Collection_UnsafeIterator" + " has been violated on line "
						+ ViolationRecorder.getLineOfCode(Collection_modify_aspectLocation) + ". "
						+ "Documentation for this property can be found at "
						+ "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collection_UnsafeIterator.html");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The collection was modified while an iterator is being used.");
	}

	/**
	 * Restores state 0 and sets the last event to -1, so terminateInternal returns at once until
	 * another event arrives.
	 */
	final void reset() {
		RVM_lastevent = -1;

		Prop_1_state = 0;

		Collection_UnsafeIteratorMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;

	/**
	 * idnum 0 clears only alive_parameters_0, while idnum 1 clears both flags. After create or
	 * useiter, the monitor terminates once alive_parameters_0 is false. After modify, it
	 * terminates only once alive_parameters_1 is false, which only idnum 1 sets.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		case 1:
			alive_parameters_0 = false;
			alive_parameters_1 = false;
			break;
		}
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			// event create
			if (!(alive_parameters_0)) {
				RVM_terminated = true;
				return;
			}
			break;
		case 1:
			// event modify
			if (!(alive_parameters_1)) {
				RVM_terminated = true;
				return;
			}
			break;
		case 2:
			// event useiter
			if (!(alive_parameters_0)) {
				RVM_terminated = true;
				return;
			}
			break;
		}
	}

	static public int getNumberOfEvents() {
		return 3;
	}

	static public int getNumberOfStates() {
		// Matches the five entries in each transition table.
		return 5;
	}

}
