/*
 * Holds decode monitors and forwards each decode event to every monitor not yet terminated,
 * compacting the array in place and nulling the freed tail. There is no set-wide flag or handler
 * call, since each monitor logs its own violations.
 */
package mop;

final class Integer_BadDecodeArgMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Integer_BadDecodeArgMonitor> {

    Integer_BadDecodeArgMonitor_Set() {
        this.size = 0;
        this.elements = new Integer_BadDecodeArgMonitor[4];
    }


    final void event_decode(org.aspectj.lang.JoinPoint.StaticPart Integer_BadDecodeArgMonitorAspect_aspectLocation, java.lang.Integer integer, java.lang.String nm) {
        int last = 0;
        // last never passes i, so moving a live monitor down never overwrites one not yet visited.
        for (int i = 0; i < size; i++) {
            Integer_BadDecodeArgMonitor monitor = elements[i];
            if (!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;
                monitor.event_decode(Integer_BadDecodeArgMonitorAspect_aspectLocation, integer, nm);
            }
        }
        for (int i = last; i < size; i++) {
            elements[i]= null;
        }
        this.size = last;
    }

}
