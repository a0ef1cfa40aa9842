/*
 * Holds the CopySize monitors for one binding and passes each bad_copy event to every monitor that
 * has not terminated. It packs live monitors to the front of elements, nulls the freed slots and
 * sets size to the live count.
 */
package mop;

final class Collections_CopySizeMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Collections_CopySizeMonitor> {

    Collections_CopySizeMonitor_Set() {
        this.size = 0;
        this.elements = new Collections_CopySizeMonitor[4];
    }

    final void event_bad_copy(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.util.List dest, java.util.List src) {
        int numAlive = 0;

        for (int i = 0; i < this.size; i++) {
            Collections_CopySizeMonitor monitor = this.elements[i];
            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;

                monitor.event_bad_copy(staticPart,dest,src);

            }
        }
        for (int i = numAlive; i < this.size; i++) {
            this.elements[i] = null;
        }

        // shrink if needed
        this.size = numAlive;
    }
}
