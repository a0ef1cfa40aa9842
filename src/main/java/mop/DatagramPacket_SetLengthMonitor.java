/*
 * Checks a new length against a packet's current offset and buffer. event_setlength reads the
 * offset and backing array from the packet and logs two critical messages when offset plus the
 * requested length is larger than the array. No automaton state is kept, so getState returns -1,
 * and the termination hook never sets the terminated flag.
 */
package mop;

class DatagramPacket_SetLengthMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			DatagramPacket_SetLengthMonitor ret = (DatagramPacket_SetLengthMonitor) super.clone();


			return ret;
		} catch (CloneNotSupportedException e) { throw new InternalError(e.toString()); }
	}


	DatagramPacket_SetLengthMonitor () {

	}

	@Override
	public final int getState() {
		return -1;
	}

	final boolean event_setlength(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, java.net.DatagramPacket packet, int length)  {

		RVM_lastevent = 0;

    // The offset comes from the packet rather than the call. With offset 6 on an 8-byte array, a
    // length of 2 passes and a length of 3 logs "6 + 3 > 8".
    int offset = packet.getOffset();
    byte[] data = packet.getData();
    if(offset + length <= data.length){
        ;
    }
    else{
    com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification DatagramPacket_SetLength has been violated" +" on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mopgenerated_siteLoc) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/DatagramPacket_SetLength.html" );

    com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
            "The length argument is out of range; " + offset + " + " + length +" > "+data.length);}
    return true;
	}
	
	final void reset() {
		RVM_lastevent = -1;
		
	}
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			return;
		}
		return;
	}
	
}
