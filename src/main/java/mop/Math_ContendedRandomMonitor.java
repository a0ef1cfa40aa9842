/*
 * Flags Math.random being reached from more than one thread, using a two-state machine in which
 * state 1 means failure. The first onethread_use event binds th to its thread. An otherthread_use
 * event proceeds only when th is bound to a different thread, and it moves the machine to state 1.
 * The monitor set reads the fail flag after each event and calls Prop_1_handler_fail.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class Math_ContendedRandomMonitor extends AbstractSynchronizedMonitor implements
		Cloneable, RVMObject {
	@Override
	protected Object clone() {		
		try { 
			Math_ContendedRandomMonitor ret = (Math_ContendedRandomMonitor)super.clone();
			return ret;
		} catch (CloneNotSupportedException e) { 
		  throw new InternalError(e.toString());  
		}  
	}
	Thread th;
	int Prop_1_state;
	
	/**
	 * From either state, onethread_use keeps the state and otherthread_use goes to 1. One foreign
	 * thread therefore fails the monitor, and it stays failed until reset.
	 */
	static final int[] Prop_1_transition_onethread_use = {0, 1};
	
	static final int[] Prop_1_transition_otherthread_use = {1, 1};
	
	boolean Math_ContendedRandomMonitor_Prop_1_Category_fail = false;
	
	Math_ContendedRandomMonitor() {		
		th = null;
		Prop_1_state = 0;
		
	}
	
	@Override
	public final int getState() {
		return Prop_1_state;
	}
	
	
	final boolean Prop_1_event_onethread_use(JoinPoint.StaticPart staticPart, Thread t){
		
		
		// Only the bound thread gets past this check; any other thread returns false and leaves
		// the state untouched. Trace: t1 binds th, and later calls from t1 keep the state at 0.
		if (th != null && th != t)
		{
			return false;
		}
		th = t;
		
		RVM_lastevent = 0;
		
		Prop_1_state = Prop_1_transition_onethread_use[Prop_1_state];
		Math_ContendedRandomMonitor_Prop_1_Category_fail = Prop_1_state == 1;

		return true;
	}
	final boolean Prop_1_event_otherthread_use(JoinPoint.StaticPart staticPart, Thread t){
		// The reverse of the onethread_use guard: it continues only when th is set and differs
		// from t. An unbound monitor, or a call from the bound thread, returns false.
		if(th != null && th != t) {
		
		}
		else {
			return false;
		}
		
		RVM_lastevent = 1;
		
		Prop_1_state = Prop_1_transition_otherthread_use[Prop_1_state];
		Math_ContendedRandomMonitor_Prop_1_Category_fail = Prop_1_state == 1;

		return true;
	}

	final void Prop_1_handler_fail (JoinPoint.StaticPart staticPart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Math_ContendedRandom has been violated on line " + ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Math_ContendedRandom.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Math.random() is used by multiple threads. If there is contention, we recommend you to use Random.nextDouble().");

	}

	
	/**
	 * Resets the state and the flag but keeps th, so the bound thread survives a reset.
	 */
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Math_ContendedRandomMonitor_Prop_1_Category_fail = false;
	}
	

	/**
	 * Returns in every branch without setting RVM_terminated, so this method never terminates the
	 * monitor.
	 */
	@Override
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				return;
			case 1:
				return;
			
		}
		
	}
	
	public static int getNumberOfEvents() {
		return 2;
	}
	
	public static int getNumberOfStates() {
		return 2;
	}
}
