/*
 * Keeps the monitors for one Collections_Comparable binding and forwards each sort or min/max
 * event to every monitor that has not terminated, compacting live monitors to the front of
 * elements as it goes. Monitors report violations through their own logging, so the boolean each
 * event method returns is ignored here.
 */
package mop;

final class Collections_ComparableMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Collections_ComparableMonitor> {

    Collections_ComparableMonitor_Set() {
        this.size = 0;
        this.elements = new Collections_ComparableMonitor[4];
    }

    final void event_invalid_sort(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.util.List list, java.util.Comparator comp) {
        int numAlive = 0;

        for (int i = 0; i < this.size; i++) {
            Collections_ComparableMonitor monitor = this.elements[i];
            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;

                monitor.event_invalid_sort(staticPart,list,comp);

            }
        }
        // Nulls the slots of dropped monitors so they are released; size then equals the live
        // count, so 3 monitors with one terminated leave size 2.
        for (int i = numAlive; i < this.size; i++) {
            this.elements[i] = null;
        }

        // shrink if needed
        this.size = numAlive;
    }

    final void event_invalid_minmax(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.util.Collection col, java.util.Comparator comp) {
        int numAlive = 0;

        for (int i = 0; i < this.size; i++) {
            Collections_ComparableMonitor monitor = this.elements[i];
            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;

                monitor.event_invalid_minmax(staticPart,col,comp);

            }
        }
        for (int i = numAlive; i < this.size; i++) {
            this.elements[i] = null;
        }

        // shrink if needed
        this.size = numAlive;
    }
}
