/*
 * Reports every get_content event as a warning, with no automaton: getState always returns -1.
 * Each call to event_get_content prints two WARNING lines, the first carrying the source line
 * taken from the join point.
 */
package mop;

class ContentHandler_GetContentMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			ContentHandler_GetContentMonitor ret = (ContentHandler_GetContentMonitor) super.clone();


			return ret;
		} catch (CloneNotSupportedException e) { throw new InternalError(e.toString()); }
	}


	ContentHandler_GetContentMonitor () {

	}

	@Override
	public final int getState() {
		return -1;
	}

	/**
	 * Logs on every call, so repeated calls each produce their own pair of warnings; the return
	 * value is always true.
	 */
	final boolean event_get_content(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc)  {

		RVM_lastevent = 0;


		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.WARNING, "Specification ContentHandler_GetContent has been violated" +" on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mopgenerated_siteLoc) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/ContentHandler_GetContent.html" );


		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.WARNING, "An application does not generally call ContentHandler.getContent().");

		return true;
	}
	
	final void reset() {
		RVM_lastevent = -1;
		
	}
	/**
	 * No branch sets the terminated flag, so this method never causes a set to drop the monitor,
	 * whatever event came last.
	 */
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			return;
		}
		return;
	}
	
}
