/*
 * Tracks one ServiceLoader's use across threads as a four-state machine. Create records the
 * creating thread in t; gooduse applies to calls from that thread and baduse to calls from any
 * other thread. State 1 is the match state that triggers the violation report. Each event method
 * returns false without moving the state when its thread test fails, and otherwise sets the match
 * flag from the new state so the owning set can call Prop_1_handler_match. terminateInternal marks
 * the monitor terminated once parameter 0 is dead after a create or gooduse event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class ServiceLoader_MultipleConcurrentThreadsMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject{

	/**
	 * Thread recorded by the create event; gooduse and baduse compare the calling thread against
	 * it by reference.
	 */
	Thread t;

	/**
	 * Shallow copy through Object.clone. Because the class implements Cloneable, the checked
	 * exception cannot arise, so it is rethrown as InternalError.
	 */
	protected Object clone() {
		try {
			ServiceLoader_MultipleConcurrentThreadsMonitor ret = (ServiceLoader_MultipleConcurrentThreadsMonitor) super.clone();
	
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	int Prop_1_state;
	/**
	 * Each table is indexed by the current state and gives the next state. Tracing: 0 --create-->
	 * 2, then 2 --gooduse--> 2, then 2 --baduse--> 1, the match. From 1 or 3 every event leads to
	 * 3, which no event leaves, and a second create from 2 also goes to 3.
	 */
	static final int Prop_1_transition_create[] = {2, 3, 3, 3};
	static final int Prop_1_transition_gooduse[] = {3, 3, 2, 3};
	static final int Prop_1_transition_baduse[] = {3, 3, 1, 3};

	boolean ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = false;

	ServiceLoader_MultipleConcurrentThreadsMonitor() {

		this.Prop_1_state = 0;



	}
	
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_create(org.aspectj.lang.JoinPoint.StaticPart siteLocation , Thread thr, java.util.ServiceLoader s) {
		
		this.t = thr;
		// Event codes 0, 1 and 2 stand for create, gooduse and baduse; terminateInternal switches
		// on this value.
		RVM_lastevent = 0;

	Prop_1_state = Prop_1_transition_create[Prop_1_state];
	// Matches only when the new state is 1. Create from 0 gives 2, so create alone never matches.
	ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = (Prop_1_state == 1);
	
	return true;
	}

	final boolean Prop_1_event_gooduse(org.aspectj.lang.JoinPoint.StaticPart siteLocation , java.util.ServiceLoader s, Thread thr) {
		
		// Only the recorded thread counts as gooduse. Any other thread returns false and leaves
		// the state untouched, with the match flag cleared so the Set does not report again.
		if(!(t == thr)) {
			ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = false;
			return false;
		}
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_gooduse[Prop_1_state];
		ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		
		return true;
	}

	final boolean Prop_1_event_baduse(org.aspectj.lang.JoinPoint.StaticPart siteLocation , java.util.ServiceLoader s, Thread thr) {
		
		// The recorded thread is ignored here, so baduse applies only to other threads.
		if(t==thr) {
			ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = false;
			return false;
		}
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_baduse[Prop_1_state];
		ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		
		return true;
	}

	
	/**
	 * Logs two CRITICAL lines through RVMLogging; the first includes the source line that
	 * ViolationRecorder derives from siteLocation.
	 */
	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart siteLocation) {
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Specification ServiceLoader_MultipleConcurrentThreads has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteLocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServiceLoader_MultipleConcurrentThreads.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"A ServiceLoader object has been used by multiple threads.");
	}
	
	/**
	 * Returns to the initial state with no last event and no match; t is left as it was.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ServiceLoader_MultipleConcurrentThreadsMonitor_Prop_1_Category_match = false;
		
	}

	
	/**
	 * Starts true and is cleared by terminateInternal(0).
	 */
	boolean alive_parameters_0 = true;


	protected final void terminateInternal(int idnum) {

		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		// A monitor whose last event was create or gooduse becomes terminated once parameter 0 is
		// dead. After baduse, or before any event, it stays alive.
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0: //create
			if(!(alive_parameters_0)) {
				RVM_terminated = true;
				return;
			}
			break;
			case 1: //gooduse
			if(!(alive_parameters_0)) {
				RVM_terminated = true;
				return;
			}
			break;
			case 2: //baduse
			return;
		}
		return;
	}

	
	/**
	 * These counts match the three transition tables and their four entries each.
	 */
	public static int getNumberOfEvents() {
		return 3;
	}
	
	public static int getNumberOfStates() {
		return 4;
	}
}
