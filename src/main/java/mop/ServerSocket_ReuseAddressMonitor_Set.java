/*
 * Holds ServerSocket_ReuseAddressMonitor instances and fans each of the four events out to all
 * live ones. Every event method makes one pass that keeps live monitors packed at the front of
 * elements, steps each with the matching Prop_1 event, and calls its match handler when that step
 * reached the match state. The tail left by terminated monitors is then nulled and size reduced.
 */
package mop;

final class ServerSocket_ReuseAddressMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ServerSocket_ReuseAddressMonitor>{

	/**
	 * True after an event only if at least one monitor entered state 4 on that very event, e.g. a
	 * set following a bind on a socket created unbound.
	 */
	boolean matchServerSocketReuseAddressMonitorProp1;

	ServerSocket_ReuseAddressMonitor_Set(){
		this.size = 0;
		this.elements = new ServerSocket_ReuseAddressMonitor[4];
	}

	final void event_create_bound(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, java.net.ServerSocket ssocket){
		this.matchServerSocketReuseAddressMonitorProp1 = false;
		int num_alive = 0;
		{
			// Terminated monitors are skipped before the event, so they are neither stepped nor
			// reported. Because num_alive never passes cnt, the forward copy cannot overwrite an
			// unread slot.
			for(int cnt = 0; cnt < this.size; cnt++){
				ServerSocket_ReuseAddressMonitor mon = elements[cnt];
				if(!mon.isTerminated()){
					elements[num_alive] = mon;
					num_alive++;
					mon.Prop_1_event_create_bound(mopGeneratedStaticJPStaticPart, ssocket);
					this.matchServerSocketReuseAddressMonitorProp1 |= mon.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match;
					// Reporting happens per monitor inside the loop, so several monitors matching
					// on one set call produce several reports.
					if(mon.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match){ mon.Prop_1_handler_match(mopGeneratedStaticJPStaticPart); }
				}
			}			
		}
		// With size 3 and the middle monitor terminated, the loop packs two monitors, this step
		// clears slot 2, and size becomes 2, which releases the dropped monitor.
		for( int cnt = num_alive; cnt < this.size; cnt++ ){
			this.elements[cnt] = null;
		}		
		this.size = num_alive;
	}

	final void event_create_unbound(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, java.net.ServerSocket ssocket){
		this.matchServerSocketReuseAddressMonitorProp1 = false;
		int num_alive = 0;
		{
			for(int cnt = 0; cnt < this.size; cnt++){
				ServerSocket_ReuseAddressMonitor mon = elements[cnt];
				if(!mon.isTerminated()){
					elements[num_alive] = mon;
					num_alive++;
					mon.Prop_1_event_create_unbound(mopGeneratedStaticJPStaticPart, ssocket);
					this.matchServerSocketReuseAddressMonitorProp1 |= mon.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match;
					if(mon.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match){ mon.Prop_1_handler_match(mopGeneratedStaticJPStaticPart); }
				}
			}			
		}
		for( int cnt = num_alive; cnt < this.size; cnt++ ){
			this.elements[cnt] = null;
		}		
		this.size = num_alive;
	}

	final void event_bind(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, java.net.ServerSocket ssocket){
		this.matchServerSocketReuseAddressMonitorProp1 = false;
		int num_alive = 0;
		{
			for(int cnt = 0; cnt < this.size; cnt++){
				ServerSocket_ReuseAddressMonitor mon = elements[cnt];
				if(!mon.isTerminated()){
					elements[num_alive] = mon;
					num_alive++;
					mon.Prop_1_event_bind(mopGeneratedStaticJPStaticPart, ssocket);
					this.matchServerSocketReuseAddressMonitorProp1 |= mon.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match;
					if(mon.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match){ mon.Prop_1_handler_match(mopGeneratedStaticJPStaticPart); }
				}
			}			
		}
		for( int cnt = num_alive; cnt < this.size; cnt++ ){
			this.elements[cnt] = null;
		}		
		this.size = num_alive;
	}

	final void event_set(org.aspectj.lang.JoinPoint.StaticPart mopGeneratedStaticJPStaticPart, java.net.ServerSocket ssocket){
		this.matchServerSocketReuseAddressMonitorProp1 = false;
		int num_alive = 0;
		{
			for(int cnt = 0; cnt < this.size; cnt++){
				ServerSocket_ReuseAddressMonitor mon = elements[cnt];
				if(!mon.isTerminated()){
					elements[num_alive] = mon;
					num_alive++;
					mon.Prop_1_event_set(mopGeneratedStaticJPStaticPart, ssocket);
					this.matchServerSocketReuseAddressMonitorProp1 |= mon.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match;
					if(mon.ServerSocket_ReuseAddressMonitor_Prop_1_Category_match){ mon.Prop_1_handler_match(mopGeneratedStaticJPStaticPart); }
				}
			}			
		}
		for( int cnt = num_alive; cnt < this.size; cnt++ ){
			this.elements[cnt] = null;
		}		
		this.size = num_alive;
	}

}
