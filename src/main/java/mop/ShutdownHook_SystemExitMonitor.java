/*
 * Runs a five-state automaton over the register, unregister, start and exit events for one
 * parameter binding, and raises the unsafe flag when exit follows register and start. Each event
 * method records its event code, steps the state through that event's table, and recomputes the
 * flag for the caller to act on. terminateInternal combines the last event code with parameter
 * liveness to decide termination.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class ShutdownHook_SystemExitMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	/**
	 * Converts the checked exception into an InternalError so callers need not handle it.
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
	 * Set only by the exit event; the monitor set copies it into its own flag and resets it here
	 * after each dispatch.
	 */
	boolean skipEvent = false;

	int Prop_1_state;
	/**
	 * Each table is indexed by the current state and gives the next state. Normal path: 0
	 * -register-> 3 -start-> 2 -exit-> 1, and only state 1 is unsafe. Unregister takes 3 back to
	 * 0. Every table maps 4 to 4, so state 4 is never left.
	 */
	final static int[] Prop_1_transition_register =  { 3, 4, 4, 4, 4 };
	final static int[] Prop_1_transition_unregister =  { 4, 4, 4, 0, 4 };
	final static int[] Prop_1_transition_start =  { 4, 4, 4, 2, 4 };
	final static int[] Prop_1_transition_exit =  { 4, 1, 1, 4, 4 };

	final boolean Prop_1_event_register(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_register[Prop_1_state];
		ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1);
		// The leading true makes the result always true, so callers read the verdict from the
		// unsafe field.
		return true || ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe;

	}

	final boolean Prop_1_event_unregister(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_unregister[Prop_1_state];
		ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1);
		return true || ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe;

	}

	final boolean Prop_1_event_start(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_start[Prop_1_state];
		ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1);
		return true || ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe;

	}

	final boolean Prop_1_event_exit(JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
		skipEvent = true;
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_exit[Prop_1_state];
		ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe = (Prop_1_state == 1);
		return true || ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe;

	}

	/**
	 * Overwritten by every event, so it describes only the latest one; a second exit keeps state 1
	 * and keeps it true.
	 */
	boolean ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe = false;

	/**
	 * Logs two CRITICAL lines, and the first names the source line taken from staticPart.
	 */
	final void Prop_1_handler_unsafe(JoinPoint.StaticPart staticPart) {
		{
			RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification ShutdownHook_SystemExit has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ShutdownHook_SystemExit.html");
			RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Invoking System.exit() in a shutdown hook was suppressed because it may lead to deadlocks.");
		}
	}

    ShutdownHook_SystemExitMonitor(){
        Prop_1_state = 0;
    }
    
    /**
     * Setting RVM_lastevent to -1 stops terminateInternal from terminating until another event
     * arrives; skipEvent and alive_parameters_0 are not touched.
     */
    final void reset() {
        RVM_lastevent = -1;
        Prop_1_state = 0;
        ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe = false;
    }

   
   
   boolean alive_parameters_0 = true;

   /**
    * idnum 0 marks parameter 0 dead. After any event code 0 to 3, a dead parameter sets
    * RVM_terminated, but with no event yet (-1) the monitor stays alive.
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
     * Equal to the number of transition tables and event codes 0 to 3.
     */
    public static int getNumberOfEvents() {
        return 4;
    }

    public static int getNumberOfStates() {
        return 5;
    }
}
