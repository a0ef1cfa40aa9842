/*
 * Holds the monitors that share one parameter binding and delivers each
 * Collection_UnsynchronizedAddAll event to them. Each event method walks the first size slots of
 * elements and drops terminated monitors. It passes the event to each live monitor and calls that
 * monitor's fail handler when its fail category is set. It then compacts the array so only live
 * monitors remain at the front.
 */
package mop;

final class Collection_UnsynchronizedAddAllMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Collection_UnsynchronizedAddAllMonitor> {
    /**
     * Reset at the start of each event method and OR-ed over live monitors, so it is true only if
     * at least one of them reached fail on the most recent event.
     */
    boolean failCollectionUnsynchronizedAddAllMonitorProp1;

    Collection_UnsynchronizedAddAllMonitor_Set() {
        this.size = 0;
        // Starts with room for four monitors; elements[0..size) must hold no nulls, since each
        // event method calls isTerminated without a check.
        this.elements = new Collection_UnsynchronizedAddAllMonitor[4];
    }

    final void event_enter(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.util.Collection t, java.util.Collection s) {
        int numAlive = 0;
        this.failCollectionUnsynchronizedAddAllMonitorProp1 = false;

        for (int i = 0; i < this.size; i++) {
            Collection_UnsynchronizedAddAllMonitor monitor = this.elements[i];
            if (!monitor.isTerminated()) {
                // Writing at numAlive while reading at i works because numAlive never exceeds i.
                // Example: [A, B terminated, C] keeps A at 0, moves C to 1 and ends with numAlive
                // 2.
                elements[numAlive++] = monitor;

                monitor.Prop_1_event_enter(staticPart,t,s);

                failCollectionUnsynchronizedAddAllMonitorProp1 |= monitor.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;
                if (monitor.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail) {
                    monitor.Prop_1_handler_fail(staticPart);
                }
            }
        }
        // Clears the slots past the live ones so removed monitors are no longer referenced; in the
        // example slot 2 becomes null and size drops from 3 to 2.
        for (int i = numAlive; i < this.size; i++) {
            this.elements[i] = null;
        }

        // shrink if needed
        this.size = numAlive;
    }

    final void event_modify(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.util.Collection s) {
        int numAlive = 0;
        this.failCollectionUnsynchronizedAddAllMonitorProp1 = false;

        for (int i = 0; i < this.size; i++) {
            Collection_UnsynchronizedAddAllMonitor monitor = this.elements[i];
            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;

                monitor.Prop_1_event_modify(staticPart,s);

                failCollectionUnsynchronizedAddAllMonitorProp1 |= monitor.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;
                if (monitor.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail) {
                    monitor.Prop_1_handler_fail(staticPart);
                }
            }
        }
        for (int i = numAlive; i < this.size; i++) {
            this.elements[i] = null;
        }

        // shrink if needed
        this.size = numAlive;
    }

    final void event_leave(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.util.Collection t, java.util.Collection s) {
        int numAlive = 0;
        this.failCollectionUnsynchronizedAddAllMonitorProp1 = false;

        for (int i = 0; i < this.size; i++) {
            Collection_UnsynchronizedAddAllMonitor monitor = this.elements[i];
            if (!monitor.isTerminated()) {
                elements[numAlive++] = monitor;

                monitor.Prop_1_event_leave(staticPart,t,s);

                failCollectionUnsynchronizedAddAllMonitorProp1 |= monitor.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;
                if (monitor.Collection_UnsynchronizedAddAllMonitor_Prop_1_Category_fail) {
                    monitor.Prop_1_handler_fail(staticPart);
                }
            }
        }
        for (int i = numAlive; i < this.size; i++) {
            this.elements[i] = null;
        }

        // shrink if needed
        this.size = numAlive;
    }
}
