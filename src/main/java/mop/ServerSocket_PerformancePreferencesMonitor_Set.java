/*
 * Forwards each of four ServerSocket events (create_bound, create_unbound, bind, set) to every
 * live ServerSocket_PerformancePreferencesMonitor in the set, and drops terminated ones in the
 * same pass. Each event method runs one loop that both packs the elements array and steps each
 * surviving monitor, then nulls the freed tail and shrinks size. After a monitor steps, its Prop_1
 * category flag decides whether its match handler runs at once. The set-level match field ends up
 * true when any monitor matched on that event.
 */
package mop;

final class ServerSocket_PerformancePreferencesMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ServerSocket_PerformancePreferencesMonitor>{

	/**
	 * Set-level result of the latest event: it is cleared at the start of each event method and
	 * then ORed with every stepped monitor's match flag, so it reflects only that one event.
	 */
	boolean matchServerSocketPerformancePreferencesMonitorProp1;

	ServerSocket_PerformancePreferencesMonitor_Set(){
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new ServerSocket_PerformancePreferencesMonitor[4];
	}

	final void event_create_bound(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, java.net.ServerSocket ssocket){
		this.matchServerSocketPerformancePreferencesMonitorProp1 = false;
		int num_alive = 0;
		{
			// Compaction happens in place: num_alive never exceeds cnt, so writing a live monitor
			// to elements[num_alive] cannot overwrite a slot not yet read. With [A, B(terminated),
			// C], the loop leaves A at 0 and C at 1.
			for(int cnt = 0; cnt < this.size; cnt++){
				ServerSocket_PerformancePreferencesMonitor mon = elements[cnt];
				if(!mon.isTerminated()){
					elements[num_alive] = mon;
					num_alive++;
					mon.Prop_1_event_create_bound(mopGeneratedStaticJPStaticPart, ssocket);
					this.matchServerSocketPerformancePreferencesMonitorProp1 |= mon.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match;
					// The handler runs per monitor right after that monitor's own step, so two
					// matching monitors produce two reports.
					if(mon.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match){ mon.Prop_1_handler_match(mopGeneratedStaticJPStaticPart); }
				}
			}			
		}
		// Clears the slots past the live prefix so dropped monitors are no longer referenced. In
		// the example above, slot 2 becomes null and size drops from 3 to 2.
		for( int cnt = num_alive; cnt < this.size; cnt++ ){
			this.elements[cnt] = null;
		}		
		this.size = num_alive;
	}

	final void event_create_unbound(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, java.net.ServerSocket ssocket){
		this.matchServerSocketPerformancePreferencesMonitorProp1 = false;
		int num_alive = 0;
		{
			for(int cnt = 0; cnt < this.size; cnt++){
				ServerSocket_PerformancePreferencesMonitor mon = elements[cnt];
				if(!mon.isTerminated()){
					elements[num_alive] = mon;
					num_alive++;
					mon.Prop_1_event_create_unbound(mopGeneratedStaticJPStaticPart, ssocket);
					this.matchServerSocketPerformancePreferencesMonitorProp1 |= mon.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match;
					if(mon.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match){ mon.Prop_1_handler_match(mopGeneratedStaticJPStaticPart); }
				}
			}			
		}
		for( int cnt = num_alive; cnt < this.size; cnt++ ){
			this.elements[cnt] = null;
		}		
		this.size = num_alive;
	}

	final void event_bind(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, java.net.ServerSocket ssocket){
		this.matchServerSocketPerformancePreferencesMonitorProp1 = false;
		int num_alive = 0;
		{
			for(int cnt = 0; cnt < this.size; cnt++){
				ServerSocket_PerformancePreferencesMonitor mon = elements[cnt];
				if(!mon.isTerminated()){
					elements[num_alive] = mon;
					num_alive++;
					mon.Prop_1_event_bind(mopGeneratedStaticJPStaticPart, ssocket);
					this.matchServerSocketPerformancePreferencesMonitorProp1 |= mon.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match;
					if(mon.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match){ mon.Prop_1_handler_match(mopGeneratedStaticJPStaticPart); }
				}
			}			
		}
		for( int cnt = num_alive; cnt < this.size; cnt++ ){
			this.elements[cnt] = null;
		}		
		this.size = num_alive;
	}

	final void event_set(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, java.net.ServerSocket ssocket){
		this.matchServerSocketPerformancePreferencesMonitorProp1 = false;
		int num_alive = 0;
		{
			for(int cnt = 0; cnt < this.size; cnt++){
				ServerSocket_PerformancePreferencesMonitor mon = elements[cnt];
				if(!mon.isTerminated()){
					elements[num_alive] = mon;
					num_alive++;
					mon.Prop_1_event_set(mopGeneratedStaticJPStaticPart, ssocket);
					this.matchServerSocketPerformancePreferencesMonitorProp1 |= mon.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match;
					if(mon.ServerSocket_PerformancePreferencesMonitor_Prop_1_Category_match){ mon.Prop_1_handler_match(mopGeneratedStaticJPStaticPart); }
				}
			}			
		}
		for( int cnt = num_alive; cnt < this.size; cnt++ ){
			this.elements[cnt] = null;
		}		
		this.size = num_alive;
	}

}
