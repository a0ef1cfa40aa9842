/*
 * Tracks the getwriter and close events for one writer with a four-state table automaton and
 * prints two warnings when close follows getwriter. Each event method records which event came
 * last, looks up the next state in its transition array, and sets the match flag when the new
 * state is 1. The owning set calls the match handler when that flag is true. terminateInternal
 * combines the last event with whether the writer parameter is still alive to decide when the
 * monitor can be dropped.
 */
package mop;

class Console_CloseWriterMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			Console_CloseWriterMonitor ret = (Console_CloseWriterMonitor) super.clone();


			return ret;
		} catch (CloneNotSupportedException e) { throw new InternalError(e.toString()); }
	}

int Prop_1_state;
	/**
	 * Indexed by current state: from 0 a getwriter goes to 2, and from 1, 2 or 3 it goes to 3.
	 * Every table maps 3 to itself, so 3 is a sink that never matches again.
	 */
	static final int[] Prop_1_transition_getwriter = { 2, 3, 3, 3 };
	/**
	 * From 2 a close goes to 1, the matching state, so getwriter then close runs 0→2→1. A further
	 * close from 1 stays at 1 and matches again, while a close before any getwriter goes 0→3.
	 */
	static final int[] Prop_1_transition_close = { 3, 1, 1, 3 };

	boolean Console_CloseWriterMonitor_Prop_1_Category_match = false;

	Console_CloseWriterMonitor () {
		
Prop_1_state = 0;

	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_getwriter(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, java.io.Writer writer) {
 
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_getwriter[Prop_1_state];
		
		Console_CloseWriterMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;

	}
	final boolean Prop_1_event_close(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, java.io.Writer writer) {
 
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		
		Console_CloseWriterMonitor_Prop_1_Category_match = Prop_1_state == 1;
		return true;

	}
	
	final void Prop_1_handler_match (org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc) {
 
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.WARNING, "Specification Console_CloseWriter has been violated" +" on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mopgenerated_siteLoc) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Console_CloseWriter.html" );


		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.WARNING, "Invoking close() on the object returned by Console.writer() does not close the underlying stream.");

	}
	
	/**
	 * Returns the monitor to its initial state with no recorded event and a cleared match flag, as
	 * if freshly constructed.
	 */
	final void reset() {
		RVM_lastevent = -1;
		
Prop_1_state = 0;

		Console_CloseWriterMonitor_Prop_1_Category_match = false;
	}
	boolean alive_parameters_0 = true;
	/**
	 * idnum 0 marks the writer parameter as gone. Once it is gone and at least one event has been
	 * seen, the monitor is marked terminated, so its set skips and removes it on the next pass.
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
				if(!(alive_parameters_0)){
	RVM_terminated = true;
	return;
}
			break;
			case 1:
				if(!(alive_parameters_0)){
	RVM_terminated = true;
	return;
}
			break;
		}
		return;
	}
	public static int getNumberOfEvents() {	return 2;}
	public static int getNumberOfStates() {	return 4;}
	
}
