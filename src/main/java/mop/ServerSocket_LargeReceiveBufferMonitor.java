/*
 * Tracks one server socket through a six-state automaton and flags a receive buffer above 64K
 * bytes that is set in the wrong phase. Each event method records its event number in
 * RVM_lastevent and looks up the next state in the table for that event. It sets the match flag
 * when the result is state 4, and the owning set reads that flag and calls the handler. reset
 * returns to state 0, and terminateInternal marks the monitor terminated once the socket parameter
 * is gone after any event.
 */
package mop;

class ServerSocket_LargeReceiveBufferMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	/**
	 * Current automaton state, 0 to 5. State 0 is the start, and 5 is reached by any event the
	 * tables do not allow; every table maps 5 to 5, so it is never left.
	 */
	int Prop_1_state;

	protected Object clone() {
		try {
			ServerSocket_LargeReceiveBufferMonitor ret = (ServerSocket_LargeReceiveBufferMonitor) super.clone();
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
	/**
	 * Only states 2 and 3 can bind without falling to 5, so binding a socket created bound (state
	 * 1) ends in 5.
	 */
	static final int Prop_1_transition_bind[] = {
			5,5,3,3,5,5};
	/**
	 * Set moves states 1 and 3 to the match state 4 and keeps an unbound socket at 2. For example,
	 * create_unbound, set, bind, set goes 0, 2, 2, 3, 4.
	 */
	static final int Prop_1_transition_set[] = {
			5,4,2,4,5,5};

	boolean ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;

	ServerSocket_LargeReceiveBufferMonitor() {
		Prop_1_state = 0;
	}

	final boolean Prop_1_event_create_bound(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,java.net.ServerSocket sock) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_create_bound[Prop_1_state];

		ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = Prop_1_state == 4;

		return true;
	}

	final boolean Prop_1_event_create_unbound(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,java.net.ServerSocket sock) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_create_unbound[Prop_1_state];

		ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = Prop_1_state == 4;

		return true;
	}

	final boolean Prop_1_event_bind(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,java.net.ServerSocket sock) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_bind[Prop_1_state];

		ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = Prop_1_state == 4;

		return true;
	}

	final boolean Prop_1_event_set(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,java.net.ServerSocket sock,int size) {

		// Sizes up to 65536 return false before touching RVM_lastevent or the state, so 65536 is
		// ignored and 65537 advances. The match flag is cleared, so an earlier match is not
		// reported again on this call.
		if (size <= 65536) {
			ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;
			return false;
		}

		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_set[Prop_1_state];

		// State 4 lasts only one event because every table maps 4 to 5, so the flag is true only
		// right after the set that reached it.
		ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = Prop_1_state == 4;

		return true;
	}

	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		{
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification ServerSocket_LargeReceiveBuffer has been violated on line "+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(MOP_csjp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServerSocket_LargeReceiveBuffer.html" );
	}
		{
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "A receive window large than 64K bytes must be set before the server socket is bound.");
	}
		return;
	}

	final void reset() {
		RVM_lastevent = -1;

		Prop_1_state = 0;

		ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match = false;
	}

	public final int getState(){
		return Prop_1_state;
	}

	boolean alive_parameters_0 = true;
	/**
	 * Parameter 0 is the socket. After idnum 0, any recorded event 0 to 3 sets RVM_terminated,
	 * while a monitor that has seen no event (-1) stays live.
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
