/*
 * Monitors the static initialization of a URLConnection subclass. When the event fires, it walks
 * from the class that declares the initialized signature up through its superclasses, stopping
 * before java.net.URLConnection itself, and looks for a declared getPermission method with no
 * parameters. If none is found, it logs two CRITICAL messages naming the line of the event site.
 * It keeps no property state beyond the last-event marker: getState() is fixed at -1 and
 * terminateInternal returns in every case.
 */
package mop;

import org.aspectj.lang.JoinPoint;

class URLConnection_OverrideGetPermissionMonitor extends com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor implements Cloneable,com.runtimeverification.rvmonitor.java.rt.RVMObject {

	protected Object clone() {
		try {
			URLConnection_OverrideGetPermissionMonitor ret = (URLConnection_OverrideGetPermissionMonitor) super.clone();
			return ret;
		} catch(CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public final int getState() {
		return -1;
	}

	final boolean event_staticinit(JoinPoint.StaticPart siteVar, org.aspectj.lang.Signature sig) {
		{
			// Marks staticinit as the last event seen; reset() sets this back to -1.
			RVM_lastevent = 0;
			
			{
				
									// search the class hierarchy below java.net.URLConnection for a getPermission() declaration
									Class<?> ctx_class_ = sig.getDeclaringType();
									java.lang.reflect.Method meth_ = null;
									// If the declaring type is java.net.URLConnection itself, the
									// loop does not run and meth_ stays null; the null check also
									// ends the walk past Object.
									while (ctx_class_ != null && !ctx_class_.getName().equals("java.net.URLConnection")) {
										// A SecurityException from getDeclaredMethods is
										// swallowed, so that class counts as not declaring the
										// method and the walk continues to its superclass.
										try {
											for (java.lang.reflect.Method mm : ctx_class_.getDeclaredMethods()) {
												if (!mm.getName().equals("getPermission")) continue;
												// Only the zero-parameter form counts; getPermission
												// overloads that take arguments are passed over.
												if (mm.getParameterTypes().length != 0) continue;
												meth_ = mm;
												break;
											}
											if (meth_ != null) break;
										} catch (SecurityException ex_) {
											
										}
										ctx_class_ = ctx_class_.getSuperclass();
									}
				
								if (meth_ == null) { com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"Specification URLConnection_OverrideGetPermission has been violated on line " + com.runtimeverification.rvmonitor.java.rt.ViolationRecorder.getLineOfCode(siteVar) +
				". Documentation for this property can be found at " +
				"http://runtimeverification.com/monitor/annotated-java/__properties/html/mop/URLConnection_OverrideGetPermission.html");
				
								com.runtimeverification.rvmonitor.java.rt.RVMLogging.out.println(
				com.runtimeverification.rvmonitor.java.rt.RVMLogging.Level.CRITICAL,
				"A URLConnection class should override the getPermission() method.");
				
							}
			}

		}
		// Reports the event as handled whether or not a violation was logged.
		return true;
	}

	final void reset() {
		
		RVM_lastevent = -1;
		
	}

	/**
	 * Every branch returns without setting RVM_terminated, so this method does not mark the
	 * monitor terminated.
	 */
	protected final void terminateInternal(int idnum) {
		switch(RVM_lastevent) {
			case -1:
				return;
			case 0:
				return;
			default:
				return;
		}
	}
}
