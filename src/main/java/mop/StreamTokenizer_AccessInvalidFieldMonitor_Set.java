/*
 * Fans each tokenizer event out to a group of monitors held in one array, dropping monitors that
 * have ended while it dispatches. Each event method clears the group's aggregate fail flag and
 * walks the first size slots, compacting live monitors toward the front. It forwards the event to
 * each live monitor, ORs in that monitor's fail flag, and runs its fail handler when the flag is
 * set. Finally it nulls the vacated tail and shrinks size. The six methods differ only in which
 * monitor event they forward.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class StreamTokenizer_AccessInvalidFieldMonitor_Set
        extends AbstractMonitorSet<StreamTokenizer_AccessInvalidFieldMonitor>{
	
	
	
	
	
	/**
	 * True after an event if any live monitor entered its failure state during that event; it is
	 * cleared at the start of the next event.
	 */
	boolean failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
	StreamTokenizer_AccessInvalidFieldMonitor_Set(){
		this.size = 0;
		// Starting capacity of four slots. size counts the filled prefix, and every slot below
		// size must hold a monitor, since the loops call isTerminated without a null check.
		this.elements = new StreamTokenizer_AccessInvalidFieldMonitor[4];
	}
	
	final void event_nexttoken_word(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.io.StreamTokenizer x, int ttype) {
		failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
		
		
		int numAlive = 0;
		// Compaction in place. With size 3 and elements [A terminated, B, C], B is copied to slot
		// 0 and C to slot 1, each before it is dispatched. numAlive ends at 2, slot 2 is nulled
		// and size becomes 2. A terminated monitor is skipped and receives no event.
		for(int i = 0; i < this.size; i++){
			mop.StreamTokenizer_AccessInvalidFieldMonitor monitor = this.elements[i];
			if(monitor.isTerminated()){
				
				
			}
			else{
				this.elements[numAlive] = monitor;
				numAlive++;
				
				// The boolean result is ignored; a call rejected by the token-type guard leaves
				// the monitor's flag as it was.
				monitor.Prop_1_event_nexttoken_word( aspectjJoinPointStaticPart,  x,  ttype);
				
				// The flag is read before the handler runs because the handler's reset clears it;
				// swapping these steps would leave the aggregate false.
				failStreamTokenizerAccessInvalidFieldMonitorProp1 |= monitor.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail;
				if(monitor.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(aspectjJoinPointStaticPart );
					
				}
				
			}
		}
		// Nulls the slots left behind so removed monitors are no longer referenced from the array.
		for(int i = numAlive; i < this.size; i++){
			this.elements[i] = null;
		}
		if(numAlive != this.size){
			this.size = numAlive;
			
		}
		
	}
	
	final void event_nexttoken_num(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.io.StreamTokenizer x, int ttype) {
		failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
		
		
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			mop.StreamTokenizer_AccessInvalidFieldMonitor monitor = this.elements[i];
			if(monitor.isTerminated()){
				
				
			}
			else{
				this.elements[numAlive] = monitor;
				numAlive++;
				
				monitor.Prop_1_event_nexttoken_num( aspectjJoinPointStaticPart,  x,  ttype);
				
				failStreamTokenizerAccessInvalidFieldMonitorProp1 |= monitor.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail;
				if(monitor.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail) {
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
	
	final void event_nexttoken_eol(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.io.StreamTokenizer x, int ttype) {
		failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
		
		
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			mop.StreamTokenizer_AccessInvalidFieldMonitor monitor = this.elements[i];
			if(monitor.isTerminated()){
				
				
			}
			else{
				this.elements[numAlive] = monitor;
				numAlive++;
				
				monitor.Prop_1_event_nexttoken_eol( aspectjJoinPointStaticPart,  x,  ttype);
				
				failStreamTokenizerAccessInvalidFieldMonitorProp1 |= monitor.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail;
				if(monitor.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail) {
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
	
	final void event_nexttoken_eof(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.io.StreamTokenizer x, int ttype) {
		failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
		
		
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			mop.StreamTokenizer_AccessInvalidFieldMonitor monitor = this.elements[i];
			if(monitor.isTerminated()){
				
				
			}
			else{
				this.elements[numAlive] = monitor;
				numAlive++;
				
				monitor.Prop_1_event_nexttoken_eof( aspectjJoinPointStaticPart,  x,  ttype);
				
				failStreamTokenizerAccessInvalidFieldMonitorProp1 |= monitor.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail;
				if(monitor.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail) {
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
	
	final void event_sval(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.io.StreamTokenizer x) {
		failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
		
		
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			mop.StreamTokenizer_AccessInvalidFieldMonitor monitor = this.elements[i];
			if(monitor.isTerminated()){
				
				
			}
			else{
				this.elements[numAlive] = monitor;
				numAlive++;
				
				// Field reads carry no token type, so every live monitor takes the sval
				// transition.
				monitor.Prop_1_event_sval( aspectjJoinPointStaticPart,  x);
				
				failStreamTokenizerAccessInvalidFieldMonitorProp1 |= monitor.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail;
				if(monitor.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail) {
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
	
	final void event_nval(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.io.StreamTokenizer x) {
		failStreamTokenizerAccessInvalidFieldMonitorProp1 = false;
		
		
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			mop.StreamTokenizer_AccessInvalidFieldMonitor monitor = this.elements[i];
			if(monitor.isTerminated()){
				
				
			}
			else{
				this.elements[numAlive] = monitor;
				numAlive++;
				
				monitor.Prop_1_event_nval( aspectjJoinPointStaticPart,  x);
				
				failStreamTokenizerAccessInvalidFieldMonitorProp1 |= monitor.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail;
				if(monitor.StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail) {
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
