package mop;

/**
 * What the dispatcher may ask of a ObjectStreamClass_Initialize monitor: its creation time (tau) and the time from
 * which it is disabled.
 */
interface IObjectStreamClass_InitializeMonitor {
	long getTau();

	long getDisable();

	void setDisable(long disable);
}
