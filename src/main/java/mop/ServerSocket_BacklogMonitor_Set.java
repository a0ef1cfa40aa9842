/*
 * Holds the backlog monitors for one binding and forwards each event to every monitor not yet
 * terminated, dropping terminated ones as it goes. Both event methods use the same in-place pass,
 * so the array stays packed from index 0 up to size.
 */
package mop;

final class ServerSocket_BacklogMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ServerSocket_BacklogMonitor> {

ServerSocket_BacklogMonitor_Set(){
	this.size = 0;
	this.elements = new ServerSocket_BacklogMonitor[4];
}

final void event_construct(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,int backlog) {

	// compact the live monitors to the front while dispatching the event
	int MOP_numAlive = 0;

	for (int MOP_i = 0; MOP_i < this.size; MOP_i++) {
		ServerSocket_BacklogMonitor MOP_monitor = elements[MOP_i];
		if(!MOP_monitor.isTerminated()) {
			elements[MOP_numAlive] = MOP_monitor;
			MOP_numAlive++;

			MOP_monitor.event_construct(MOP_csjp,backlog);
		}
	} //end loop

	// Clears the tail so dropped monitors are no longer referenced. For example, size 3 with only
	// the first monitor terminated moves the other two to slots 0 and 1, nulls slot 2 and sets
	// size to 2.
	for (int MOP_i = MOP_numAlive; MOP_i < this.size; MOP_i++) {
		this.elements[MOP_i] = null;
	}

	this.size = MOP_numAlive;

}

final void event_set(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,int backlog) {

	// compact the live monitors to the front while dispatching the event
	int MOP_numAlive = 0;

	for (int MOP_i = 0; MOP_i < this.size; MOP_i++) {
		ServerSocket_BacklogMonitor MOP_monitor = elements[MOP_i];
		if(!MOP_monitor.isTerminated()) {
			elements[MOP_numAlive] = MOP_monitor;
			MOP_numAlive++;

			MOP_monitor.event_set(MOP_csjp,backlog);
		}
	} //end loop

	for (int MOP_i = MOP_numAlive; MOP_i < this.size; MOP_i++) {
		this.elements[MOP_i] = null;
	}

	this.size = MOP_numAlive;

}


}
