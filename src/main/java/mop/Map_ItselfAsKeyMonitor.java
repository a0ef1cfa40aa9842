/*
 * Watches Map put and putAll events and logs two CRITICAL messages whenever a map is being given
 * itself as a key, compared by reference. Each event records its code in RVM_lastevent (0 for put,
 * 1 for putAll), reset sets it back to -1, and termination takes no action for any of these codes.
 * getState returns -1 rather than a tracked state.
 */
package mop;

@SuppressWarnings("all")
class Map_ItselfAsKeyMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	/**
	 * Turns the checked CloneNotSupportedException into an InternalError, so callers need no
	 * handler.
	 */
	protected Object clone() {
		try {
			Map_ItselfAsKeyMonitor ret = (Map_ItselfAsKeyMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public final int getState() {
		return -1;
	}

	/**
	 * Uses == rather than equals, so a distinct but equal map passed as key is not reported; the
	 * result is true whether or not a violation was logged.
	 */
	final boolean event_put(org.aspectj.lang.JoinPoint.StaticPart siteClass, java.util.Map m, Object k, Object v) {
		RVM_lastevent = 0;
		if (k == m) {
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Specification Map_ItselfAsKey has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteClass)+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Map_ItselfAsKey.html");
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"A map cannot contain itself as a key.");
		}
		return true;
	}

	/**
	 * Walks every entry of t and logs once per entry whose key is m itself. Example: if t has two
	 * such entries, four lines are logged.
	 */
	final boolean event_putall(org.aspectj.lang.JoinPoint.StaticPart siteClass, java.util.Map m, java.util.Map t) {
		RVM_lastevent = 1;
		{
			for (java.util.Map.Entry<?,?> e : (java.util.Set<java.util.Map.Entry<?,?>>) t.entrySet()) {
			if (e.getKey() == m) {
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Specification Map_ItselfAsKey has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteClass)+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Map_ItselfAsKey.html");
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"A map cannot contain itself as a key.");
			}
			}
			return true;
		}
	}

	final void reset() {
		RVM_lastevent = -1;
	}

	/**
	 * Each branch returns without acting, so terminating leaves the monitor unchanged whatever the
	 * last event was.
	 */
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			return;
			case 1:
			return;
			default:
			return;
		}
	}
}
