/*
 * Follows the read, obliterate and endProg events for one password object through a four-state
 * table automaton and prints two critical messages on a violation. Each event method records which
 * event came last, steps Prop_1_state through its transition array and sets the violation flag
 * when the new state is 2. The owning set then calls the violation handler. The first event that
 * carries a password keeps it only through a weak reference. terminateInternal weighs the last
 * event and whether that password is still alive to decide when the monitor can be discarded.
 */
package mop;

class Console_FillZeroPasswordMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject, mop.IConsole_FillZeroPasswordMonitor {

	protected Object clone() {
		try {
			Console_FillZeroPasswordMonitor ret = (Console_FillZeroPasswordMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) { throw new InternalError(e.toString()); }
	}

	/**
	 * Filled by the first read or obliterate and not replaced afterwards; being weak, it does not
	 * keep the password object reachable.
	 */
	java.lang.ref.WeakReference Ref_pwd = null;

int Prop_1_state;
	/**
	 * A first read moves 0→1, and a second read before any obliterate moves 1→2, the violation
	 * state. From 2 every event goes to the sink 3, so a violation is flagged only on the step
	 * that enters 2.
	 */
	static final int[] Prop_1_transition_read = { 1, 2, 3, 3 };
	/**
	 * An obliterate after a read returns 1→0, so the sequence read, obliterate, read never reaches
	 * 2.
	 */
	static final int[] Prop_1_transition_obliterate = { 0, 0, 3, 3 };
	/**
	 * endProg while a read is still pending moves 1→2 and so reports a violation; from 0 it stays
	 * at 0.
	 */
	static final int[] Prop_1_transition_endProg = { 0, 2, 3, 3 };

	boolean Console_FillZeroPasswordMonitor_Prop_1_Category_violation = false;

	/**
	 * Supplied at construction and only exposed through getTau; no other code in this class reads
	 * it.
	 */
	private final long tau;
	Console_FillZeroPasswordMonitor(long tau) {
		this.tau = tau;
		Prop_1_state = 0;

	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	/**
	 * Starts at -1 and is only read and written through getDisable and setDisable.
	 */
	private long disable = -1;

	public final long getTau() {return this.tau;}

	public final long getDisable() {
		return disable;
	}

	public final void setDisable(long disable) {
		this.disable = disable;
	}

	final boolean Prop_1_event_read(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, java.lang.Object pwd) {
		if(Ref_pwd == null)
		Ref_pwd = new java.lang.ref.WeakReference(pwd); 
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_read[Prop_1_state];
		
		Console_FillZeroPasswordMonitor_Prop_1_Category_violation = Prop_1_state == 2;
		return true;

	}
	final boolean Prop_1_event_obliterate(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, java.lang.Object pwd) {
		if(Ref_pwd == null)
		Ref_pwd = new java.lang.ref.WeakReference(pwd); 
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_obliterate[Prop_1_state];
		
		Console_FillZeroPasswordMonitor_Prop_1_Category_violation = Prop_1_state == 2;
		return true;

	}
	final boolean Prop_1_event_endProg(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc) {
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_endProg[Prop_1_state];
		
		Console_FillZeroPasswordMonitor_Prop_1_Category_violation = Prop_1_state == 2;
		return true;

	}
	
	final void Prop_1_handler_violation (org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc) {
 
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Console_FillZeroPassword has been violated" +" on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mopgenerated_siteLoc) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Console_FillZeroPassword.html" );


		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "A password has never been obliterated.");

	}
	
	final void reset() {
		RVM_lastevent = -1;
		
Prop_1_state = 0;

		Console_FillZeroPasswordMonitor_Prop_1_Category_violation = false;
	}
	boolean alive_parameters_0 = true;
	/**
	 * When the last event was a read, the monitor is not terminated here even if the password is
	 * gone. From state 1 an endProg, which carries no password, can still lead to state 2. After
	 * an obliterate or endProg, losing the password parameter marks the monitor terminated.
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
			return;
			case 1:
				if(!(alive_parameters_0)){
	RVM_terminated = true;
	return;
}
			break;
			case 2:
				if(!(alive_parameters_0)){
	RVM_terminated = true;
	return;
}
			break;
		}
		return;
	}
	public static int getNumberOfEvents() {	return 3;}
	public static int getNumberOfStates() {	return 4;}
	
}
