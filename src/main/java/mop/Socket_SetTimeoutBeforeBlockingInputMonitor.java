/*
 * A finite-state monitor for one socket and input-stream pair. Each event method records which
 * event came last and looks up the next state in that event's table. It then sets the fail flag
 * exactly when the new state is 3. Prop_1_handler_fail prints two critical lines with the join
 * point's file and line, then calls reset(), so the monitor starts again from state 0 after each
 * reported violation. Both objects are held only through weak references. terminateInternal marks
 * the monitor terminated once both parameters are reported dead after at least one event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;

import org.aspectj.lang.JoinPoint;

/**
 * Tracks one socket and input stream pair. Prop_1_state is an index from 0 to 3 into each
 * transition table below.
 */
class Socket_SetTimeoutBeforeBlockingInputMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject  {
	/**
	 * super.clone() copies every field, so a clone shares the same weak references and starts in
	 * the same state.
	 */
	protected Object clone() {
		try {
			Socket_SetTimeoutBeforeBlockingInputMonitor ret = (Socket_SetTimeoutBeforeBlockingInputMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	
	

	/**
	 * Each reference is set at most once, by the first event that carries that object; later
	 * events never replace it.
	 */
	WeakReference Ref_input = null;
	WeakReference Ref_sock = null;
	
	/**
	 * Changed only by the table lookups and reset(), so it stays within 0..3, the valid index
	 * range of every table.
	 */
	int Prop_1_state;
	/**
	 * Each table is indexed by the current state. State 3 is the fail state and maps to itself in
	 * every table. For example, getinput, enter, leave moves 0 to 1 to 2 to 1, and set while in
	 * state 2 gives 3.
	 */
	static final int[] Prop_1_transition_getinput = {1, 1, 2, 3};
	/**
	 * enter is accepted only in state 1. In state 0, before any getinput, or in state 2, already
	 * inside a blocking call, it gives 3.
	 */
	static final int[] Prop_1_transition_enter = {3, 2, 3, 3};
	static final int[] Prop_1_transition_leave = {3, 3, 1, 3};
	/**
	 * set is accepted only in state 1. getinput then set moves 0 to 1 to 1, but set before
	 * getinput gives 3.
	 */
	static final int[] Prop_1_transition_set = {3, 1, 3, 3};
	boolean Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = false;
		
	Socket_SetTimeoutBeforeBlockingInputMonitor() {
		Prop_1_state = 0;
		
	}
	
	final public int getState() {
		return Prop_1_state;
	}
	 
	final boolean Prop_1_event_getinput (JoinPoint.StaticPart sourceLocation ,Socket sock ,InputStream input) {
		if( Ref_input == null )
			Ref_input = new WeakReference(input);
		if( Ref_sock == null )
			Ref_sock = new WeakReference(sock);
		
		// The numbering follows the tables: 0 getinput, 1 enter, 2 leave, 3 set. terminateInternal
		// reads this value.
		RVM_lastevent = 0;
		
		Prop_1_state = Prop_1_transition_getinput[Prop_1_state];
		// Recomputed on every event, so the flag is true only right after an event that leaves the
		// monitor in state 3.
		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
		
	}
	
	final boolean Prop_1_event_enter (JoinPoint.StaticPart sourceLocation ,InputStream input) {
		if(Ref_input == null)
			Ref_input = new WeakReference(input);
		
		RVM_lastevent = 1;
		
		Prop_1_state = Prop_1_transition_enter[Prop_1_state];
		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
		
	}
	
	final boolean Prop_1_event_leave (JoinPoint.StaticPart sourceLocation ,InputStream input) {
		if(Ref_input == null)
			Ref_input = new WeakReference(input);
		
		RVM_lastevent = 2;
		
		Prop_1_state = Prop_1_transition_leave[Prop_1_state];
		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
		
	}
	
	final boolean Prop_1_event_set (JoinPoint.StaticPart sourceLocation ,Socket sock ,int timeout) {
		// a zero timeout means "infinite", so it does not count as setting one
		if(timeout == 0) 
			return false;
		// Reached only for a nonzero timeout. The early return leaves the state, the flag and
		// RVM_lastevent untouched, and reports false to the caller.
		if( Ref_sock == null )
			Ref_sock = new WeakReference(sock);
		
		RVM_lastevent = 3;
		
		Prop_1_state = Prop_1_transition_set[Prop_1_state];
		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = (Prop_1_state == 3);

		return true;
		
	}
	
	
	
	final void Prop_1_handler_fail(JoinPoint.StaticPart sourceLocation) {
		
		
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Socket_SetTimeoutBeforeBlockingInput has been violated on line "
				+ ViolationRecorder.getLineOfCode(sourceLocation) + ". Documentation for this property can be found "
				+ "at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Socket_SetTimeoutBeforeBlockingInput.html");
		
		
		
			RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Socket.setSoTimeout() should be set prior to entering the blocking operation.");

		
		
		// After the reset, a violation is reported once and later events are checked from state 0
		// again.
		this.reset();
	}
	
	
	final void reset() {
		// -1 means no event since creation or the last reset. terminateInternal never terminates
		// the monitor in that case.
		RVM_lastevent = -1;
		
		Prop_1_state = 0;
		
		Socket_SetTimeoutBeforeBlockingInputMonitor_Prop_1_Category_fail = false;
	}
		
	
	boolean alive_parameters_0 = true;
	 
	boolean alive_parameters_1 = true;
	 
	
	/**
	 * The idnum values 0 and 1 each clear one alive flag. The monitor is terminated only when both
	 * flags are false and RVM_lastevent is 0 to 3. Example: idnum 0 after a getinput leaves the
	 * monitor live until idnum 1 also arrives.
	 */
	protected final void terminateInternal(int idnum) {
		
		switch(idnum){
			
			case 0:
				alive_parameters_0 = false;
				break;
			case 1:
				alive_parameters_1 = false;
				break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			
			
			case 0:
			
			
			if(!alive_parameters_0 && !alive_parameters_1)
			{
				RVM_terminated = true;
				return;
			}
			break;
			case 1:
			
			if(!alive_parameters_0 && !alive_parameters_1)
			{
				RVM_terminated = true;
				return;
			}
			break;
			case 2:
			
			if(!alive_parameters_0 && !alive_parameters_1)
			{
				RVM_terminated = true;
				return;
			}
			break;
			case 3:
			
			if(!alive_parameters_0 && !alive_parameters_1)
			{
				RVM_terminated = true;
				return;
			}
			break;
			
		}
	}
	
	
	
	/**
	 * Four events and four states, matching the four tables and their four entries each.
	 */
	public static int getNumberOfEvents() {
		return 4;	
	}
	
	public static int getNumberOfStates() {
		return 4;	
	}
	
	
	
}
