/*
 * Keeps the value-check monitors in an array and passes each set event to the live ones. In the
 * same pass it compacts out terminated monitors and nulls the freed tail slots; no failure flag is
 * collected.
 */
package mop;

final class ServerSocket_TimeoutMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ServerSocket_TimeoutMonitor> {
	
	ServerSocket_TimeoutMonitor_Set(){
		this.size = 0;
		this.elements = new ServerSocket_TimeoutMonitor[4];
	}

	final void event_set(org.aspectj.lang.JoinPoint.StaticPart specSignature, int timeout) { 
		int last = 0;
		for(int i = 0; i < size; i++){
			ServerSocket_TimeoutMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last] = monitor;
				++last;
				{
										monitor.event_set(specSignature, timeout);
									}
				}
			}
		
		for(int i = last; i < size; i++){
			elements[i] = null;
		}
		size = last;
	}

}
