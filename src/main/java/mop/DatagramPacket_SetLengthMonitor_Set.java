/*
 * Dispatches setlength across the Set's monitors and compacts the array in the same pass.
 */
package mop;

/**
 * Forwards setlength to each live monitor. Monitors found terminated are dropped.
 */
final class DatagramPacket_SetLengthMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<DatagramPacket_SetLengthMonitor> {

	DatagramPacket_SetLengthMonitor_Set() {
		this.size = 0;
		this.elements = new DatagramPacket_SetLengthMonitor[4];
	}


	final void event_setlength(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, java.net.DatagramPacket packet, int length){
		// j counts the survivors, and each live monitor moves down to index j in its old order;
		// live, dead, live at 0, 1, 2 ends at 0, 1 with j = 2.
		int i = 0, j = 0;
		for(; i < size; i++){
			DatagramPacket_SetLengthMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[j] = elements[i];
				j = j + 1;

			monitor.event_setlength(mopgenerated_siteLoc,packet,length);
					}
				}
		// Nulls the vacated tail so dropped monitors are not held, then size marks the new end.
		for(int k = j; k < size; k++){
			elements[k] = null;
		}
		size = j;
	}
}
