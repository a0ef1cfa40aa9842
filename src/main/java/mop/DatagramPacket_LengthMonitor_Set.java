/*
 * Collects the DatagramPacket_LengthMonitor instances for one binding and forwards both
 * constructor events to every monitor not yet terminated. Each event method removes terminated
 * monitors in the same pass by shifting survivors down, then nulls the leftover slots and lowers
 * size.
 */
package mop;

final class DatagramPacket_LengthMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<DatagramPacket_LengthMonitor> {

	DatagramPacket_LengthMonitor_Set() {
		this.size = 0;
		this.elements = new DatagramPacket_LengthMonitor[4];
	}


	final void event_construct_len(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, byte[] buf, int length){
		int i = 0, j = 0;
		for(; i < size; i++){
			DatagramPacket_LengthMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[j] = elements[i];
				j = j + 1;

			monitor.event_construct_len(mopgenerated_siteLoc,buf,length);
					}
				}
		for(int k = j; k < size; k++){
			elements[k] = null;
		}
		size = j;
	}
	/**
	 * Passes offset and length through unchanged; each monitor does the bounds check itself.
	 */
	final void event_construct_offlen(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, byte[] buf, int offset, int length){
		int i = 0, j = 0;
		for(; i < size; i++){
			DatagramPacket_LengthMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[j] = elements[i];
				j = j + 1;

			monitor.event_construct_offlen(mopgenerated_siteLoc,buf,offset,length);
					}
				}
		for(int k = j; k < size; k++){
			elements[k] = null;
		}
		size = j;
	}
}
