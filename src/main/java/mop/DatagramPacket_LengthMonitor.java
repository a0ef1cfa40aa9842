/*
 * Checks the buffer bounds given when a packet is constructed. Both event methods pass the buffer,
 * offset and length to validateOffsetLength, which logs two critical messages when offset plus
 * length exceeds the buffer size. The monitor has no automaton state, so getState returns -1 and
 * nothing is carried between events.
 */
package mop;

class DatagramPacket_LengthMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			DatagramPacket_LengthMonitor ret = (DatagramPacket_LengthMonitor) super.clone();


			return ret;
		} catch (CloneNotSupportedException e) { throw new InternalError(e.toString()); }
	}

/**
 * Returns silently when offset + length <= data.length. Otherwise it logs the passed message and
 * then the figures: for example, a 10-byte buffer with offset 4 and length 8 logs "4 + 8 > 10".
 */
void validateOffsetLength(byte[] data, int offset, int length, String mopgenerated_msg){

    if(offset + length <= data.length){
        return;
    }
    com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, mopgenerated_msg);

    com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
            "The offset argument" + " and/or " +"the length argument are out of range; " + offset + " + " + length +" > "+data.length);
    return;
}

	DatagramPacket_LengthMonitor () {

	}

	@Override
	public final int getState() {
		return -1;
	}

	final boolean event_construct_len(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, byte[] buf, int length)  {

		RVM_lastevent = 0;
// The length-only form has no offset, so 0 is used: a length of 10 fits a 10-byte buffer and a
// length of 11 is reported.
int offset = 0; 

validateOffsetLength(buf, offset, length, "Specification DatagramPacket_Length has been violated" +" on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mopgenerated_siteLoc) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/DatagramPacket_Length.html" );

		return true;
	}
	final boolean event_construct_offlen(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc, byte[] buf, int offset, int length)  {

		RVM_lastevent = 1;

validateOffsetLength(buf, offset, length, "Specification DatagramPacket_Length has been violated" +" on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mopgenerated_siteLoc) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/DatagramPacket_Length.html" );

		return true;
	}
	
	final void reset() {
		RVM_lastevent = -1;
		
	}
	/**
	 * No case sets the terminated flag, so this method leaves the monitor in its set regardless of
	 * the event seen.
	 */
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
			return;
			case 0:
			return;
			case 1:
			return;
		}
		return;
	}
	
}
