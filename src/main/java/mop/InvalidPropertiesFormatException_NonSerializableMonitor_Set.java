/*
 * Growable array of NonSerializable monitors. Each event is passed to every live monitor, and
 * terminated monitors are compacted away in the same pass.
 */
package mop;

import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;

final class InvalidPropertiesFormatException_NonSerializableMonitor_Set extends AbstractMonitorSet<InvalidPropertiesFormatException_NonSerializableMonitor>{
	InvalidPropertiesFormatException_NonSerializableMonitor_Set(){
		this.size = 0;
		// Starts with capacity 4, and size counts the filled prefix of elements.
		this.elements = new InvalidPropertiesFormatException_NonSerializableMonitor[4];
	}
	final void event_serialize(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.io.ObjectOutputStream out, java.util.InvalidPropertiesFormatException obj){
		// last is the write index, so live monitors shift left in order. For example, [A, dead B,
		// C] becomes [A, C] with size 2.
		int last = 0;
		for (int i = 0; i < size; i++){
			InvalidPropertiesFormatException_NonSerializableMonitor m = elements[i];
			if (!m.isTerminated()) {
				elements[last] = m;
				last++;
				m.event_serialize(siteInfo, out, obj);
			}
		}
		// Clears the leftover tail so dropped monitors are no longer referenced from the array.
		for (int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}
	/**
	 * Runs the same compacting pass as event_serialize but calls event_deserialize.
	 */
	final void event_deserialize(org.aspectj.lang.JoinPoint.StaticPart siteInfo, java.io.ObjectInputStream in, java.util.InvalidPropertiesFormatException obj){
		int last = 0;
		for (int i = 0; i < size; i++){
			InvalidPropertiesFormatException_NonSerializableMonitor m = elements[i];
			if (!m.isTerminated()) {
				elements[last] = m;
				last++;
				m.event_deserialize(siteInfo, in, obj);
			}
		}
		for (int i = last; i < size; i++) {
			elements[i] = null;
		}
		size = last;
	}
}
