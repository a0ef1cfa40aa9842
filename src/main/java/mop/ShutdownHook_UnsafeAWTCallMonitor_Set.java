/*
 * Keeps the ShutdownHook_UnsafeAWTCallMonitor instances for one binding and sends each event to
 * them in array order. While doing so it drops terminated monitors by compaction. It calls the
 * handler of each monitor that turns unsafe, and merges the unsafe and skip flags of all live
 * monitors. The four event methods share this loop and differ only in the monitor event they call.
 */
package mop;

final class ShutdownHook_UnsafeAWTCallMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ShutdownHook_UnsafeAWTCallMonitor> {
	/**
	 * OR of every dispatched monitor's skipEvent; nothing in this class resets it.
	 */
	boolean skipEvent = false;
    /**
     * Cleared at the start of each event and set if at least one live monitor became unsafe on it.
     */
    boolean unsafeShutdownHookUnsafeAWTCallMonitorProp1;

    ShutdownHook_UnsafeAWTCallMonitor_Set() {
        this.size = 0;
        // Initial capacity of four with no monitors stored.
        this.elements = new ShutdownHook_UnsafeAWTCallMonitor[4];
    }

    final void event_register (org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
        unsafeShutdownHookUnsafeAWTCallMonitorProp1 = false;
        int last = 0;
        // Example: [A, B, C] with B terminated leaves [A, C] in the first two slots and last at 2.
        for(int i = 0; i < size; i++) {
            ShutdownHook_UnsafeAWTCallMonitor monitor = elements[i];
            if(!monitor.isTerminated()) {
                // The copy happens before the event, so the live prefix holds exactly the monitors
                // visited here.
                elements[last] = monitor;
                last++;

                monitor.Prop_1_event_register(staticPart, someHook);

                unsafeShutdownHookUnsafeAWTCallMonitorProp1 |= monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;
                // One handler call per unsafe monitor, so the same event can log once for each of
                // them.
                if(monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe) {
                    monitor.Prop_1_handler_unsafe(staticPart);
                }
				skipEvent |= monitor.skipEvent;
		// Reset so the flag does not leak into the next event.
		monitor.skipEvent = false;
            }
        }

        // Clears the stale tail beyond the new size so removed monitors are released.
        for(int i = last; i < size; i++) {
            elements[i] = null;
        }
       size = last;
    }

    /**
     * The same loop, calling the unregister transition.
     */
    final void event_unregister (org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
        unsafeShutdownHookUnsafeAWTCallMonitorProp1 = false;
        int last = 0;
        for(int i = 0; i < size; i++) {
            ShutdownHook_UnsafeAWTCallMonitor monitor = elements[i];
            if(!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;

                monitor.Prop_1_event_unregister(staticPart, someHook);

                unsafeShutdownHookUnsafeAWTCallMonitorProp1 |= monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;
                if(monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe) {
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
     * The same loop for start, which takes monitors in state 3 to state 2.
     */
    final void event_start (org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
        unsafeShutdownHookUnsafeAWTCallMonitorProp1 = false;
        int last = 0;
        for(int i = 0; i < size; i++) {
            ShutdownHook_UnsafeAWTCallMonitor monitor = elements[i];
            if(!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;

                monitor.Prop_1_event_start(staticPart, someHook);

                unsafeShutdownHookUnsafeAWTCallMonitorProp1 |= monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;
                if(monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe) {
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
     * The same loop for awtcall, the only event here that sets skipEvent or can make a monitor
     * unsafe.
     */
    final void event_awtcall (org.aspectj.lang.JoinPoint.StaticPart staticPart, java.lang.Thread someHook) {
        unsafeShutdownHookUnsafeAWTCallMonitorProp1 = false;
        int last = 0;
        for(int i = 0; i < size; i++) {
            ShutdownHook_UnsafeAWTCallMonitor monitor = elements[i];
            if(!monitor.isTerminated()) {
                elements[last] = monitor;
                last++;

                monitor.Prop_1_event_awtcall(staticPart, someHook);

                unsafeShutdownHookUnsafeAWTCallMonitorProp1 |= monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe;
                if(monitor.ShutdownHook_UnsafeAWTCallMonitor_Prop_1_Category_unsafe) {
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
