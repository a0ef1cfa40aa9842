/*
 * Delivers TreeSet_Comparable add and addAll events to each live monitor in the set, dropping
 * terminated ones and compacting the array in place.
 */
package mop;

final class TreeSet_ComparableMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<TreeSet_ComparableMonitor>
{
	TreeSet_ComparableMonitor_Set()
	{
		this.size = 0;
		this.elements = new TreeSet_ComparableMonitor[4];
	}

	final void event_add(org.aspectj.lang.JoinPoint.StaticPart TreeSet_Comparable_add_JoinPointObject, java.lang.Object e)
	{
		int in = 0;
		int c;
		for(c = 0; c < this.size; c++) {
			TreeSet_ComparableMonitor monitor = this.elements[c];
			if(!monitor.isTerminated())
			{
				this.elements[in] = monitor;
				in = in + 1;

				monitor.event_add(TreeSet_Comparable_add_JoinPointObject, e);
			}
		}
		for(c = in; c < this.size; c++)
		{
			this.elements[c] = null;
		}
		this.size = in;
	}

	final void event_addall(org.aspectj.lang.JoinPoint.StaticPart TreeSet_Comparable_addall_JoinPointObject, java.util.Collection c)
	{
		int in = 0;
		// The loop index is i rather than c because c names the incoming collection.
		int i;
		for(i = 0; i < this.size; i++) {
			TreeSet_ComparableMonitor monitor = this.elements[i];
			if(!monitor.isTerminated())
			{
				this.elements[in] = monitor;
				in = in + 1;

				monitor.event_addall(TreeSet_Comparable_addall_JoinPointObject, c);
			}
		}
		// Clears the slots past the survivors so removed monitors are released, then records the
		// new size.
		for(i = in; i < this.size; i++)
		{
			this.elements[i] = null;
		}
		this.size = in;
	}
}
