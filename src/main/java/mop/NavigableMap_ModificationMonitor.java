package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableMap;

import org.aspectj.lang.JoinPoint;

/**
 * Monitor for one binding of a map m1, its descending map m2, a view c of either and an iterator i
 * over c. It reports a use of i after m1, m2 or c was modified during the iteration.
 */
@SuppressWarnings("all")
class NavigableMap_ModificationMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	/**
	 * Object.clone copies fields shallowly, so the clone shares the weak references.
	 */
	protected Object clone() {
		try {
			NavigableMap_ModificationMonitor ret = (NavigableMap_ModificationMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Each is bound on the first event that supplies it and is never replaced.
	 */
	WeakReference Ref_m1;
	WeakReference Ref_m2;
	WeakReference Ref_c;
	WeakReference Ref_i;

	NavigableMap_ModificationMonitor(long tau, CachedWeakReference RVMRef_m1, CachedWeakReference RVMRef_m2) {
		Prop_1_state = 0;
		this.RVMRef_m1 = RVMRef_m1;
		this.RVMRef_m2 = RVMRef_m2;
		this.tau = tau;
	}

	public final int getState() {
		return Prop_1_state;
	}

	int Prop_1_state;

	/**
	 * Each table is indexed by the current state and gives the next one. State 1 is the match and
	 * state 6 a sink. Example: create takes 0 to 3, getset1 or getset2 takes 3 to 4, getiter takes
	 * 4 to 5, useiter keeps 5, a modify takes 5 to 2, and useiter takes 2 to 1, which reports.
	 * A TreeMap hands out the same descending map and views again, so a repeated create or getset
	 * leaves a later state as it is.
	 */
	static final int[] Prop_1_transition_create = { 3, 6, 2, 3, 4, 5, 6 };
	static final int[] Prop_1_transition_getset1 = { 6, 6, 2, 4, 4, 5, 6 };
	static final int[] Prop_1_transition_getset2 = { 6, 6, 2, 4, 4, 5, 6 };
	static final int[] Prop_1_transition_getiter = { 6, 6, 6, 6, 5, 6, 6 };
	static final int[] Prop_1_transition_modify1 = { 6, 6, 2, 3, 4, 2, 6 };
	static final int[] Prop_1_transition_modify2 = { 6, 6, 2, 3, 4, 2, 6 };
	static final int[] Prop_1_transition_modify3 = { 6, 6, 2, 3, 4, 2, 6 };
	static final int[] Prop_1_transition_useiter = { 6, 6, 1, 6, 6, 5, 6 };
	boolean NavigableMap_ModificationMonitor_Prop_1_Category_match = false;

	private final long tau;

	public final long getTau() {
		return tau;
	}

	/**
	 * Holds -1 until setDisable is called.
	 */
	private long disable = -1;

	public final long getDisable() {
		return disable;
	}

	public final void setDisable(long disableStamp) {
		disable = disableStamp;
	}

	final CachedWeakReference RVMRef_m1;
	final CachedWeakReference RVMRef_m2;

	final boolean Prop_1_event_create(JoinPoint.StaticPart sp, NavigableMap m1, NavigableMap m2) {
		if (Ref_m1 == null) {
			Ref_m1 = new WeakReference(m1);
		}
		if (Ref_m2 == null) {
			Ref_m2 = new WeakReference(m2);
		}
		// Event codes 0 to 7 follow the order create, getset1, getset2, getiter, modify1, modify2,
		// modify3, useiter, and they select the case in terminateInternal.
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_getset1(JoinPoint.StaticPart sp, NavigableMap m1, Collection c) {
		if (Ref_m1 == null) {
			Ref_m1 = new WeakReference(m1);
		}
		if (Ref_c == null) {
			Ref_c = new WeakReference(c);
		}
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_getset1[Prop_1_state];
		NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_getset2(JoinPoint.StaticPart sp, NavigableMap m2, Collection c) {
		if (Ref_m2 == null) {
			Ref_m2 = new WeakReference(m2);
		}
		if (Ref_c == null) {
			Ref_c = new WeakReference(c);
		}
		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_getset2[Prop_1_state];
		NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_getiter(JoinPoint.StaticPart sp, Collection c, Iterator i) {
		if (Ref_c == null) {
			Ref_c = new WeakReference(c);
		}
		if (Ref_i == null) {
			Ref_i = new WeakReference(i);
		}
		RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_getiter[Prop_1_state];
		NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_modify1(JoinPoint.StaticPart sp, NavigableMap m1) {
		if (Ref_m1 == null) {
			Ref_m1 = new WeakReference(m1);
		}
		RVM_lastevent = 4;

		Prop_1_state = Prop_1_transition_modify1[Prop_1_state];
		NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_modify2(JoinPoint.StaticPart sp, NavigableMap m2) {
		if (Ref_m2 == null) {
			Ref_m2 = new WeakReference(m2);
		}
		RVM_lastevent = 5;

		Prop_1_state = Prop_1_transition_modify2[Prop_1_state];
		NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_modify3(JoinPoint.StaticPart sp, Collection c) {
		if (Ref_c == null) {
			Ref_c = new WeakReference(c);
		}
		RVM_lastevent = 6;

		Prop_1_state = Prop_1_transition_modify3[Prop_1_state];
		NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_useiter(JoinPoint.StaticPart sp, Iterator i) {
		if (Ref_i == null) {
			Ref_i = new WeakReference(i);
		}
		RVM_lastevent = 7;

		Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
		NavigableMap_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	/**
	 * Only logs. The state is left at 1, so the next event moves it to the sink.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart sp) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification " + "NavigableMap_Modification" + " has been violated on line " + ViolationRecorder.getLineOfCode(sp) + ". Documentation for this property can be found at " + "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/NavigableMap_Modification.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The NavigableMap was modified while an iteration over a view of a NavigableMap that shares the same storage.");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		NavigableMap_ModificationMonitor_Prop_1_Category_match = false;
	}

	/**
	 * The indices match the idnum values passed to terminateInternal: 0 for m1, 1 for m2, 2 for c,
	 * 3 for i.
	 */
	boolean alive_parameters_0 = true;	//	java.util.NavigableMap m1
	boolean alive_parameters_1 = true;	//	java.util.NavigableMap m2
	boolean alive_parameters_2 = true;	//	java.util.Collection c
	boolean alive_parameters_3 = true;	//	java.util.Iterator i

	/**
	 * After create the monitor ends when both maps are gone, after getset when the view is gone, and
	 * after any later event when the iterator is gone; losing the iterator marks all four dead.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
			case 0:
				alive_parameters_0 = false;
				break;
			case 1:
				alive_parameters_1 = false;
				break;
			case 2:
				alive_parameters_2 = false;
				break;
			case 3:
				alive_parameters_3 = false;
				alive_parameters_2 = false;
				alive_parameters_1 = false;
				alive_parameters_0 = false;
				break;
		}
		switch (RVM_lastevent) {
			case -1:
				return;

			case 0: //create
				if (!alive_parameters_0 && !alive_parameters_1) {
					RVM_terminated = true;
					return;
				}
				break;

			case 1: //getset1
			case 2: //getset2
				if (!alive_parameters_2) {
					RVM_terminated = true;
					return;
				}
				break;

			case 3: //getiter
			case 4: //modify1
			case 5: //modify2
			case 6: //modify3
			case 7: //useiter
				if (!alive_parameters_3) {
					RVM_terminated = true;
					return;
				}
				break;
		}
		return;
	}

	public static int getNumberOfEvents() {
		return 8;
	}

	public static int getNumberOfStates() {
		return 7;
	}

}
