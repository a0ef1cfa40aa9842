/*
 * Flags a NetPermission target name that contains '*' anywhere except as its last character. A
 * violation logs two CRITICAL messages through RVMLogging with the line of the call site. The
 * monitor keeps only the last event number and has no finite state.
 */
package mop;

class NetPermission_NameMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {


	@Override
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	NetPermission_NameMonitor () {

	}

	@Override
	final public int getState(){
		return -1;
	}

	final boolean  event_construct(org.aspectj.lang.JoinPoint.StaticPart siteInfo, String name) {

	RVM_lastevent = 0;

	{
	boolean conforms = true;
	// The bound length() - 1 skips the last character, so a trailing '*' is accepted. For example,
	// "a.*" conforms, while "a*b" stops at index 1 and fails. An empty name runs no iterations and
	// conforms.
	for(int i = 0; i < name.length() - 1; ++i) {
		if(name.charAt(i) == '*') {
			conforms = false;
			break;
		}
	}

	if(!conforms) {
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification NetPermission_Name has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteInfo) + ". Documentation for this property can be found at http://monitor-docs.example/monitor/annotated-java/__properties/html/mop/NetPermission_Name.html");
		com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "The target name " + name + " does not conform to the naming convention.");
	}
	}
		return true;
	}

	final void reset(){
		RVM_lastevent = -1;
	}

	@Override
	protected final void terminateInternal(int idnum){
		switch(RVM_lastevent){
			case -1:
				return;
			case 0:
				return;
			default:
				return;
		}
	}
}
