/*
 * Finite-state monitor over addAll-style activity, with events enter and leave carrying a target
 * and a source collection, and modify carrying a collection. Each event stores the event code and
 * steps the state through that event's table. It then sets the fail flag when the state becomes 3,
 * which the caller uses to decide whether to call the fail handler. Only the target collection is
 * kept, as a weak reference, and terminateInternal uses it to decide when the monitor can be
 * discarded.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;

import java.lang.ref.WeakReference;
import java.util.Collection;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")
class Collection_UnsynchronizedAddAllMonitor extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable,
		com.runtimeverification.rvmonitor.java.rt.RVMObject {

	@Override
	protected Object clone() {
		try {
			Collection_UnsynchronizedAddAllMonitor ret = (Collection_UnsynchronizedAddAllMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Weak reference to the target collection, set on the first enter or leave; the source
	 * collection is not stored.
	 */
	WeakReference Ref_t = null;

	int Prop_1_state;
	static final int[] Prop_1_transition_enter = { 2, 2, 3, 3 };
	static final int[] Prop_1_transition_modify = { 3, 1, 3, 3 };
	/**
	 * Example trace: 0 enter gives 2, leave gives 1, modify stays at 1, and enter gives 2 again. A
	 * modify while in 2 gives 3, the failure state. From 0, modify or leave goes straight to 3,
	 * and 3 maps to itself in all tables.
	 */
	static final int[] Prop_1_transition_leave = { 3, 3, 1, 3 };

	boolean Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = false;

	Collection_UnsynchronizedAddAllMonitor() {
		Prop_1_state = 0;

	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_enter(JoinPoint.StaticPart Collection_enter_aspectLocation, Collection t, Collection c) {
		if (Ref_t == null) {
			Ref_t = new WeakReference(t);
		}

		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_enter[Prop_1_state];

		// Since state 3 is a sink, the flag stays true on every later event until reset.
		Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	/**
	 * modify stores no reference; it only changes the state.
	 */
	final boolean Prop_1_event_modify(JoinPoint.StaticPart Collection_modify_aspectLocation, Collection c) {
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_modify[Prop_1_state];

		Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final boolean Prop_1_event_leave(JoinPoint.StaticPart Collection_leave_aspectLocation, Collection t, Collection c) {
		if (Ref_t == null) {
			Ref_t = new WeakReference(t);
		}

		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_leave[Prop_1_state];

		Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	/**
	 * Logs two CRITICAL lines. The first includes the source line number taken from the join point
	 * location.
	 */
	final void Prop_1_handler_fail(JoinPoint.StaticPart Collection_modify_aspectLocation) {

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,
				"Specification " + "Collection_UnsynchronizedAddAll" + " has been violated on line "
						+ ViolationRecorder.getLineOfCode(Collection_modify_aspectLocation) + ". "
						+ "Documentation for this property can be found at "
						+ "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collection_UnsynchronizedAddAll.html");

		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The source collection of addAll() has been modified.");
	}

	/**
	 * Returns to state 0 with no recorded event, so terminateInternal will not terminate the
	 * monitor.
	 */
	final void reset() {
		RVM_lastevent = -1;

		Prop_1_state = 0;

		Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * Only idnum 1 changes anything, by clearing the target's liveness flag. Once that flag is
	 * false, any recorded event marks the monitor terminated, while a monitor with no event (-1)
	 * is never terminated here.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 1:
			alive_parameters_0 = false;
			break;
		}
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			// event enter
			if (!(alive_parameters_0)) {
				RVM_terminated = true;
				return;
			}
			break;
		case 1:
			// event modify
			if (!(alive_parameters_0)) {
				RVM_terminated = true;
				return;
			}
			break;
		case 2:
			// event leave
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
		// Matches the four entries in each transition table.
		return 4;
	}

}
