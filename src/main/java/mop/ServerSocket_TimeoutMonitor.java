/*
 * Checks each ServerSocket timeout value on its own, with no state kept between calls. A set event
 * logs two critical messages when the timeout is negative and does nothing otherwise. The monitor
 * set calls event_set on each live monitor.
 */
package mop;

class ServerSocket_TimeoutMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	@Override
	protected Object clone(){
		try {
			return super.clone();
		}
		catch(CloneNotSupportedException e){
			throw new InternalError(e.toString());
		}
	}

	ServerSocket_TimeoutMonitor() {
		;
	}

	@Override
	public final int getState() {
		//Return a dummy value; this monitor keeps no state.
		return -1;
	}

	final boolean event_set(org.aspectj.lang.JoinPoint.StaticPart specSignature, int timeout) {
		this.RVM_lastevent = 0;

		// Zero (no timeout) and positive timeouts pass, and negative values are reported.
		// The method always returns true.
		if(timeout >= 0)
			return true;

		// This is reached only for negative values: -1 produces both messages, while 0 or 5000
		// return at the check above.
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification " + 
			"ServerSocket_Timeout" + 
			" has been violated on line " + 
			com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(specSignature) + 
			". Documentation for this property can be found at " + 
			"http://specs.example/monitor/annotated-java/__properties/html/mop/" + 
			"ServerSocket_Timeout" + 
			".html"
		);

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "An invalid timeout value " + timeout + " was set to a ServerSocket object."
		);

		return true;
	}

	final void reset() {
		RVM_lastevent = -1;
	}

	protected final void terminateInternal(int idnum) {
		// No case sets RVM_terminated, so this method never marks the monitor terminated.
		switch(RVM_lastevent) {
			case -1:
				return;

			case 0:
				//set
			break;

		}
		return;
	}

}
