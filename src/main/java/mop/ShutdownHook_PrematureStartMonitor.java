/*
 * Tracks one thread's use as a shutdown hook with a four-state table machine and raises an error
 * when the thread is started while registered or is registered after leaving NEW. Each
 * Prop_1_event_* method stores its event number in RVM_lastevent, looks up the next state in its
 * transition table indexed by the current state, and sets the err flag when that state is 1. The
 * owning set then calls Prop_1_handler_err. terminateInternal uses the last event to decide
 * whether the monitor can be dropped once its thread parameter dies.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class ShutdownHook_PrematureStartMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

	protected Object clone() {
		try { 
			return super.clone();
		} catch (CloneNotSupportedException e) { 
			throw new InternalError(e.toString());
		}
	}

	int Prop_1_state;

	/**
	 * State 0 is initial, 2 means registered while NEW, 1 is the error state and 3 is a sink that
	 * all four tables map back to itself. For example, good_register moves 0 to 2 and userstart
	 * then moves 2 to 1, which raises err, while unregister moves 2 back to 0.
	 */
	static final int[] Prop_1_transition_good_register = { 2, 3, 3, 3 };

	static final int[] Prop_1_transition_bad_register = { 1, 3, 3, 3 };

	static final int[] Prop_1_transition_unregister = { 3, 3, 0, 3 };

	static final int[] Prop_1_transition_userstart = { 3, 3, 1, 3 };

	boolean ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = false;

	ShutdownHook_PrematureStartMonitor() {
		Prop_1_state = 0;

	}

	final public int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_good_register(org.aspectj.lang.JoinPoint.StaticPart Prop_1_good_register_thread_location, java.lang.Thread t) {
		// Only NEW threads are accepted; a refused event returns false and leaves both the state
		// and the err flag untouched, which the set relies on.
		if (!(t.getState() == Thread.State.NEW)) {
			return false;
		}
		{
			RVM_lastevent = 0;
			Prop_1_state = Prop_1_transition_good_register[Prop_1_state];
			ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = (Prop_1_state == 1);
		}

		return true;
	}

	final boolean Prop_1_event_bad_register(org.aspectj.lang.JoinPoint.StaticPart Prop_1_bad_register_thread_location, java.lang.Thread t) {
		// Applies only when the thread is not in NEW.
		if (t.getState() == Thread.State.NEW) {
			return false;
		}
		{
			RVM_lastevent = 1;
			Prop_1_state = Prop_1_transition_bad_register[Prop_1_state];
			ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = (Prop_1_state == 1);
		}

		return true;
	}

	final boolean Prop_1_event_unregister(org.aspectj.lang.JoinPoint.StaticPart Prop_1_unregister_thread_location, java.lang.Thread t) {
		{
			RVM_lastevent = 2;
			Prop_1_state = Prop_1_transition_unregister[Prop_1_state];
			ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = (Prop_1_state == 1);
		}

		return true;
	}

	final boolean Prop_1_event_userstart(org.aspectj.lang.JoinPoint.StaticPart Prop_1_userstart_thread_location, java.lang.Thread t) {
		{
			RVM_lastevent = 3;
			Prop_1_state = Prop_1_transition_userstart[Prop_1_state];
			ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = (Prop_1_state == 1);
		}

		return true;
	}

	final void Prop_1_handler_err(org.aspectj.lang.JoinPoint.StaticPart Prop_1_thread_location) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ShutdownHook_PrematureStart has been violated on line " + ViolationRecorder.getLineOfCode(Prop_1_thread_location) + ". " + "Documentation for this property can be found at " + "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ShutdownHook_PrematureStart.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A virtual-machine shutdown hook has been started by the user code.");
	}

	// Returns this monitor to its initial state
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ShutdownHook_PrematureStartMonitor_Prop_1_Category_err = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * Once parameter 0 is dead, the monitor terminates only if its last event was good_register or
	 * unregister. After no event, bad_register or userstart it stays live.
	 */
	protected final void terminateInternal(int idnum) {
		switch (idnum) {
		case 0:
			alive_parameters_0 = false;
			break;
		}
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			if (!(alive_parameters_0)) {
				RVM_terminated = true;
				return;
			}
			break;

		case 1:
			return;
		case 2:
			if (!(alive_parameters_0)) {
				RVM_terminated = true;
				return;
			}
			break;

		case 3:
			return;
		}
		return;
	}

	public static int getNumberOfEvents() {
		return 4;
	}

	public static int getNumberOfStates() {
		return 4;
	}

}
