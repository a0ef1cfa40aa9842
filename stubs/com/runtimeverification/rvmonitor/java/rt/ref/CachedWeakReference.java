// Stand-in for the runtime library's CachedWeakReference, written for this project from its callers:
// a weak reference that compares by the identity of its referent, so it serves as a key of a monitor binding.
package com.runtimeverification.rvmonitor.java.rt.ref;

import java.lang.ref.WeakReference;

public final class CachedWeakReference extends WeakReference<Object> {
	private final int hash;

	public CachedWeakReference(Object referent) {
		super(referent);
		hash = System.identityHashCode(referent);
	}

	@Override
	public int hashCode() {
		return hash;
	}

	/**
	 * Equal when both still refer to the same object; a cleared reference equals only itself.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CachedWeakReference)) {
			return false;
		}
		Object referent = get();
		return referent != null && referent == ((CachedWeakReference) other).get();
	}
}
