package mop;

/**
 * Set that sends each add or addAll event to every live monitor. It compacts out terminated ones
 * in place, keeping order. Initial capacity is 4.
 */
final class Set_ItselfAsElementMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<Set_ItselfAsElementMonitor>{

	Set_ItselfAsElementMonitor_Set(){
		this.size = 0;
		this.elements = new Set_ItselfAsElementMonitor[4];
	}

	final void event_add(org.aspectj.lang.JoinPoint.StaticPart siteLocation, java.util.Set s, Object elem) {
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			Set_ItselfAsElementMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[numAlive] = monitor;
				numAlive++;
				// No flag or handler here; the monitor logs its own violations.
				monitor.event_add(siteLocation, s, elem);
			}
		}
		for(int i = numAlive; i < this.size; i++){
			this.elements[i] = null;
		}
		this.size = numAlive;
	}

	final void event_addall(org.aspectj.lang.JoinPoint.StaticPart siteLocation, java.util.Set s, java.util.Collection src) {
		int numAlive = 0;
		for(int i = 0; i < this.size; i++){
			Set_ItselfAsElementMonitor monitor = elements[i];
			if(!monitor.isTerminated()){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.event_addall(siteLocation, s, src);
			}
		}
		for(int i = numAlive; i < this.size; i++){
			this.elements[i] = null;
		}
		this.size = numAlive;
	}
}
