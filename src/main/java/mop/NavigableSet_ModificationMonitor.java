/*
 * A six-state monitor for one binding of two NavigableSets, s1 and s2, and an iterator i. Each
 * Prop_1_event_* method does three things. It records weak references to parameters it has not
 * seen before. It stores its event number in RVM_lastevent. It then steps Prop_1_state through
 * that event's transition table, setting the match flag when the new state is 1.
 * Prop_1_handler_match logs the violation. terminateInternal is told when a parameter is no longer
 * alive, and uses RVM_lastevent to decide whether to mark the monitor terminated.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;

class NavigableSet_ModificationMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject,  mop.INavigableSet_ModificationMonitor {
    
	/**
	 * Object.clone makes a shallow copy, so the clone shares the weak references and cached
	 * references but carries its own state fields. The class implements Cloneable, so
	 * CloneNotSupportedException cannot occur, and it is wrapped only to satisfy the checked
	 * signature.
	 */
	protected Object clone() {
		try {
			NavigableSet_ModificationMonitor ret = (NavigableSet_ModificationMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	/**
	 * Weak references let the monitored sets and iterator be garbage-collected. Each is filled
	 * only the first time an event carries that parameter, and later events leave it unchanged.
	 */
	WeakReference Ref_i;
	WeakReference Ref_s1;
	WeakReference Ref_s2;

	NavigableSet_ModificationMonitor(long id, CachedWeakReference ref1, CachedWeakReference ref2){
		Ref_i = null;
		Ref_s1 = null;
		Ref_s2 = null;
		Prop_1_state = 0;
		RVMRef_s1 = ref1;
		RVMRef_s2 = ref2;
		// tau is final and fixed at construction. getTau returns it unchanged for the monitor's
		// whole life.
		tau = id;
	}
	public final int getState(){
		return Prop_1_state;
	}

	/**
	 * Index into every transition table below. It starts at 0 and is restored to 0 by reset.
	 */
	int Prop_1_state;
	
	/**
	 * Each table maps the current state (the index) to the next state. Trace from 0: create gives
	 * 3, getiter1 gives 4, useiter stays 4, modify1 gives 2, useiter gives 1, which is a match.
	 * State 5 maps to 5 in all six tables, so once reached it is final. State 1 also goes to 5 on
	 * any further event.
	 */
	static final int[] Prop_1_transition_create = { 3, 5, 5, 5, 5, 5 }; 
	static final int[] Prop_1_transition_getiter1 = { 5, 5, 5, 4, 5, 5 }; 
	static final int[] Prop_1_transition_getiter2 = { 5, 5, 5, 4, 5, 5 }; 
	static final int[] Prop_1_transition_modify1 = { 5, 5, 2, 3, 2, 5 }; 
	static final int[] Prop_1_transition_modify2 = { 5, 5, 2, 3, 2, 5 }; 
	static final int[] Prop_1_transition_useiter = { 5, 5, 1, 5, 4, 5 }; 
	/**
	 * True exactly when the most recent event left the monitor in state 1.
	 */
	boolean NavigableSet_ModificationMonitor_Prop_1_Category_match = false;

	private final long tau;
	
	public final long getTau(){
		return tau;
	}
	/**
	 * Holds -1 until setDisable stores a stamp.
	 */
	private long disable = -1;
	public final long getDisable(){
		return disable;
	}
	public final void setDisable(long disableStamp){
		disable = disableStamp;
	}
	
	final CachedWeakReference RVMRef_s1;
	final CachedWeakReference RVMRef_s2;


	final boolean Prop_1_event_create(JoinPoint.StaticPart sp, java.util.NavigableSet s1, java.util.NavigableSet s2) {
		if(Ref_s1 == null){
			Ref_s1 = new WeakReference(s1);
		}
		if(Ref_s2 == null){
			Ref_s2 = new WeakReference(s2);
		}
		
		// Event numbers 0 to 5 (create, getiter1, getiter2, modify1, modify2, useiter) are the
		// cases terminateInternal switches on.
		this.RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		// Recomputed after every transition, so it is true only for the single event that lands in
		// state 1.
		NavigableSet_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
	
		return true;
	}
	
	final boolean Prop_1_event_getiter1(JoinPoint.StaticPart sp, java.util.NavigableSet s1, java.util.Iterator i) {
		if(Ref_i == null){
			Ref_i = new WeakReference(i);
		}
		if(Ref_s1 == null){
		    Ref_s1 = new WeakReference(s1);
		}
		
		this.RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_getiter1[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
	
		return true;
	}
	
	final boolean Prop_1_event_getiter2(JoinPoint.StaticPart sp, java.util.NavigableSet s2, java.util.Iterator i) {
		if(Ref_i == null){
			Ref_i = new WeakReference(i);
		}
		if(Ref_s2 == null){
		    Ref_s2 = new WeakReference(s2);
		}
		
		this.RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_getiter2[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
	
		return true;
	}
	
	final boolean Prop_1_event_modify1(JoinPoint.StaticPart sp, java.util.NavigableSet s1) {
		if(Ref_s1 == null){
		    Ref_s1 = new WeakReference(s1);
		}
		
		this.RVM_lastevent = 3;

		Prop_1_state = Prop_1_transition_modify1[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
	
		return true;
	}
	
	final boolean Prop_1_event_modify2(JoinPoint.StaticPart sp, java.util.NavigableSet s2) {
		if(Ref_s2 == null){
		    Ref_s2 = new WeakReference(s2);
		}
		
		this.RVM_lastevent = 4;

		Prop_1_state = Prop_1_transition_modify2[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
	
		return true;
	}
	
	final boolean Prop_1_event_useiter(JoinPoint.StaticPart sp, java.util.Iterator i) {
		if(Ref_i == null){
			Ref_i = new WeakReference(i);
		}
		
		this.RVM_lastevent = 5;

		Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
		NavigableSet_ModificationMonitor_Prop_1_Category_match = Prop_1_state == 1;
	
		return true;
	}
	final void Prop_1_handler_match(JoinPoint.StaticPart sp){
		// Logs two CRITICAL lines. The first names the specification and the source line that
		// ViolationRecorder derives from the join point.
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification " + "NavigableSet_Modification" + " has been violated on line " + ViolationRecorder.getLineOfCode(sp) + ". Documentation for this property can be found at " + "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/NavigableSet_Modification.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"The NavigableSet was modified while an iteration over a NavigableSet that shares the same storage.");
	}

	
	/**
	 * Returns to the initial state and clears the match flag. RVM_lastevent becomes -1 so
	 * terminateInternal returns at once until a new event arrives. The weak references are left as
	 * they are.
	 */
	final void reset(){
		this.RVM_lastevent = -1;
		Prop_1_state = 0;
		NavigableSet_ModificationMonitor_Prop_1_Category_match = false;
	}

	
	/**
	 * Each flag becomes false once terminateInternal reports that parameter dead, and no code here
	 * sets it back to true.
	 */
	boolean alive_parameters_0 = true;		//	java.util.NavigableSet s1
	boolean alive_parameters_1 = true;		//	java.util.NavigableSet s2
	boolean alive_parameters_2 = true;		//	java.util.Iterator i


	/**
	 * idnum 0 is s1, 1 is s2, and 2 is i. Losing i also marks both sets dead. After create,
	 * getiter or useiter, the monitor terminates only when s1 and s2 are both dead. After modify1
	 * or modify2, it terminates when i is dead. Example: with RVM_lastevent 3, idnum 0 leaves it
	 * running, while idnum 2 terminates it.
	 */
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
				break;
			case 1:
				alive_parameters_1 = false;
				break;
			case 2:
				alive_parameters_2 = false;
				alive_parameters_1 = false;
				alive_parameters_0 = false;
				break;
		}
		switch(this.RVM_lastevent){
			case -1:
				return;
				
			case 0: //create
			
			if(!alive_parameters_0){
				if(!alive_parameters_1){
					RVM_terminated = true;
					return;
				}
			}
			break;

			case 1: //getiter1
			
			if(!alive_parameters_0){
				if(!alive_parameters_1){
					RVM_terminated = true;
					return;
				}
			}
			break;

			case 2: //getiter2
			
			if(!alive_parameters_0){
				if(!alive_parameters_1){
					RVM_terminated = true;
					return;
				}
			}
			break;

			case 3: //modify1
			
			if(!alive_parameters_2){
				RVM_terminated = true;
				return;
			}
			break;

			case 4: //modify2
			
			if(!alive_parameters_2){
				RVM_terminated = true;
				return;
			}
			break;

			case 5: //useiter
			
			if(!alive_parameters_0){
				if(!alive_parameters_1){
					RVM_terminated = true;
					return;
				}
			}
			break;

		}
		return;
	}
	
	/**
	 * Six events, matching the six transition tables. States 0 to 5 give the six entries in each
	 * table.
	 */
	public static int getNumberOfEvents(){
		return 6;
	}

	public static int getNumberOfStates(){
		return 6;
	}
	
}
