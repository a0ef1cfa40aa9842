/*
 * Detects initCause being called more than once on a Throwable, taking into account how the
 * Throwable was created. It uses a five-state table machine with three events. Each event method
 * records its id (0, 1 or 2) in RVM_lastevent, steps Prop_1_state through that event's table, and
 * sets the match flag when the state is 1. Callers read that flag to decide whether to run
 * Prop_1_handler_match. State 4 maps to itself under every event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class Throwable_InitCauseOnceMonitor extends AbstractSynchronizedMonitor implements Cloneable,
		RVMObject {

	int Prop_1_state;

	protected Object clone() {
	try {
		Throwable_InitCauseOnceMonitor ret = (Throwable_InitCauseOnceMonitor) super.clone();
		return ret;
	} catch (CloneNotSupportedException e) {
		throw new InternalError(e.toString());
	}
	}

	/**
	 * From state 0, creation without a cause goes to 2 and creation with one goes to 3. Any
	 * creation event in a later state goes to 4.
	 */
	static final int[] Prop_1_transition_createWithoutThrowable = { 2, 4, 4, 4,
			4 };
	static final int[] Prop_1_transition_createWithThrowable = { 3, 4, 4, 4, 4 };
	/**
	 * initCause goes from 0 to 4, 2 to 3 and 3 to 1, and keeps 1 at 1 and 4 at 4. Example: created
	 * without a cause, then initCause twice gives 2, 3, 1, matching on the second call. Created
	 * with a cause, the first initCause already gives 1.
	 */
	static final int[] Prop_1_transition_initCause = { 4, 1, 3, 1, 4 };
	boolean Throwable_InitCauseOnceMonitor_Prop_1_Category_match = false;
	Throwable_InitCauseOnceMonitor() {
		Prop_1_state = 0;

	}
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_createWithoutThrowable(JoinPoint.StaticPart createWithoutThrowable, java.lang.Throwable t) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_createWithoutThrowable[Prop_1_state];
		// No entry of this table is 1, so this always sets the flag false.
		Throwable_InitCauseOnceMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_createWithThrowable(JoinPoint.StaticPart createWithThrowable, java.lang.Throwable t) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_createWithThrowable[Prop_1_state];
		// Same as for the other creation event: no entry here is 1, so the flag always ends false.
		Throwable_InitCauseOnceMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	final boolean Prop_1_event_initCause(JoinPoint.StaticPart initCause, java.lang.Throwable t) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_initCause[Prop_1_state];
		// Once in state 1, further initCause calls stay there, so each one matches and can log
		// again.
		Throwable_InitCauseOnceMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;
	}

	/**
	 * Logs two WARNING lines. The first gives the source line found from the given join point.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart initCause) {
		RVMLogging.out.println(RVMLogging.Level.WARNING, "Specification Throwable_InitCauseOnce has been violated on line " + ViolationRecorder.getLineOfCode((initCause)) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Throwable_InitCauseOnce.html");
		RVMLogging.out.println(RVMLogging.Level.WARNING, "initCause should not be called more than once.");
	}

	/**
	 * Clears the state, flag and recorded event, so terminateInternal will not end the monitor
	 * until a new event arrives.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Throwable_InitCauseOnceMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * Any of the three event ids counts as a recorded event. The monitor ends only once parameter
	 * 0 is dead as well.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent) {
			case 0:
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			break;
			case 1:
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			break;
			case 2:
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			break;
		}

	}

	/**
	 * Three event methods, and each transition table has five entries, one per state.
	 */
	public static int getNumberOfEvents() {
		return 3;
	}

	public static int getNumberOfStates() {
		return 5;
	}
}
