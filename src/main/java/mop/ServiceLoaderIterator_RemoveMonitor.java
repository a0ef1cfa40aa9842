/*
 * Detects a remove call on an iterator created from a ServiceLoader, using a four-state table
 * machine in which reaching state 1 is a match. Each event looks up the next state in its own
 * array, indexed by the current state, and records which event ran. The match flag is raised when
 * the new state becomes 1, and the caller uses it to run the handler that logs the report.
 * terminateInternal decides when the monitor may be dropped.
 */
package mop;

class ServiceLoaderIterator_RemoveMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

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

	//Number of events = 2, Number of states = 4
	static final int[] Prop_1_transition_create = {2, 3, 3, 3};
	/**
	 * Starting at 0, create gives 2 and a following remove gives 1, the match; any further event
	 * from 1 gives 3, and 3 maps to itself for both events, so the same monitor cannot match a
	 * second time.
	 */
	static final int[] Prop_1_transition_remove = {3, 3, 1, 3};
	boolean ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match = false;

	ServiceLoaderIterator_RemoveMonitor() {
		this.Prop_1_state = 0;

	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_create(org.aspectj.lang.JoinPoint.StaticPart specSignature, java.util.ServiceLoader loader, java.util.Iterator iter) {
		this.RVM_lastevent = 0;
		this.Prop_1_state = Prop_1_transition_create[Prop_1_state];
		ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match = this.Prop_1_state == 1;

		return true;
	}

	final boolean Prop_1_event_remove(org.aspectj.lang.JoinPoint.StaticPart specSignature, java.util.Iterator iter) {
		this.RVM_lastevent = 1;
		this.Prop_1_state = Prop_1_transition_remove[Prop_1_state];
		ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match = this.Prop_1_state == 1;

		return true;
	}

	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart specSignature) {
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification " + 
			"ServiceLoaderIterator_Remove" + 
			" has been violated on line " + 
			com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(specSignature) + 
			". Documentation for this property can be found at " + 
			"http://specs.example/monitor/annotated-java/__properties/html/mop/" + 
			"ServiceLoaderIterator_Remove" + 
			".html"
		);
		// No reset follows these messages, so the monitor stays in state 1 until its next event
		// moves it to 3.
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "The iterator returned by ServiceLoader.iterator() does not support removal."
		);
	}

	final void reset() {
		RVM_lastevent = -1;
		this.Prop_1_state = 0;
		ServiceLoaderIterator_RemoveMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;

	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
		}
		// After a create, the monitor is terminated once parameter 0 is no longer alive; after a
		// remove, or before any event, it is not terminated here.
		switch(RVM_lastevent) {
			case -1:
				return;

			case 0:
				//create
				if(!alive_parameters_0){
					RVM_terminated = true;
					return;
				}
				break;

			case 1:
				//remove
				return;

		}
		return;
	}

	public static int getNumberOfEvents() {
		return 2;
	}

	public static int getNumberOfStates() {
		return 4;
	}
}
