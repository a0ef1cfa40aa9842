package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

/**
 * One monitor for the whole program. State 0 holds until a registered hook starts to run, which means the
 * virtual machine is shutting down (state 1). A register or unregister after that is a match (state 2).
 */
class ShutdownHook_LateRegisterMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * The registered hooks, so that only their start counts: the run() of any other Thread subclass raises the
	 * start event too. Held weakly, by identity.
	 */
	java.util.Set<Thread> hooks = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

	int Prop_1_state;

	/**
	 * For example, register keeps 0, a hook's start goes to 1 and a register then goes to 2. A match stays in
	 * 2 for the next register or unregister, and a start leaves it for 1.
	 */
	static final int[] Prop_1_transition_register = { 0, 2, 2 };

	static final int[] Prop_1_transition_unregister = { 0, 2, 2 };

	static final int[] Prop_1_transition_start = { 1, 1, 1 };

	boolean ShutdownHook_LateRegisterMonitor_Prop_1_Category_match = false;

	ShutdownHook_LateRegisterMonitor() {
		Prop_1_state = 0;
	}

	final public int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_register(org.aspectj.lang.JoinPoint.StaticPart Prop_1_register_thread_location, java.lang.Thread t) {
		hooks.add(t);
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_register[Prop_1_state];
		ShutdownHook_LateRegisterMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		return true;
	}

	final boolean Prop_1_event_unregister(org.aspectj.lang.JoinPoint.StaticPart Prop_1_unregister_thread_location, java.lang.Thread t) {
		hooks.remove(t);
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_unregister[Prop_1_state];
		ShutdownHook_LateRegisterMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		return true;
	}

	final boolean Prop_1_event_start(org.aspectj.lang.JoinPoint.StaticPart Prop_1_start_thread_location, java.lang.Thread t) {
		// Applies only to a registered hook. Otherwise it returns false and leaves the state and the flag.
		if (!hooks.contains(t)) {
			return false;
		}
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_start[Prop_1_state];
		ShutdownHook_LateRegisterMonitor_Prop_1_Category_match = (Prop_1_state == 2);
		return true;
	}

	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart Prop_1_thread_location) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification ShutdownHook_LateRegister has been violated on line " + ViolationRecorder.getLineOfCode(Prop_1_thread_location) + ". " + "Documentation for this property can be found at " + "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ShutdownHook_LateRegister.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A shutdown hook cannot be registered or unregistered once the virtual machine has begun its shutdown sequence.");
	}

	// Returns this monitor to its initial state
	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		ShutdownHook_LateRegisterMonitor_Prop_1_Category_match = false;
	}

	/**
	 * The monitor has no parameters, so it never terminates.
	 */
	protected final void terminateInternal(int idnum) {
		switch (RVM_lastevent) {
		case -1:
			return;
		case 0:
			return;
		case 1:
			return;
		case 2:
			return;
		}
	}

	public static int getNumberOfEvents() {
		return 3;
	}

	public static int getNumberOfStates() {
		return 3;
	}

}
