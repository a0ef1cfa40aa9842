/*
 * Flags a StringBuilder used by a second thread, with a two-state automaton keyed on an owner
 * thread. The first accepted safe_oper binds owner and keeps state 0. unsafe_oper is accepted only
 * from a thread other than a bound owner; it moves to state 1 and sets the fail flag. The fail
 * handler logs and resets the state but leaves owner bound. terminateInternal retires the monitor
 * once parameter 0 is gone after a recorded event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class StringBuilder_ThreadSafeMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject  {
    /**
     * Bound once by safe_oper and kept across reset, so after a failure the same foreign thread
     * fails again on its next unsafe_oper.
     */
    Thread owner = null;
    int Prop_1_state;
    
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
    
    static final int[] Prop_1_transition_safe_oper = { 0, 1};
    
    static final int[] Prop_1_transition_unsafe_oper = { 1, 1};
    
    boolean StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = false;
    
    StringBuilder_ThreadSafeMonitor(){
        Prop_1_state = 0;
        
    }
    
    public final int getState(){
        return Prop_1_state;
    }
    
    final boolean Prop_1_event_safe_oper(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.lang.StringBuilder sb, Thread thread) {
        // Example: with owner null, thread T1 binds owner and stays in 0. A later safe_oper from
        // T2 is rejected here and changes nothing.
        if(!(owner == null || owner == thread)){
            return false;
        }
        owner = thread;
        {
            RVM_lastevent = 0;
            
            Prop_1_state = Prop_1_transition_safe_oper[Prop_1_state];
            
            if(  Prop_1_state == 1  ){
                StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = true;
            }
            else {
                StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = false;
                
            }
            
            
            return true;
        }
        
    }
    
    final boolean Prop_1_event_unsafe_oper(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, java.lang.StringBuilder sb, Thread thread) {
        // Requires a bound owner, so before any safe_oper every unsafe_oper returns false.
        // Example: with owner T1, caller T2 moves 0 to 1 and fails, while caller T1 is rejected.
        if(!(owner!=null && owner!=thread)){
            return false;
        }
        {
            RVM_lastevent = 1;
            
            Prop_1_state = Prop_1_transition_unsafe_oper[Prop_1_state];
            
            if(  Prop_1_state == 1  ){
                StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = true;
            }
            else {
                StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = false;
                
            }
            
            
            return true;
        }
        
    }
    
    
    final void Prop_1_handler_fail (org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart) {
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification StringBuilder_ThreadSafe has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(aspectjJoinPointStaticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/StringBuilder_ThreadSafe.html");
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "More than two threads attempted to use a StringBuilder instance, which may lead to a race condition. Use StringBuffer instead.");
        // Returns the state to 0 so checking continues; owner is left as it was.
        reset();
    }
    
    final void reset () {
        RVM_lastevent = -1;
        {
            Prop_1_state = 0;
            StringBuilder_ThreadSafeMonitor_Prop_1_Category_fail = false;
        }
    }
    
    boolean alive_parameters_0 = true;
    
    
    
    
    
    /**
     * idnum 0 clears alive_parameters_0. A recorded last event 0 or 1 with that flag cleared then
     * sets RVM_terminated. After reset the last event is -1, which matches no case, so the monitor
     * stays alive.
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
        }
    }
    
    static public int getNumberOfEvents(){
        return 2;
    }
    
    static public int getNumberOfStates(){
        return 2;
    }
    
    
    
    
}
