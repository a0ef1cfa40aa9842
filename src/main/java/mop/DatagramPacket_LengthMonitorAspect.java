package mop;

/**
 * Checks the buffer range of the DatagramPacket constructors before they run, since they throw for a
 * bad range. construct_len covers the forms with a length but no offset, construct_offlen those with both.
 */
@org.aspectj.lang.annotation.Aspect
public class DatagramPacket_LengthMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock DatagramPacket_Length_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition DatagramPacket_Length_MOPLock_cond = DatagramPacket_Length_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: DatagramPacket_Length_construct_len
	@org.aspectj.lang.annotation.Pointcut(value = "((call(java.net.DatagramPacket.new(byte[], int)) || call(java.net.DatagramPacket.new(byte[], int, java.net.InetAddress, int)) || call(java.net.DatagramPacket.new(byte[], int, java.net.SocketAddress))) && args(buf, length, ..) && MOP_CommonPointCut())", argNames = "buf,length")
	void DatagramPacket_Length_construct_len(byte[] buf, int length) {}

	// Advice run for DatagramPacket_Length_construct_len
	@org.aspectj.lang.annotation.Before(value = "DatagramPacket_Length_construct_len(buf, length)", argNames = "buf,length")
	public void before_construct_len(byte[] buf, int length, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.DatagramPacket_Length_construct_lenEvent(MOP_csjp, buf, length);
	}

	// Pointcut: DatagramPacket_Length_construct_offlen
	@org.aspectj.lang.annotation.Pointcut(value = "((call(java.net.DatagramPacket.new(byte[], int, int)) || call(java.net.DatagramPacket.new(byte[], int, int, java.net.InetAddress, int)) || call(java.net.DatagramPacket.new(byte[], int, int, java.net.SocketAddress))) && args(buf, offset, length, ..) && MOP_CommonPointCut())", argNames = "buf,offset,length")
	void DatagramPacket_Length_construct_offlen(byte[] buf, int offset, int length) {}

	// Advice run for DatagramPacket_Length_construct_offlen
	@org.aspectj.lang.annotation.Before(value = "DatagramPacket_Length_construct_offlen(buf, offset, length)", argNames = "buf,offset,length")
	public void before_construct_offlen(byte[] buf, int offset, int length, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.DatagramPacket_Length_construct_offlenEvent(MOP_csjp, buf, offset, length);
	}
}
