/*
 * Reports a modify event that arrives between an enter event and its leave event, using a
 * four-state table machine in which state 3 means failure. Each event method moves Prop_1_state
 * through its own transition table, stores its event number in RVM_lastevent, and sets the fail
 * flag when the new state is 3. The monitor set reads that flag after every event and calls
 * Prop_1_handler_fail. terminateInternal combines the last event seen with whether the tracked map
 * is still alive to decide if the monitor is finished.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

class Map_UnsynchronizedAddAllMonitor extends AbstractSynchronizedMonitor implements
		Cloneable, RVMObject {
	@Override
	protected Object clone() {		
		try { 
			Map_UnsynchronizedAddAllMonitor ret = (Map_UnsynchronizedAddAllMonitor)super.clone();
			return ret;
		} catch (CloneNotSupportedException e) { 
		  throw new InternalError(e.toString());  
		}  
	}
	/**
	 * A weak reference, so the monitor does not keep the target map reachable. Only the first
	 * enter or leave event sets it; modify events never do.
	 */
	WeakReference Ref_t;
	int Prop_1_state;
	
	/**
	 * Each table is indexed by the current state and gives the next state. Trace: 0 -enter-> 2
	 * -modify-> 3 fails, while 0 -enter-> 2 -leave-> 1 -modify-> 1 stays clean. Entry 3 is 3 in
	 * all three tables, so a failure sticks until reset.
	 */
	static final int[] Prop_1_transition_enter = {2, 2, 3, 3};
	
	static final int[] Prop_1_transition_modify = {3, 1, 3, 3};
	
	static final int[] Prop_1_transition_leave = {3, 3, 1, 3};
	
	boolean Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = false;
	
	Map_UnsynchronizedAddAllMonitor() {		
		Ref_t = null;
		Prop_1_state = 0;
		
	}
	
	@Override
	public final int getState() {
		return Prop_1_state;
	}
	
	final boolean Prop_1_event_enter(JoinPoint.StaticPart staticPart, Map t, Map s){
		if(Ref_t == null) {
			Ref_t = new WeakReference(t);
		}
		
		RVM_lastevent = 0;
		
		Prop_1_state = Prop_1_transition_enter[Prop_1_state];
		Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}
	final boolean Prop_1_event_modify(JoinPoint.StaticPart staticPart, Map s){
		
		RVM_lastevent = 1;
		
		Prop_1_state = Prop_1_transition_modify[Prop_1_state];
		Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}
	final boolean Prop_1_event_leave(JoinPoint.StaticPart staticPart, Map t, Map s){
		if(Ref_t == null) {
			Ref_t = new WeakReference(t);
		}
		
		RVM_lastevent = 2;
		
		Prop_1_state = Prop_1_transition_leave[Prop_1_state];
		Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = Prop_1_state == 3;

		return true;
	}

	final void Prop_1_handler_fail (JoinPoint.StaticPart staticPart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Map_UnsynchronizedAddAll has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Map_UnsynchronizedAddAll.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The source map of putAll() has been modified.");

	}

	
	/**
	 * Returns the machine to state 0 and clears the fail flag. RVM_lastevent -1 makes
	 * terminateInternal return without terminating the monitor.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail = false;
	}
	
	boolean alive_parameters_0 = true;
	

	/**
	 * idnum 1 marks parameter 0 as no longer alive. If an event has been seen (RVM_lastevent 0, 1
	 * or 2), that sets RVM_terminated. A fresh or reset monitor (-1) keeps running.
	 */
	@Override
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 1:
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
			default:
				break;
			}
	}
	
	public static int getNumberOfEvents() {
		return 3;
	}
	
	public static int getNumberOfStates() {
		return 4;
	}
}
