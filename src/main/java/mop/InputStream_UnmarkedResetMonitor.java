/*
 * Runs a three-state automaton per stream over mark and reset calls, with state 2 as the failure
 * sink. From the start state 0, mark moves to 1 and reset moves to 2; state 1 stays 1 on either
 * event, and 2 never leaves. Each event method looks up the next state in that event's table and
 * sets the fail flag when the result is 2; the owning set then calls the fail handler, which logs
 * two CRITICAL lines. reset() returns the monitor to its start, and terminateInternal marks it
 * terminated once its stream parameter is gone.
 */
package mop;

class InputStream_UnmarkedResetMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

    /**
     * The class implements Cloneable, so Object.clone cannot throw here; the catch only satisfies
     * the checked exception.
     */
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public final int getState() {
        return Prop_1_state;
    }

    /**
     * Both tables are indexed by the current state. mark maps 0→1, 1→1, 2→2; reset maps 0→2, 1→1,
     * 2→2, so a reset before any mark lands in state 2.
     */
    static final int Prop_1_transition_mark[] = {
        1, 1, 2
    };

    static final int Prop_1_transition_reset[] = {
        2, 1, 2
    };

    int Prop_1_state;
    boolean InputStream_UnmarkedResetMonitor_Prop_1_Category_fail = false;

    {
        Prop_1_state = 0;
    }

    final boolean Prop_1_event_mark(org.aspectj.lang.JoinPoint.StaticPart InputStream_UnmarkedResetMonitorAspect_aspectLocation, java.io.InputStream in) {
        // RVM_lastevent records mark as 0 so terminateInternal knows an event has been seen.
        RVM_lastevent = 0;

        Prop_1_state = Prop_1_transition_mark[Prop_1_state];

        // Recomputed on every event; because state 2 absorbs, every event after the first failure
        // also reports fail.
        InputStream_UnmarkedResetMonitor_Prop_1_Category_fail = (Prop_1_state == 2);
        return true;
    }

    final boolean Prop_1_event_reset(org.aspectj.lang.JoinPoint.StaticPart InputStream_UnmarkedResetMonitorAspect_aspectLocation, java.io.InputStream in) {
        RVM_lastevent = 1;

        Prop_1_state = Prop_1_transition_reset[Prop_1_state];

        InputStream_UnmarkedResetMonitor_Prop_1_Category_fail = (Prop_1_state == 2);
        return true;
    }

    final void Prop_1_handler_fail(org.aspectj.lang.JoinPoint.StaticPart InputStream_UnmarkedResetMonitorAspect_aspectLocation) {

        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
            "Specification InputStream_UnmarkedReset has been violated" + " on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(InputStream_UnmarkedResetMonitorAspect_aspectLocation) + ". " + "Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/InputStream_UnmarkedReset.html");

        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
            "BufferedInputStream, DataInputStream and LineNumberInputStream allow reset() only after mark() has been invoked.");

    }

    /**
     * Restores the start state, clears the fail flag and sets RVM_lastevent to -1, meaning no
     * event seen.
     */
    final void reset() {
        RVM_lastevent = -1;
        Prop_1_state = 0;
        InputStream_UnmarkedResetMonitor_Prop_1_Category_fail = false;
    }

    // alive_java.io.BufferedInputStream, java.io.DataInputStream, java.io.LineNumberInputStream
    boolean alive_parameters_0 = true;

    /**
     * idnum 0 marks the only parameter dead. After a mark or reset with that parameter dead, the
     * monitor is terminated so the set drops it on its next pass; with RVM_lastevent -1 it is left
     * alive.
     */
    protected final void terminateInternal(int idnum) {
        switch(idnum) {
            case 0:
            alive_parameters_0 = false;
            break;
        }
        switch(RVM_lastevent) {
            case 0:
            if (!alive_parameters_0) {
                RVM_terminated = true;
                return;
            }
            break;
            case 1:
            if (!alive_parameters_0) {
                RVM_terminated = true;
                return;
            }
            break;
            case -1:
            return;
        }
        return;
    }
    /**
     * Two events, matching the two transition tables.
     */
    public static int getNumberOfEvents() {
        return 2;
    }

    /**
     * Three states: start, after mark, and failure.
     */
    public static int getNumberOfStates() {
        return 3;
    }

}
