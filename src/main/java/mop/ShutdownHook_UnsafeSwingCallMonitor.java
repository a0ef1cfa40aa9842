/*
 * Runs a five-state automaton for one parameter binding over register, unregister, start and two
 * call events, swingcall1 and swingcall2. Unlike the two other monitors, the unsafe state here is
 * 2. Every event method saves its event code 0 to 4, looks up the next state in its own table and
 * recomputes the unsafe flag. terminateInternal later reads that code together with parameter
 * liveness.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class ShutdownHook_UnsafeSwingCallMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * Turns CloneNotSupportedException into InternalError.
	 */
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

    public final int getState() {
		return Prop_1_state;
	}

	/**
	 * Raised only by the two call events; a caller that dispatches many monitors is expected to
	 * collect and clear it.
	 */
	boolean skipEvent = false;

	int Prop_1_state;
	/**
	 * Next state is table[current state]. Path to a violation: 0 -register-> 1 -start-> 3
	 * -swingcall1 or swingcall2-> 2. Unregister takes 1 back to 0, and state 4 maps to itself in
	 * every table.
	 */
	final static int[] Prop_1_transition_register =  { 1, 4, 4, 4, 4 };
	final static int[] Prop_1_transition_unregister =  { 4, 0, 4, 4, 4 };
	final static int[] Prop_1_transition_start =  { 4, 3, 4, 4, 4 };
	/**
	 * Both call tables are identical, so the two events step the automaton the same way: 2 and 3
	 * go to 2, and any other state goes to 4.
	 */
	final static int[] Prop_1_transition_swingcall1 =  { 4, 4, 2, 2, 4 };
	final static int[] Prop_1_transition_swingcall2 =  { 4, 4, 2, 2, 4 };

	final boolean Prop_1_event_register(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_register[Prop_1_state];
		// This monitor's unsafe state is 2, unlike the state 1 used by the two other monitors.
		ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 2);
		// The leading true makes this always true, so callers must check the unsafe field.
		return true || ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe;

	}

	final boolean Prop_1_event_unregister(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_unregister[Prop_1_state];
		ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 2);
		return true || ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe;

	}

	final boolean Prop_1_event_start(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_start[Prop_1_state];
		ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 2);
		return true || ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe;

	}

	final boolean Prop_1_event_swingcall1(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		skipEvent = true;
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_swingcall1[Prop_1_state];
		ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 2);
		return true || ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe;

	}

	final boolean Prop_1_event_swingcall2(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		skipEvent = true;
		RVM_lastevent = 4;
		Prop_1_state = Prop_1_transition_swingcall2[Prop_1_state];
		ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 2);
		return true || ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe;

	}

	/**
	 * Holds only the verdict of the most recent event; a repeated call in state 2 keeps it true.
	 */
	boolean ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = false;

	/**
	 * Logs two CRITICAL messages, the first with the source line resolved from staticPart.
	 */
	final void Prop_1_handler_unsafe(JoinPoint.StaticPart staticPart) {
		{
			RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification ShutdownHook_UnsafeSwingCall has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ShutdownHook_UnsafeSwingCall.html");
			RVMLogging.out.println(RVMLogging.Level.CRITICAL,"An operation that potentially leads to deadlocks was performed in a shutdown hook.");
		}
	}

    ShutdownHook_UnsafeSwingCallMonitor(){
        Prop_1_state = 0;
    }
    
    /**
     * Restores state 0 and event code -1, which blocks termination until a new event; skipEvent
     * and alive_parameters_0 are unchanged.
     */
    final void reset() {
        RVM_lastevent = -1;
        Prop_1_state = 0;
        ShutdownHook_UnsafeSwingCallMonitor_Prop_1_Category_unsafe = false;
    }

   
   
   boolean alive_parameters_0 = true;

   /**
    * idnum 0 marks parameter 0 dead. Once any event code 0 to 4 has been seen, that death sets
    * RVM_terminated; before any event (-1) nothing happens.
    */
   @Override
	protected final void terminateInternal(int idnum) {
      switch(idnum){
		case 0:
			alive_parameters_0 = false;
			break;
	}
      switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
				break;
			case 1:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
				break;
			case 2:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
				break;
			case 3:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
				break;
			case 4:
				if(!alive_parameters_0) {
					RVM_terminated = true;
					return;
				}
				break;
	}
    return;
}

    /**
     * Five events here, one more than the other monitors, because there are two call events.
     */
    public static int getNumberOfEvents() {
        return 5;
    }

    /**
     * States 0 to 4, matching the five entries in each table.
     */
    public static int getNumberOfStates() {
        return 5;
    }
}
