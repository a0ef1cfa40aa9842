// Stand-in for the runtime library's AbstractSynchronizedMonitor, written for this project from its callers:
// the base of every monitor. The dispatcher serializes all events under one lock.
package com.runtimeverification.rvmonitor.java.rt.tablebase;

public abstract class AbstractSynchronizedMonitor {
	/**
	 * Code of the last event the monitor took, -1 while it has taken none.
	 */
	protected int RVM_lastevent = -1;

	protected boolean RVM_terminated = false;

	public boolean isTerminated() {
		return RVM_terminated;
	}

	public abstract int getState();

	protected abstract void terminateInternal(int idnum);

	/**
	 * Tells the monitor that its parameter number idnum is gone.
	 */
	public final void terminate(int idnum) {
		terminateInternal(idnum);
	}

	public final int getLastEvent() {
		return RVM_lastevent;
	}
}
