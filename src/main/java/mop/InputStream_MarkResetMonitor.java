/*
 * Monitor for InputStream_MarkReset with no state machine: every mark_or_reset event counts as a
 * violation and logs two critical messages carrying the call's line of code. getState returns -1
 * because no state is kept. reset only clears the last-event marker.
 */
package mop;

import org.aspectj.lang.JoinPoint;

class InputStream_MarkResetMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	protected Object clone() {
		try {
			InputStream_MarkResetMonitor ret = (InputStream_MarkResetMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public final int getState() {
		return -1 /* NOT_NEEDED */;
	}

	final boolean event_mark_or_reset(JoinPoint.StaticPart mopGeneratedSite) {
		RVM_lastevent = 0;
		{
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification InputStream_MarkReset has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mopGeneratedSite) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/InputStream_MarkReset.html");
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "FileInputStream, PushbackInputStream, ObjectInputStream, PipedInputStream and SequenceInputStream do not support mark() and reset().");
		}
		// Always returns true, since this event has no guard that could reject it.
		return true;
	};

	final void reset() {
		RVM_lastevent = -1;
	}

	/**
	 * Only the -1 case is handled, and this override never sets RVM_terminated.
	 */
	protected final void terminateInternal(int idnum) {
		switch (RVM_lastevent) {
			case -1:
			return;
		}
	}

}
