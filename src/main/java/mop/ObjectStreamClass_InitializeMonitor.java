/*
 * Tracks, for one ObjectStreamClass, whether it was created and then initialized, using a
 * four-state table machine driven by create, init and endProg events. Each event method stores its
 * index in RVM_lastevent, looks up the next state in that event's table and sets the violation
 * flag when the new state is 2. It does not call the handler itself, so a caller must check the
 * flag and then call Prop_1_handler_violation. terminateInternal later uses the stored last event
 * to decide whether the monitor can end once its parameter is gone.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.ObjectStreamClass;
import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;

class ObjectStreamClass_InitializeMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject, IObjectStreamClass_InitializeMonitor {
	/**
	 * Shallow copy through Object.clone; because the class implements Cloneable, the
	 * CloneNotSupportedException branch is not reached from this class.
	 */
	protected Object clone(){
		try{
			ObjectStreamClass_InitializeMonitor ret = (ObjectStreamClass_InitializeMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Weak reference to the first ObjectStreamClass passed to create or init; later events leave
	 * it unchanged.
	 */
	WeakReference Ref_c = null;
	int Prop_1_state;
	// Next state for each current state, one table per event
	static final int Prop_1_transition_create[] = {1,2,3,3};
	static final int Prop_1_transition_init[] = {0,0,3,3};
	static final int Prop_1_transition_endProg[] = {0,2,3,3};
	boolean ObjectStreamClass_InitializeMonitor_Prop_1_Category_violation = false;

	/**
	 * Set once by the constructor and only read back through getTau.
	 */
	private final long tau;

	ObjectStreamClass_InitializeMonitor(long tau){
		this.tau = tau;
		Prop_1_state = 0;
	
	}

	@Override
	public final int getState(){
		return Prop_1_state;
	}

	/**
	 * Starts at -1 and changes only through setDisable.
	 */
	private long disable = -1L;

	@Override
	public final long getTau(){
		return this.tau;
	}

	@Override
	public final long getDisable(){
		return this.disable;
	}

	@Override
	public final void setDisable(long disable){
		this.disable = disable;
	}

	final boolean Prop_1_event_create(JoinPoint.StaticPart staticPart, ObjectStreamClass o) {
		if(Ref_c == null){
			this.Ref_c = new WeakReference<>(o);
		}
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_create[Prop_1_state];
		// Overwritten on every event, so it reports only whether this latest transition landed in
		// state 2.
		ObjectStreamClass_InitializeMonitor_Prop_1_Category_violation = (Prop_1_state == 2);
		return true;
	}

	final boolean Prop_1_event_init(JoinPoint.StaticPart staticPart, ObjectStreamClass o) {
		if(Ref_c == null){
			this.Ref_c = new WeakReference<>(o);
		}
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_init[Prop_1_state];
		ObjectStreamClass_InitializeMonitor_Prop_1_Category_violation = (Prop_1_state == 2);
		return true;
	}

	final boolean Prop_1_event_endProg(JoinPoint.StaticPart staticPart) {
		RVM_lastevent = 2;

		Prop_1_state = Prop_1_transition_endProg[Prop_1_state];
		ObjectStreamClass_InitializeMonitor_Prop_1_Category_violation = (Prop_1_state == 2);
		return true;
	}

	@SuppressWarnings("unused")
	final void Prop_1_handler_violation(JoinPoint.StaticPart staticPart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification ObjectStreamClass_Initialize has been violated on line " + ViolationRecorder.getLineOfCode(staticPart)+". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ObjectStreamClass_Initialize.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"An ObjectStreamClass object was instantiated, but was not initialized using initProxy(), initNonProxy() or readNonProxy()");
	}

	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ObjectStreamClass_InitializeMonitor_Prop_1_Category_violation = false;
	}

	/**
	 * Cleared when terminateInternal receives id 0. Once it is cleared, the monitor terminates if
	 * its last event was init or endProg; after create, or before any event, it stays active.
	 */
	boolean alive_parameters_0 = true;
	@Override
	protected final void terminateInternal(int idnum){
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent){
			case -1:
			return;
			case 0:
			return;
			case 1:
			if(!alive_parameters_0){
				RVM_terminated = true;
				return;
			}
			break;
			case 2:
			if(!alive_parameters_0){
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
		return 4;
	}

}
