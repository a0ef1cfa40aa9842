package mop;

/**
 * Checks DatagramPacket.setLength before it runs, since it throws for a length past the buffer.
 */
@org.aspectj.lang.annotation.Aspect
public class DatagramPacket_SetLengthMonitorAspect implements com.runtimeverification.rvmonitor.java.rt.RVMObject {

	// Declarations for the Lock
	static java.util.concurrent.locks.ReentrantLock DatagramPacket_SetLength_MOPLock = new java.util.concurrent.locks.ReentrantLock();
	static java.util.concurrent.locks.Condition DatagramPacket_SetLength_MOPLock_cond = DatagramPacket_SetLength_MOPLock.newCondition();

	// Common pointcut excluding the monitoring code itself
	@org.aspectj.lang.annotation.Pointcut(value = "(!within(com.runtimeverification.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
	void MOP_CommonPointCut() {}

	// Pointcut: DatagramPacket_SetLength_setlength
	@org.aspectj.lang.annotation.Pointcut(value = "(call(* java.net.DatagramPacket.setLength(int)) && target(packet) && args(length) && MOP_CommonPointCut())", argNames = "packet,length")
	void DatagramPacket_SetLength_setlength(java.net.DatagramPacket packet, int length) {}

	// Advice run for DatagramPacket_SetLength_setlength
	@org.aspectj.lang.annotation.Before(value = "DatagramPacket_SetLength_setlength(packet, length)", argNames = "packet,length")
	public void before_setlength(java.net.DatagramPacket packet, int length, org.aspectj.lang.JoinPoint.StaticPart MOP_csjp) {
		MultiSpec_1RuntimeMonitor.DatagramPacket_SetLength_setlengthEvent(MOP_csjp, packet, length);
	}
}
