package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.BufferedInputStream;

import org.aspectj.lang.JoinPoint;

/**
 * Monitor for one BufferedInputStream_SynchronizedFill property instance, with three states and
 * one event. Only the first fill after creation or reset reaches the match state.
 */
class BufferedInputStream_SynchronizedFillMonitor
		extends
			AbstractSynchronizedMonitor
		implements Cloneable, RVMObject {
	
	/** <p>Constructor of this class</p>
	 */	
	BufferedInputStream_SynchronizedFillMonitor() {
			// State 0 is the start state. By the transition table, fills go 0 -> 1 -> 2 -> 2, so
			// only the first fill matches.
			Prop_1_state = 0;
	}

	// Current state of property 1
	int Prop_1_state;
	/**
	 * A shallow copy that duplicates Prop_1_state, so the clone advances independently. The catch
	 * is reached only if super.clone refuses, which implementing Cloneable prevents.
	 */
	protected Object clone(){			
		try{
			return super.clone();
		}catch(CloneNotSupportedException e){
			throw new InternalError(e.toString());
		}
	}
	
	/** <p>Method to get state number of this object</p>
	 * @return Returns the state number of this object.
	 */
	public final int getState() {
		return this.Prop_1_state;
	}
	
	
	// Transition function for the fill event, indexed by the current state.
	static final int[] Prop_1_transition_fill = {1, 2, 2};
	
	/** <p>Event method;</p>
	 * This method describe how this object respond to the event, fill, occurred. The change of status will be determined by current status and the transition.
	 * 
	 */
	final boolean Prop_1_event_fill(JoinPoint.StaticPart fillEvent, BufferedInputStream i) {
		// Update the latest event
		RVM_lastevent=0;
		// Update monitor state to new state.
		this.Prop_1_state = Prop_1_transition_fill[this.Prop_1_state];

		// State 1 is the match state. From the second fill on, the state is 2, so this is false
		// and the handler stays silent.
		boolean stateIsMatch = (this.Prop_1_state == 1);
		// Set the category flag when the match state is reached, so the match handler will be triggered.
		BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match = (stateIsMatch);
		
		// Always true; callers read the category flag, not this result, to decide on the handler.
		return true;
	}

	// Category flags indicating which categories are triggered for this event.
		boolean BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match = false;
	
		
		/**
		 * Only logs the violation. The caller invokes it when the category flag set by the last
		 * fill is true.
		 */
		final void Prop_1_handler_match(JoinPoint.StaticPart fillEvent){
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification BufferedInputStream_SynchronizedFill has been violated on line "
				+ ViolationRecorder.getLineOfCode(fillEvent)
				+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/BufferedInputStream_SynchronizedFill.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "BufferedInputStream.fill() is being called by a non-synchronized method.");
	}
	
			
/** <p>Reset method</p>
* Returns the monitor to its initial state.
*/	final void reset() {
		// -1 means no event since reset. terminateInternal treats it like a seen fill and returns
		// without action.
		RVM_lastevent = -1;
		Prop_1_state = 0;
		BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match = false;
	}

	/** <p>Nothing to do on termination</p>
	 */
	
	protected final void terminateInternal(int idnum) {
		switch(idnum){
		}
		// Both known last-event values return without any termination action.
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				return;
		}
		return;
	}

	/**
	 * These must agree with Prop_1_transition_fill, which has one event and three entries, one per
	 * state.
	 */
	public static int getNumberOfEvents() { return 1; }
	public static int getNumberOfStates() { return 3; }
}
