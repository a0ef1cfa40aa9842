/*
 * Tracks, for a thread, whether setDaemon is called after start, using a three-state table machine
 * in which state 2 is failure. Each event method records its event id in RVM_lastevent, steps
 * Prop_1_state through that event's table, and sets the fail flag. A caller reads that flag to
 * decide whether to call Prop_1_handler_fail. terminateInternal uses the recorded event to decide
 * when the monitor may be ended.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class Thread_SetDaemonBeforeStartMonitor extends AbstractSynchronizedMonitor implements Cloneable,
		RVMObject {
	int Prop_1_state;

	/**
	 * Shallow copy through Object.clone. The class implements Cloneable, so the checked exception
	 * is turned into an InternalError rather than declared.
	 */
	protected Object clone() {
	try {
		Thread_SetDaemonBeforeStartMonitor ret = (Thread_SetDaemonBeforeStartMonitor) super.clone();
		return ret;
	} catch (CloneNotSupportedException e) {
		throw new InternalError(e.toString());
	}
	}
	/**
	 * Tables are indexed by the current state. start moves 0 to 1 and both 1 and 2 to 2. setDaemon
	 * keeps 0 at 0 and sends 1 and 2 to 2, so once state 2 is reached it never changes.
	 */
	static final int[] Prop_1_transition_start = { 1, 2, 2 };
	static final int[] Prop_1_transition_setDaemon = { 0, 2, 2 };
	boolean Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail = false;
	Thread_SetDaemonBeforeStartMonitor() {
		Prop_1_state = 0;

	}
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_start(JoinPoint.StaticPart start, java.lang.Thread t) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_start[Prop_1_state];
		// A second start also reaches state 2 (0, 1, 2), so it sets this flag as well.
		Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_setDaemon(JoinPoint.StaticPart setDaemon, java.lang.Thread t) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_setDaemon[Prop_1_state];
		// Because state 2 is absorbing, the flag stays true on every later event. Example:
		// setDaemon, start, setDaemon gives states 0, 1, 2, and the flag first turns true on the
		// third event.
		Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail = Prop_1_state == 2;
		return true;
	}

	/**
	 * Logs two CRITICAL lines. The first names the source line that ViolationRecorder finds from
	 * the given join point.
	 */
	final void Prop_1_handler_fail(JoinPoint.StaticPart setDaemon) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Thread_SetDaemonBeforeStart has been violated on line " + ViolationRecorder.getLineOfCode((setDaemon)) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Thread_SetDaemonBeforeStart.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "setDaemon should not be set after the thread started");
	}

	/**
	 * Returns to the initial state with no recorded event, so terminateInternal will not end the
	 * monitor until a new event is recorded.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Thread_SetDaemonBeforeStartMonitor_Prop_1_Category_fail = false;
	}

	/**
	 * Whether parameter 0 is still live. terminateInternal clears it, and reset leaves it
	 * unchanged.
	 */
	boolean alive_parameters_0 = true;

	/**
	 * Marks the monitor terminated only when parameter 0 has died and event 0 or 1 has been
	 * recorded. With RVM_lastevent at -1, as reset leaves it, the monitor stays live.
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
		}

	}

	/**
	 * These counts match the two event methods and the three entries in each transition table.
	 */
	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return 3;
	}
}
