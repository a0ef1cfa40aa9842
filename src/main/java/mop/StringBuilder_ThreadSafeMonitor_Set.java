/*
 * Each event method clears the fail flag and walks elements once. Live monitors are packed to the
 * front and sent the event, and any monitor that ends in the fail category has its fail handler
 * called. The flag ends true when at least one live monitor failed on this event. The slots past
 * the live count are then nulled, so the set holds no references to dropped monitors.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

/**
 * Holds the StringBuilder monitors of one binding and passes each event to every live one, removing
 * terminated ones in the same pass.
 */
final class StringBuilder_ThreadSafeMonitor_Set
        extends AbstractMonitorSet<StringBuilder_ThreadSafeMonitor>{
	
	
	
	
	
	boolean failStringBuilderThreadSafeMonitorProp1 = false;
	StringBuilder_ThreadSafeMonitor_Set(){
		this.size = 0;
		// Room for four monitors at first; AbstractMonitorSet.add grows the array when it is full.
		this.elements = new StringBuilder_ThreadSafeMonitor[4];
	}
	
	final void event_safe_oper(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.lang.StringBuilder sb, Thread thread) {
		failStringBuilderThreadSafeMonitorProp1 = false;
		
		
		// numAlive is both the count of live monitors so far and the next slot to fill.
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			StringBuilder_ThreadSafeMonitor monitor = this.elements[i];
			if(monitor.isTerminated()){
				
				
			}
			else{
				this.elements[numAlive] = monitor;
				numAlive++;
				
				monitor.Prop_1_event_safe_oper( aspectjJoinPointStaticPart, sb, thread);
				
				// The handler resets a failed monitor, so a failure is logged once for each event that
				// causes it.
				failStringBuilderThreadSafeMonitorProp1 |= monitor.StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail;
				if(monitor.StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(aspectjJoinPointStaticPart );
					
				}
				
			}
		}
		for(int i = numAlive; i < this.size; i++){
			this.elements[i] = null;
		}
		// size changes only when at least one terminated monitor was dropped in this pass.
		if(numAlive != this.size){
			this.size = numAlive;
			
		}
		
	}
	
	/**
	 * The same pass as event_safe_oper, forwarding Prop_1_event_unsafe_oper instead.
	 */
	final void event_unsafe_oper(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.lang.StringBuilder sb, Thread thread) {
		failStringBuilderThreadSafeMonitorProp1 = false;
		
		
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			StringBuilder_ThreadSafeMonitor monitor = this.elements[i];
			if(monitor.isTerminated()){
				
				
			}
			else{
				this.elements[numAlive] = monitor;
				numAlive++;
				
				monitor.Prop_1_event_unsafe_oper( aspectjJoinPointStaticPart, sb, thread);
				
				failStringBuilderThreadSafeMonitorProp1 |= monitor.StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail;
				if(monitor.StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(aspectjJoinPointStaticPart );
					
				}
				
			}
		}
		for(int i = numAlive; i < this.size; i++){
			this.elements[i] = null;
		}
		if(numAlive != this.size){
			this.size = numAlive;
			
		}
		
	}
	
	
}
