/*
 * Stateless monitor for the Object_MonitorOwner property: each event immediately logs two CRITICAL
 * lines naming the source line from the join point. There is no transition table and no flag for a
 * caller to check.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import org.aspectj.lang.JoinPoint;

class Object_MonitorOwnerMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone(){
		try{
			Object_MonitorOwnerMonitor ret = (Object_MonitorOwnerMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	

	Object_MonitorOwnerMonitor(){
	
	}

	@Override
	public final int getState(){
		// There is no state machine, so a fixed -1 is returned.
		return -1;
	}

	/**
	 * Returns true in every case; the object argument is not read.
	 */
	final boolean event_bad_notify(JoinPoint.StaticPart staticPart, Object o) {
		RVM_lastevent = 0;

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification Object_MonitorOwner has been violated on line " + ViolationRecorder.getLineOfCode(staticPart)+". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Object_MonitorOwner.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"notify() and notifyAll() can be called only by the owner of this object's monitor.");
		return true;
	}

	final boolean event_bad_wait(JoinPoint.StaticPart staticPart, Object o) {
		RVM_lastevent = 1;

		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"Specification Object_MonitorOwner has been violated on line " + ViolationRecorder.getLineOfCode(staticPart)+". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Object_MonitorOwner.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL,"wait() can be called only by the owner of this object's monitor.");
		return true;
	}

	/**
	 * Clears only the last-event marker, the only state this monitor changes.
	 */
	final void reset(){
		RVM_lastevent = -1;
	}

	/**
	 * Every recorded last event returns without setting RVM_terminated, so this monitor never
	 * terminates through this path.
	 */
	@Override
	protected final void terminateInternal(int idnum){
		switch(RVM_lastevent){
			case -1:
			return;
			case 0:
			return;
			case 1:
			return;
		}
	}

}
