/*
 * Detects a thread being started more than once, using a four-entry table machine driven by a
 * single start event. Prop_1_event_start records event id 0, steps Prop_1_state, and sets the
 * match flag. A caller reads that flag before calling Prop_1_handler_match to log a warning.
 * terminateInternal ends the monitor once parameter 0 is dead and a start has been recorded.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class Thread_StartOnceMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	int Prop_1_state;
	
    protected Object clone() {
	try {
	    Thread_StartOnceMonitor ret = (Thread_StartOnceMonitor) super.clone();
	    return ret;
	} catch (CloneNotSupportedException e) {
	    throw new InternalError(e.toString());
	}
    }
	
	/**
	 * Indexed by the current state: 0 goes to 1, 1 and 2 go to 2, and 3 stays at 3.
	 */
	static final int[] Prop_1_transition_start = { 1, 2, 2, 3 };
	boolean Thread_StartOnceMonitor_Prop_1_Category_match = false;
	Thread_StartOnceMonitor() {
		Prop_1_state = 0;

	}
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_start(JoinPoint.StaticPart start, java.lang.Thread t) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_start[Prop_1_state];
		// Match means the state is 2. Example: the first start takes 0 to 1 with no match, and the
		// second takes 1 to 2 and matches. Every later start stays in 2 and matches again, so each
		// repeat logs a warning.
		Thread_StartOnceMonitor_Prop_1_Category_match = Prop_1_state == 2;
		return true;
	}

	/**
	 * Logs at WARNING level, naming the source line taken from the given start join point.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart start) {
		RVMLogging.out.println(RVMLogging.Level.WARNING, "Specification Thread_StartOnce has been violated on line " + ViolationRecorder.getLineOfCode((start)) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Thread_StartOnce.html");
		RVMLogging.out.println(RVMLogging.Level.WARNING, "Thread should not be started more than once.");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Thread_StartOnceMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;

	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
			break;
		}
		// Only event id 0 exists, so ending the monitor needs a recorded start. After reset sets
		// RVM_lastevent to -1, the monitor is not ended.
		switch(RVM_lastevent) {
			case 0:
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			break;
		}
	}

	public static int getNumberOfEvents() {
		return 1;
	}

	/**
	 * Counts the four entries of the transition table.
	 */
	public static int getNumberOfStates() {
		return 4;
	}
}
