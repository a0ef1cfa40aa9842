/*
 * Holds a growable array of read-ahead-limit monitors and forwards each of five stream events
 * (mark, single-byte read, multi-byte read, bad reset, good reset) to every monitor that is not
 * terminated. Each event method compacts the array as it walks it, dropping terminated monitors,
 * then nulls the freed tail and shrinks size. After a monitor steps, its match flag is ORed into a
 * set-wide flag, and the monitor's match handler runs when that flag is set. The set-wide flag is
 * cleared at the start of each event, so it reflects only the latest event.
 */
package mop;

final class InputStream_ReadAheadLimitMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<InputStream_ReadAheadLimitMonitor> {

    /**
     * Starts empty with room for four monitors; size counts the filled slots at the front of
     * elements.
     */
    InputStream_ReadAheadLimitMonitor_Set() {
        this.size = 0;
        this.elements = new InputStream_ReadAheadLimitMonitor[4];
    }

    /**
     * True after an event if at least one monitor in the set matched during that event; every
     * event method clears it first.
     */
    boolean matchInputStreamReadAheadLimitMonitorProp1;

    final void event_mark(org.aspectj.lang.JoinPoint.StaticPart InputStream_ReadAheadLimitMonitorAspect_aspectLocation, java.io.InputStream in, int readAheadLimit) {
        matchInputStreamReadAheadLimitMonitorProp1 = false;
        int last = 0;
        // last is the write index and never passes i, so copying elements[i] down to
        // elements[last] never overwrites a monitor not yet visited. Example: A, B (terminated), C
        // keeps A at 0, skips B, moves C to 1, ending with last = 2.
        for (int i = 0; i < size; i++) {
            InputStream_ReadAheadLimitMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;
                monitor.Prop_1_event_mark(InputStream_ReadAheadLimitMonitorAspect_aspectLocation, in, readAheadLimit);
                // The OR keeps the flag true once any monitor has matched, even if later monitors
                // do not.
                matchInputStreamReadAheadLimitMonitorProp1 |= monitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match;
                // The handler runs once per matching monitor, so two monitors matching the same
                // event report twice.
                if(monitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match) {
                    monitor.Prop_1_handler_match(InputStream_ReadAheadLimitMonitorAspect_aspectLocation);
                }
            }
        }
        // Slots from last up to the old size still hold removed monitors or stale copies of moved
        // ones; in the A, B, C example slot 2 still points at C, so it is nulled here.
        for (int i = last; i < size; i++) {
            elements[i]= null;
        }
        // size shrinks to the live count, so the next event visits only surviving monitors.
        this.size = last;
    }

    /**
     * Same compaction and dispatch as event_mark, stepping each live monitor with the single-byte
     * read event and its data value.
     */
    final void event_read1(org.aspectj.lang.JoinPoint.StaticPart InputStream_ReadAheadLimitMonitorAspect_aspectLocation, java.io.InputStream in, int data) {
        matchInputStreamReadAheadLimitMonitorProp1 = false;
        int last = 0;
        for (int i = 0; i < size; i++) {
            InputStream_ReadAheadLimitMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;
                monitor.Prop_1_event_read1(InputStream_ReadAheadLimitMonitorAspect_aspectLocation, in, data);
                matchInputStreamReadAheadLimitMonitorProp1 |= monitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match;
                if(monitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match) {
                    monitor.Prop_1_handler_match(InputStream_ReadAheadLimitMonitorAspect_aspectLocation);
                }
            }
        }
        for (int i = last; i < size; i++) {
            elements[i]= null;
        }
        this.size = last;
    }

    /**
     * Same compaction and dispatch as event_mark, stepping each live monitor with the multi-byte
     * read event and its read count.
     */
    final void event_readn(org.aspectj.lang.JoinPoint.StaticPart InputStream_ReadAheadLimitMonitorAspect_aspectLocation, java.io.InputStream in, int read) {
        matchInputStreamReadAheadLimitMonitorProp1 = false;
        int last = 0;
        for (int i = 0; i < size; i++) {
            InputStream_ReadAheadLimitMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;
                monitor.Prop_1_event_readn(InputStream_ReadAheadLimitMonitorAspect_aspectLocation, in, read);
                matchInputStreamReadAheadLimitMonitorProp1 |= monitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match;
                if(monitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match) {
                    monitor.Prop_1_handler_match(InputStream_ReadAheadLimitMonitorAspect_aspectLocation);
                }
            }
        }
        for (int i = last; i < size; i++) {
            elements[i]= null;
        }
        this.size = last;
    }

    /**
     * Same compaction and dispatch as event_mark for the bad-reset event, which carries only the
     * stream.
     */
    final void event_badreset(org.aspectj.lang.JoinPoint.StaticPart InputStream_ReadAheadLimitMonitorAspect_aspectLocation, java.io.InputStream in) {
        matchInputStreamReadAheadLimitMonitorProp1 = false;
        int last = 0;
        for (int i = 0; i < size; i++) {
            InputStream_ReadAheadLimitMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;
                monitor.Prop_1_event_badreset(InputStream_ReadAheadLimitMonitorAspect_aspectLocation, in);
                matchInputStreamReadAheadLimitMonitorProp1 |= monitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match;
                if(monitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match) {
                    monitor.Prop_1_handler_match(InputStream_ReadAheadLimitMonitorAspect_aspectLocation);
                }
            }
        }
        for (int i = last; i < size; i++) {
            elements[i]= null;
        }
        this.size = last;
    }

    /**
     * Same compaction and dispatch as event_mark for the good-reset event, which carries only the
     * stream.
     */
    final void event_goodreset(org.aspectj.lang.JoinPoint.StaticPart InputStream_ReadAheadLimitMonitorAspect_aspectLocation, java.io.InputStream in) {
        matchInputStreamReadAheadLimitMonitorProp1 = false;
        int last = 0;
        for (int i = 0; i < size; i++) {
            InputStream_ReadAheadLimitMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;
                monitor.Prop_1_event_goodreset(InputStream_ReadAheadLimitMonitorAspect_aspectLocation, in);
                matchInputStreamReadAheadLimitMonitorProp1 |= monitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match;
                if(monitor.InputStream_ReadAheadLimitMonitor_Prop_1_Category_match) {
                    monitor.Prop_1_handler_match(InputStream_ReadAheadLimitMonitorAspect_aspectLocation);
                }
            }
        }
        for (int i = last; i < size; i++) {
            elements[i]= null;
        }
        this.size = last;
    }

}
