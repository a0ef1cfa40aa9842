/*
 * Holds the Math_ContendedRandomMonitor instances an event applies to and passes each event to the
 * live ones, in the same way for both events. Terminated monitors are removed by shifting later
 * ones down, freed tail slots are nulled, and size is updated. A monitor whose fail flag is set
 * has its handler called right away.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class Math_ContendedRandomMonitor_Set extends AbstractMonitorSet<Math_ContendedRandomMonitor>{
	/**
	 * True after an event when the fail flag of at least one live monitor was set.
	 */
	boolean failMathContendedRandomMonitorProp1;
	
	Math_ContendedRandomMonitor_Set(){
		this.size = 0;
		this.elements = new Math_ContendedRandomMonitor[4];
	}
	
	final void event_onethread_use(JoinPoint.StaticPart siteSignature, Thread t){
		failMathContendedRandomMonitorProp1 = false;
		
		// event handlers without indexing
		int inner_monitor_idx = 0;
		Math_ContendedRandomMonitor m;
		// When a monitor's thread guard returns false, its state and flag stay as they were. That
		// unchanged flag still decides the handler call below.
		for(int numMonitor = 0; numMonitor < size; numMonitor++){
			m = elements[numMonitor];
			
			if(!m.isTerminated())
			{
				elements[inner_monitor_idx] = m;
				inner_monitor_idx++;
				
				// event ID onethread_use
				m.Prop_1_event_onethread_use(siteSignature, t);
				
				// event ID onethread_use Advice Body
				failMathContendedRandomMonitorProp1 |= m.Math_ContendedRandomMonitor_Prop_1_Category_fail;
				if( m.Math_ContendedRandomMonitor_Prop_1_Category_fail ) {m.Prop_1_handler_fail (siteSignature);}
			}
		}

		for(int numMon = inner_monitor_idx; numMon < size; numMon++){
			elements[numMon] = null;
		}
		this.size = inner_monitor_idx;
	}
	
	final void event_otherthread_use(JoinPoint.StaticPart siteSignature, Thread t){
		failMathContendedRandomMonitorProp1 = false;
		
		// event handlers without indexing
		int inner_monitor_idx = 0;
		Math_ContendedRandomMonitor m;
		// Same compaction as event_onethread_use. With [A, B] where B is terminated, size drops
		// from 2 to 1 and slot 1 becomes null.
		for(int numMonitor = 0; numMonitor < size; numMonitor++){
			m = elements[numMonitor];
			
			if(!m.isTerminated())
			{
				elements[inner_monitor_idx] = m;
				inner_monitor_idx++;
				
				// event ID otherthread_use
				m.Prop_1_event_otherthread_use(siteSignature, t);
				
				// event ID otherthread_use Advice Body
				failMathContendedRandomMonitorProp1 |= m.Math_ContendedRandomMonitor_Prop_1_Category_fail;
				if( m.Math_ContendedRandomMonitor_Prop_1_Category_fail ) {m.Prop_1_handler_fail (siteSignature);}
			}
		}

		for(int numMon = inner_monitor_idx; numMon < size; numMon++){
			elements[numMon] = null;
		}
		this.size = inner_monitor_idx;
	}
	
}
