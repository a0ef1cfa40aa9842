/*
 * Tracks one PipedOutputStream through a four-state automaton and logs a critical violation when a
 * write happens while the stream is not connected. Each event method records its event code in
 * RVM_lastevent, looks up the next state in that event's table indexed by the current state, and
 * sets the fail flag when the new state is 3. The event methods do not call Prop_1_handler_fail
 * themselves. terminateInternal uses the last event code and whether the monitored parameter is
 * still alive to mark the monitor terminated, and reset returns it to its start.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.PipedOutputStream;

import org.aspectj.lang.JoinPoint;

/**
 * Monitor for the PipedOutputStream_UnconnectedWrite property. The current state is stored in Prop_1_state;
 * state 3 is the failure state, reported through the Prop_1 fail category.
 * @see com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor
 */
@SuppressWarnings("all")
class PipedOutputStream_UnconnectedWriteMonitor extends
        AbstractSynchronizedMonitor implements Cloneable,
        RVMObject {

	/**
	 * Shallow copy through Object.clone: state, fail flag and liveness flag are duplicated, while
	 * the static tables are shared. A CloneNotSupportedException is rethrown as InternalError.
	 */
	@Override
    protected Object clone() {
        try {
            PipedOutputStream_UnconnectedWriteMonitor ret =
                    (PipedOutputStream_UnconnectedWriteMonitor) super.clone();
            return ret;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    //all the transition initialisations.

    static final int[] Prop_1_transition_create =
            {(1), (3), (3), (3)};
    /**
     * Creating the output stream around an input stream goes straight from state 0 to 2, the only
     * state in which a write is allowed.
     */
    static final int[] Prop_1_transition_create_io =
            {(2), (3), (3), (3)};
    /**
     * Each table is indexed by the current state, and every table maps 3 to 3, so once the monitor
     * has failed it stays failed.
     */
    static final int[] Prop_1_transition_create_oi =
            {(3), (2), (3), (3)};
    /**
     * A connect from either side moves the created but unconnected state 1 to 2; from any other
     * state it leads to 3.
     */
    static final int[] Prop_1_transition_connect1 =
            {(3), (2), (3), (3)};
    static final int[] Prop_1_transition_connect2 =
            {(3), (2), (3), (3)};
    /**
     * Example: create then write goes from 0 to 1, then index 1 here gives 3 and the fail flag is
     * set. Create, connect1, write goes 0, 1, 2, 2 with no failure.
     */
    static final int[] Prop_1_transition_write =
            {(3), (3), (2), (3)};

    //current state
    int Prop_1_state;

    //true marks if category fail has been enabled and reached.
    boolean PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;

    /**
     * State 0 means no event has been seen yet.
     */
    PipedOutputStream_UnconnectedWriteMonitor() {
        this.Prop_1_state = 0;
    }

    @Override
	public final int getState() {
        return Prop_1_state;
    }


    @SuppressWarnings("static-access")
    final boolean Prop_1_event_create(JoinPoint.StaticPart keyentry$staticpart, PipedOutputStream o) {
        // Event codes 0 to 5 follow the order of the event methods and are the values
        // terminateInternal switches on.
        this.RVM_lastevent = 0;
        Prop_1_state = Prop_1_transition_create[Prop_1_state];
        // Recomputed on every event; because 3 is a sink, the flag stays true for every later
        // event once it is set.
        PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        // Always returns true, so the result carries no information about failure.
        return true;
    }

    /**
     * Same pattern as Prop_1_event_create, with event code 1 and the create_io table.
     */
    @SuppressWarnings("static-access")
    final boolean Prop_1_event_create_io(JoinPoint.StaticPart keyentry$staticpart, PipedOutputStream o) {
        this.RVM_lastevent = 1;
        Prop_1_state = Prop_1_transition_create_io[Prop_1_state];
        PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    /**
     * Event code 2 with the create_oi table; from the initial state 0 this event leads to failure.
     */
    @SuppressWarnings("static-access")
    final boolean Prop_1_event_create_oi(JoinPoint.StaticPart keyentry$staticpart, PipedOutputStream o) {
        this.RVM_lastevent = 2;
        Prop_1_state = Prop_1_transition_create_oi[Prop_1_state];
        PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    /**
     * Event codes 3 and 4 use identical tables, so either connect direction has the same effect.
     */
    @SuppressWarnings("static-access")
    final boolean Prop_1_event_connect1(JoinPoint.StaticPart keyentry$staticpart, PipedOutputStream o) {
        this.RVM_lastevent = 3;
        Prop_1_state = Prop_1_transition_connect1[Prop_1_state];
        PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    @SuppressWarnings("static-access")
    final boolean Prop_1_event_connect2(JoinPoint.StaticPart keyentry$staticpart, PipedOutputStream o) {
        this.RVM_lastevent = 4;
        Prop_1_state = Prop_1_transition_connect2[Prop_1_state];
        PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    /**
     * Event code 5; any state other than 2 leads to 3.
     */
    @SuppressWarnings("static-access")
    final boolean Prop_1_event_write(JoinPoint.StaticPart keyentry$staticpart, PipedOutputStream o) {
        this.RVM_lastevent = 5;
        Prop_1_state = Prop_1_transition_write[Prop_1_state];
        PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    /**
     * Logs two CRITICAL lines: first the violation, with the source line resolved from the
     * join-point static part through ViolationRecorder, then a one-line explanation.
     */
    final void Prop_1_handler_fail(JoinPoint.StaticPart keyentry$staticpart) {
        RVMLogging.out.println(
                RVMLogging.Level.CRITICAL,
                ("Specification PipedOutputStream_UnconnectedWrite has been violated on line " + ViolationRecorder.getLineOfCode(keyentry$staticpart)) +
                        ". Documentation for this property can be found at " +
                        "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/PipedOutputStream_UnconnectedWrite.html");
        RVMLogging.out.println(
                RVMLogging.Level.CRITICAL,
                ("An unconnected PipedOutputStream performed write() operation."));
    }

    /**
     * Restores the constructor's starting point: no last event, state 0 and the fail flag cleared.
     */
    final void reset() {
        RVM_lastevent = -1;
        Prop_1_state = 0;
        PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail = false;
    }

    /**
     * Whether the monitored PipedOutputStream parameter is still alive; terminateInternal clears
     * it for parameter 0.
     */
    boolean alive_parameters_0 = true;

    @Override
    protected final void terminateInternal(int idnum) {
        // Index 0 is the only parameter, so other indexes change nothing.
        switch (idnum) {
            case 0:
                alive_parameters_0 = false;
                break;
        }
        // With no event yet (-1) the monitor is not terminated here; after any of the six events
        // it is marked terminated once the parameter is no longer alive.
        switch (RVM_lastevent) {
            case -1:
                return;
            case 0:
                if (!(alive_parameters_0)) {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 1:
                if (!(alive_parameters_0)) {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 2:
                if (!(alive_parameters_0)) {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 3:
                if (!(alive_parameters_0)) {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 4:
                if (!(alive_parameters_0)) {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 5:
                if (!(alive_parameters_0)) {
                    RVM_terminated = true;
                    return;
                }
                break;
        }
    }

    /**
     * Matches the six event codes stored in RVM_lastevent.
     */
    public static int getNumberOfEvents() {
        return 6;
    }

    /**
     * States 0 to 3, matching the length of every transition table.
     */
    public static int getNumberOfStates() {
        return 4;
    }

}
