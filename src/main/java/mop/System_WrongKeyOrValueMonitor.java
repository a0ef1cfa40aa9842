/*
 * Runs a four-state automaton for one map. Each event method looks up the next state in that
 * event's transition table, using the current state as the index. It then sets the match flag when
 * the new state is 2. The flag is left for a caller to read, and Prop_1_handler_match logs the
 * violation at the join point's line. reset returns the monitor to state 0. terminateInternal
 * records that the map parameter is dead and, once any event has been seen, sets the terminated
 * flag.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

/**
 * Follows one map returned by System.getenv(). The aspect raises nullPut, nullQuery and notStringQuery only
 * for a null or non-String key or value, so each of them on a returned map (state 1) is a match (state 2).
 * State 0 is initial and 3 is a sink.
 */
class System_WrongKeyOrValueMonitor extends AbstractSynchronizedMonitor implements Cloneable,
		RVMObject {
	/**
	 * The current state, from 0 to 3. Every transition table has four entries, so a value outside
	 * that range would throw ArrayIndexOutOfBoundsException.
	 */
	int Prop_1_state;

	/**
	 * Object.clone makes a shallow copy, so the copy starts with the same state, flags and last
	 * event. The catch only wraps the checked exception.
	 */
	protected Object clone() {
	try {
		System_WrongKeyOrValueMonitor ret = (System_WrongKeyOrValueMonitor) super.clone();
		return ret;
	} catch (CloneNotSupportedException e) {
		throw new InternalError(e.toString());
	}
	}
	/**
	 * A match stays in 2, so each further wrong use is reported again; getenv() returning the map once more
	 * goes back to 1.
	 */
	static final int[] Prop_1_transition_createMap = { 1, 1, 1, 3 };
	/**
	 * From state 0 a wrong use goes to sink 3, and 3 maps to itself in every table, so a map that
	 * getenv() never returned cannot reach a match. For example, state 1 followed by nullPut gives
	 * table[1] = 2, a match.
	 */
	static final int[] Prop_1_transition_nullPut = { 3, 2, 2, 3 };
	static final int[] Prop_1_transition_nullQuery = { 3, 2, 2, 3 };
	static final int[] Prop_1_transition_notStringQuery = { 3, 2, 2, 3 };
	/**
	 * Recomputed after each event from the new state alone, so it is true only right after a
	 * transition that lands in 2.
	 */
	boolean System_WrongKeyOrValueMonitor_Prop_1_Category_match = false;
	System_WrongKeyOrValueMonitor() {
		Prop_1_state = 0;

	}
	public final int getState() {
		return Prop_1_state;
	}

	/**
	 * Example: a fresh monitor in state 0 that gets createMap moves to table[0] = 1, and the flag
	 * becomes false. Every event method returns true whatever the state.
	 */
	final boolean Prop_1_event_createMap(JoinPoint.StaticPart createMap, java.util.Map m) {
		// The event index (0 createMap, 1 nullPut, 2 nullQuery, 3 notStringQuery) is what
		// terminateInternal switches on.
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_createMap[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_nullPut(JoinPoint.StaticPart nullPut, java.util.Map m, java.lang.Object k, java.lang.Object v) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_nullPut[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = Prop_1_state == 2;
		return true;
	}

	/**
	 * Overload used for putAll: the whole argument map counts as one nullPut, with the same event
	 * index and table as a single put.
	 */
	final boolean Prop_1_event_nullPut(JoinPoint.StaticPart nullPut, java.util.Map m, java.util.Map nullValueMap) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_nullPut[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_nullQuery(JoinPoint.StaticPart nullQuery, java.util.Map m, java.lang.Object k) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_nullQuery[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_notStringQuery(JoinPoint.StaticPart notStringQuery, java.util.Map m, java.lang.Object k) {
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_notStringQuery[Prop_1_state];
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = Prop_1_state == 2;
		return true;
	}

	/**
	 * Only logs, at CRITICAL level. It changes neither the state nor the match flag.
	 */
	final void Prop_1_handler_match(JoinPoint.StaticPart location) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification System_WrongKeyOrValue has been violated on line " + ViolationRecorder.getLineOfCode((location)) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/System_WrongKeyOrValue.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The map returned by System.getenv() holds only String keys and values; it should not be given or queried with a null or non-String key or value.");
	}

	/**
	 * Setting the last event to -1 matches no case in terminateInternal's switch. A call to it
	 * after reset therefore marks the map dead without setting RVM_terminated.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		System_WrongKeyOrValueMonitor_Prop_1_Category_match = false;
	}

	/**
	 * Cleared by terminateInternal(0), which is the only parameter index this monitor handles.
	 */
	boolean alive_parameters_0 = true;

	/**
	 * The monitor terminates once the map is dead, after any event.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent) {
			case 0:
			case 1:
			case 2:
			case 3:
				if (!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
			break;
		}

	}

	/**
	 * nullPut counts once although it has two overloads, giving four event indices, 0 to 3.
	 */
	public static int getNumberOfEvents() {
		return 4;
	}

	/**
	 * Matches the four entries of each transition table.
	 */
	public static int getNumberOfStates() {
		return 4;
	}
}
