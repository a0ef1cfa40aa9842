package mop;

/**
 * What the dispatcher may ask of a Console_FillZeroPassword monitor: its creation time (tau) and the time from
 * which it is disabled.
 */
interface IConsole_FillZeroPasswordMonitor {
	long getTau();

	long getDisable();

	void setDisable(long disable);
}
