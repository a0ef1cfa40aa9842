/*
 * Holds the ContentHandler_GetContentMonitor instances for one binding and passes each get_content
 * event to every monitor not yet terminated, compacting the array in the same pass. No match flag
 * is gathered, since the monitors log directly.
 */
package mop;

final class ContentHandler_GetContentMonitor_Set extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet<ContentHandler_GetContentMonitor> {

	ContentHandler_GetContentMonitor_Set() {
		this.size = 0;
		this.elements = new ContentHandler_GetContentMonitor[4];
	}


	final void event_get_content(org.aspectj.lang.JoinPoint.StaticPart mopgenerated_siteLoc){
		int i = 0, j = 0;
		for(; i < size; i++){
			ContentHandler_GetContentMonitor monitor = elements[i];
			if(!monitor.isTerminated()) {
				elements[j] = elements[i];
				j = j + 1;

			monitor.event_get_content(mopgenerated_siteLoc);
					}
				}
		for(int k = j; k < size; k++){
			elements[k] = null;
		}
		size = j;
	}
}
