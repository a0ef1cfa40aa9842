/*
 * Tracks one tokenizer with a five-state automaton over six events: four kinds of nextToken result
 * (word, number, end of line, end of file) and reads of the sval and nval fields. Each event
 * method indexes a static transition table with the current state. Landing in state 4 sets the
 * fail flag, which the owning set checks before calling the fail handler, and that handler logs
 * and resets to state 0. terminateInternal marks the monitor terminated once parameter 0 is gone
 * and an event has been recorded since the last reset.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class StreamTokenizer_AccessInvalidFieldMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject  {
    /**
     * Current automaton state. It is always 0 to 4, because it indexes five-entry tables whose
     * entries all lie in that range. From the tables, 2 follows a word, 3 a number, 0 the start or
     * an end of line, 1 an end of file, and 4 is the failure sink.
     */
    int Prop_1_state;
    
    /**
     * super.clone may throw the checked CloneNotSupportedException; it is wrapped as an
     * InternalError so callers need no catch.
     */
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
    
    static final int[] Prop_1_transition_nexttoken_word = { 2, 4, 2, 2, 4};
    
    static final int[] Prop_1_transition_nexttoken_num = { 3, 4, 3, 3, 4};
    
    /**
     * End of line returns to 0 from states 0, 2 and 3, so an sval or nval read right after it
     * fails.
     */
    static final int[] Prop_1_transition_nexttoken_eol = { 0, 4, 0, 0, 4};
    
    /**
     * End of file leads to 1, and every table sends 1 to 4, so any event after end of file fails.
     */
    static final int[] Prop_1_transition_nexttoken_eof = { 1, 4, 1, 1, 4};
    
    /**
     * sval is allowed only in state 2. Example: a word moves 0 to 2, sval keeps 2, a number token
     * moves 2 to 3, then sval gives 4. nval follows the same rule with state 3.
     */
    static final int[] Prop_1_transition_sval = { 4, 4, 2, 4, 4};
    
    static final int[] Prop_1_transition_nval = { 4, 4, 4, 3, 4};
    
    /**
     * Set only by a transition into 4; every accepted event rewrites it and reset clears it.
     */
    boolean StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = false;
    
    StreamTokenizer_AccessInvalidFieldMonitor(){
        Prop_1_state = 0;
        
    }
    
    public final int getState(){
        return Prop_1_state;
    }
    
    /**
     * A ttype other than TT_WORD returns false and changes nothing, not even the last event. The
     * other three nextToken methods guard the same way with their own constant.
     */
    final boolean Prop_1_event_nexttoken_word(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.io.StreamTokenizer x, int ttype) {
        if (!(ttype == java.io.StreamTokenizer.TT_WORD))
            return false;
        {
            // terminateInternal retires a monitor only while this holds a value from 0 to 5.
            RVM_lastevent = 0;
            
            Prop_1_state = Prop_1_transition_nexttoken_word[Prop_1_state];
            
            if(  Prop_1_state == 4  ){
                StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = true;
            }
            else {
                StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = false;
                
            }
            
            
            return true;
        }
        
    }
    
    final boolean Prop_1_event_nexttoken_num(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.io.StreamTokenizer x, int ttype) {
        if (!(ttype == java.io.StreamTokenizer.TT_NUMBER))
            return false;
        {
            RVM_lastevent = 1;
            
            Prop_1_state = Prop_1_transition_nexttoken_num[Prop_1_state];
            
            if(  Prop_1_state == 4  ){
                StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = true;
            }
            else {
                StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = false;
                
            }
            
            
            return true;
        }
        
    }
    
    final boolean Prop_1_event_nexttoken_eol(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.io.StreamTokenizer x, int ttype) {
        if (!(ttype == java.io.StreamTokenizer.TT_EOL))
            return false;
        {
            RVM_lastevent = 2;
            
            Prop_1_state = Prop_1_transition_nexttoken_eol[Prop_1_state];
            
            if(  Prop_1_state == 4  ){
                StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = true;
            }
            else {
                StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = false;
                
            }
            
            
            return true;
        }
        
    }
    
    final boolean Prop_1_event_nexttoken_eof(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.io.StreamTokenizer x, int ttype) {
        if (!(ttype == java.io.StreamTokenizer.TT_EOF))
            return false;
        {
            RVM_lastevent = 3;
            
            Prop_1_state = Prop_1_transition_nexttoken_eof[Prop_1_state];
            
            if(  Prop_1_state == 4  ){
                StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = true;
            }
            else {
                StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = false;
                
            }
            
            
            return true;
        }
        
    }
    
    /**
     * Field reads have no guard: each call takes a transition and returns true.
     */
    final boolean Prop_1_event_sval(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.io.StreamTokenizer x) {
        {
            RVM_lastevent = 4;
            
            Prop_1_state = Prop_1_transition_sval[Prop_1_state];
            
            if(  Prop_1_state == 4  ){
                StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = true;
            }
            else {
                StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = false;
                
            }
            
            
            return true;
        }
        
    }
    
    final boolean Prop_1_event_nval(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.io.StreamTokenizer x) {
        {
            RVM_lastevent = 5;
            
            Prop_1_state = Prop_1_transition_nval[Prop_1_state];
            
            if(  Prop_1_state == 4  ){
                StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = true;
            }
            else {
                StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = false;
                
            }
            
            
            return true;
        }
        
    }
    
    
    /**
     * Logs twice at critical level with the source line from the join point, then resets so
     * checking resumes from 0 rather than staying in the sink.
     */
    final void Prop_1_handler_fail (org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart) {
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification StreamTokenizer_AccessInvalidField has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(aspectjJoinPointStaticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/StreamTokenizer_AccessInvalidField.html");
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "The caller attempted to read an invalidated value. " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(aspectjJoinPointStaticPart));
        reset();
    }
    
    final void reset () {
        // -1 matches no case in terminateInternal, so a just-reset monitor is not retired even
        // when its parameter is dead.
        RVM_lastevent = -1;
        {
            Prop_1_state = 0;
            StreamTokenizer_AccessInvalidFieldMonitor_Prop_1_Category_fail = false;
        }
    }
    
    boolean alive_parameters_0 = true;
    
    
    
    
    
    /**
     * idnum 0 clears alive_parameters_0 for good, and nothing here sets it back. A recorded event
     * from 0 to 5 with that flag cleared then sets RVM_terminated.
     */
    protected final void terminateInternal(int idnum) {
        switch(idnum){
            case 0:
                alive_parameters_0 = false;
                break;
        }
        switch(RVM_lastevent) {
            case 0:
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 1:
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 2:
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 3:
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 4:
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    return;
                }
                break;
            case 5:
                if(!alive_parameters_0)
                {
                    RVM_terminated = true;
                    return;
                }
                break;
        }
    }
    
    /**
     * Six tables of five entries each; these counts must stay in step with the tables.
     */
    static public int getNumberOfEvents(){
        return 6;
    }
    
    static public int getNumberOfStates(){
        return 5;
    }
    
    
    
    
}
