/*
 * Holds a packed group of piped-input-stream monitors and delivers one event at a time to every
 * live member. Each event method makes the same pass: it clears the set-level fail flag, then
 * walks the elements array. Monitors that report termination are dropped by sliding the survivors
 * toward the front. Each survivor receives the event, and every survivor whose fail flag the event
 * raised runs its fail handler. Afterwards the unused tail is nulled and size shrinks to the
 * survivor count, so the array stays packed in its original relative order.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.PipedInputStream;

import org.aspectj.lang.JoinPoint;

/**
 * Final and package-private; it is reached only through its event_ methods, one per monitored
 * event.
 */
@SuppressWarnings("all")
final class PipedInputStream_UnconnectedReadMonitor_Set extends
        AbstractMonitorSet<PipedInputStream_UnconnectedReadMonitor> {
    /**
     * OR of the members' fail flags for the most recent event only, since each event method resets
     * it to false before dispatching.
     */
    boolean failPipedInputStreamUnconnectedReadMonitorProp1;

    /**
     * Starts empty with room for four monitors; size and elements are inherited from
     * AbstractMonitorSet.
     */
    PipedInputStream_UnconnectedReadMonitor_Set() {
        this.size = 0;
        this.elements = new PipedInputStream_UnconnectedReadMonitor[4];
    }

    /**
     * The reference pass: it compacts the set, dispatches create to each survivor and reports
     * failures, in a single loop.
     */
    final void event_create(JoinPoint.StaticPart keyentry$staticpart, PipedInputStream i) {
        this.failPipedInputStreamUnconnectedReadMonitorProp1 = false;
        // last is the next free slot for a survivor and never exceeds index, so moving a monitor
        // down never overwrites one not yet visited.
        int last = 0;
        for (int index = 0; index < size; index++) {
            PipedInputStream_UnconnectedReadMonitor monitor = elements[index];
            // Terminated monitors are skipped and never copied, which removes them from the set.
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                ++last;
                monitor.Prop_1_event_create(keyentry$staticpart, i);
                // The flag is read after the monitor has handled this event, so it reflects the
                // state this event produced.
                failPipedInputStreamUnconnectedReadMonitorProp1 =
                        (((failPipedInputStreamUnconnectedReadMonitorProp1)) || ((monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)));
                // Each failing monitor reports for itself, so two failing members give two reports
                // for one event.
                if (monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail) {
                    monitor.Prop_1_handler_fail(keyentry$staticpart);
                }
            }
        }
        // Example: with size 4 holding A, B (terminated), C, D (terminated), A and C end in slots
        // 0 and 1, and this loop nulls slots 2 and 3 so the dropped monitors are no longer
        // referenced.
        for (int index = last; index < size; index++) {
            elements[index] = null;
        }
        // Shrinks the logical size; with an empty set both loops are skipped and size stays 0.
        size = last;
    }

    /**
     * Same compact-and-dispatch pass as event_create, forwarding the create_oi event.
     */
    final void event_create_oi(JoinPoint.StaticPart keyentry$staticpart, PipedInputStream i) {
        this.failPipedInputStreamUnconnectedReadMonitorProp1 = false;
        int last = 0;
        for (int index = 0; index < size; index++) {
            PipedInputStream_UnconnectedReadMonitor monitor = elements[index];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                ++last;
                monitor.Prop_1_event_create_oi(keyentry$staticpart, i);
                failPipedInputStreamUnconnectedReadMonitorProp1 =
                        (((failPipedInputStreamUnconnectedReadMonitorProp1)) || ((monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)));
                if (monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail) {
                    monitor.Prop_1_handler_fail(keyentry$staticpart);
                }
            }
        }
        for (int index = last; index < size; index++) {
            elements[index] = null;
        }
        size = last;
    }

    /**
     * Same pass as event_create, forwarding the create_io event.
     */
    final void event_create_io(JoinPoint.StaticPart keyentry$staticpart, PipedInputStream i) {
        this.failPipedInputStreamUnconnectedReadMonitorProp1 = false;
        int last = 0;
        for (int index = 0; index < size; index++) {
            PipedInputStream_UnconnectedReadMonitor monitor = elements[index];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                ++last;
                monitor.Prop_1_event_create_io(keyentry$staticpart, i);
                failPipedInputStreamUnconnectedReadMonitorProp1 =
                        (((failPipedInputStreamUnconnectedReadMonitorProp1)) || ((monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)));
                if (monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail) {
                    monitor.Prop_1_handler_fail(keyentry$staticpart);
                }
            }
        }
        for (int index = last; index < size; index++) {
            elements[index] = null;
        }
        size = last;
    }

    /**
     * Same pass as event_create, forwarding the connect1 event.
     */
    final void event_connect1(JoinPoint.StaticPart keyentry$staticpart, PipedInputStream i) {
        this.failPipedInputStreamUnconnectedReadMonitorProp1 = false;
        int last = 0;
        for (int index = 0; index < size; index++) {
            PipedInputStream_UnconnectedReadMonitor monitor = elements[index];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                ++last;
                monitor.Prop_1_event_connect1(keyentry$staticpart, i);
                failPipedInputStreamUnconnectedReadMonitorProp1 =
                        (((failPipedInputStreamUnconnectedReadMonitorProp1)) || ((monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)));
                if (monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail) {
                    monitor.Prop_1_handler_fail(keyentry$staticpart);
                }
            }
        }
        for (int index = last; index < size; index++) {
            elements[index] = null;
        }
        size = last;
    }

    /**
     * Same pass as event_create, forwarding the connect2 event.
     */
    final void event_connect2(JoinPoint.StaticPart keyentry$staticpart, PipedInputStream i) {
        this.failPipedInputStreamUnconnectedReadMonitorProp1 = false;
        int last = 0;
        for (int index = 0; index < size; index++) {
            PipedInputStream_UnconnectedReadMonitor monitor = elements[index];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                ++last;
                monitor.Prop_1_event_connect2(keyentry$staticpart, i);
                failPipedInputStreamUnconnectedReadMonitorProp1 =
                        (((failPipedInputStreamUnconnectedReadMonitorProp1)) || ((monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)));
                if (monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail) {
                    monitor.Prop_1_handler_fail(keyentry$staticpart);
                }
            }
        }
        for (int index = last; index < size; index++) {
            elements[index] = null;
        }
        size = last;
    }

    /**
     * Same pass as event_create, forwarding the read event; afterwards the set flag tells whether
     * any member failed on this read.
     */
    final void event_read(JoinPoint.StaticPart keyentry$staticpart, PipedInputStream i) {
        this.failPipedInputStreamUnconnectedReadMonitorProp1 = false;
        int last = 0;
        for (int index = 0; index < size; index++) {
            PipedInputStream_UnconnectedReadMonitor monitor = elements[index];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                ++last;
                monitor.Prop_1_event_read(keyentry$staticpart, i);
                failPipedInputStreamUnconnectedReadMonitorProp1 =
                        (((failPipedInputStreamUnconnectedReadMonitorProp1)) || ((monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail)));
                if (monitor.PipedInputStream_UnconnectedReadMonitor_Prop_1_Category_fail) {
                    monitor.Prop_1_handler_fail(keyentry$staticpart);
                }
            }
        }
        for (int index = last; index < size; index++) {
            elements[index] = null;
        }
        size = last;
    }

}
