/*
 * Holds the ShutdownHook_SystemExitMonitor instances bound to one parameter and sends each event
 * to all of them. Each event method drops terminated monitors as it goes by shifting live ones to
 * the front. It steps each live monitor, calls its handler when that monitor turns unsafe, and
 * then gathers the unsafe and skip flags. The four methods differ only in which monitor event they
 * call.
 */
package mop;

final class ShutdownHook_SystemExitMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ShutdownHook_SystemExitMonitor> {
	/**
	 * Accumulates monitors' skipEvent by OR and is never cleared in this class, so once true it
	 * stays true.
	 */
	boolean skipEvent = false;
    /**
     * True after an event if at least one live monitor became unsafe on it; reset at the start of
     * each event.
     */
    boolean unsafeShutdownHookSystemExitMonitorProp1;

    ShutdownHook_SystemExitMonitor_Set() {
        this.size = 0;
        // Starts with room for four monitors and an empty size.
        this.elements = new ShutdownHook_SystemExitMonitor[4];
    }

    final void event_register (org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
        unsafeShutdownHookSystemExitMonitorProp1 = false;
        int last = 0;
        // Compacts in place: with [A, B(terminated), C] and size 3, A stays at 0, C moves to 1 and
        // last ends at 2.
        for(int i = 0; i < size; i++) {
            ShutdownHook_SystemExitMonitor monitor = elements[i];
            if(!monitor.isTerminated()) {
                // Copying before the step keeps every live monitor, whatever state it moves into.
                elements[last] = monitor;
                last++;

                monitor.Prop_1_event_register(staticPart, someHook);

                unsafeShutdownHookSystemExitMonitorProp1 |= monitor.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe;
                // The handler runs once per monitor that is unsafe after this event, so two unsafe
                // monitors log twice.
                if(monitor.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe) {
                    monitor.Prop_1_handler_unsafe(staticPart);
                }
				skipEvent |= monitor.skipEvent;
		// Clearing the monitor's flag makes the next event report only its own skip request.
		monitor.skipEvent = false;
            }
        }

        // Nulls the slots left behind by compaction so dropped monitors are no longer referenced
        // from the array.
        for(int i = last; i < size; i++) {
            elements[i] = null;
        }
       size = last;
    }

    /**
     * Same compaction and dispatch as event_register, applying the unregister transition.
     */
    final void event_unregister (org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
        unsafeShutdownHookSystemExitMonitorProp1 = false;
        int last = 0;
        for(int i = 0; i < size; i++) {
            ShutdownHook_SystemExitMonitor monitor = elements[i];
            if(!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;

                monitor.Prop_1_event_unregister(staticPart, someHook);

                unsafeShutdownHookSystemExitMonitorProp1 |= monitor.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe;
                if(monitor.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe) {
                    monitor.Prop_1_handler_unsafe(staticPart);
                }
				skipEvent |= monitor.skipEvent;
		monitor.skipEvent = false;
            }
        }

        for(int i = last; i < size; i++) {
            elements[i] = null;
        }
       size = last;
    }

    /**
     * Same loop, applying the start transition; from state 3 this moves a monitor to state 2.
     */
    final void event_start (org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
        unsafeShutdownHookSystemExitMonitorProp1 = false;
        int last = 0;
        for(int i = 0; i < size; i++) {
            ShutdownHook_SystemExitMonitor monitor = elements[i];
            if(!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;

                monitor.Prop_1_event_start(staticPart, someHook);

                unsafeShutdownHookSystemExitMonitorProp1 |= monitor.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe;
                if(monitor.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe) {
                    monitor.Prop_1_handler_unsafe(staticPart);
                }
				skipEvent |= monitor.skipEvent;
		monitor.skipEvent = false;
            }
        }

        for(int i = last; i < size; i++) {
            elements[i] = null;
        }
       size = last;
    }

    /**
     * Same loop for exit. This is the only event that sets monitors' skipEvent and the only one
     * that can make them unsafe.
     */
    final void event_exit (org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
        unsafeShutdownHookSystemExitMonitorProp1 = false;
        int last = 0;
        for(int i = 0; i < size; i++) {
            ShutdownHook_SystemExitMonitor monitor = elements[i];
            if(!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;

                monitor.Prop_1_event_exit(staticPart, someHook);

                unsafeShutdownHookSystemExitMonitorProp1 |= monitor.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe;
                if(monitor.ShutdownHook_SystemExitMonitor_Prop_1_Category_unsafe) {
                    monitor.Prop_1_handler_unsafe(staticPart);
                }
				skipEvent |= monitor.skipEvent;
		monitor.skipEvent = false;
            }
        }

        for(int i = last; i < size; i++) {
            elements[i] = null;
        }
       size = last;
    }

}
