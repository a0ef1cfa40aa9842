// Stand-in for the runtime library's AbstractMonitorSet, written for this project from its callers:
// the group of monitors that one event is handed to; the subclasses deliver the events and drop terminated monitors.
package com.runtimeverification.rvmonitor.java.rt.tablebase;

import java.util.Arrays;

public abstract class AbstractMonitorSet<M extends AbstractSynchronizedMonitor> {
	protected int size;

	protected M[] elements;

	public final void add(M monitor) {
		if (size == elements.length) {
			elements = Arrays.copyOf(elements, size * 2 + 1);
		}
		elements[size++] = monitor;
	}
}
