/*
 * Tracks whether a PipedInputStream is connected before it is read, as a four-state machine driven
 * by six event methods. Each event method stores its index in RVM_lastevent and replaces
 * Prop_1_state with the entry its transition table gives for the current state. It then sets the
 * fail flag when the result is state 3. Prop_1_handler_fail logs the violation, and reset returns
 * the monitor to state 0 with no event recorded. terminateInternal ends the monitor once its
 * stream parameter is dead after some event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.PipedInputStream;

import org.aspectj.lang.JoinPoint;

/**
 * Monitor for the PipedInputStream_UnconnectedRead property. The current state is stored in Prop_1_state;
 * state 3 is the failure state, reported through the Prop_1 fail category.
 */
@SuppressWarnings("all")
class PipedInputStream_UnconnectedReadMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {

    @Override
    protected Object clone() {
        // super.clone makes a field-by-field copy, and every field declared here is a primitive,
        // so the copy's state and flags change independently of this monitor.
        try {
            PipedInputStream_UnconnectedReadMonitor ret = (PipedInputStream_UnconnectedReadMonitor) super.clone();
            return ret;
        } catch (CloneNotSupportedException e) {
            // The checked exception is rethrown as an unchecked InternalError so that clone need
            // not declare it.
            throw new InternalError(e.toString());
        }
    }

    /**
     * Each table is indexed by the current state 0 to 3 and gives the next state. create leads to
     * 1 (unconnected), create_oi to 2 (created connected); a connect takes 1 to 2. Only state 2
     * allows read. State 3 maps to 3 in every table, so failure is permanent until reset.
     */
    static final int[] Prop_1_transition_create = {1, 3, 3, 3};
    static final int[] Prop_1_transition_create_oi = {2, 3, 3, 3};
    /**
     * create_io is accepted only from state 1, taking it to 2; from the initial state 0 it fails.
     */
    static final int[] Prop_1_transition_create_io = {3, 2, 3, 3};
    static final int[] Prop_1_transition_connect1 = {3, 2, 3, 3};
    static final int[] Prop_1_transition_connect2 = {3, 2, 3, 3};
    /**
     * read keeps state 2 and sends every other state to 3. After create (0 to 1), a read gives
     * transition_read[1] = 3, the violation. After create and then connect1 (1 to 2), a read stays
     * at 2.
     */
    static final int[] Prop_1_transition_read = {3, 3, 2, 3};

    /**
     * Always 0 to 3, because every table entry is in that range; it indexes the next table lookup.
     */
    int Prop_1_state;

    /**
     * Recomputed after every event from the new state; since state 3 is absorbing, it stays true
     * until reset.
     */
    boolean PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail;

    PipedInputStream_UnconnectedReadMonitor() {
        this.Prop_1_state = 0;
    }

    @Override
    public final int getState() {
        return Prop_1_state;
    }

    final boolean Prop_1_event_create(JoinPoint.StaticPart keyentry$staticpart, PipedInputStream i) {
        // The event index 0 to 5 is recorded for terminateInternal.
        this.RVM_lastevent = 0;
        Prop_1_state = Prop_1_transition_create[Prop_1_state];
        // The flag reflects only the state after this event, and the method returns true in every
        // case.
        PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    final boolean Prop_1_event_create_oi(JoinPoint.StaticPart keyentry$staticpart, PipedInputStream i) {
        this.RVM_lastevent = 1;
        Prop_1_state = Prop_1_transition_create_oi[Prop_1_state];
        PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    final boolean Prop_1_event_create_io(JoinPoint.StaticPart keyentry$staticpart, PipedInputStream i) {
        this.RVM_lastevent = 2;
        Prop_1_state = Prop_1_transition_create_io[Prop_1_state];
        PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    final boolean Prop_1_event_connect1(JoinPoint.StaticPart keyentry$staticpart, PipedInputStream i) {
        this.RVM_lastevent = 3;
        Prop_1_state = Prop_1_transition_connect1[Prop_1_state];
        PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    final boolean Prop_1_event_connect2(JoinPoint.StaticPart keyentry$staticpart, PipedInputStream i) {
        this.RVM_lastevent = 4;
        Prop_1_state = Prop_1_transition_connect2[Prop_1_state];
        PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    final boolean Prop_1_event_read(JoinPoint.StaticPart keyentry$staticpart, PipedInputStream i) {
        this.RVM_lastevent = 5;
        Prop_1_state = Prop_1_transition_read[Prop_1_state];
        PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = (Prop_1_state == 3);
        return true;
    }

    final void Prop_1_handler_fail(JoinPoint.StaticPart keyentry$staticpart) {
        // Logs two critical messages; ViolationRecorder takes the line number from the join
        // point's static part.
        RVMLogging.out.println(RVMLogging.Level.CRITICAL,
                "Specification PipedInputStream_UnconnectedRead has been violated on line "
                        + ViolationRecorder.getLineOfCode(keyentry$staticpart)
                        + ". Documentation for this property can be found at "
                        + "http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/PipedInputStream_UnconnectedRead.html");
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "An unconnected PipedInputStream performed read() operation.");
    }

    final void reset() {
        // -1 marks that no event has been seen, which keeps terminateInternal from terminating the
        // monitor.
        RVM_lastevent = -1;
        Prop_1_state = 0;
        PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail = false;
    }

    boolean alive_parameters_0 = true;

    /**
     * idnum 0 is the only parameter. The monitor terminates once it is dead and at least one event
     * has been seen.
     */
    @Override
    protected final void terminateInternal(int idnum) {
        switch (idnum) {
            case 0:
                alive_parameters_0 = false;
                break;
        }
        // Both conditions are needed: a dead parameter alone leaves a monitor with no recorded
        // event running, and an event alone never terminates it.
        if (RVM_lastevent != -1 && !alive_parameters_0) {
            RVM_terminated = true;
        }
    }

    public static int getNumberOfEvents() {
        // Six events, one for each transition table and for each RVM_lastevent value 0 to 5.
        return 6;
    }

    public static int getNumberOfStates() {
        // Four states, 0 to 3, matching the length of each transition table.
        return 4;
    }
}
