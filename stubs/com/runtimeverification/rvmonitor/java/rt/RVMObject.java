// Stand-in for the runtime library's RVMObject, written for this project from its callers:
// a marker for the monitoring code (aspects, monitors, the dispatcher), which the aspects keep out of their join points.
package com.runtimeverification.rvmonitor.java.rt;

public interface RVMObject {
}
