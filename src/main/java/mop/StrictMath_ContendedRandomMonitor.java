/*
 * Records whether use events come from more than one thread, using a two-state automaton. The
 * first accepted onethread_use binds th, and later onethread_use calls from that thread keep state
 * 0. An otherthread_use from any thread other than th moves to state 1 and sets the fail flag.
 * State 1 is a sink in both tables and the fail handler only logs, so a failed monitor reports
 * again on every later accepted event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

class StrictMath_ContendedRandomMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject  {
    /**
     * Bound by the first accepted onethread_use and never cleared, not even by reset.
     */
    Thread th = null;
    int Prop_1_state;
    
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
    
    static final int[] Prop_1_transition_onethread_use = { 0, 1};
    
    static final int[] Prop_1_transition_otherthread_use = { 1, 1};
    
    boolean StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = false;
    
    StrictMath_ContendedRandomMonitor(){
        Prop_1_state = 0;
        
    }
    
    public final int getState(){
        return Prop_1_state;
    }
    
    final boolean Prop_1_event_onethread_use(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, Thread thread) {
        // Accepted only when no thread is bound yet or the caller is the bound one; a call from
        // another thread returns false and changes nothing.
        if(!(th == null || th == thread)){
            return false;
        }
        th = thread;
        {
            RVM_lastevent = 0;
            
            Prop_1_state = Prop_1_transition_onethread_use[Prop_1_state];
            
            if(  Prop_1_state == 1  ){
                StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = true;
            }
            else {
                StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = false;
                
            }
            
            
            return true;
        }
        
    }
    
    final boolean Prop_1_event_otherthread_use(org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart, Thread thread) {
        // Only the bound thread is rejected. While th is still null, any non-null thread passes
        // and fails the property at once.
        if(th == thread){
            return false;
        }
        {
            RVM_lastevent = 1;
            
            Prop_1_state = Prop_1_transition_otherthread_use[Prop_1_state];
            
            if(  Prop_1_state == 1  ){
                StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = true;
            }
            else {
                StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = false;
                
            }
            
            
            return true;
        }
        
    }
    
    
    /**
     * There is no reset here, so the state stays 1 and each later accepted event sets the fail
     * flag again.
     */
    final void Prop_1_handler_fail (org.aspectj.lang.JoinPoint.StaticPart aspectjJoinPointStaticPart) {
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification StrictMath_ContendedRandom has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(aspectjJoinPointStaticPart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/StrictMath_ContendedRandom.html");
        com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "StrictMath.random() is used by multiple threads. If there is contention, we recommend you to use Random.nextDouble().");
    }
    
    final void reset () {
        RVM_lastevent = -1;
        {
            Prop_1_state = 0;
            StrictMath_ContendedRandomMonitor_Prop_1_Category_fail = false;
        }
    }
    
    
    /**
     * Both cases only break: idnum is ignored and this method never sets RVM_terminated.
     */
    protected final void terminateInternal(int idnum) {
        switch(RVM_lastevent) {
            case 0:
                break;
            case 1:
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
