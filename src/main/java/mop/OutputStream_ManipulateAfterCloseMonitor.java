/*
 * Watches one OutputStream for use after close with a four-state table machine fed by manipulate
 * and close events. Each event method records its index in RVM_lastevent, moves to the next state
 * from that event's table and sets the match flag when the new state is 1. Prop_1_handler_match
 * only logs, so whoever sees the flag must call it.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.OutputStream;

import org.aspectj.lang.JoinPoint;

class OutputStream_ManipulateAfterCloseMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone(){
		try{
			OutputStream_ManipulateAfterCloseMonitor ret = (OutputStream_ManipulateAfterCloseMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	int Prop_1_state;
	// Next state for each current state, one table per event
	static final int Prop_1_transition_manipulate[] = {3,1,1,3};
	static final int Prop_1_transition_close[] = {2,3,2,3};
	boolean OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;

	OutputStream_ManipulateAfterCloseMonitor(){
	
		Prop_1_state = 0;
	}

	@Override
	public final int getState(){
		return Prop_1_state;
	}

	final boolean Prop_1_event_manipulate(JoinPoint.StaticPart staticPart, OutputStream o) {
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];
		// Recomputed on every event, so a close after a match clears it.
		OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	final boolean Prop_1_event_close(JoinPoint.StaticPart staticPart, OutputStream o) {
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_close[Prop_1_state];
		OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);
		return true;
	}

	@SuppressWarnings("unused")
	final void Prop_1_handler_match(JoinPoint.StaticPart staticPart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification OutputStream_ManipulateAfterClose has been violated on line " + ViolationRecorder.getLineOfCode(staticPart)+". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/OutputStream_ManipulateAfterClose.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"write() or flush() was invoked after close().");
	}

	final void reset(){
		RVM_lastevent = -1;
		Prop_1_state = 0;
		OutputStream_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
	}

	/**
	 * Cleared when terminateInternal gets id 0. After that, the monitor terminates if it has seen
	 * any event, but not while RVM_lastevent is still -1.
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
			if(!alive_parameters_0){
				RVM_terminated = true;
				return;
			}
			break;
			case 1:
			if(!alive_parameters_0){
				RVM_terminated = true;
				return;
			}
			break;
		}
	}

	public static int getNumberOfEvents(){
		return 2;
	}

	public static int getNumberOfStates(){
		return 4;
	}

}
