/*
 * For one stream, this tracks how many bytes may still be read after mark before a reset stops
 * being valid, and it drives a three-state table where 1 means match and 2 is a sink. mark sets
 * both limit and rest to the given limit, and each read lowers rest by what it returned. A reset
 * is split into two events: goodreset applies only while rest is not negative and refills rest
 * from limit, and badreset applies only when rest is negative and moves state 0 to match. The
 * match handler logs the violation and, when known, the read that ran past the limit.
 */
package mop;

import org.aspectj.lang.JoinPoint;

class InputStream_ReadAheadLimitMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable, com.runtimeverification.rvmonitor.java.rt.RVMObject {
	protected Object clone() {
		try {
			InputStream_ReadAheadLimitMonitor ret = (InputStream_ReadAheadLimitMonitor) super.clone();
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	int limit;
	int rest;
	String LOC;
	int Prop_1_state;
	/**
	 * The tables are indexed by the current state. Every event except badreset keeps state 0 at 0
	 * and sends states 1 and 2 to 2. badreset sends states 0 and 1 to 1 and keeps state 2 at 2.
	 */
	static final int[] Prop_1_transition_mark /* mark */ = {0, 2, 2};
	static final int[] Prop_1_transition_read1 /* read1 */ = {0, 2, 2};
	static final int[] Prop_1_transition_readn /* readn */ = {0, 2, 2};
	static final int[] Prop_1_transition_badreset /* badreset */ = {1, 1, 2};
	static final int[] Prop_1_transition_goodreset /* goodreset */ = {0, 2, 2};

	InputStream_ReadAheadLimitMonitor() {
		this.limit = 0;
		rest = 0;
		LOC = null;
		Prop_1_state = 0;
	}

	public final int getState() {
		return Prop_1_state;
	}

	boolean InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = false;

	final boolean Prop_1_event_mark(JoinPoint.StaticPart mopGeneratedSite, java.io.InputStream i, int l) {
		limit = l;
		rest = l;
		RVM_lastevent = /* mark */ 0;
		Prop_1_state = Prop_1_transition_mark[Prop_1_state];
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1 /* match */);
		return true;
	};

	/**
	 * n is the value read() returned, and -1 marks end of stream and costs nothing. For example,
	 * after mark(1), two single-byte reads take rest from 1 to 0 and then to -1, and the second
	 * read's location is stored in LOC.
	 */
	final boolean Prop_1_event_read1(JoinPoint.StaticPart mopGeneratedSite, java.io.InputStream i, int n) {
		if(n != -1) {
			rest--;
			if(rest<0) {
				LOC = com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mopGeneratedSite);
			}
		}
		RVM_lastevent = /* read1 */ 1;
		Prop_1_state = Prop_1_transition_read1[Prop_1_state];
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1 /* match */);
		return true;
	};

	/**
	 * n is the byte count that read returned, so a result of 0 or -1 leaves rest unchanged. Each
	 * later read that still leaves rest negative overwrites LOC, so LOC holds the last such read.
	 */
	final boolean Prop_1_event_readn(JoinPoint.StaticPart mopGeneratedSite, java.io.InputStream i, int n) {
		if(n != -1){
			rest -= n;
			if(rest<0) {
				LOC = com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mopGeneratedSite);
			}
		}
		RVM_lastevent = /* readn */ 2;
		Prop_1_state = Prop_1_transition_readn[Prop_1_state];
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1 /* match */);
		return true;
	};

	final boolean Prop_1_event_badreset(JoinPoint.StaticPart mopGeneratedSite, java.io.InputStream i) {
		// Returning false skips the transition, so a reset within the limit does not count as bad.
		// When the event proceeds, limit and rest both drop to 0.
		if(rest >= 0)
			return false;
		limit = 0;
		rest = 0;
		RVM_lastevent = /* badreset */ 3;
		Prop_1_state = Prop_1_transition_badreset[Prop_1_state];
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1 /* match */);
		return true;
	};

	final boolean Prop_1_event_goodreset(JoinPoint.StaticPart mopGeneratedSite, java.io.InputStream i) {
		// A reset after an overrun is left to badreset. Otherwise the budget is refilled: for
		// example, mark(8), then reading 5 bytes, then reset gives rest 8 again.
		if(rest<0)
			return false;
		rest = limit;
		RVM_lastevent = /* goodreset */ 4;
		Prop_1_state = Prop_1_transition_goodreset[Prop_1_state];
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = (Prop_1_state == 1 /* match */);
		return true;
	};

	final void Prop_1_handler_match(JoinPoint.StaticPart mopGeneratedSite) {
		{
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "Specification InputStream_ReadAheadLimit has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(mopGeneratedSite) + ". Documentation for this property can be found at http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/InputStream_ReadAheadLimit.html");
			com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "The position mark has been invalidated.");
			if (LOC != null)
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL, "read() at line " + LOC + " invalidated the mark.");
		}
		return;
	}

	final void reset() {
		RVM_lastevent = -1;
		Prop_1_state = 0 /* default_state */;
		InputStream_ReadAheadLimitMonitor_Prop_1_Category_match = false;
	}

	boolean alive_parameters_0 = true;
	/**
	 * idnum 0 marks the parameter at index 0 as no longer alive. Once it is dead, any recorded
	 * last event from mark through goodreset terminates the monitor, while -1, which reset sets,
	 * never does.
	 */
	protected final void terminateInternal(int idnum) {
		switch(idnum){
			case 0:
			alive_parameters_0 = false;
			break;
		}
		switch (RVM_lastevent) {
			case -1:
			return;
			case /* mark */ 0:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case /* read1 */ 1:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case /* readn */ 2:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case /* badreset */ 3:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
			case /* goodreset */ 4:
			if (!alive_parameters_0) {
				RVM_terminated = true;
				return;
			}
			break;
		}
	}

	public static int getNumberOfEvents() {return 5;}
	public static int getNumberOfStates() {return 3;}
}
