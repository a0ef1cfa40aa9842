/*
 * Checks one rule on each construct event: a non-null actions string is reported as a violation at
 * CRITICAL level through RVMLogging. Apart from the last event number the monitor keeps no state,
 * so getState returns -1 and termination does nothing.
 */
package mop;

class NetPermission_ActionsMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {


	/**
	 * The class implements Cloneable, so the catch branch is not expected to run; if it did, it
	 * would rethrow as an unchecked InternalError.
	 */
	@Override
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	NetPermission_ActionsMonitor () {

	}

	@Override
	final public int getState(){
		return -1;
	}

	final boolean  event_construct(org.aspectj.lang.JoinPoint.StaticPart siteInfo, String actions) {

	// Records construct as event 0; reset stores -1 to mean that no event has been seen.
	RVM_lastevent = 0;

	{
	if(actions != null) {
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification NetPermission_Actions has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteInfo) + ". Documentation for this property can be found at http://monitor-docs.example/monitor/annotated-java/__properties/html/mop/NetPermission_Actions.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "The 'actions' value should be null.");
	}
	}
		// Returns true whether or not a violation was logged.
		return true;
	}

	final void reset(){
		RVM_lastevent = -1;
	}

	@Override
	protected final void terminateInternal(int idnum){
		switch(RVM_lastevent){
			case -1:
				return;
			case 0:
				return;
			default:
				return;
		}
	}
}
