/*
 * Tracks one server socket through the same six-state automaton as the large receive buffer
 * monitor, but every set event counts, with no argument check. Each event method records its
 * number in RVM_lastevent, steps the state through the table for that event, and raises the match
 * flag on state 4. A set call reaches state 4 after the socket was created bound or after bind.
 * reset returns to state 0 and clears the flag, and terminateInternal ends the monitor once the
 * socket parameter is gone after any event.
 */
package mop;

class ServerSocket_PerformancePreferencesMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	/**
	 * Current state, 0 to 5. State 5 is a sink that every table keeps at 5.
	 */
	int Prop_1_state;

	protected Object clone() {
		try {
			ServerSocket_PerformancePreferencesMonitor ret = (ServerSocket_PerformancePreferencesMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	// state transition tables, indexed by the current state
	static final int Prop_1_transition_create_bound[] = {
			1,5,5,5,5,5};
	static final int Prop_1_transition_create_unbound[] = {
			2,5,5,5,5,5};
	static final int Prop_1_transition_bind[] = {
			5,5,3,3,5,5};
	/**
	 * Set is allowed on an unbound socket (state 2 stays 2) but moves bound states 1 and 3 to 4.
	 * For example, create_bound then set goes 0, 1, 4 and reports.
	 */
	static final int Prop_1_transition_set[] = {
			5,4,2,4,5,5};

	boolean ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = false;

	ServerSocket_PerformancePreferencesMonitor() {
		Prop_1_state = 0;
	}

	final boolean Prop_1_event_create_bound(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,java.net.ServerSocket sock) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_create_bound[Prop_1_state];

		ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = Prop_1_state == 4;

		return true;
	}

	final boolean Prop_1_event_create_unbound(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,java.net.ServerSocket sock) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_create_unbound[Prop_1_state];

		ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = Prop_1_state == 4;

		return true;
	}

	final boolean Prop_1_event_bind(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,java.net.ServerSocket sock) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_bind[Prop_1_state];

		ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = Prop_1_state == 4;

		return true;
	}

	final boolean Prop_1_event_set(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,java.net.ServerSocket sock) {
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_set[Prop_1_state];

		// Only set can reach state 4, and any following event moves it to 5, so one monitor
		// reports at most once.
		ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = Prop_1_state == 4;

		return true;
	}

	/**
	 * Writes two CRITICAL log lines, first the violation with the join point's source line and
	 * then the explanation; it does not change state.
	 */
	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		{
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification ServerSocket_PerformancePreferences has been violated on line "+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(MOP_csjp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServerSocket_PerformancePreferences.html" );
	}
		{
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Invoking ServerSocket.setPerformancePreferences() after the socket has been bound will have no effect.");
	}
		return;
	}

	final void reset() {
		RVM_lastevent = -1;

		Prop_1_state = 0;

		ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match = false;
	}

	public final int getState(){
		return Prop_1_state;
	}

	boolean alive_parameters_0 = true;
	/**
	 * idnum 0 marks the socket parameter dead. After that, any recorded event 0 to 3 sets
	 * RVM_terminated, while a monitor that has seen no event yet, or has been reset, stays live.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
				break;
		}
		switch(RVM_lastevent){
			case -1:
				return;
			case 0:
				if(!(alive_parameters_0))
				{
					RVM_terminated = true;
					return;
				}
				break;

			case 1:
				if(!(alive_parameters_0))
				{
					RVM_terminated = true;
					return;
				}
				break;

			case 2:
				if(!(alive_parameters_0))
				{
					RVM_terminated = true;
					return;
				}
				break;

			case 3:
				if(!(alive_parameters_0))
				{
					RVM_terminated = true;
					return;
				}
				break;

		}
		return;
	}

	public static int getNumberOfEvents() {
		return 4;
	}

	public static int getNumberOfStates() {
		return 6;
	}
}
