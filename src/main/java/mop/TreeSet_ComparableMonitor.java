/*
 * Checks elements offered to a TreeSet without any automaton. event_add validates one element and
 * event_addall validates every element of the collection. Each non-Comparable element logs the
 * violation line and a message at CRITICAL level. getState always returns -1, and
 * terminateInternal returns in every case without marking the monitor terminated.
 */
package mop;

@SuppressWarnings("all")
class TreeSet_ComparableMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject 
{
	@Override
	protected Object clone()
	{
		try
		{
			return super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			throw new InternalError(e.toString());
		}
	}

	/**
	 * null is not an instance of Comparable, so a null element is reported as well.
	 */
	private void validate(Object element, String loc)
	{
		if( !(element instanceof Comparable) ) {
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, loc);
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "A non-comparable object is being inserted into a TreeSet object.");
		}
	}

	@Override
	public final int getState() {
		return -1;
	}

	final boolean event_add(org.aspectj.lang.JoinPoint.StaticPart TreeSet_Comparable_add_JoinPointObject, java.lang.Object e) {
		RVM_lastevent = 0;

	// The message, including the line lookup, is built before validate is called, even when the
	// element is Comparable.
	validate(e, "Specification TreeSet_Comparable has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(TreeSet_Comparable_add_JoinPointObject) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/TreeSet_Comparable.html");

		return true;
	}

	final boolean event_addall(org.aspectj.lang.JoinPoint.StaticPart TreeSet_Comparable_addall_JoinPointObject, java.util.Collection c) {
		RVM_lastevent = 1;

		// Each bad element is logged on its own, so addAll of two plain Objects gives two reports.
		// A null collection throws NullPointerException here.
		for (Object e : c) {
			validate(e, "Specification TreeSet_Comparable has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(TreeSet_Comparable_addall_JoinPointObject) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/TreeSet_Comparable.html");
		}

		return true;
	}

	final void reset()
	{
		RVM_lastevent = -1;
	}

	@Override
	protected final void terminateInternal(int idnum)
	{
		switch(RVM_lastevent)
		{
			case -1:
			return;
			case 0:
			return;
			case 1:
			return;
		}
		return;
	}

}
