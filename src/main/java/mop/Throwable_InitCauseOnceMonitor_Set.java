/*
 * Holds the Throwable_InitCauseOnce monitors that share one parameter binding and delivers each
 * event to every live one. All three event methods make the same pass: skip monitors already
 * terminated, move the survivors to the front of the array, feed each one the event, and call its
 * match handler when that monitor's match flag is set. The set-wide flag records whether any
 * monitor matched during the latest event.
 */
package mop;

final class Throwable_InitCauseOnceMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Throwable_InitCauseOnceMonitor>
{
	/**
	 * Set to false at the start of each event, then true if at least one live monitor matched it.
	 */
	boolean matchThrowableInitCauseOnceMonitorProp1;

	Throwable_InitCauseOnceMonitor_Set()
	{
		this.size = 0;
		this.elements = new Throwable_InitCauseOnceMonitor[4];
	}

	final void event_createWithoutThrowable(org.aspectj.lang.JoinPoint.StaticPart Throwable_InitCauseOnce_createWithoutThrowable_JoinPointObject, java.lang.Throwable t)
	{
		matchThrowableInitCauseOnceMonitorProp1 = false;
		int in = 0;
		int c;
		// Compacts in place: in never exceeds c, so a slot is read before it can be overwritten.
		// For size 3 with [A, B, C] where B is terminated, A stays at 0, C moves to 1, and in ends
		// at 2.
		for(c = 0; c < this.size; c++) {
			Throwable_InitCauseOnceMonitor monitor = this.elements[c];
			// Terminated monitors are dropped and get no event. A monitor that terminates during
			// this event stays in the set until a following pass.
			if(!monitor.isTerminated())
			{
				this.elements[in] = monitor;
				in = in + 1;

				monitor.Prop_1_event_createWithoutThrowable(Throwable_InitCauseOnce_createWithoutThrowable_JoinPointObject, t);
				matchThrowableInitCauseOnceMonitorProp1 |= monitor.Throwable_InitCauseOnceMonitor_Prop_1_Category_match;
				if(monitor.Throwable_InitCauseOnceMonitor_Prop_1_Category_match)
					monitor.Prop_1_handler_match(Throwable_InitCauseOnce_createWithoutThrowable_JoinPointObject);
			}
		}
		// Clears the leftover tail slots (index 2 in the example) so dropped monitors are no
		// longer referenced, then shrinks size to the survivor count.
		for(c = in; c < this.size; c++)
		{
			this.elements[c] = null;
		}
		this.size = in;
	}

	final void event_createWithThrowable(org.aspectj.lang.JoinPoint.StaticPart Throwable_InitCauseOnce_createWithThrowable_JoinPointObject, java.lang.Throwable t)
	{
		matchThrowableInitCauseOnceMonitorProp1 = false;
		int in = 0;
		int c;
		for(c = 0; c < this.size; c++) {
			Throwable_InitCauseOnceMonitor monitor = this.elements[c];
			if(!monitor.isTerminated())
			{
				this.elements[in] = monitor;
				in = in + 1;

				monitor.Prop_1_event_createWithThrowable(Throwable_InitCauseOnce_createWithThrowable_JoinPointObject, t);
				matchThrowableInitCauseOnceMonitorProp1 |= monitor.Throwable_InitCauseOnceMonitor_Prop_1_Category_match;
				if(monitor.Throwable_InitCauseOnceMonitor_Prop_1_Category_match)
					monitor.Prop_1_handler_match(Throwable_InitCauseOnce_createWithThrowable_JoinPointObject);
			}
		}
		for(c = in; c < this.size; c++)
		{
			this.elements[c] = null;
		}
		this.size = in;
	}

	final void event_initCause(org.aspectj.lang.JoinPoint.StaticPart Throwable_InitCauseOnce_initCause_JoinPointObject, java.lang.Throwable t)
	{
		matchThrowableInitCauseOnceMonitorProp1 = false;
		int in = 0;
		int c;
		for(c = 0; c < this.size; c++) {
			Throwable_InitCauseOnceMonitor monitor = this.elements[c];
			if(!monitor.isTerminated())
			{
				this.elements[in] = monitor;
				in = in + 1;

				monitor.Prop_1_event_initCause(Throwable_InitCauseOnce_initCause_JoinPointObject, t);
				matchThrowableInitCauseOnceMonitorProp1 |= monitor.Throwable_InitCauseOnceMonitor_Prop_1_Category_match;
				if(monitor.Throwable_InitCauseOnceMonitor_Prop_1_Category_match)
					monitor.Prop_1_handler_match(Throwable_InitCauseOnce_initCause_JoinPointObject);
			}
		}
		for(c = in; c < this.size; c++)
		{
			this.elements[c] = null;
		}
		this.size = in;
	}
}
