// Stand-in for the runtime library's RVMLogging, written for this project from its callers:
// the monitors report through RVMLogging.out.println(Level, String), which prints the line on standard error.
package com.runtimeverification.rvmonitor.java.rt;

public final class RVMLogging {
	public enum Level {
		CRITICAL, WARNING
	}

	public static final RVMLogging out = new RVMLogging();

	private RVMLogging() {
	}

	public void println(Level level, String message) {
		System.err.println(message);
	}
}
