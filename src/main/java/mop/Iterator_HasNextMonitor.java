package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class Iterator_HasNextMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			Iterator_HasNextMonitor ret = (Iterator_HasNextMonitor) super.clone();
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
	 * Indexed by the current state. State 0 means no hasNext() has returned true since the start or
	 * the last next(), 1 means one has, and 2 is the violation: next() from state 0. A hasNext()
	 * leaves the violation like any other state. Example: hasnexttrue, next, next goes 0, 1, 0, 2.
	 */
	static final int Prop_1_transition_hasnexttrue[] = new int[] {1, 1, 1};
	static final int Prop_1_transition_hasnextfalse[] = new int[] {0, 0, 0};
	static final int Prop_1_transition_next[] = new int[] {2, 0, 2};

	boolean Iterator_HasNextMonitor_Prop_1_Category_violation = false;


	Iterator_HasNextMonitor(){
		Prop_1_state = 0;
	}
	/**
	 * The guards of hasnexttrue and hasnextfalse are opposites, so each hasNext() result moves the
	 * state through exactly one of the two. A guard that does not hold leaves the state alone but
	 * clears the flag, so the Set does not report an earlier violation again.
	 */
	final boolean Prop_1_event_hasnexttrue(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.Iterator i, boolean b) {
		if (!(b)) {
			Iterator_HasNextMonitor_Prop_1_Category_violation = false;
			return false;
		}
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_hasnexttrue[Prop_1_state];
		Iterator_HasNextMonitor_Prop_1_Category_violation = Prop_1_state==2;
		return true;
	}

	final boolean Prop_1_event_hasnextfalse(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.Iterator i, boolean b) {
		if (b) {
			Iterator_HasNextMonitor_Prop_1_Category_violation = false;
			return false;
		}
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_hasnextfalse[Prop_1_state];
		Iterator_HasNextMonitor_Prop_1_Category_violation = Prop_1_state==2;
		return true;
	}

	final boolean Prop_1_event_next(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.Iterator i) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_next[Prop_1_state];
		Iterator_HasNextMonitor_Prop_1_Category_violation = Prop_1_state==2;
		return true;
	}

	final void Prop_1_handler_violation(org.aspectj.lang.JoinPoint.StaticPart siteInfo){
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Iterator_HasNext has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteInfo) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Iterator_HasNext.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Iterator.next() was called without a preceding hasNext() that returned true.");
	}


	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Iterator_HasNextMonitor_Prop_1_Category_violation = false;
	}

	boolean alive_parameters_0 = true;
	/**
	 * idnum 0 marks the iterator parameter dead. Once it is dead and at least one event was seen,
	 * the monitor is terminated.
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
			case 1:
			case 2:
				if(!alive_parameters_0)
				{
					RVM_terminated = true;
					return;
				}
			break;
		}
	}

	public static int getNumberOfEvents(){
		return 3;
	}

	public static int getNumberOfStates(){
		return 3;
	}

}
