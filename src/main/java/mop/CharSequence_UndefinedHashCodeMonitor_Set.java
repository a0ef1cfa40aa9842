/*
 * Holds the CharSequence_UndefinedHashCode monitors and forwards each equals or hashCode event to
 * them, dropping terminated monitors in the same pass. Both event methods compact the array in
 * place and null the freed tail.
 */
package mop;

@SuppressWarnings("all")
final class CharSequence_UndefinedHashCodeMonitor_Set extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<CharSequence_UndefinedHashCodeMonitor> {

	CharSequence_UndefinedHashCodeMonitor_Set() {
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new CharSequence_UndefinedHashCodeMonitor[4];
	}

	// Packs the live monitors to the front, in order, and sends the event to
	// each of them.
	final void event_equals(org.aspectj.lang.JoinPoint.StaticPart loc) {
		// Example: [A, B] with B terminated becomes [A, null] with size 1, and only A logs the
		// event.
		int numAlive = 0;
		for (int i = 0; i < size; i++) {
			CharSequence_UndefinedHashCodeMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[numAlive] = monitor;
				numAlive++;
				monitor.event_equals(loc);
			}
		}
		for (int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}

	final void event_hashCode(org.aspectj.lang.JoinPoint.StaticPart loc) {
		// Same compaction as event_equals, forwarding hashCode instead.
		int numAlive = 0;
		for (int i = 0; i < size; i++) {
			CharSequence_UndefinedHashCodeMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[numAlive] = monitor;
				numAlive++;
				monitor.event_hashCode(loc);
			}
		}
		for (int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}

}
