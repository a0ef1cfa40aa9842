/*
 * Per-iterator finite-state monitor for the rule that remove() may follow each next() at most
 * once. Both event methods step Prop_1_state through static transition tables and set
 * Iterator_RemoveOnceMonitor_Prop_1_Category_fail exactly when the new state is 2.
 * Prop_1_handler_fail only logs and does not read that flag. reset returns the monitor to state 0
 * with the flag cleared.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class Iterator_RemoveOnceMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			Iterator_RemoveOnceMonitor ret = (Iterator_RemoveOnceMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e){ 
			throw new InternalError(e.toString());
		}
	}
	public final int getState(){
		return Prop_1_state;
	}

	int Prop_1_state;
	/**
	 * Indexed by the current state to give the next state. remove goes from 0 to 2, which is fail,
	 * and from 1 back to 0, and state 2 is a sink.
	 */
	static final int Prop_1_transition_remove[] = new int[] {2, 0, 2};
	/**
	 * next leads from 0 or 1 to 1, and 2 stays 2. Tracing next, remove, remove gives states 1, 0,
	 * 2, so the second remove fails.
	 */
	static final int Prop_1_transition_next[] = new int[] {1, 1, 2};

	/* Category fail has the parametric events 
	 *  remove<i> next<i> 
	 */
	boolean Iterator_RemoveOnceMonitor_Prop_1_Category_fail = false;


	Iterator_RemoveOnceMonitor(){
		// State 0 means no next() has been seen since the last remove, so a remove here fails at
		// once.
		Prop_1_state = 0;
	}
	final boolean Prop_1_event_remove(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.Iterator i) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_remove[Prop_1_state];
		boolean matched;

		//Fail
		matched = Prop_1_state==2;
		// Overwritten on every event, so the flag reflects only the latest transition. Since state
		// 2 is a sink, the flag stays true until reset.
		Iterator_RemoveOnceMonitor_Prop_1_Category_fail = matched;
		return true;
	}

	final boolean Prop_1_event_next(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.Iterator i) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_next[Prop_1_state];
		boolean matched;

		//Fail
		matched = Prop_1_state==2;
		Iterator_RemoveOnceMonitor_Prop_1_Category_fail = matched;
		return true;
	}

	final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart siteInfo){
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Iterator_RemoveOnce has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteInfo) + ". Documentation for this property can be found at http://monitor-docs.example/monitor/annotated-java/__properties/html/mop/Iterator_RemoveOnce.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Iterator.remove() can be called only once per call to next().");
	}


	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Iterator_RemoveOnceMonitor_Prop_1_Category_fail = false;

	}

	/**
	 * Cleared when terminateInternal is called with idnum 0.
	 */
	boolean alive_parameters_0 = true;
	/**
	 * Marks the monitor terminated only once parameter 0 is no longer alive and at least one event
	 * has been recorded. With RVM_lastevent at -1 it stays alive.
	 */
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
				if(!alive_parameters_0)
				{
					RVM_terminated = true;
					return;
				}
			break;
			case 1:
				if(!alive_parameters_0)
				{
					RVM_terminated = true;
					return;
				}
			break;
		}
	}

	/**
	 * The counts 2 events and 3 states match the two transition tables and their length of three.
	 */
	public static int getNumberOfEvents(){
		return 2;
	}

	public static int getNumberOfStates(){
		return 3;
	}

}
