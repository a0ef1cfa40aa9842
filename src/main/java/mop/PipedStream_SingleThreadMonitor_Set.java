/*
 * Holds PipedStream_SingleThreadMonitor objects in elements and size and delivers each event to
 * all of them in one pass. Every event_ method clears the fail flag, forwards the event to each
 * monitor that has not terminated, ORs that monitor's fail category into the flag and runs its
 * fail handler, and meanwhile compacts the array so that terminated monitors are dropped. The flag
 * is left set after the call.
 */
package mop;

final class PipedStream_SingleThreadMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<PipedStream_SingleThreadMonitor>{
	/**
	 * Reset to false at the start of each event and ORed over every live monitor, so after an
	 * event it is true only if at least one monitor was in the fail category.
	 */
	boolean failPipedStreamSingleThreadMonitorProp1;

	PipedStream_SingleThreadMonitor_Set(){
		this.size = 0;
		this.elements = new PipedStream_SingleThreadMonitor[4];
	}
	
	final void event_create1(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.io.PipedOutputStream o, java.io.PipedInputStream i) {
		failPipedStreamSingleThreadMonitorProp1 = false;
		int numAlive = 0;
		// Compaction in place: numAlive never exceeds i1, so writing elements[numAlive] never
		// overwrites a monitor not yet visited. With size 3 and [A, B, C] where B has terminated,
		// A stays at 0, C moves to 1, and numAlive ends at 2.
		for(int i1 = 0; i1 < this.size; i1++){
			PipedStream_SingleThreadMonitor monitor = elements[i1];
			if(!monitor.isTerminated()){
				elements[numAlive] = monitor;
				numAlive++;
				// The monitor is kept before it sees the event, so one that terminates on this
				// event is removed only on a later event.
				monitor.Prop_1_event_create1(thisJoinPointStaticPart, o, i);
				failPipedStreamSingleThreadMonitorProp1 |= monitor.PipedStream_SingleThreadMonitor_Prop_1_Category_fail;
				// The handler runs for each failing monitor, in array order, right after that
				// monitor handles the event.
				if (monitor.PipedStream_SingleThreadMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(thisJoinPointStaticPart);
				}
			}
		}
		// Nulling the slots past the live count drops references to terminated monitors and to
		// duplicates left by shifting, such as C at index 2 in the example above, so they can be
		// garbage collected.
		for(int i2 = numAlive; i2 < this.size; i2++){
			this.elements[i2] = null;
		}
		this.size = numAlive;
	}
	/**
	 * The four create events differ only in which monitor method they call and in argument order:
	 * create2 and create3 take the input end first.
	 */
	final void event_create2(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.io.PipedInputStream i, java.io.PipedOutputStream o) {
		failPipedStreamSingleThreadMonitorProp1 = false;
		int numAlive = 0;
		for(int i1 = 0; i1 < this.size; i1++){
			PipedStream_SingleThreadMonitor monitor = elements[i1];
			if(!monitor.isTerminated()){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.Prop_1_event_create2(thisJoinPointStaticPart, i, o);
				failPipedStreamSingleThreadMonitorProp1 |= monitor.PipedStream_SingleThreadMonitor_Prop_1_Category_fail;
				if (monitor.PipedStream_SingleThreadMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(thisJoinPointStaticPart);
				}
			}
		}
		for(int i2 = numAlive; i2 < this.size; i2++){
			this.elements[i2] = null;
		}
		this.size = numAlive;
	}
	
	final void event_create3(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.io.PipedInputStream i, java.io.PipedOutputStream o) {
		failPipedStreamSingleThreadMonitorProp1 = false;
		int numAlive = 0;
		for(int i1 = 0; i1 < this.size; i1++){
			PipedStream_SingleThreadMonitor monitor = elements[i1];
			if(!monitor.isTerminated()){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.Prop_1_event_create3(thisJoinPointStaticPart, i, o);
				failPipedStreamSingleThreadMonitorProp1 |= monitor.PipedStream_SingleThreadMonitor_Prop_1_Category_fail;
				if (monitor.PipedStream_SingleThreadMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(thisJoinPointStaticPart);
				}
			}
		}
		for(int i2 = numAlive; i2 < this.size; i2++){
			this.elements[i2] = null;
		}
		this.size = numAlive;
	}
	
	final void event_create4(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.io.PipedOutputStream o, java.io.PipedInputStream i) {
		failPipedStreamSingleThreadMonitorProp1 = false;
		int numAlive = 0;
		for(int i1 = 0; i1 < this.size; i1++){
			PipedStream_SingleThreadMonitor monitor = elements[i1];
			if(!monitor.isTerminated()){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.Prop_1_event_create4(thisJoinPointStaticPart, o, i);
				failPipedStreamSingleThreadMonitorProp1 |= monitor.PipedStream_SingleThreadMonitor_Prop_1_Category_fail;
				if (monitor.PipedStream_SingleThreadMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(thisJoinPointStaticPart);
				}
			}
		}
		for(int i2 = numAlive; i2 < this.size; i2++){
			this.elements[i2] = null;
		}
		this.size = numAlive;
	}
	
	/**
	 * Write and read events run the same pass and also hand each monitor the calling thread.
	 */
	final void event_write(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.io.PipedOutputStream o, Thread t) {
		failPipedStreamSingleThreadMonitorProp1 = false;
		int numAlive = 0;
		for(int i1 = 0; i1 < this.size; i1++){
			PipedStream_SingleThreadMonitor monitor = elements[i1];
			if(!monitor.isTerminated()){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.Prop_1_event_write(thisJoinPointStaticPart, o, t);
				failPipedStreamSingleThreadMonitorProp1 |= monitor.PipedStream_SingleThreadMonitor_Prop_1_Category_fail;
				if (monitor.PipedStream_SingleThreadMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(thisJoinPointStaticPart);
				}
			}
		}
		for(int i2 = numAlive; i2 < this.size; i2++){
			this.elements[i2] = null;
		}
		this.size = numAlive;
	}
	
	final void event_read(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart, java.io.PipedInputStream i, Thread t) {
		failPipedStreamSingleThreadMonitorProp1 = false;
		int numAlive = 0;
		for(int i1 = 0; i1 < this.size; i1++){
			PipedStream_SingleThreadMonitor monitor = elements[i1];
			if(!monitor.isTerminated()){
				elements[numAlive] = monitor;
				numAlive++;
				monitor.Prop_1_event_read(thisJoinPointStaticPart, i, t);
				failPipedStreamSingleThreadMonitorProp1 |= monitor.PipedStream_SingleThreadMonitor_Prop_1_Category_fail;
				if (monitor.PipedStream_SingleThreadMonitor_Prop_1_Category_fail) {
					monitor.Prop_1_handler_fail(thisJoinPointStaticPart);
				}
			}
		}
		for(int i2 = numAlive; i2 < this.size; i2++){
			this.elements[i2] = null;
		}
		this.size = numAlive;
	}
}
