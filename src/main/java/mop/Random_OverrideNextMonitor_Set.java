/*
 * Sends each staticinit event, which carries the initialized class's signature, to every live
 * Random_OverrideNext monitor held here. It compacts terminated monitors out in place, with j as
 * the next free slot, and size ends as the live count.
 */
package mop;

final class Random_OverrideNextMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Random_OverrideNextMonitor> {

	Random_OverrideNextMonitor_Set() {
		this.size = 0;
		this.elements = new Random_OverrideNextMonitor[4];
	}

	final void event_staticinit(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,org.aspectj.lang.Signature sig) {
		// indexing informations
        int i = 0, j = 0;
		Random_OverrideNextMonitor monitor = null;

		// loop over the monitors
		for (; i < this.size; i++) {
			monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[j] = monitor;
				j++;
				monitor.event_staticinit(thisJoinPointStaticPart,sig);
			}
		}

		// shrink size
		for (int k = j; k < this.size; k++) {
			elements[k] = null;
		}
		this.size = j;

	}

}
