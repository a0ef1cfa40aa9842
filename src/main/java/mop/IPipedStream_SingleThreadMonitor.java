package mop;

/**
 * What the dispatcher may ask of a PipedStream_SingleThread monitor: its creation time (tau) and the time from
 * which it is disabled.
 */
interface IPipedStream_SingleThreadMonitor {
	long getTau();

	long getDisable();

	void setDisable(long disable);
}
