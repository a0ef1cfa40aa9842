package mop;

/**
 * Stateless monitor. Each event checks the comparator against every pair of elements and logs any
 * problem without changing state.
 */
class Collections_ComparableMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
    protected Object clone() {
        try {
            Collections_ComparableMonitor ret = (Collections_ComparableMonitor) super.clone();
            return ret;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable. It is converted to an unchecked
            // error so clone need not declare it.
            throw new InternalError(e.toString());
        }
    }

    // Reports every pair of elements that the comparator cannot compare in both directions
    private void validate(Object[] arr, java.util.Comparator comp, String event) {
        // A null comparator means natural ordering: there is no comparator to check.
        if (comp == null)
            return;
        // Each unordered pair is tried once, in both directions. Four elements give 6 pairs and 12
        // compare calls, so cost grows with the square of the size.
        for (int i = 0; i < arr.length; i++) {
            Object a = arr[i];
            for (int j = i + 1; j < arr.length; j++) {
                Object b = arr[j];
                try {
                    comp.compare(a, b);
                    comp.compare(b, a);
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

    final boolean event_invalid_sort(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.util.List list, java.util.Comparator comp) {
        this.RVM_lastevent = 0;
        // Always returns true. Violations are reported by validate through the log, not by the
        // return value.
        // Works on an array copy, so the pairwise loop does not iterate the list itself.
        Object[] arr = list.toArray();
        validate(arr, comp, "Specification Collections_Comparable has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_Comparable.html");
        return true;
    }

    final boolean event_invalid_minmax(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.util.Collection col, java.util.Comparator comp) {
        this.RVM_lastevent = 1;
        Object[] arr = col.toArray();
        validate(arr, comp, "Specification Collections_Comparable has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_Comparable.html");
        return true;
    }

    final void reset() {
        RVM_lastevent = -1;
    }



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
