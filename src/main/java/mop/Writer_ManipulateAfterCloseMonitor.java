/*
 * Runs a four-state automaton over two events on a Writer, manipulate (write or flush) and close,
 * and reports a manipulate that follows a close. Each event method looks up the next state in its
 * own transition table, indexed by the current state, and sets the match flag when the new state
 * is 1. The monitor set reads that flag and calls the match handler, which logs two critical
 * messages. reset returns the automaton to state 0, and terminateInternal marks the monitor
 * terminated once its one parameter is no longer alive, provided an event has been seen.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.io.Writer;

class Writer_ManipulateAfterCloseMonitor extends AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	
	@Override
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

    /** Fields for Prop_1 */
    final static int[] Prop_1_transition_manipulate = {3, 1, 1, 3};
    /**
     * Close moves 0 to 2 and keeps 2 at 2, so repeated closes never match; close from the match
     * state 1 goes to 3.
     */
    final static int[] Prop_1_transition_close = {2, 3, 2, 3};
    boolean Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
    int Prop_1_state;

    Writer_ManipulateAfterCloseMonitor() {
        Prop_1_state = 0;

    }

    @Override
    public final int getState() {
        return Prop_1_state;
    }

    final boolean Prop_1_event_manipulate(final org.aspectj.lang.JoinPoint.StaticPart MOP_aj_ajc_thisJoinPoint_sp, final Writer w) {
        RVM_lastevent = 0;

        // Example: close then write takes 0 to 2 and then 2 to 1, so the flag below becomes true
        // and a second write keeps it true.
        Prop_1_state = Prop_1_transition_manipulate[Prop_1_state];

        Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);

        return true;
    }

    final boolean Prop_1_event_close(final org.aspectj.lang.JoinPoint.StaticPart MOP_aj_ajc_thisJoinPoint_sp, final Writer w) {
        RVM_lastevent = 1;

        Prop_1_state = Prop_1_transition_close[Prop_1_state];

        Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match = (Prop_1_state == 1);

        return true;
    }

    //Handlers
    final void Prop_1_handler_match(final org.aspectj.lang.JoinPoint.StaticPart MOP_aj_ajc_thisJoinPoint_sp){
        {
            com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification Writer_ManipulateAfterClose has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(MOP_aj_ajc_thisJoinPoint_sp) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Writer_ManipulateAfterClose.html");
            com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "write() or flush() was invoked after close().");

        }
    }

    final void reset() {
        RVM_lastevent = -1;
        Prop_1_state = 0;

        Writer_ManipulateAfterCloseMonitor_Prop_1_Category_match = false;
    }

    boolean alive_parameters_0 = true;

	@Override
    protected final void terminateInternal(int idnum){
        switch(idnum){
            case 0:
                alive_parameters_0 = false;

            default:
        }

		// RVM_lastevent is -1 only after construction or reset with no event since, and in that
		// case the monitor is left running.
		switch(RVM_lastevent) {
            case -1:
                return;

            case 0:
                if(!alive_parameters_0) {
                    RVM_terminated = true;
                    return;
                }
                break;

            case 1:
                if(!alive_parameters_0) {
                    RVM_terminated = true;
                    return;
                }
                break;


			default:
		}
	}

    public static int getNumberOfEvents() {
         return 2;
    }

     public static int getNumberOfStates() {
         return 4;
     }

}
