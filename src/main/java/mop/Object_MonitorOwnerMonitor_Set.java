/*
 * Broadcasts bad_notify and bad_wait events to the monitors it holds, removing terminated ones in
 * place as it goes. Each live monitor logs its own report, since there is no violation flag to
 * gather.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

import org.aspectj.lang.JoinPoint;

final class Object_MonitorOwnerMonitor_Set extends AbstractMonitorSet<Object_MonitorOwnerMonitor>{



	Object_MonitorOwnerMonitor_Set(){
		this.size = 0;
		this.elements = new Object_MonitorOwnerMonitor[4];
	}

	final void event_bad_notify(JoinPoint.StaticPart staticPart,Object o) {
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Object_MonitorOwnerMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				monitor.event_bad_notify(staticPart, o);
			}
		}
		// Nulls out the slots past the compacted prefix so dropped monitors are released.
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
	final void event_bad_wait(JoinPoint.StaticPart staticPart,Object o) {
		int last = 0;
		for(int i = 0; i < this.size; i++) {
			Object_MonitorOwnerMonitor monitor = this.elements[i];
			if (!monitor.isTerminated()) {
				this.elements[last] = monitor;
				last++;
				monitor.event_bad_wait(staticPart, o);
			}
		}
		for(int i = last; i < this.size; i++) {
			this.elements[i] = null;
		}
		this.size = last;
	}
}
