/*
 * Holds the Map_UnsynchronizedAddAllMonitor instances an event applies to and delivers each event
 * to them. Every event method walks elements[0..size), drops monitors that report terminated, and
 * forwards the event to the rest. It calls a monitor's fail handler as soon as that monitor's flag
 * is set. failMapUnsynchronizedAddAllMonitorProp1 ends up true when any monitor failed on the
 * latest event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.util.Map;

import org.aspectj.lang.JoinPoint;

final class Map_UnsynchronizedAddAllMonitor_Set extends AbstractMonitorSet<Map_UnsynchronizedAddAllMonitor>{
	/**
	 * Cleared at the start of each event, then ORed with each live monitor's fail flag.
	 */
	boolean failMapUnsynchronizedAddAllMonitorProp1;
	
	Map_UnsynchronizedAddAllMonitor_Set(){
		this.size = 0;
		// Starts empty, with room for four monitors.
		this.elements = new Map_UnsynchronizedAddAllMonitor[4];
	}
	
	final void event_enter(JoinPoint.StaticPart siteSignature, Map t, Map s){
		failMapUnsynchronizedAddAllMonitorProp1 = false;
		
		// event handlers without indexing
		int inner_monitor_idx = 0;
		Map_UnsynchronizedAddAllMonitor m;
		// Compacts the array in place while dispatching: live monitors are copied down to
		// inner_monitor_idx. For example, [A, B terminated, C] with size 3 becomes [A, C] with
		// size 2.
		for(int numMonitor = 0; numMonitor < size; numMonitor++){
			m = elements[numMonitor];
			
			if(!m.isTerminated())
			{
				elements[inner_monitor_idx] = m;
				inner_monitor_idx++;
				
				// event ID enter
				m.Prop_1_event_enter(siteSignature, t, s);
				
				// event ID enter Advice Body
				failMapUnsynchronizedAddAllMonitorProp1 |= m.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;
				if( m.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail ) {m.Prop_1_handler_fail (siteSignature);}
			}
		}

		// Nulls the freed tail slots so the array no longer holds the dropped monitors.
		for(int numMon = inner_monitor_idx; numMon < size; numMon++){
			elements[numMon] = null;
		}
		this.size = inner_monitor_idx;
	}
	
	final void event_modify(JoinPoint.StaticPart siteSignature, Map s){
		failMapUnsynchronizedAddAllMonitorProp1 = false;
		
		// event handlers without indexing
		int inner_monitor_idx = 0;
		Map_UnsynchronizedAddAllMonitor m;
		// Same compaction and dispatch as event_enter, for the modify event.
		for(int numMonitor = 0; numMonitor < size; numMonitor++){
			m = elements[numMonitor];
			
			if(!m.isTerminated())
			{
				elements[inner_monitor_idx] = m;
				inner_monitor_idx++;
				
				// event ID modify
				m.Prop_1_event_modify(siteSignature, s);
				
				// event ID modify Advice Body
				failMapUnsynchronizedAddAllMonitorProp1 |= m.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;
				if( m.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail ) {m.Prop_1_handler_fail (siteSignature);}
			}
		}

		for(int numMon = inner_monitor_idx; numMon < size; numMon++){
			elements[numMon] = null;
		}
		this.size = inner_monitor_idx;
	}
	
	final void event_leave(JoinPoint.StaticPart siteSignature, Map t, Map s){
		failMapUnsynchronizedAddAllMonitorProp1 = false;
		
		// event handlers without indexing
		int inner_monitor_idx = 0;
		Map_UnsynchronizedAddAllMonitor m;
		// Same compaction and dispatch as event_enter, for the leave event.
		for(int numMonitor = 0; numMonitor < size; numMonitor++){
			m = elements[numMonitor];
			
			if(!m.isTerminated())
			{
				elements[inner_monitor_idx] = m;
				inner_monitor_idx++;
				
				// event ID leave
				m.Prop_1_event_leave(siteSignature, t, s);
				
				// event ID leave Advice Body
				failMapUnsynchronizedAddAllMonitorProp1 |= m.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail;
				if( m.Map_UnsynchronizedAddAllMonitor_Prop_1_Category_fail ) {m.Prop_1_handler_fail (siteSignature);}
			}
		}

		for(int numMon = inner_monitor_idx; numMon < size; numMon++){
			elements[numMon] = null;
		}
		this.size = inner_monitor_idx;
	}
	
}
