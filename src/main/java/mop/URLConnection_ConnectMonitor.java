/*
 * Tracks a four-state automaton per URLConnection over two events, explicit and implicit, and
 * flags a match when the state reaches 1. Each event looks up the next state in its transition
 * table and recomputes the match flag, and the handler prints the violation. terminateInternal
 * marks the bound parameter dead and ends the monitor once it has seen an event.
 */
package mop;

@SuppressWarnings("all")
class URLConnection_ConnectMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject 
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

	int Prop_1_state;
	/**
	 * Indexed by the current state. From a fresh 0, explicit goes to 2 and a second explicit goes
	 * to 1, a match; implicit then explicit also goes 0 to 2 to 1. State 1 stays 1 on further
	 * explicit events, so each one matches again, while implicit sends it to 3, which both tables
	 * keep at 3.
	 */
	final static int[] Prop_1_transition_explicit = {2, 1, 1, 3};
	final static int[] Prop_1_transition_implicit = {2, 3, 3, 3};
	boolean URLConnection_ConnectMonitor_Prop_1_Category_match = false;

	URLConnection_ConnectMonitor() {
		Prop_1_state = 0;
	}

	@Override
	public final int getState() {
		return Prop_1_state;
	}

	final boolean Prop_1_event_explicit(org.aspectj.lang.JoinPoint.StaticPart Prop_1_explicit_connect_JoinPointObject, java.net.URLConnection c) {
		RVM_lastevent = 0;

		Prop_1_state = Prop_1_transition_explicit[Prop_1_state];
		URLConnection_ConnectMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	final boolean Prop_1_event_implicit(org.aspectj.lang.JoinPoint.StaticPart Prop_1_create_connect_JoinPointObject, java.net.URLConnection c) {
		RVM_lastevent = 1;

		Prop_1_state = Prop_1_transition_implicit[Prop_1_state];
		URLConnection_ConnectMonitor_Prop_1_Category_match = (Prop_1_state == 1);

		return true;
	}

	final void Prop_1_handler_match(org.aspectj.lang.JoinPoint.StaticPart connectviolation)
	{
com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification URLConnection_Connect has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(connectviolation) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/URLConnection_Connect.html"); com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "URLConnection.connect() has been called multiple twice.");
	}

	final void reset()
	{
		RVM_lastevent = -1;
		Prop_1_state = 0;
		URLConnection_ConnectMonitor_Prop_1_Category_match = false;
	}

		/**
		 * Cleared when parameter 0 is reported gone. Termination still waits until at least one
		 * event has been seen, since lastevent -1 returns early.
		 */
		boolean alive_parameters_0 = true;



	@Override
	protected final void terminateInternal(int idnum)
	{
			switch(idnum)
			{
				case 0:
				alive_parameters_0 = false;
				break;
			}
			switch(RVM_lastevent)
			{
				case -1:
				return;
				case 0:
				if(!(alive_parameters_0))
				{
					RVM_terminated = true;
					return;
				}
				break;
				case 1:
				if(!(alive_parameters_0))
				{
					RVM_terminated = true;
					return;
				}
				break;
			}
		return;
	}

	public static int getNumberOfEvents()
	{
		return 2;
	}

	public static int getNumberOfStates()
	{
		return 4;
	}

}
