/*
 * Holds the TreeMap_Comparable monitors for one binding and passes each event to every one that
 * has not terminated, compacting the array as it goes. No match flag or handler is consulted here,
 * since the monitors' event methods do their own reporting.
 */
package mop;

final class TreeMap_ComparableMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<TreeMap_ComparableMonitor>
{
	TreeMap_ComparableMonitor_Set()
	{
		this.size = 0;
		this.elements = new TreeMap_ComparableMonitor[4];
	}

	final void event_create(org.aspectj.lang.JoinPoint.StaticPart TreeMap_Comparable_create_JoinPointObject, java.util.Map src)
	{
		int in = 0;
		int c;
		// Survivors shift left over terminated entries. in never passes c, so each slot is read
		// before it is reused.
		for(c = 0; c < this.size; c++) {
			TreeMap_ComparableMonitor monitor = this.elements[c];
			if(!monitor.isTerminated())
			{
				this.elements[in] = monitor;
				in = in + 1;

				monitor.event_create(TreeMap_Comparable_create_JoinPointObject, src);
			}
		}
		// Nulls the vacated tail and sets size to the survivor count; with no survivors the set
		// ends empty.
		for(c = in; c < this.size; c++)
		{
			this.elements[c] = null;
		}
		this.size = in;
	}

	final void event_put(org.aspectj.lang.JoinPoint.StaticPart TreeMap_Comparable_put_JoinPointObject, java.lang.Object key)
	{
		int in = 0;
		int c;
		for(c = 0; c < this.size; c++) {
			TreeMap_ComparableMonitor monitor = this.elements[c];
			if(!monitor.isTerminated())
			{
				this.elements[in] = monitor;
				in = in + 1;

				monitor.event_put(TreeMap_Comparable_put_JoinPointObject, key);
			}
		}
		for(c = in; c < this.size; c++)
		{
			this.elements[c] = null;
		}
		this.size = in;
	}

	final void event_putall(org.aspectj.lang.JoinPoint.StaticPart TreeMap_Comparable_putall_JoinPointObject, java.util.Map src)
	{
		int in = 0;
		int c;
		for(c = 0; c < this.size; c++) {
			TreeMap_ComparableMonitor monitor = this.elements[c];
			if(!monitor.isTerminated())
			{
				this.elements[in] = monitor;
				in = in + 1;

				monitor.event_putall(TreeMap_Comparable_putall_JoinPointObject, src);
			}
		}
		for(c = in; c < this.size; c++)
		{
			this.elements[c] = null;
		}
		this.size = in;
	}
}
