/*
 * Tracks one ServerSocket through a six-state machine over four events: bound creation, unbound
 * creation, bind and set. Each event method looks up the next state in a per-event table indexed
 * by the current state, and sets the category match flag when the new state is 4.
 * ServerSocket_ReuseAddressMonitor_Set then calls Prop_1_handler_match on that flag.
 * terminateInternal ends the monitor once its socket parameter is dead.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;

class ServerSocket_ReuseAddressMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable,com.runtimeverification.rvmonitor.java.rt.RVMObject{

	int Prop_1_state;

	protected Object clone(){
		try {
			ServerSocket_ReuseAddressMonitor ret = (ServerSocket_ReuseAddressMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public final int getState(){
		return Prop_1_state;
	}

	ServerSocket_ReuseAddressMonitor(){
		Prop_1_state = 0;
	}

	/**
	 * State 0 is the start and 5 is a sink that every table maps back to itself. create_bound
	 * takes 0 to 1 and create_unbound takes 0 to 2; from any other state both go to 5.
	 */
	final static int[] Prop_1_transition_create_bound = {1, 5, 5, 5, 5, 5};
	final static int[] Prop_1_transition_create_unbound = {2, 5, 5, 5, 5, 5};
	/**
	 * Bind moves the unbound state 2 to the bound state 3 and keeps 3 at 3. Set keeps 2 at 2 but
	 * takes 1 or 3 to the match state 4. Trace: new ServerSocket() 0→2, set 2→2, bind 2→3, set 3→4
	 * matched; any event after 4 leads to 5.
	 */
	final static int[] Prop_1_transition_bind = {5, 5, 3, 3, 5, 5};
	final static int[] Prop_1_transition_set = {5, 4, 2, 4, 5, 5};

	boolean ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = false ;

	final boolean Prop_1_event_create_bound(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, java.net.ServerSocket ssocket){
		this.RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_create_bound[Prop_1_state];
		ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return true;
	}

	final boolean Prop_1_event_create_unbound(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, java.net.ServerSocket ssocket){
		this.RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_create_unbound[Prop_1_state];
		ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return true;
	}

	final boolean Prop_1_event_bind(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, java.net.ServerSocket ssocket){
		this.RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_bind[Prop_1_state];
		ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return true;
	}

	final boolean Prop_1_event_set(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, java.net.ServerSocket ssocket){
		this.RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = (Prop_1_state == 4);
		return true;
	}

	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart){
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ServerSocket_ReuseAddress has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mopGeneratedStaticJPStaticPart) +  ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServerSocket_ReuseAddress.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The behavior of setting SO_REUSEADDR after a socket is bound is not defined.");
	}

	/**
	 * Returns to the start state with no pending match and no event recorded.
	 */
	final void reset(){
		ServerSocket_ReuseAddressMonitor_Prop_1_Category_match = false;
		this.RVM_lastevent = -1;
		Prop_1_state = 0;
	}

	boolean alive_parameters_0 = true;

	/**
	 * idnum 0 is the socket parameter. Once it is dead, any recorded event marks the monitor
	 * terminated, so the sets drop it on their next pass. With no event recorded (-1), the monitor
	 * stays running.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:{
				alive_parameters_0 = false;
			}
		}
		switch(this.RVM_lastevent){
			case -1:
				return;
			case 0:{//create_bound
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;
			}
			case 1:{//create_unbound
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;
			}
			case 2:{//bind
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;
			}
			case 3:{//set
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;
			}
		}
	}

	public static int getNumberOfEvents(){
		return 4;
	}

	public static int getNumberOfStates(){
		return 6;
	}
}
