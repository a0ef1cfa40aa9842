/*
 * Follows one list returned by ResourceBundle.Control and reports changes made to it after it was
 * returned, using two events over four states. Each event method records its index in
 * RVM_lastevent and looks up the next state in its table. It sets the match flag when the result
 * is state 2, and Prop_1_handler_match logs the report. reset clears the state and the event
 * record.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

/**
 * Follows one list returned by ResourceBundle.Control.getFormats or getCandidateLocales. State 0 is initial,
 * 1 means returned, 2 (match) means mutated after it was returned, and 3 is a sink.
 */
class ResourceBundleControl_MutateFormatListMonitor extends AbstractSynchronizedMonitor implements Cloneable,
		RVMObject {
	int Prop_1_state;

	/**
	 * super.clone copies the fields; the state is a primitive, so the copy moves on independently.
	 */
	protected Object clone() {
	try {
		ResourceBundleControl_MutateFormatListMonitor ret = (ResourceBundleControl_MutateFormatListMonitor) super.clone();
		return ret;
	} catch (CloneNotSupportedException e) {
		throw new InternalError(e.toString());
	}
	}
	/**
	 * create followed by mutate goes 0 to 1 to 2. Each further mutate stays in 2 and is reported again; the
	 * list returned once more goes back to 1.
	 */
	static final int[] Prop_1_transition_create = { 1, 1, 1, 3 };
	/**
	 * A mutate seen before any create goes from 0 to 3, the sink, so such a list is never
	 * reported.
	 */
	static final int[] Prop_1_transition_mutate = { 3, 2, 2, 3 };
	boolean ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match = false;
	ResourceBundleControl_MutateFormatListMonitor() {
		Prop_1_state = 0;

	}
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_create(JoinPoint.StaticPart create, java.util.List l) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		// Recomputed from the new state on each event: create, mutate, create gives true after the
		// mutate and false again after the second create.
		ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_mutate(JoinPoint.StaticPart mutate, java.util.List l) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_mutate[Prop_1_state];
		ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match = Prop_1_state == 2;
		return true;
	}

	final void Prop_1_handler_match(JoinPoint.StaticPart mutate) {
		// Logs two critical messages, taking the line number from the mutate join point.
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ResourceBundleControl_MutateFormatList has been violated on line " + ViolationRecorder.getLineOfCode((mutate)) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ResourceBundleControl_MutateFormatList.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The list returned by ResourceBundle.Control.getFormats or getCandidateLocales should not be mutated.");
	}

	final void reset() {
		// -1 means no event yet, and terminateInternal never ends a monitor in that case.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ResourceBundleControl_MutateFormatListMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * The monitor terminates once the list is dead, after any event.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
			break;
		}
		// With RVM_lastevent at -1 no case matches, so a monitor that saw no event is not
		// terminated even after its list dies.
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
		}

	}

	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return 4;
	}
}
