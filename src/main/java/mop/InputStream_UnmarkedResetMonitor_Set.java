/*
 * Keeps a growable array of unmarked-reset monitors and forwards mark and reset events to every
 * monitor not yet terminated. Each event method compacts the array in place while walking it,
 * nulls the freed tail and shrinks size. A monitor's fail flag is ORed into a set-wide flag, and
 * the monitor's fail handler runs when its own flag is set. The set-wide flag is cleared at the
 * start of each event.
 */
package mop;

final class InputStream_UnmarkedResetMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<InputStream_UnmarkedResetMonitor> {

    InputStream_UnmarkedResetMonitor_Set() {
        this.size = 0;
        this.elements = new InputStream_UnmarkedResetMonitor[4];
    }

    /**
     * True after an event if at least one monitor failed on that event.
     */
    boolean failInputStreamUnmarkedResetMonitorProp1;

    final void event_mark(org.aspectj.lang.JoinPoint.StaticPart InputStream_UnmarkedResetMonitorAspect_aspectLocation, java.io.InputStream in) {
        failInputStreamUnmarkedResetMonitorProp1 = false;
        int last = 0;
        // last never passes i, so moving a live monitor down never overwrites one not yet visited.
        for (int i = 0; i < size; i++) {
            InputStream_UnmarkedResetMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;
                monitor.Prop_1_event_mark(InputStream_UnmarkedResetMonitorAspect_aspectLocation, in);
                failInputStreamUnmarkedResetMonitorProp1 |= monitor.InputStream_UnmarkedResetMonitor_Prop_1_Category_fail;
                if(monitor.InputStream_UnmarkedResetMonitor_Prop_1_Category_fail) {
                    // Runs once per failing monitor; since failure absorbs, a failed monitor
                    // reports again on each later event.
                    monitor.Prop_1_handler_fail(InputStream_UnmarkedResetMonitorAspect_aspectLocation);
                }
            }
        }
        // Clears stale references left behind by the moves and by dropped monitors.
        for (int i = last; i < size; i++) {
            elements[i]= null;
        }
        this.size = last;
    }

    /**
     * Same compaction and dispatch as event_mark, stepping each live monitor with reset.
     */
    final void event_reset(org.aspectj.lang.JoinPoint.StaticPart InputStream_UnmarkedResetMonitorAspect_aspectLocation, java.io.InputStream in) {
        failInputStreamUnmarkedResetMonitorProp1 = false;
        int last = 0;
        for (int i = 0; i < size; i++) {
            InputStream_UnmarkedResetMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;
                monitor.Prop_1_event_reset(InputStream_UnmarkedResetMonitorAspect_aspectLocation, in);
                failInputStreamUnmarkedResetMonitorProp1 |= monitor.InputStream_UnmarkedResetMonitor_Prop_1_Category_fail;
                if(monitor.InputStream_UnmarkedResetMonitor_Prop_1_Category_fail) {
                    monitor.Prop_1_handler_fail(InputStream_UnmarkedResetMonitorAspect_aspectLocation);
                }
            }
        }
        for (int i = last; i < size; i++) {
            elements[i]= null;
        }
        this.size = last;
    }

}
