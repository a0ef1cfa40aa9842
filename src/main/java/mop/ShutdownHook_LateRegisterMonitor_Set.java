/*
 * Fans each shutdown-hook event out to a growable array of monitors and drops terminated monitors
 * as it goes. Each event method first resets the shared match flag and then walks
 * elements[0..size). It shifts every live monitor down to the next free slot, feeds it the event,
 * ORs its match result into the flag and fires its match handler. Finally it nulls the leftover
 * tail and shrinks size, so callers can read the flag afterwards to learn whether any monitor
 * matched that event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class ShutdownHook_LateRegisterMonitor_Set extends AbstractMonitorSet<ShutdownHook_LateRegisterMonitor> {
	
	boolean matchShutdownHookLateRegisterMonitorProp1;

	ShutdownHook_LateRegisterMonitor_Set() {
		size = 0;
		elements = new ShutdownHook_LateRegisterMonitor[4];
	}
	
	final void event_register(org.aspectj.lang.JoinPoint.StaticPart Prop_1_register_thread_location, java.lang.Thread t) {
		matchShutdownHookLateRegisterMonitorProp1 = false;
		int last = 0;
		
		// Example: with size 3 and elements[1] terminated, elements[2] is copied into slot 1 and
		// last ends at 2; the terminated monitor never receives the event.
		for(int i = 0; i < size; i++)
		{
			ShutdownHook_LateRegisterMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = elements[i];
				last++;
				
				monitor.Prop_1_event_register(Prop_1_register_thread_location, t);
				
				matchShutdownHookLateRegisterMonitorProp1 |= monitor.ShutdownHook_LateRegisterMonitor_Prop_1_Category_match;
				
				if(monitor.ShutdownHook_LateRegisterMonitor_Prop_1_Category_match){
					monitor.Prop_1_handler_match(Prop_1_register_thread_location);
				}
			}
		}
		// Clears the slots past the survivors so that dropped monitors are not kept reachable, for
		// example slot 2 in the example above.
		for(int i = last; i < size; i++)
			elements[i] = null;
		size = last;
	}
			
	final void event_unregister(org.aspectj.lang.JoinPoint.StaticPart Prop_1_unregister_thread_location, java.lang.Thread t) {
		matchShutdownHookLateRegisterMonitorProp1 = false;
		int last = 0;
		
		for(int i = 0; i < size; i++)
		{
			ShutdownHook_LateRegisterMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = elements[i];
				last++;
				
				monitor.Prop_1_event_unregister(Prop_1_unregister_thread_location, t);
				
				matchShutdownHookLateRegisterMonitorProp1 |= monitor.ShutdownHook_LateRegisterMonitor_Prop_1_Category_match;
				
				if(monitor.ShutdownHook_LateRegisterMonitor_Prop_1_Category_match){
					monitor.Prop_1_handler_match(Prop_1_unregister_thread_location);
				}
			}
		}
		for(int i = last; i < size; i++)
			elements[i] = null;
		size = last;
	}
			
	final void event_start(org.aspectj.lang.JoinPoint.StaticPart Prop_1_start_thread_location, java.lang.Thread t) {
		matchShutdownHookLateRegisterMonitorProp1 = false;
		int last = 0;
		
		for(int i = 0; i < size; i++)
		{
			ShutdownHook_LateRegisterMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = elements[i];
				last++;
				
				monitor.Prop_1_event_start(Prop_1_start_thread_location, t);
				
				matchShutdownHookLateRegisterMonitorProp1 |= monitor.ShutdownHook_LateRegisterMonitor_Prop_1_Category_match;
				
				if(monitor.ShutdownHook_LateRegisterMonitor_Prop_1_Category_match){
					monitor.Prop_1_handler_match(Prop_1_start_thread_location);
				}
			}
		}
		for(int i = last; i < size; i++)
			elements[i] = null;
		size = last;
	}
			
}
