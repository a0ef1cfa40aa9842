package mop;

/**
 * What every NavigableMap_UnsafeIteratorMonitor offers besides its events: its creation time (tau)
 * and the time stamp of its last disable.
 */
interface INavigableMap_UnsafeIteratorMonitor {
	long getTau();

	long getDisable();

	void setDisable(long t);
}
