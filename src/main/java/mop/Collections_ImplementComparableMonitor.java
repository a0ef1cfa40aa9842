/*
 * Checks the elements handed to its invalid_sort and invalid_minmax events: each one must
 * implement Comparable, and each pair must compare in both directions without a
 * ClassCastException. Both events copy the elements to an array, record which event came last and
 * return true; problems go to the critical log rather than into the return value. getState returns
 * -1 because the monitor keeps no automaton state.
 */
package mop;

class Collections_ImplementComparableMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
    protected Object clone() {
        try {
            Collections_ImplementComparableMonitor ret = (Collections_ImplementComparableMonitor) super.clone();
            return ret;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    // Reports elements that are not Comparable and pairs that cannot be compared in both directions
    private void validate(Object[] arr, String event) {
        // Visits n(n-1)/2 pairs with two compareTo calls each; four elements give 6 pairs and 12
        // calls.
        for (int i = 0; i < arr.length; i++) {
            Object a = arr[i];
            // A null element also fails instanceof and is reported here.
            if (!(a instanceof Comparable)) {
                com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, event);
                com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "" + i + "-th element does not implement the Comparable interface.");
                // A non-Comparable element is skipped as the left operand but is still cast as the
                // right operand of earlier elements, so it is also reported once for each earlier
                // Comparable element.
                continue;
            }
            Comparable comp = (Comparable) a;
            for (int j = i + 1; j < arr.length; j++) {
                try {
                    // The cast sits inside the try so that a non-Comparable arr[j] is reported as
                    // an incomparable pair. Example: [1, "x"] casts fine, but 1.compareTo("x")
                    // throws ClassCastException, which logs that elements 0 and 1 are not
                    // comparable. Only that exception is caught; others, such as a
                    // NullPointerException from a null arr[j], propagate out of validate.
                    Comparable b = (Comparable) arr[j];
                    comp.compareTo(b);
                    b.compareTo(comp);
                } catch (ClassCastException exception) {
                    com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, event);
                    com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "" + i + "-th element and " + j + "-th element are not comparable.");
                }
            }
        }
    }

    public final int getState() {
        return -1;
    }

    final boolean event_invalid_sort(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.util.List list) {
        this.RVM_lastevent = 0;
        // toArray takes a snapshot, so the pairwise loop never iterates the list itself.
        Object[] arr = list.toArray();
        validate(arr, "Specification Collections_ImplementComparable has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_ImplementComparable.html");
        return true;
    }

    final boolean event_invalid_minmax(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.util.Collection col) {
        this.RVM_lastevent = 1;
        Object[] arr = col.toArray();
        validate(arr, "Specification Collections_ImplementComparable has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_ImplementComparable.html");
        return true;
    }

    final void reset() {
        RVM_lastevent = -1;
    }



    /**
     * Returns for every last event, whether -1, 0 or 1, because there is no timestamp to update.
     */
    protected final void terminateInternal(int idnum) {
        switch(RVM_lastevent) {
            case -1:

                // can skip timestamp update for this event
                return;
            case 0:

                // can skip timestamp update for this event
                return;
            case 1:

                // can skip timestamp update for this event
                return;
            default:
                return;

        }

    }

}
