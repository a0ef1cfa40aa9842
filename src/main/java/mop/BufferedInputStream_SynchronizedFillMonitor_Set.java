package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import java.io.BufferedInputStream;

import org.aspectj.lang.JoinPoint;

/** <p>Set of BufferedInputStream_SynchronizedFill monitors</p>
 * Dispatches events to every live monitor in the set and drops terminated ones.
 */
final class BufferedInputStream_SynchronizedFillMonitor_Set extends
		AbstractMonitorSet<BufferedInputStream_SynchronizedFillMonitor> {

	/**
	 * OR of all monitors' match flags for the latest event_fill call. It is reset at the start of
	 * each dispatch.
	 */
	boolean matchBufferedInputStreamSynchronizedFillMonitorProp1 = false;
	
	
	/** <p>Constructor</p>
	 * Every MonitorSet instance is created having a non-empty capacity.
	 */	
	BufferedInputStream_SynchronizedFillMonitor_Set() {
		// Starts with room for 4 monitors, so the set is never created with zero capacity.
		size = 0;
		elements = new BufferedInputStream_SynchronizedFillMonitor[4];
	}		

	// dispatch event for this set via this method
	
	final void event_fill(JoinPoint.StaticPart fillEvent, BufferedInputStream i) {
		this.matchBufferedInputStreamSynchronizedFillMonitorProp1 = false;
		// Compacts in place while dispatching, keeping order. For example, [a, b(terminated), c]
		// becomes [a, c] with size 2.
		int sizeAfterRemoval = 0;
		for (int j = 0; j < size; j++) {
			BufferedInputStream_SynchronizedFillMonitor monitor = elements[j];
			if(!monitor.isTerminated()){
				elements[sizeAfterRemoval]=monitor;
				sizeAfterRemoval++;
				// The match flag is read after this call because the event itself sets it.
				monitor.Prop_1_event_fill( fillEvent, i);
				
			this.matchBufferedInputStreamSynchronizedFillMonitorProp1 	|= monitor.BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match;
	
 
			if(monitor.BufferedInputStream_SynchronizedFillMonitor_Prop_1_Category_match){
				monitor.Prop_1_handler_match(fillEvent);
			}
	
			} 
		}
		// Clear the slots left over by removed monitors.
		for (int j = sizeAfterRemoval; j < size; j++){
			// Clears stale references past the new size so dropped monitors are not retained.
			elements[j]=null;
		}
		size = sizeAfterRemoval;
	}
	

}
