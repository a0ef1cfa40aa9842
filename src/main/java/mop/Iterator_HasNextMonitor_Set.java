/*
 * Array of HasNext monitors that passes each iterator event to every live monitor and removes
 * terminated ones in the same pass. It calls Prop_1_handler_violation on each monitor whose
 * violation flag is set after its transition. violationIteratorHasNextMonitorProp1 is cleared at
 * the start of each event and then ORed with every live monitor's flag, so afterwards it tells
 * whether any monitor reported a violation for that event.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class Iterator_HasNextMonitor_Set extends AbstractMonitorSet<Iterator_HasNextMonitor>{
	boolean violationIteratorHasNextMonitorProp1;

	Iterator_HasNextMonitor_Set(){
		this.size = 0;
		this.elements = new Iterator_HasNextMonitor[4];
	}
	@SuppressWarnings("unchecked")
	final void event_hasnexttrue(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.Iterator i, boolean b){

		// Cleared per event so an earlier violation never carries over. For example, flags false,
		// true, false leave it true.
		violationIteratorHasNextMonitorProp1 = false;
		int last = 0;
		for(int i2 = 0; i2 < size; i2++){
			Iterator_HasNextMonitor m = elements[i2];
			if(!m.isTerminated()){
				elements[last] = m;
				last++;
				m.Prop_1_event_hasnexttrue(siteInfo, i, b);
				// dispatch
				this.violationIteratorHasNextMonitorProp1 |= m.Iterator_HasNextMonitor_Prop_1_Category_violation;
				// The handler fires inside the loop, right after this monitor's transition, so
				// monitors later in the array have not yet seen the event.
				if(m.Iterator_HasNextMonitor_Prop_1_Category_violation)
				{
					m.Prop_1_handler_violation(siteInfo);
				}
			}
		}
		// Nulls the tail beyond last, leaving size to count only live monitors.
		for (int i2 = last; i2 < size; i2++) {
			elements[i2] = null;
		}
		size = last;
	}
	@SuppressWarnings("unchecked")
	final void event_hasnextfalse(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.Iterator i, boolean b){

		// Runs the identical pass, forwarding the hasNext result to Prop_1_event_hasnextfalse.
		violationIteratorHasNextMonitorProp1 = false;
		int last = 0;
		for(int i2 = 0; i2 < size; i2++){
			Iterator_HasNextMonitor m = elements[i2];
			if(!m.isTerminated()){
				elements[last] = m;
				last++;
				m.Prop_1_event_hasnextfalse(siteInfo, i, b);
				// dispatch
				this.violationIteratorHasNextMonitorProp1 |= m.Iterator_HasNextMonitor_Prop_1_Category_violation;
				if(m.Iterator_HasNextMonitor_Prop_1_Category_violation)
				{
					m.Prop_1_handler_violation(siteInfo);
				}
			}
		}
		for (int i2 = last; i2 < size; i2++) {
			elements[i2] = null;
		}
		size = last;
	}
	@SuppressWarnings("unchecked")
	final void event_next(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.util.Iterator i){

		// Runs the same pass for next(), which carries no boolean result.
		violationIteratorHasNextMonitorProp1 = false;
		int last = 0;
		for(int i2 = 0; i2 < size; i2++){
			Iterator_HasNextMonitor m = elements[i2];
			if(!m.isTerminated()){
				elements[last] = m;
				last++;
				m.Prop_1_event_next(siteInfo, i);
				// dispatch
				this.violationIteratorHasNextMonitorProp1 |= m.Iterator_HasNextMonitor_Prop_1_Category_violation;
				if(m.Iterator_HasNextMonitor_Prop_1_Category_violation)
				{
					m.Prop_1_handler_violation(siteInfo);
				}
			}
		}
		for (int i2 = last; i2 < size; i2++) {
			elements[i2] = null;
		}
		size = last;
	}
}
