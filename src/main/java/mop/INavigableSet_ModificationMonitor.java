package mop;

/**
 * What every NavigableSet_ModificationMonitor offers besides its events: its creation time (tau)
 * and the time stamp of its last disable.
 */
interface INavigableSet_ModificationMonitor {
	long getTau();

	long getDisable();

	void setDisable(long disableStamp);
}
