/*
 * Steps a five-state automaton for one parameter binding through the register, unregister, start
 * and awtcall events. The unsafe flag is raised when awtcall follows register and start. Every
 * event method stores its event code, applies its own transition table and recomputes the flag.
 * terminateInternal reads that code together with parameter liveness.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class ShutdownHook_UnsafeAWTCallMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * Any CloneNotSupportedException is rethrown as an InternalError.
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
	 * Only the awtcall event raises this; the set ORs it into its own flag and lowers it again.
	 */
	boolean skipEvent = false;

	int Prop_1_state;
	/**
	 * Next state is table[current state]. Violating path: 0 -register-> 3 -start-> 2 -awtcall-> 1,
	 * the only unsafe state. Unregister from 3 returns to 0, and state 4 maps to itself in every
	 * table, so it is never left.
	 */
	final static int[] Prop_1_transition_register =  { 3, 4, 4, 4, 4 };
	final static int[] Prop_1_transition_unregister =  { 4, 4, 4, 0, 4 };
	final static int[] Prop_1_transition_start =  { 4, 4, 4, 2, 4 };
	final static int[] Prop_1_transition_awtcall =  { 4, 1, 1, 4, 4 };

	final boolean Prop_1_event_register(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_register[Prop_1_state];
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1);
		// The result is always true; the unsafe field carries the real verdict.
		return true || ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;

	}

	final boolean Prop_1_event_unregister(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_unregister[Prop_1_state];
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1);
		return true || ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;

	}

	final boolean Prop_1_event_start(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_start[Prop_1_state];
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1);
		return true || ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;

	}

	/**
	 * Awtcall from 1 or 2 gives 1, so repeated calls after start keep the monitor unsafe, while
	 * awtcall from 0 or 3 gives 4.
	 */
	final boolean Prop_1_event_awtcall(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		skipEvent = true;
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_awtcall[Prop_1_state];
		ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1);
		return true || ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;

	}

	/**
	 * Recomputed on each event from the new state alone, so it is never carried over from an
	 * earlier event.
	 */
	boolean ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = false;

	/**
	 * Writes two CRITICAL log lines; the first includes the source line found from staticPart.
	 */
	final void Prop_1_handler_unsafe(JoinPoint.StaticPart staticPart) {
		{
			RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification ShutdownHook_UnsafeAWTCall has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ShutdownHook_UnsafeAWTCall.html");
			RVMLogging.out.println(RVMLogging.Level.CRITICAL,"An operation that potentially leads to deadlocks was performed in a shutdown hook.");
		}
	}

    ShutdownHook_UnsafeAWTCallMonitor(){
        Prop_1_state = 0;
    }
    
    /**
     * With RVM_lastevent at -1, terminateInternal returns early until the next event; skipEvent
     * and alive_parameters_0 keep their values.
     */
    final void reset() {
        RVM_lastevent = -1;
        Prop_1_state = 0;
        ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe = false;
    }

   
   
   boolean alive_parameters_0 = true;

   /**
    * Termination needs both a seen event (codes 0 to 3) and parameter 0 marked dead, which idnum 0
    * does.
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
	}
    return;
}

    /**
     * One per transition table, event codes 0 to 3.
     */
    public static int getNumberOfEvents() {
        return 4;
    }

    public static int getNumberOfStates() {
        return 5;
    }
}
