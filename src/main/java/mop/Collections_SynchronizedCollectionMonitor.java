package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMLogging;
import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ViolationRecorder;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;

import org.aspectj.lang.JoinPoint;

/**
 * Tracks one collection returned by Collections.synchronizedXxx and, once an iterator is made from
 * it, that iterator. State 3 is the match, state 4 a sink that no event leaves.
 */
class Collections_SynchronizedCollectionMonitor extends AbstractSynchronizedMonitor implements Cloneable, RVMObject {
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Weak, so the monitor does not keep the collection alive. accessIter reads it to test whether
	 * the current thread holds the collection's lock.
	 */
	WeakReference Ref_c = null;

	int Prop_1_state;
	/**
	 * Each table is indexed by the current state. sync goes 0 → 1. From 1, an iterator made while
	 * holding the lock goes to 2, one made without it goes to 3, the match. From 2, a use of the
	 * iterator without the lock goes to 3. From 3 every event goes to 4, so one iterator is
	 * reported once.
	 */
	final static int[] Prop_1_transition_sync = { 1, 1, 2, 4, 4};
	final static int[] Prop_1_transition_syncCreateIter = { 4, 2, 4, 4, 4};
	final static int[] Prop_1_transition_asyncCreateIter = { 4, 3, 4, 4, 4};
	final static int[] Prop_1_transition_accessIter = { 4, 4, 3, 4, 4};
	boolean Collections_SynchronizedCollectionMonitor_Prop_1_Category_match = false;
	Collections_SynchronizedCollectionMonitor() {
		super();
		Prop_1_state = 0;
	}
	public final int getState() {
		return Prop_1_state;
	}
	final boolean Prop_1_event_sync(JoinPoint.StaticPart JP_staticpart, Collection c) {
		if (Ref_c == null) {
			Ref_c = new WeakReference(c);
		}
		RVM_lastevent = 0;
		Prop_1_state = Prop_1_transition_sync[Prop_1_state];
		Collections_SynchronizedCollectionMonitor_Prop_1_Category_match = Prop_1_state == 3;
		return true;
	}
	/**
	 * The guards of syncCreateIter and asyncCreateIter are opposites, so each iterator() call moves
	 * the state through exactly one of the two. A guard that does not hold leaves the state alone
	 * but clears the match flag, so the Set does not report an earlier match again.
	 */
	final boolean Prop_1_event_syncCreateIter(JoinPoint.StaticPart JP_staticpart, Collection c, Iterator i) {
		if (!(Thread.holdsLock(c))) {
			Collections_SynchronizedCollectionMonitor_Prop_1_Category_match = false;
			return false;
		}
		RVM_lastevent = 1;
		Prop_1_state = Prop_1_transition_syncCreateIter[Prop_1_state];
		Collections_SynchronizedCollectionMonitor_Prop_1_Category_match = Prop_1_state == 3;
		return true;
	}
	final boolean Prop_1_event_asyncCreateIter(JoinPoint.StaticPart JP_staticpart, Collection c, Iterator i) {
		if (Thread.holdsLock(c)) {
			Collections_SynchronizedCollectionMonitor_Prop_1_Category_match = false;
			return false;
		}
		RVM_lastevent = 2;
		Prop_1_state = Prop_1_transition_asyncCreateIter[Prop_1_state];
		Collections_SynchronizedCollectionMonitor_Prop_1_Category_match = Prop_1_state == 3;
		return true;
	}
	/**
	 * Counts only uses made without the collection's lock. A collection that is gone cannot be
	 * locked, so a use then counts too.
	 */
	final boolean Prop_1_event_accessIter(JoinPoint.StaticPart JP_staticpart, Iterator i) {
		Collection c = null;
		if (Ref_c != null) {
			c = (Collection) Ref_c.get();
		}
		if (!(c == null || !Thread.holdsLock(c))) {
			Collections_SynchronizedCollectionMonitor_Prop_1_Category_match = false;
			return false;
		}
		RVM_lastevent = 3;
		Prop_1_state = Prop_1_transition_accessIter[Prop_1_state];
		Collections_SynchronizedCollectionMonitor_Prop_1_Category_match = Prop_1_state == 3;
		return true;
	}
	final void Prop_1_handler_match(JoinPoint.StaticPart JP_staticpart) {
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "Specification Collections_SynchronizedCollection has been violated on line " + ViolationRecorder.getLineOfCode(JP_staticpart) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/Collections_SynchronizedCollection.html");
		RVMLogging.out.println(RVMLogging.Level.CRITICAL, "A synchronized collection must be iterated only while holding its lock: synchronized (c) { ... }.");
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0;
		Collections_SynchronizedCollectionMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;
	boolean alive_parameters_1 = true;

	/**
	 * Id 0 is the collection and id 1 the iterator. Before an iterator is bound (sync) the monitor
	 * waits for one, so it ends when the collection is gone; afterwards only uses of the iterator
	 * can follow, so it ends when the iterator is gone.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
				alive_parameters_0 = false;
			break;
			case 1:
				alive_parameters_1 = false;
			break;
		}
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0: //sync
				if(!(alive_parameters_0)){
					RVM_terminated = true;
				}
				return;
			case 1: //syncCreateIter
			case 2: //asyncCreateIter
			case 3: //accessIter
				if(!(alive_parameters_1)){
					RVM_terminated = true;
				}
				return;
		}
	}
	/**
	 * These counts must match the four transition tables and their five entries each.
	 */
	public static int getNumberOfEvents() { return 4; }
	public static int getNumberOfStates() { return 5; }

}
