/*
 * Holds the CharSequence_NotInMap monitors and forwards each map event to them, dropping
 * terminated monitors in the same pass. Both event methods compact the array in place and null out
 * the freed tail, so dropped monitors are no longer referenced from it.
 */
package mop;

@SuppressWarnings("all")
final class CharSequence_NotInMapMonitor_Set extends
		com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<CharSequence_NotInMapMonitor> {

	CharSequence_NotInMapMonitor_Set() {
		this.size = 0;
		// Starts empty with room for four monitors.
		this.elements = new CharSequence_NotInMapMonitor[4];
	}

	// Packs the live monitors to the front, in order, and sends the event to
	// each of them.
	final void event_map_put(org.aspectj.lang.JoinPoint.StaticPart loc,
			java.util.Map map) {
		// Example: size 3 holding [A, B, C] with B terminated; A and C get the event, the array
		// becomes [A, C, null] and size becomes 2.
		int numAlive = 0;
		for (int i = 0; i < size; i++) {
			CharSequence_NotInMapMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[numAlive] = monitor;
				numAlive++;
				monitor.event_map_put(loc, map);
			}
		}
		for (int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}

	final void event_map_putall(org.aspectj.lang.JoinPoint.StaticPart loc,
			java.util.Map map, java.util.Map m) {
		// Same compaction as event_map_put, forwarding both maps.
		int numAlive = 0;
		for (int i = 0; i < size; i++) {
			CharSequence_NotInMapMonitor monitor = elements[i];
			if (!monitor.isTerminated()) {
				elements[numAlive] = monitor;
				numAlive++;
				monitor.event_map_putall(loc, map, m);
			}
		}
		for (int i = numAlive; i < size; i++) {
			elements[i] = null;
		}
		size = numAlive;
	}

}
