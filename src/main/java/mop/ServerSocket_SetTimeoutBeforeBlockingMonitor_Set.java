/*
 * Holds the monitors for one ServerSocket in an array and delivers each event to them. Each event
 * method makes a single pass that dispatches to live monitors and at the same time compacts the
 * array by dropping terminated ones. It then nulls the vacated tail slots. After the pass, the
 * fail field tells whether any monitor reached the fail state during that event.
 */
package mop;

final class ServerSocket_SetTimeoutBeforeBlockingMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ServerSocket_SetTimeoutBeforeBlockingMonitor> {
	
	/**
	 * This describes only the latest event; it is cleared at the start of each event method.
	 */
	boolean failServerSocketSetTimeoutBeforeBlockingMonitorProp1;

	ServerSocket_SetTimeoutBeforeBlockingMonitor_Set(){
		this.size = 0;
		// The array starts with room for four monitors; size counts the filled prefix.
		this.elements = new ServerSocket_SetTimeoutBeforeBlockingMonitor[4];
	}

	final void event_enter(org.aspectj.lang.JoinPoint.StaticPart specSignature, java.net.ServerSocket sock) { 
		failServerSocketSetTimeoutBeforeBlockingMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++){
			ServerSocket_SetTimeoutBeforeBlockingMonitor monitor = elements[i];
			// Survivors are copied down to index last: with [A, terminated B, C] and size 3, A
			// stays at 0 and C moves to 1.
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				++last;
				{
										monitor.Prop_1_event_enter(specSignature, sock);
										// The flag is read before the handler runs, because the
										// handler's reset clears the monitor's own flag.
										failServerSocketSetTimeoutBeforeBlockingMonitorProp1 |= monitor.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail;
										if(monitor.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail) {
											monitor.Prop_1_handler_fail(specSignature);
										}
									}
				}
			}
		
		// Nulling the slots past the new size drops references to terminated monitors; in the
		// example, slot 2 becomes null and size becomes 2.
		for(int i = last; i < size; i++){
			elements[i] = null;
		}
		size = last;
	}

	final void event_leave(org.aspectj.lang.JoinPoint.StaticPart specSignature, java.net.ServerSocket sock) { 
		failServerSocketSetTimeoutBeforeBlockingMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++){
			ServerSocket_SetTimeoutBeforeBlockingMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				++last;
				{
										monitor.Prop_1_event_leave(specSignature, sock);
										failServerSocketSetTimeoutBeforeBlockingMonitorProp1 |= monitor.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail;
										if(monitor.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail) {
											monitor.Prop_1_handler_fail(specSignature);
										}
									}
				}
			}
		
		for(int i = last; i < size; i++){
			elements[i] = null;
		}
		size = last;
	}

	final void event_set(org.aspectj.lang.JoinPoint.StaticPart specSignature, java.net.ServerSocket sock, int timeout) { 
		failServerSocketSetTimeoutBeforeBlockingMonitorProp1 = false;
		int last = 0;
		for(int i = 0; i < size; i++){
			ServerSocket_SetTimeoutBeforeBlockingMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				++last;
				{
										// A zero timeout makes this call return false with no
										// transition, so the monitor's fail flag stays as the
										// previous event left it.
										monitor.Prop_1_event_set(specSignature, sock, timeout);
										failServerSocketSetTimeoutBeforeBlockingMonitorProp1 |= monitor.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail;
										if(monitor.ServerSocket_SetTimeoutBeforeBlockingMonitor_Prop_1_Category_fail) {
											monitor.Prop_1_handler_fail(specSignature);
										}
									}
				}
			}
		
		for(int i = last; i < size; i++){
			elements[i] = null;
		}
		size = last;
	}

}
