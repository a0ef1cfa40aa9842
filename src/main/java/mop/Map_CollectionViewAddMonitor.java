package mop;

@SuppressWarnings("all")
class Map_CollectionViewAddMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			Map_CollectionViewAddMonitor ret = (Map_CollectionViewAddMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	int Prop_1_state;
	/**
	 * Indexed by the current state. getset goes to 1, and add on the view goes from 1 to 2, the
	 * match. Every further add is a match again; a new getset of the same view goes back to 1.
	 */
	static final int[] Prop_1_transition_getset = { 1, 1, 1 };
	static final int[] Prop_1_transition_add = { 0, 2, 2 };

	boolean Map_CollectionViewAddMonitor_Prop_1_Category_match = false;

	Map_CollectionViewAddMonitor() {
		Prop_1_state = 0;
	}

	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_getset(org.aspectj.lang.JoinPoint.StaticPart siteClass, java.util.Map m, java.util.Collection set) {
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_getset[Prop_1_state];
		Map_CollectionViewAddMonitor_Prop_1_Category_match = Prop_1_state == 2;
		return true;
	}

	final boolean Prop_1_event_add(org.aspectj.lang.JoinPoint.StaticPart siteClass, java.util.Collection c) {
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_add[Prop_1_state];
		Map_CollectionViewAddMonitor_Prop_1_Category_match = Prop_1_state == 2;
		return true;
	}

	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart siteClass) {
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"Specification Map_CollectionViewAdd has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteClass)+ ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Map_CollectionViewAdd.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,"A collection view of a map (keySet(), values(), entrySet()) does not support adding elements.");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Map_CollectionViewAddMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;

	/**
	 * Id 1 is the view. Once it is gone no add can follow, and after any event the monitor
	 * terminates; id 0, the map, changes nothing.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum) {
			case 1:
			alive_parameters_0 = false;
			break;
		}
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			case 1:
			if (!alive_parameters_0) {
				RVM_terminated = true;
			}
			return;
		}
	}

	static public int getNumberOfEvents() {
		return 2;
	}

	static public int getNumberOfStates() {
		return 3;
	}
}
