/*
 * Holds a growable array of PipedOutputStream_UnconnectedWriteMonitor instances and fans each
 * event out to them. Every event_ method clears the set's fail flag, then walks the first size
 * slots, moving each live monitor down over the gaps left by terminated ones. It passes the event
 * to each live monitor, folds that monitor's fail flag into the set's flag, and runs the monitor's
 * fail handler when it failed. Finally it nulls out the freed tail and shrinks size. The six
 * methods differ only in the monitor event method they call.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class PipedOutputStream_UnconnectedWriteMonitor_Set extends AbstractMonitorSet<PipedOutputStream_UnconnectedWriteMonitor> {

	
	/**
	 * True after an event only if at least one live monitor reported failure for that event;
	 * cleared at the start of each event_ method.
	 */
	boolean failPipedOutputStreamUnconnectedWriteMonitorProp1;

	
	PipedOutputStream_UnconnectedWriteMonitor_Set() {
		// Starts with room for four monitors and none stored.
		elements = new PipedOutputStream_UnconnectedWriteMonitor[4];
		size = 0;
	}


	
	/**
	 * Compaction example: elements A (live), B (terminated), C (live) with size 3 leaves A at 0
	 * and C at 1, nulls slot 2 and sets size to 2.
	 */
	final void event_create(org.aspectj.lang.JoinPoint.StaticPart pointcut, java.io.PipedOutputStream o) {
		failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;
		// if this is garbage collected, get rid of this.
		int last_empty_elem = 0;
		for(int i = 0; i < size; i++) {
			PipedOutputStream_UnconnectedWriteMonitor monitor = elements[i];
			// Terminated monitors get no event and are not copied forward, so they drop out of the
			// set.
			if(!monitor.isTerminated()) {
				// last_empty_elem never passes i, so the in-place copy only overwrites slots
				// already read.
				elements[last_empty_elem] = monitor;
				last_empty_elem++;

                monitor.Prop_1_event_create(pointcut, o);
		// Or-ing keeps the flag set once any monitor failed, even if later monitors did not.
		failPipedOutputStreamUnconnectedWriteMonitorProp1 |=
			monitor.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;
		// Each failing monitor runs its own handler, so two failing monitors report twice for one
		// event.
		if (monitor.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
		    monitor.Prop_1_handler_fail(pointcut);


			}
		}
		// Clearing the slots past the new size drops the set's references to removed monitors.
		for(int i = last_empty_elem; i < size; i++) {
			elements[i] = null;
		}
		size = last_empty_elem;
	}

	/**
	 * Same compaction and dispatch as event_create, calling Prop_1_event_create_io.
	 */
	final void event_create_io(org.aspectj.lang.JoinPoint.StaticPart pointcut, java.io.PipedOutputStream o) {
		failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;
		// if this is garbage collected, get rid of this.
		int last_empty_elem = 0;
		for(int i = 0; i < size; i++) {
			PipedOutputStream_UnconnectedWriteMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last_empty_elem] = monitor;
				last_empty_elem++;

                monitor.Prop_1_event_create_io(pointcut, o);
		failPipedOutputStreamUnconnectedWriteMonitorProp1 |=
			monitor.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;
		if (monitor.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
		    monitor.Prop_1_handler_fail(pointcut);


			}
		}
		for(int i = last_empty_elem; i < size; i++) {
			elements[i] = null;
		}
		size = last_empty_elem;
	}

	/**
	 * Same steps, calling Prop_1_event_create_oi.
	 */
	final void event_create_oi(org.aspectj.lang.JoinPoint.StaticPart pointcut, java.io.PipedOutputStream o) {
		failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;
		// if this is garbage collected, get rid of this.
		int last_empty_elem = 0;
		for(int i = 0; i < size; i++) {
			PipedOutputStream_UnconnectedWriteMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last_empty_elem] = monitor;
				last_empty_elem++;

                monitor.Prop_1_event_create_oi(pointcut, o);
		failPipedOutputStreamUnconnectedWriteMonitorProp1 |=
			monitor.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;
		if (monitor.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
		    monitor.Prop_1_handler_fail(pointcut);


			}
		}
		for(int i = last_empty_elem; i < size; i++) {
			elements[i] = null;
		}
		size = last_empty_elem;
	}

	/**
	 * Same steps, calling Prop_1_event_connect1.
	 */
	final void event_connect1(org.aspectj.lang.JoinPoint.StaticPart pointcut, java.io.PipedOutputStream o) {
		failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;
		// if this is garbage collected, get rid of this.
		int last_empty_elem = 0;
		for(int i = 0; i < size; i++) {
			PipedOutputStream_UnconnectedWriteMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last_empty_elem] = monitor;
				last_empty_elem++;

                monitor.Prop_1_event_connect1(pointcut, o);
		failPipedOutputStreamUnconnectedWriteMonitorProp1 |=
			monitor.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;
		if (monitor.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
		    monitor.Prop_1_handler_fail(pointcut);


			}
		}
		for(int i = last_empty_elem; i < size; i++) {
			elements[i] = null;
		}
		size = last_empty_elem;
	}

	/**
	 * Same steps, calling Prop_1_event_connect2.
	 */
	final void event_connect2(org.aspectj.lang.JoinPoint.StaticPart pointcut, java.io.PipedOutputStream o) {
		failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;
		// if this is garbage collected, get rid of this.
		int last_empty_elem = 0;
		for(int i = 0; i < size; i++) {
			PipedOutputStream_UnconnectedWriteMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last_empty_elem] = monitor;
				last_empty_elem++;

                monitor.Prop_1_event_connect2(pointcut, o);
		failPipedOutputStreamUnconnectedWriteMonitorProp1 |=
			monitor.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;
		if (monitor.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
		    monitor.Prop_1_handler_fail(pointcut);


			}
		}
		for(int i = last_empty_elem; i < size; i++) {
			elements[i] = null;
		}
		size = last_empty_elem;
	}

	/**
	 * Same steps, calling Prop_1_event_write; because the fail flag is reset first, it reflects
	 * this write alone.
	 */
	final void event_write(org.aspectj.lang.JoinPoint.StaticPart pointcut, java.io.PipedOutputStream o) {
		failPipedOutputStreamUnconnectedWriteMonitorProp1 = false;
		// if this is garbage collected, get rid of this.
		int last_empty_elem = 0;
		for(int i = 0; i < size; i++) {
			PipedOutputStream_UnconnectedWriteMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[last_empty_elem] = monitor;
				last_empty_elem++;

                monitor.Prop_1_event_write(pointcut, o);
		failPipedOutputStreamUnconnectedWriteMonitorProp1 |=
			monitor.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail;
		if (monitor.PipedOutputStream_UnconnectedWriteMonitor_Prop_1_Category_fail)
		    monitor.Prop_1_handler_fail(pointcut);


			}
		}
		for(int i = last_empty_elem; i < size; i++) {
			elements[i] = null;
		}
		// If every monitor was terminated, size becomes 0 and all old slots are nulled.
		size = last_empty_elem;
	}


	
}
