/*
 * Checks, for each Collections.copy call, that the destination list is at least as long as the
 * source, and logs a critical report when it is not. It keeps no automaton state, which is why
 * getState returns -1.
 */
package mop;

class Collections_CopySizeMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
    protected Object clone() {
        try {
            Collections_CopySizeMonitor ret = (Collections_CopySizeMonitor) super.clone();
            return ret;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public final int getState() {
        return -1;
    }

    final boolean event_bad_copy(org.aspectj.lang.JoinPoint.StaticPart staticPart, java.util.List dest, java.util.List src) {
        this.RVM_lastevent = 0;
        boolean match = true;
        // match stays true only when dest is shorter: a dest of size 2 with a src of size 3 is a
        // violation, while sizes of 3 and 3 are not.
        if (dest.size() >= src.size())
            match = false;


        if (match) {
            com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Collections_CopySize has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(staticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_CopySize.html");
            com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "The destination list must be at least as long as the source list.");
        }
        // True exactly when a violation was logged.
        return match;
    }

    final void reset() {
        RVM_lastevent = -1;
    }



    /**
     * Every recorded last event, including -1 after reset, returns without work, since this
     * monitor has no timestamps to update.
     */
    protected final void terminateInternal(int idnum) {
        switch(RVM_lastevent) {
            case -1:

                // can skip timestamp update for this event
                return;
            case 0:

                // can skip timestamp update for this event
                return;
            default:
                return;

        }

    }

}
