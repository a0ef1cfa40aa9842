/*
 * Tracks one NavigableMap_UnsafeIterator property instance as a six-state automaton over five
 * events: getting a set from a map, getting an iterator from that set, modifying the map,
 * modifying the set, and using the iterator. Each event method records its event code in
 * RVM_lastevent, remembers the objects it sees through weak references, and looks up the next
 * state in that event's transition table. It sets the match flag when the new state is 4.
 * terminateInternal combines the liveness flags with the last event code to decide when the
 * monitor is marked terminated.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.NavigableMap;
import java.util.Set;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("all")

class NavigableMap_UnsafeIteratorMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject , INavigableMap_UnsafeIteratorMonitor {

    /**
     * The copy is shallow: it shares the weak references and RVMRef_m with the original but has
     * its own state, timestamps and flags.
     */
    protected Object clone() {
        try {
            NavigableMap_UnsafeIteratorMonitor ret = (NavigableMap_UnsafeIteratorMonitor) super.clone();

            return ret;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }


    // Rvmref ref_s
    WeakReference Ref_s = null;
    // Rvmref ref_i
    WeakReference Ref_i = null;
    // Rvmref ref_m
    WeakReference Ref_m = null;

    /**
     * Current automaton state and the index into each transition table: 0 is the start, 4 is the
     * match state, and 5 is a sink that every table maps to itself.
     */
    int Prop_1_state;



    /**
     * Indexed by current state. The path to a match is getset 0 to 3, getiter 3 to 1, modifyMap 1
     * to 2, then useiter 2 to 4; at 1 useiter stays at 1, and further modifications keep states 2
     * and 3, while every other event leads to 5.
     */
    static final int Prop_1_transition_getset[] = {3, 5, 5, 5, 5, 5};
    static final int Prop_1_transition_getiter[] = {5, 5, 5, 1, 5, 5};
    static final int Prop_1_transition_modifyMap[] = {5, 2, 2, 3, 5, 5};
    static final int Prop_1_transition_modifySet[] = {5, 2, 2, 3, 5, 5};
    static final int Prop_1_transition_useiter[] = {5, 1, 4, 5, 5, 5};

    /**
     * Recomputed by every event, so it is true only right after the event that entered state 4;
     * the next event moves to 5 and clears it.
     */
    boolean NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = false;



    /**
     * The state starts at 0; tau and the wrapper for the map are fixed here for the monitor's
     * lifetime.
     */
    NavigableMap_UnsafeIteratorMonitor(long tau, CachedWeakReference m) {

        this.tau = tau;

        this.Prop_1_state = 0;
        RVMRef_m = m;
    }


    private final long tau;

    public final int getState() {
        return Prop_1_state;
    }

    // last event occurred DISABLE timestamp
    private long disable = -1;	// means NULL

    // reference to parameter object ID Wrapper
    final CachedWeakReference RVMRef_m;

    public final long getTau(){
        return this.tau;
    }

    public final long getDisable(){
        return this.disable;
    }

    public final void setDisable(long t){
        this.disable = t;
    }


    final boolean Prop_1_event_getset(JoinPoint.StaticPart NavigableMap_UnsafeIterator_aspectInvocation, NavigableMap m, Set s) {

        // Each Ref_ field is filled only by the first event that carries that object and is never
        // replaced by later events.
        if (Ref_s == null) {
            Ref_s = new WeakReference(s);
        }

        if (Ref_m == null) {
            Ref_m = new WeakReference(m);
        }
        RVM_lastevent = 0;

        Prop_1_state = Prop_1_transition_getset[Prop_1_state];
        NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 4);

        return true;
    }


    final boolean Prop_1_event_getiter(JoinPoint.StaticPart NavigableMap_UnsafeIterator_aspectInvocation, Set s, Iterator i) {

        if (Ref_s == null) {
            Ref_s = new WeakReference(s);
        }

        if (Ref_i == null) {
            Ref_i = new WeakReference(i);
        }
        RVM_lastevent = 1;

        Prop_1_state = Prop_1_transition_getiter[Prop_1_state];
        NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 4);

        return true;
    }


    /**
     * A map change turns state 1 or 2 into 2; in state 3, before any iterator exists, it keeps 3.
     */
    final boolean Prop_1_event_modifyMap(JoinPoint.StaticPart NavigableMap_UnsafeIterator_aspectInvocation, NavigableMap m) {

        if (Ref_m == null) {
            Ref_m = new WeakReference(m);
        }
        RVM_lastevent = 2;

        Prop_1_state = Prop_1_transition_modifyMap[Prop_1_state];
        NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 4);

        return true;
    }


    final boolean Prop_1_event_modifySet(JoinPoint.StaticPart NavigableMap_UnsafeIterator_aspectInvocation, Set s) {

        if (Ref_s == null) {
            Ref_s = new WeakReference(s);
        }
        RVM_lastevent = 3;

        Prop_1_state = Prop_1_transition_modifySet[Prop_1_state];
        NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 4);

        return true;
    }


    /**
     * From state 2, where the map or set changed after the iterator was taken, a use moves to 4
     * and sets the match flag.
     */
    final boolean Prop_1_event_useiter(JoinPoint.StaticPart NavigableMap_UnsafeIterator_aspectInvocation, Iterator i) {

        if (Ref_i == null) {
            Ref_i = new WeakReference(i);
        }
        RVM_lastevent = 4;

        Prop_1_state = Prop_1_transition_useiter[Prop_1_state];
        NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = (Prop_1_state == 4);

        return true;
    }


    /**
     * Logs two CRITICAL messages: the property name with the source line taken from the join
     * point, then a description of the violation.
     */
    final void Prop_1_handler_match(JoinPoint.StaticPart NavigableMap_UnsafeIterator_aspectInvocation) {

        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification " + "NavigableMap_UnsafeIterator" + " has been violated on line " + ViolationRecorder.getLineOfCode(NavigableMap_UnsafeIterator_aspectInvocation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/NavigableMap_UnsafeIterator.html");
        RVMLogging.out.println(RVMLogging.Level.CRITICAL, "The NavigableMap was modified while an iteration over the set is in progress." + "");

    }


    /**
     * Returns to state 0 and sets RVM_lastevent to -1, which makes terminateInternal return
     * without terminating.
     */
    final void reset() {
        RVM_lastevent = -1;

        Prop_1_state = 0;

        NavigableMap_UnsafeIteratorMonitor_Prop_1_Category_match = false;



    }

    /**
     * Liveness of three parameter groups; only terminateInternal clears them, according to idnum.
     */
    boolean alive_parameters_0 = true;
    boolean alive_parameters_1 = true;
    boolean alive_parameters_2 = true;

    /**
     * idnum 0 clears flag 1, idnum 1 clears flag 0, and idnum 2 clears all three; any other value
     * clears nothing but still runs the check below.
     */
    protected final void terminateInternal(int idnum) {
        switch (idnum) {

            case 0:
                alive_parameters_1 = false;
                break;
            case 1:
                alive_parameters_0 = false;
                break;
            case 2:
                alive_parameters_0 = false;
                alive_parameters_1 = false;
                alive_parameters_2 = false;
                break;

            default:
                break;
        }


        {

            // Terminates only when what the last event depends on is gone. After useiter (code 4),
            // flags 1 and 0 must both be cleared, so idnum 0 followed by idnum 1 terminates; after
            // modifyMap (code 2), only idnum 2 does.
            switch (RVM_lastevent) {
                case -1:
                    return;
                case 0:
                    if(!alive_parameters_0) {
                        {RVM_terminated = true; return;}

                    }
                    break;
                case 1:
                    if(!alive_parameters_1) {
                        if(!alive_parameters_0) {
                            {RVM_terminated = true; return;}

                        }

                    }
                    break;
                case 2:
                    if(!alive_parameters_2) {
                        {RVM_terminated = true; return;}

                    }
                    break;
                case 3:
                    if(!alive_parameters_2) {
                        {RVM_terminated = true; return;}

                    }
                    break;
                case 4:
                    if(!alive_parameters_1) {
                        if(!alive_parameters_0) {
                            {RVM_terminated = true; return;}

                        }

                    }
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Matches the five event methods above and the six entries in each transition table.
     */
    static public int getNumberOfEvents() {
        return 5;
    }

    static public int getNumberOfStates() {
        return 6;
    }



}
