/*
 * Holds a group of Writer_ManipulateAfterCloseMonitor instances in an array and delivers each
 * event to all live ones in one pass. During that pass it drops terminated monitors by sliding
 * live ones to the front, then clears the freed tail. For each live monitor it advances the
 * automaton, ORs that monitor's match flag into the set's flag and calls the match handler when
 * that monitor matched.
 */
package mop;

import java.io.Writer;

final class Writer_ManipulateAfterCloseMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Writer_ManipulateAfterCloseMonitor> {

    Writer_ManipulateAfterCloseMonitor_Set() {
        this.size = 0;
        this.elements = new Writer_ManipulateAfterCloseMonitor[4];
    }

    boolean matchWriterManipulateAfterCloseMonitorProp1 = false;

    final void event_manipulate(final org.aspectj.lang.JoinPoint.StaticPart MOP_aj_ajc_thisJoinPoint_sp, final Writer w) {
        // Cleared first so the flag reflects only this event: it ends true when any live monitor
        // matched on it.
        matchWriterManipulateAfterCloseMonitorProp1 = false;
        // Compacts live monitors to the front while dispatching the event
        int MOP_numAlive = 0;
        for (int MOP_i = 0; MOP_i < size; MOP_i++) {
            Writer_ManipulateAfterCloseMonitor MOP_monitor = elements[MOP_i];
            // Terminated monitors are skipped and overwritten; example: with size 3 and only the
            // middle one terminated, the first stays in slot 0 and the third moves to slot 1.
            if (!MOP_monitor.isTerminated()) {
                elements[MOP_numAlive] = MOP_monitor;
                MOP_numAlive++;

                {
                    {
                        MOP_monitor.Prop_1_event_manipulate(MOP_aj_ajc_thisJoinPoint_sp, w);
                    }
                    matchWriterManipulateAfterCloseMonitorProp1 |= MOP_monitor.Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match;
                    if (MOP_monitor.Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match)
                        {
                        MOP_monitor.Prop_1_handler_match(MOP_aj_ajc_thisJoinPoint_sp);
                    }
                }
            }
        }

        // Nulls the slots past the live count so dropped monitors are no longer referenced; in the
        // example, slot 2 becomes null and size becomes 2.
        for (int MOP_i = MOP_numAlive; MOP_i < size; MOP_i++) {
            elements[MOP_i] = null;
        }
        size = MOP_numAlive;
    }

    final void event_close(final org.aspectj.lang.JoinPoint.StaticPart MOP_aj_ajc_thisJoinPoint_sp, final Writer w) {
        // Same compaction and dispatch as event_manipulate, but each monitor takes its close
        // transition.
        matchWriterManipulateAfterCloseMonitorProp1 = false;
        // Compacts live monitors to the front while dispatching the event
        int MOP_numAlive = 0;
        for (int MOP_i = 0; MOP_i < size; MOP_i++) {
            Writer_ManipulateAfterCloseMonitor MOP_monitor = elements[MOP_i];
            if (!MOP_monitor.isTerminated()) {
                elements[MOP_numAlive] = MOP_monitor;
                MOP_numAlive++;

                {
                    {
                        MOP_monitor.Prop_1_event_close(MOP_aj_ajc_thisJoinPoint_sp, w);
                    }
                    matchWriterManipulateAfterCloseMonitorProp1 |= MOP_monitor.Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match;
                    if (MOP_monitor.Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match)
                        {
                        MOP_monitor.Prop_1_handler_match(MOP_aj_ajc_thisJoinPoint_sp);
                    }
                }
            }
        }

        for (int MOP_i = MOP_numAlive; MOP_i < size; MOP_i++) {
            elements[MOP_i] = null;
        }
        size = MOP_numAlive;
    }
}
