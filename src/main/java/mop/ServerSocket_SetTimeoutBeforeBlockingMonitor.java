/*
 * Tracks the order of timeout settings and accept calls on one ServerSocket with a five-state
 * table machine, where state 4 is the failure state. Each event method looks up the next state in
 * its own transition array, indexed by the current state. It then records which event ran and
 * raises the fail flag when the new state is 4. The owning monitor set reads that flag and calls
 * the fail handler, which logs the violation and resets the monitor to state 0. terminateInternal
 * decides when the monitor may be dropped once its parameter is no longer alive.
 */
package mop;

class ServerSocket_SetTimeoutBeforeBlockingMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	int Prop_1_state;

	@Override
	protected Object clone(){
		try {
			return super.clone();
		}
		catch(CloneNotSupportedException e){
			throw new InternalError(e.toString());
		}
	}

	//Number of events = 3, Number of states = 5, Fail State = 4
	static final int[] Prop_1_transition_enter = {2, 4, 4, 2, 4};
	/**
	 * Each array is indexed by the current state: starting at 0, enter gives 2, leave gives 3, set
	 * gives 1, and a following enter then gives 4, the fail state; a set at 0 leaves the state at
	 * 0.
	 */
	static final int[] Prop_1_transition_leave = {4, 4, 3, 4, 4};
	static final int[] Prop_1_transition_set = {0, 1, 4, 1, 4};
	boolean ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = false;

	ServerSocket_SetTimeoutBeforeBlockingMonitor() {
		this.Prop_1_state = 0;

	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_enter(org.aspectj.lang.JoinPoint.StaticPart specSignature, java.net.ServerSocket sock) {
		this.RVM_lastevent = 0;
		this.Prop_1_state = Prop_1_transition_enter[Prop_1_state];
		ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = this.Prop_1_state == 4;

		return true;
	}

	final boolean Prop_1_event_leave(org.aspectj.lang.JoinPoint.StaticPart specSignature, java.net.ServerSocket sock) {
		this.RVM_lastevent = 1;
		this.Prop_1_state = Prop_1_transition_leave[Prop_1_state];
		ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = this.Prop_1_state == 4;

		return true;
	}

	final boolean Prop_1_event_set(org.aspectj.lang.JoinPoint.StaticPart specSignature, java.net.ServerSocket sock, int timeout) {

		// A zero timeout is skipped: the method returns false before touching RVM_lastevent, the
		// state or the fail flag, so no transition happens.
		if (timeout == 0)
			return false;

		this.RVM_lastevent = 2;
		this.Prop_1_state = Prop_1_transition_set[Prop_1_state];
		ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = this.Prop_1_state == 4;

		return true;
	}

	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart specSignature) {
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification " + 
			"ServerSocket_SetTimeoutBeforeBlocking" + 
			" has been violated on line " + 
			com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(specSignature) + 
			". Documentation for this property can be found at " + 
			"http://specs.example/monitor/annotated-java/__properties/html/mop/" + 
			"ServerSocket_SetTimeoutBeforeBlocking" + 
			".html"
		);
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "ServerSocket.setSoTimeout() should be set prior to entering the blocking operation."
		);
		// Resetting to state 0 after reporting lets the same monitor keep checking later events;
		// in state 4 every transition leads back to 4.
		reset();
	}

	final void reset() {
		// -1 means no event has been seen, which makes terminateInternal return without
		// terminating.
		RVM_lastevent = -1;
		this.Prop_1_state = 0;
		ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail = false;
	}

	boolean alive_parameters_0 = true;

	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
		}
		// A monitor that has seen at least one event is marked terminated once parameter 0 is no
		// longer alive; a fresh or reset monitor (-1) is not terminated here.
		switch(RVM_lastevent) {
			case -1:
				return;

			case 0:
				//enter
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;

			case 1:
				//leave
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;

			case 2:
				//set
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;

		}
		return;
	}

	public static int getNumberOfEvents() {
		return 3;
	}

	public static int getNumberOfStates() {
		return 5;
	}
}
