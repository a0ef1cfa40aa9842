/*
 * Delivers the port event to each live ServerSocket_PortMonitor in the set. Terminated monitors
 * are dropped by shifting the survivors to the front, nulling the vacated tail and lowering size.
 */
package mop;

final class ServerSocket_PortMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ServerSocket_PortMonitor>{

	ServerSocket_PortMonitor_Set(){
		this.size = 0;
		this.elements = new ServerSocket_PortMonitor[4];
	}

	final void event_construct_port(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, int p){
		int num_alive = 0;
		{
			for(int cnt = 0; cnt < this.size; cnt++){
				ServerSocket_PortMonitor mon = elements[cnt];
				if(!mon.isTerminated()){
					elements[num_alive] = mon;
					num_alive++;
					// No match flag is gathered here, because the monitor logs out-of-range ports
					// itself.
					mon.event_construct_port(mopGeneratedStaticJPStaticPart, p);
				}
			}			
		}
		for( int cnt = num_alive; cnt < this.size; cnt++ ){
			this.elements[cnt] = null;
		}		
		this.size = num_alive;
	}

}
