// Stand-in for the runtime library's ViolationRecorder, written for this project from its callers:
// the monitors ask it for the source location of the join point that raised an event.
package com.runtimeverification.rvmonitor.java.rt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.SourceLocation;

public final class ViolationRecorder {
	private ViolationRecorder() {
	}

	/**
	 * The join point's source location as "File.java:line".
	 */
	public static String getLineOfCode(JoinPoint.StaticPart location) {
		SourceLocation source = location.getSourceLocation();
		return source.getFileName() + ":" + source.getLine();
	}
}
