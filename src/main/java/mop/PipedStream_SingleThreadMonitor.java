/*
 * Tracks a PipedInputStream, a PipedOutputStream and a thread through a five-state machine driven
 * by six events. Each Prop_1_event_ method records weak references to its arguments the first time
 * it sees them and notes which event ran. It then moves Prop_1_state through that event's
 * transition table and sets the fail flag when the new state is 4, which every table maps back to
 * itself. Prop_1_handler_fail logs the violation without changing state. terminateInternal tracks
 * which parameter groups are still alive and marks the monitor terminated once none are.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.ref.WeakReference;

class PipedStream_SingleThreadMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject, IPipedStream_SingleThreadMonitor {
	/**
	 * The copy is returned straight from super.clone, so it starts with this monitor's state,
	 * flags and reference fields.
	 */
	protected Object clone() {
		try {
			PipedStream_SingleThreadMonitor ret = (PipedStream_SingleThreadMonitor)super.clone();
	
	
			return ret;
		} catch (CloneNotSupportedException e) {
			// this should never happen since we are Cloneable
			throw new InternalError(e.toString());
		}
	}
	
	/**
	 * Every monitor starts in state 0; tau and the two cached references are fixed for its
	 * lifetime.
	 */
	PipedStream_SingleThreadMonitor(long tau, CachedWeakReference p0tmp, CachedWeakReference p1tmp) {
		Prop_1_state = 0;
		this.tau = tau;
		this.RVMRef_i = p0tmp;
		this.RVMRef_o = p1tmp;
	}
	public final int getState() {
		 {
		    return Prop_1_state;
		}
	}
	
	/**
	 * Always 0 to 4, the index into the transition tables below.
	 */
	int Prop_1_state;
	/**
	 * Each table has one entry per state; a create event from state 0 goes to 2, and from any
	 * other state to the fail state 4.
	 */
	static final int Prop_1_transition_create1[] = {2, 4, 4, 4, 4};
	static final int Prop_1_transition_create2[] = {2, 4, 4, 4, 4};
	static final int Prop_1_transition_create3[] = {2, 4, 4, 4, 4};
	static final int Prop_1_transition_create4[] = {2, 4, 4, 4, 4};
	/**
	 * Example: create (0 to 2), write (2 to 3), read (3 to 4) fails, and so does create, read (2
	 * to 1), write (1 to 4). A write before any create goes straight from 0 to 4.
	 */
	static final int Prop_1_transition_write[] = {4, 4, 3, 3, 4};
	/**
	 * Reads keep state 1 and move 2 to 1, but fail from 0 or from 3, the state reached by writing.
	 */
	static final int Prop_1_transition_read[] = {4, 1, 1, 4, 4};

	/**
	 * Describes only the latest event, since every event method overwrites it.
	 */
	boolean PipedStream_SingleThreadMonitor_Prop_1_Category_fail = false;

	final boolean Prop_1_event_create1(org.aspectj.lang.JoinPoint.StaticPart MOP_ltp, java.io.PipedOutputStream o, java.io.PipedInputStream i) {

		// References are taken only the first time; later events with other objects leave them
		// unchanged.
		if(Ref_i == null) {
			Ref_i = new WeakReference<>(i);
		}

		if(Ref_o == null) {
			Ref_o = new WeakReference<>(o);
		}

							// Event index 0 to 5 recorded for terminateInternal; -1 means no event
							// yet.
							RVM_lastevent = 0;

		      	Prop_1_state = Prop_1_transition_create1[Prop_1_state];
	if(Prop_1_state == 4) {
		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = true;
	}
	else {
		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = false;
	}
// Always returns true.
return true;
	}
	/**
	 * create2 through create4 repeat create1 with event indices 1 to 3 and their own tables, which
	 * hold identical values.
	 */
	final boolean Prop_1_event_create2(org.aspectj.lang.JoinPoint.StaticPart MOP_ltp, java.io.PipedInputStream i, java.io.PipedOutputStream o) {

		if(Ref_i == null) {
			Ref_i = new WeakReference<>(i);
		}

		if(Ref_o == null) {
			Ref_o = new WeakReference<>(o);
		}

							RVM_lastevent = 1;

		      	Prop_1_state = Prop_1_transition_create2[Prop_1_state];
	if(Prop_1_state == 4) {
		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = true;
	}
	else {
		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = false;
	}
return true;
	}
	final boolean Prop_1_event_create3(org.aspectj.lang.JoinPoint.StaticPart MOP_ltp, java.io.PipedInputStream i, java.io.PipedOutputStream o) {

		if(Ref_i == null) {
			Ref_i = new WeakReference<>(i);
		}

		if(Ref_o == null) {
			Ref_o = new WeakReference<>(o);
		}

							RVM_lastevent = 2;

		      	Prop_1_state = Prop_1_transition_create3[Prop_1_state];
	if(Prop_1_state == 4) {
		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = true;
	}
	else {
		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = false;
	}
return true;
	}
	final boolean Prop_1_event_create4(org.aspectj.lang.JoinPoint.StaticPart MOP_ltp, java.io.PipedOutputStream o, java.io.PipedInputStream i) {

		if(Ref_i == null) {
			Ref_i = new WeakReference<>(i);
		}

		if(Ref_o == null) {
			Ref_o = new WeakReference<>(o);
		}

							RVM_lastevent = 3;

		      	Prop_1_state = Prop_1_transition_create4[Prop_1_state];
	if(Prop_1_state == 4) {
		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = true;
	}
	else {
		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = false;
	}
return true;
	}
	/**
	 * f_u is the thread performing the write and is remembered weakly in Ref_t.
	 */
	final boolean Prop_1_event_write(org.aspectj.lang.JoinPoint.StaticPart MOP_ltp, java.io.PipedOutputStream o, java.lang.Thread f_u) {

		if(Ref_t == null) {
			Ref_t = new WeakReference<>(f_u);
		}

		if(Ref_o == null) {
			Ref_o = new WeakReference<>(o);
		}

							RVM_lastevent = 4;

		      	Prop_1_state = Prop_1_transition_write[Prop_1_state];
	if(Prop_1_state == 4) {
		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = true;
	}
	else {
		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = false;
	}
return true;
	}
	/**
	 * Read counterpart of write, recording the reading thread and the input stream.
	 */
	final boolean Prop_1_event_read(org.aspectj.lang.JoinPoint.StaticPart MOP_ltp, java.io.PipedInputStream i, java.lang.Thread f_u) {

		if(Ref_t == null) {
			Ref_t = new WeakReference<>(f_u);
		}

		if(Ref_i == null) {
			Ref_i = new WeakReference<>(i);
		}

							RVM_lastevent = 5;

		      	Prop_1_state = Prop_1_transition_read[Prop_1_state];
	if(Prop_1_state == 4) {
		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = true;
	}
	else {
		PipedStream_SingleThreadMonitor_Prop_1_Category_fail = false;
	}
return true;
	}
	/**
	 * Logs two CRITICAL messages, the first with the source line obtained from the join point; the
	 * state and fail flag stay as they are.
	 */
	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart MOP_ltp) {
	com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Specification PipedStream_SingleThread has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(MOP_ltp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/PipedStream_SingleThread.html")
	;
	com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"A single thread attempted to use both a PipedInputStream instance and a PipedOutputStream instance" + ", which may deadlock the thread.");

	
	}


	
	/**
	 * Weak references, so the monitor alone does not keep the thread or streams reachable.
	 */
	WeakReference<Thread> Ref_t = null;
	WeakReference<PipedInputStream> Ref_i = null;
	WeakReference<PipedOutputStream> Ref_o = null;
	/**
	 * Returns to the initial state with no last event and the fail flag cleared; the weak
	 * references, tau and disable are left as they are.
	 */
	final void reset() {
	RVM_lastevent = -1;

		Prop_1_state = 0;
	PipedStream_SingleThreadMonitor_Prop_1_Category_fail = false;
	
	}

	
	private final long tau;
	/**
	 * Stays -1 until setDisable is called.
	 */
	private long disable = -1;
	
	final CachedWeakReference RVMRef_i;
	final CachedWeakReference RVMRef_o;
	
	public final long getTau() {return tau;}
	
	public final long getDisable() {return disable;}

	public final void setDisable(long l) {disable = l;}

	
	/**
	 * Four create events plus write and read, matching the six RVM_lastevent indices.
	 */
	public static int getNumberOfEvents() {
		return 6;
	}
	
	/**
	 * States 0 to 4, the length of each transition table.
	 */
	public static int getNumberOfStates() {
		return 5;
	}
	
	/**
	 * One flag per parameter; each terminateInternal call clears two of them.
	 */
	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;
	boolean alive_parameters_2 = true;

	
	/**
	 * Example: terminateInternal(0) clears flags 0 and 1, leaving 2 alive. A later
	 * terminateInternal(1) clears 2, and if an event has been seen the monitor is then terminated.
	 * Any two different idnum values clear all three flags.
	 */
	protected final void terminateInternal(int idnum) {
	    switch(idnum){
	    		    	case 0:
	    			    	alive_parameters_0 = false;
	    			    	alive_parameters_1 = false;

	    		    	break;	    	case 1:
	    			    	alive_parameters_0 = false;
	    			    	alive_parameters_2 = false;

	    		    	break;	    	case 2:
	    			    	alive_parameters_1 = false;
	    			    	alive_parameters_2 = false;

	    		    	break;	    	}

		// With no event yet the monitor is never terminated; for every recorded event 0 to 5 the
		// rule is the same: terminate once no parameter flag is alive.
		switch(RVM_lastevent) {
	    		    	case -1:
	    			return;

	    		    	case 0:
	    		if(!(alive_parameters_0 || alive_parameters_1 || alive_parameters_2)) {
				RVM_terminated = true;
				return;
			}
	    			    	break;

	    		    	case 1:
	    		if(!(alive_parameters_0 || alive_parameters_1 || alive_parameters_2)) {
				RVM_terminated = true;
				return;
			}
	    			    	break;

	    		    	case 2:
	    		if(!(alive_parameters_0 || alive_parameters_1 || alive_parameters_2)) {
				RVM_terminated = true;
				return;
			}
	    			    	break;

	    		    	case 3:
	    		if(!(alive_parameters_0 || alive_parameters_1 || alive_parameters_2)) {
				RVM_terminated = true;
				return;
			}
	    			    	break;

	    		    	case 4:
	    		if(!(alive_parameters_0 || alive_parameters_1 || alive_parameters_2)) {
				RVM_terminated = true;
				return;
			}
	    			    	break;

	    		    	case 5:
	    		if(!(alive_parameters_0 || alive_parameters_1 || alive_parameters_2)) {
				RVM_terminated = true;
				return;
			}
	    			    	break;

	    		    	}

	
	}
}
