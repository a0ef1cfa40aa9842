/*
 * Checks that keys entering a TreeMap are Comparable and logs a critical message for each one that
 * is not. The create and putall events check every key of a source map, and the put event checks a
 * single key. Each event first builds a location message from the join point's source line, which
 * is printed only when a key fails. No state machine is kept, so getState reports -1 and each
 * event only records its number in RVM_lastevent.
 */
package mop;

@SuppressWarnings("all")
class TreeMap_ComparableMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject 
{
	@Override
	protected Object clone()
	{
		// Cloneable is implemented, so the CloneNotSupportedException branch is not expected; it
		// is turned into an InternalError rather than declared.
		try
		{
			return super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			throw new InternalError(e.toString());
		}
	}

	private void validate(Object key, String loc)
	{
		// A null key also fails instanceof, so null is reported too. Each failing key prints the
		// location line followed by the fixed warning.
		if( !(key instanceof Comparable) ) {
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, loc);
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "A non-comparable object is being inserted into a TreeMap object.");
		}
	}

	private void validateAll(java.util.Map src, String loc)
	{
		// Every key is checked, so an empty map prints nothing and each non-Comparable key prints
		// its own pair of lines.
		for (java.util.Map.Entry me : ((java.util.Set<java.util.Map.Entry>) src.entrySet())) {
			validate(me.getKey(), loc);
		}
	}

	@Override
	public final int getState() {
		return -1;
	}

	final boolean event_create(org.aspectj.lang.JoinPoint.StaticPart TreeMap_Comparable_create_JoinPointObject, java.util.Map src) {
		// Event numbers 0, 1 and 2 match the cases in terminateInternal, and all three events
		// return true.
		RVM_lastevent = 0;

	validateAll(src, "Specification TreeMap_Comparable has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(TreeMap_Comparable_create_JoinPointObject) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/TreeMap_Comparable.html");

		return true;
	}

	final boolean event_put(org.aspectj.lang.JoinPoint.StaticPart TreeMap_Comparable_put_JoinPointObject, java.lang.Object key) {
		RVM_lastevent = 1;

	validate(key, "Specification TreeMap_Comparable has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(TreeMap_Comparable_put_JoinPointObject) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/TreeMap_Comparable.html");

		return true;
	}

	final boolean event_putall(org.aspectj.lang.JoinPoint.StaticPart TreeMap_Comparable_putall_JoinPointObject, java.util.Map src) {
		RVM_lastevent = 2;

	validateAll(src, "Specification TreeMap_Comparable has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(TreeMap_Comparable_putall_JoinPointObject) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/TreeMap_Comparable.html");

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
			case 2:
			return;
		}
		return;
	}

}
