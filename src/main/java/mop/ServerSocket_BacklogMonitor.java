/*
 * Checks the backlog argument at two kinds of intercepted events and logs two CRITICAL messages
 * whenever that argument is zero or negative. Each event method records which event ran in
 * RVM_lastevent. It then builds the violation text with the join point's source line and hands
 * both to check. No automaton state is kept, and each event method returns true whatever the
 * outcome.
 */
package mop;

class ServerSocket_BacklogMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			ServerSocket_BacklogMonitor ret = (ServerSocket_BacklogMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	final boolean event_construct(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,int backlog) {
		RVM_lastevent = 0;
		{
		check( backlog, "Specification ServerSocket_Backlog has been violated on line "+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(MOP_csjp)            + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServerSocket_Backlog.html" );
	}
		return true;
	}

	final boolean event_set(org.aspectj.lang.JoinPoint.StaticPart MOP_csjp,int backlog) {
		RVM_lastevent = 1;
		{
		check( backlog, "Specification ServerSocket_Backlog has been violated on line "+ com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(MOP_csjp)            + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ServerSocket_Backlog.html" );
	}
		return true;
	}

	/**
	 * Any backlog above 0 returns at once. A value of 0 or a negative value such as -5 logs the
	 * property line first and then a line naming -5.
	 */
	private void check(int backlog, String property)
	{
		if (backlog > 0) {
			return;
		}
		{
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, property);
	}
		{
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "The backlog argument " + backlog + " is invalid; it should be greater than 0.");
	}
		return;
	}

	final void reset() {
		RVM_lastevent = -1;
	}

	// this monitor keeps no state machine
	public final int getState(){
		return -1;
	}

	/**
	 * Every case returns without setting termination, so this class never marks the monitor
	 * terminated, whatever the last event was.
	 */
	protected final void terminateInternal(int idnum){
		switch(RVM_lastevent){
			case -1:
				return;
			case 0:
				return;
			case 1:
				return;
		}
		return;
	}

}
