/*
 * Finite-state monitor for one URLConnection that flags a set* call arriving after the connection
 * has been used. Each event maps the current state through its transition table and recomputes the
 * fail flag from the new state. The owning set reads that flag and calls Prop_1_handler_fail,
 * which logs two CRITICAL lines. terminateInternal marks the monitor terminated once its only
 * parameter is reported dead and at least one event has been seen.
 */
package mop;

import org.aspectj.lang.JoinPoint;

class URLConnection_SetBeforeConnectMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable,com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			URLConnection_SetBeforeConnectMonitor ret = (URLConnection_SetBeforeConnectMonitor) super.clone();
			return ret;
		} catch(CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	int Prop_1_state;

	public final int getState() {
		return Prop_1_state;
	}

	// states: 0 = not yet connected, 1 = connected, 2 = set after connect (fail)
	final static int[] Prop_1_transition_set = {0, 2, 2};
	/**
	 * Trace: a set in state 0 stays at 0, and a connect moves 0 to 1. A later set then moves 1 to
	 * 2 and raises fail. State 2 maps to itself for both events, so every further event reports
	 * fail again.
	 */
	final static int[] Prop_1_transition_connect = {1, 1, 2};

	boolean URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = false;

	final boolean Prop_1_event_set(JoinPoint.StaticPart siteVar, java.net.URLConnection u) {
		{
			RVM_lastevent = 0;
			

			Prop_1_state = Prop_1_transition_set[Prop_1_state];


			// Recomputed from the state on every event rather than latched; since state 2 is
			// absorbing, the flag stays true once reached.
			URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = (Prop_1_state ==2);

		}
		return true;
	}

	final boolean Prop_1_event_connect(JoinPoint.StaticPart siteVar, java.net.URLConnection u) {
		{
			RVM_lastevent = 1;
			

			Prop_1_state = Prop_1_transition_connect[Prop_1_state];


			URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = (Prop_1_state ==2);

		}
		return true;
	}

	URLConnection_SetBeforeConnectMonitor() {
		Prop_1_state = 0;


	}

	final void Prop_1_handler_fail(JoinPoint.StaticPart siteVar) {
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"Specification URLConnection_SetBeforeConnect has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteVar) +
				". Documentation for this property can be found at " +
				"http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/URLConnection_SetBeforeConnect.html");

		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"Options were specified after the connection was made.");
	}

	final void reset() {
		
		RVM_lastevent = -1;
		Prop_1_state = 0;
		URLConnection_SetBeforeConnectMonitor_Prop_1_Category_fail = false;
		
	}

	/**
	 * Liveness of parameter 0, the monitored connection; it is cleared when terminateInternal
	 * receives idnum 0.
	 */
	boolean alive_parameters_0 = true;

	protected final void terminateInternal(int idnum) {
		switch(idnum) {
			case 0:
				alive_parameters_0 = false;
				break;
		}
		// With no event yet (-1), the monitor is not terminated even if the connection is dead;
		// after either event, a dead connection terminates it.
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				if(!(alive_parameters_0)){
					RVM_terminated = true;
					return;
				}
				break;
			case 1:
				if(!(alive_parameters_0)){
					RVM_terminated = true;
					return;
				}
				break;
		}
		return;
	}
	/**
	 * Matches the two transition tables, each with three entries.
	 */
	public static int getNumberOfEvents() {
		return 2;
	}
	public static int getNumberOfStates() {
		return 3;
	}

}
