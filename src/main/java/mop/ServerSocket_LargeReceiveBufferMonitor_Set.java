/*
 * Holds the large-receive-buffer monitors for one binding and forwards each of the four events to
 * every monitor that is not terminated, compacting the array in place as it goes. After each
 * monitor steps, its match flag decides whether its handler logs the violation. The set also ORs
 * those flags into a set-wide result. The four event methods differ only in which monitor method
 * they call.
 */
package mop;

final class ServerSocket_LargeReceiveBufferMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ServerSocket_LargeReceiveBufferMonitor> {

ServerSocket_LargeReceiveBufferMonitor_Set(){
	this.size = 0;
	this.elements = new ServerSocket_LargeReceiveBufferMonitor[4];
}

/**
 * True after an event when at least one live monitor reached its match state on that event; it
 * says nothing about earlier events.
 */
boolean matchServerSocketLargeReceiveBufferMonitorProp1 = false;

final void event_create_bound(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,java.net.ServerSocket sock) {

	// compact the live monitors to the front while dispatching the event
	int MOP_numAlive = 0;
	// Cleared before the loop so the flag reflects this event alone; with no live monitors it
	// stays false.
	matchServerSocketLargeReceiveBufferMonitorProp1 = false;

	for (int MOP_i = 0; MOP_i < this.size; MOP_i++) {
		ServerSocket_LargeReceiveBufferMonitor MOP_monitor = elements[MOP_i];
		if(!MOP_monitor.isTerminated()) {
			elements[MOP_numAlive] = MOP_monitor;
			MOP_numAlive++;

			MOP_monitor.Prop_1_event_create_bound(MOP_csjp,sock);
			// Read after stepping the monitor, because the step is what sets the flag. A
			// create_bound step never reaches state 4, so this stays false here.
			matchServerSocketLargeReceiveBufferMonitorProp1 |= MOP_monitor.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match;
			if(MOP_monitor.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match){ 
				// Each matching monitor logs on its own, so two matching monitors in the set give
				// two reports for one event.
				MOP_monitor.Prop_1_handler_match(MOP_csjp);
			}
		}
	} //end loop

	for (int MOP_i = MOP_numAlive; MOP_i < this.size; MOP_i++) {
		this.elements[MOP_i] = null;
	}

	this.size = MOP_numAlive;

}

final void event_create_unbound(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,java.net.ServerSocket sock) {

	// compact the live monitors to the front while dispatching the event
	int MOP_numAlive = 0;
	matchServerSocketLargeReceiveBufferMonitorProp1 = false;

	for (int MOP_i = 0; MOP_i < this.size; MOP_i++) {
		ServerSocket_LargeReceiveBufferMonitor MOP_monitor = elements[MOP_i];
		if(!MOP_monitor.isTerminated()) {
			elements[MOP_numAlive] = MOP_monitor;
			MOP_numAlive++;

			MOP_monitor.Prop_1_event_create_unbound(MOP_csjp,sock);
			matchServerSocketLargeReceiveBufferMonitorProp1 |= MOP_monitor.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match;
			if(MOP_monitor.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match){ 
				MOP_monitor.Prop_1_handler_match(MOP_csjp);
			}
		}
	} //end loop

	for (int MOP_i = MOP_numAlive; MOP_i < this.size; MOP_i++) {
		this.elements[MOP_i] = null;
	}

	this.size = MOP_numAlive;

}

final void event_bind(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,java.net.ServerSocket sock) {

	// compact the live monitors to the front while dispatching the event
	int MOP_numAlive = 0;
	matchServerSocketLargeReceiveBufferMonitorProp1 = false;

	for (int MOP_i = 0; MOP_i < this.size; MOP_i++) {
		ServerSocket_LargeReceiveBufferMonitor MOP_monitor = elements[MOP_i];
		if(!MOP_monitor.isTerminated()) {
			elements[MOP_numAlive] = MOP_monitor;
			MOP_numAlive++;

			MOP_monitor.Prop_1_event_bind(MOP_csjp,sock);
			matchServerSocketLargeReceiveBufferMonitorProp1 |= MOP_monitor.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match;
			if(MOP_monitor.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match){ 
				MOP_monitor.Prop_1_handler_match(MOP_csjp);
			}
		}
	} //end loop

	for (int MOP_i = MOP_numAlive; MOP_i < this.size; MOP_i++) {
		this.elements[MOP_i] = null;
	}

	this.size = MOP_numAlive;

}

final void event_set(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,java.net.ServerSocket sock,int size) {

	// compact the live monitors to the front while dispatching the event
	int MOP_numAlive = 0;
	matchServerSocketLargeReceiveBufferMonitorProp1 = false;

	for (int MOP_i = 0; MOP_i < this.size; MOP_i++) {
		ServerSocket_LargeReceiveBufferMonitor MOP_monitor = elements[MOP_i];
		if(!MOP_monitor.isTerminated()) {
			elements[MOP_numAlive] = MOP_monitor;
			MOP_numAlive++;

			// Sizes of 65536 or less leave the monitor unchanged and its flag false, so such a
			// call never triggers the handler.
			MOP_monitor.Prop_1_event_set(MOP_csjp,sock,size);
			matchServerSocketLargeReceiveBufferMonitorProp1 |= MOP_monitor.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match;
			if(MOP_monitor.ServerSocket_LargeReceiveBufferMonitor_Prop_1_Category_match){ 
				MOP_monitor.Prop_1_handler_match(MOP_csjp);
			}
		}
	} //end loop

	// Terminated monitors skipped above leave stale references past MOP_numAlive, and nulling them
	// releases those references before size shrinks.
	for (int MOP_i = MOP_numAlive; MOP_i < this.size; MOP_i++) {
		this.elements[MOP_i] = null;
	}

	this.size = MOP_numAlive;

}


}
