/*
 * Forwards the two thread-use events to every live monitor in one array. Terminated monitors are
 * squeezed out in place, and each live one gets the event. Its fail flag is ORed into the set's
 * flag, and its handler runs when that flag is set. The tail slots are then nulled and size
 * shrinks to the live count.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class StrictMath_ContendedRandomMonitor_Set
        extends AbstractMonitorSet<StrictMath_ContendedRandomMonitor>{
	
	
	
	
	
	/**
	 * Reset to false at the start of each event, so it reflects only the latest one.
	 */
	boolean failStrictMathContendedRandomMonitorProp1 = false;
	StrictMath_ContendedRandomMonitor_Set(){
		this.size = 0;
		this.elements = new StrictMath_ContendedRandomMonitor[4];
	}
	
	final void event_onethread_use(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, Thread thread) {
		failStrictMathContendedRandomMonitorProp1 = false;
		
		
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			StrictMath_ContendedRandomMonitor monitor = this.elements[i];
			if(monitor.isTerminated()){
				
				
			}
			else{
				this.elements[numAlive] = monitor;
				numAlive++;
				
				// Each monitor filters by its own bound thread, so the same call can be accepted
				// by some monitors and ignored by others.
				monitor.Prop_1_event_onethread_use( aspectjJoinPointStaticPart,  thread);
				
				failStrictMathContendedRandomMonitorProp1 |= monitor.StrictMath_ContendedRandomMonitor_Prop_1_Category_fail;
				if(monitor.StrictMath_ContendedRandomMonitor_Prop_1_Category_fail) {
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
	
	final void event_otherthread_use(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, Thread thread) {
		failStrictMathContendedRandomMonitorProp1 = false;
		
		
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			StrictMath_ContendedRandomMonitor monitor = this.elements[i];
			if(monitor.isTerminated()){
				
				
			}
			else{
				this.elements[numAlive] = monitor;
				numAlive++;
				
				monitor.Prop_1_event_otherthread_use( aspectjJoinPointStaticPart,  thread);
				
				failStrictMathContendedRandomMonitorProp1 |= monitor.StrictMath_ContendedRandomMonitor_Prop_1_Category_fail;
				if(monitor.StrictMath_ContendedRandomMonitor_Prop_1_Category_fail) {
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
