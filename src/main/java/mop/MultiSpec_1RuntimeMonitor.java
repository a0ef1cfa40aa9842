package mop;

import com.runtimeverification.rvmonitor.java.rt.RVMObject;
import com.runtimeverification.rvmonitor.java.rt.ref.CachedWeakReference;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractMonitorSet;
import com.runtimeverification.rvmonitor.java.rt.tablebase.AbstractSynchronizedMonitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import org.aspectj.lang.JoinPoint;

/**
 * The dispatcher. The aspects raise every event here; each event method finds the monitors of its rule that the
 * event's parameters bind, creating or extending them where the rule says, and hands the event to them through
 * the rule's monitor set.
 */
public final class MultiSpec_1RuntimeMonitor implements RVMObject {

	/**
	 * One lock serializes all events of all rules.
	 */
	static final ReentrantLock MOP_lock = new ReentrantLock();

	/**
	 * Counts the monitors created whose constructors take their creation time (tau).
	 */
	private static long MOP_tau = 0;

	private MultiSpec_1RuntimeMonitor() {
	}

	/**
	 * The monitors of one rule, each for one binding of the rule's parameters. A binding lists one
	 * CachedWeakReference per parameter, in the rule's order, and null where the parameter is unbound; the objects
	 * are held weakly and compared by identity.
	 */
	static final class Index<M extends AbstractSynchronizedMonitor, S extends AbstractMonitorSet<M>> {
		private final int parameters;
		private final Function<CachedWeakReference[], M> create;
		private final UnaryOperator<M> copy;
		private final Supplier<S> newSet;

		/** Each monitor by its own binding. */
		private final HashMap<List<CachedWeakReference>, M> monitors = new HashMap<>();
		/** For each part of a binding, the empty part included, the monitors whose binding holds it. */
		private final HashMap<List<CachedWeakReference>, S> groups = new HashMap<>();
		/** For each part that binds one parameter, the bindings of the monitors that hold it. */
		private final HashMap<List<CachedWeakReference>, List<List<CachedWeakReference>>> holding = new HashMap<>();
		private int sweepAt = 64;

		Index(int parameters, Function<CachedWeakReference[], M> create, UnaryOperator<M> copy, Supplier<S> newSet) {
			this.parameters = parameters;
			this.create = create;
			this.copy = copy;
			this.newSet = newSet;
		}

		/**
		 * Hands one event, whose parameter values are given in the rule's order (null where the event binds none),
		 * to every monitor whose binding holds them. First every monitor that shares a parameter with the event and
		 * lacks some of its others is extended to the joint binding, by a copy of the monitor with the largest
		 * binding, so that its earlier events count. Then a creation event makes a new monitor for its binding if
		 * none is there; the monitor is kept only if it took the event (a guard that does not hold creates nothing).
		 */
		void event(boolean creation, Consumer<S> deliver, Object... values) {
			MOP_lock.lock();
			try {
				CachedWeakReference[] refs = new CachedWeakReference[parameters];
				int bound = 0;
				for (int p = 0; p < parameters; p++) {
					if (values[p] != null) {
						refs[p] = new CachedWeakReference(values[p]);
						bound++;
					}
				}
				List<CachedWeakReference> key = Arrays.asList(refs);
				if (bound > 1) {
					extend(key);
				}
				S group = groups.get(key);
				if (creation && !monitors.containsKey(key)) {
					M monitor = create.apply(refs);
					S single = newSet.get();
					single.add(monitor);
					deliver.accept(single);
					if (monitor.getLastEvent() != -1) {
						register(key, monitor);
					}
				}
				if (group != null) {
					deliver.accept(group);
				}
				if (monitors.size() >= sweepAt) {
					sweep();
				}
			} finally {
				MOP_lock.unlock();
			}
		}

		private void extend(List<CachedWeakReference> key) {
			HashMap<List<CachedWeakReference>, List<CachedWeakReference>> sources = new HashMap<>();
			for (int p = 0; p < parameters; p++) {
				if (key.get(p) == null) {
					continue;
				}
				for (List<CachedWeakReference> binding : holding.getOrDefault(part(key, 1 << p), List.of())) {
					List<CachedWeakReference> join = join(binding, key);
					if (join != null && !join.equals(binding) && !monitors.containsKey(join)) {
						List<CachedWeakReference> best = sources.get(join);
						if (best == null || bound(binding) > bound(best)) {
							sources.put(join, binding);
						}
					}
				}
			}
			sources.forEach((join, binding) -> register(join, copy.apply(monitors.get(binding))));
		}

		/**
		 * The binding that holds both, or null where they bind one parameter to different objects.
		 */
		private List<CachedWeakReference> join(List<CachedWeakReference> a, List<CachedWeakReference> b) {
			CachedWeakReference[] joint = new CachedWeakReference[parameters];
			for (int p = 0; p < parameters; p++) {
				if (a.get(p) != null && b.get(p) != null && !a.get(p).equals(b.get(p))) {
					return null;
				}
				joint[p] = a.get(p) != null ? a.get(p) : b.get(p);
			}
			return Arrays.asList(joint);
		}

		private static int bound(List<CachedWeakReference> binding) {
			int bound = 0;
			for (CachedWeakReference ref : binding) {
				if (ref != null) {
					bound++;
				}
			}
			return bound;
		}

		private List<CachedWeakReference> part(List<CachedWeakReference> binding, int mask) {
			CachedWeakReference[] part = new CachedWeakReference[parameters];
			for (int p = 0; p < parameters; p++) {
				if ((mask & 1 << p) != 0) {
					part[p] = binding.get(p);
				}
			}
			return Arrays.asList(part);
		}

		private void register(List<CachedWeakReference> key, M monitor) {
			monitors.put(key, monitor);
			group(key, monitor);
		}

		/**
		 * Puts the monitor in the group of every part of its binding whose objects are all still there.
		 */
		private void group(List<CachedWeakReference> key, M monitor) {
			int mask = 0;
			for (int p = 0; p < parameters; p++) {
				if (key.get(p) != null && key.get(p).get() != null) {
					mask |= 1 << p;
				}
			}
			for (int sub = mask;; sub = (sub - 1) & mask) {
				List<CachedWeakReference> part = part(key, sub);
				groups.computeIfAbsent(part, k -> newSet.get()).add(monitor);
				if (Integer.bitCount(sub) == 1) {
					holding.computeIfAbsent(part, k -> new ArrayList<>()).add(key);
				}
				if (sub == 0) {
					break;
				}
			}
		}

		/**
		 * Tells each monitor which of its parameters are gone, drops the monitors that terminate and regroups the
		 * others.
		 */
		private void sweep() {
			for (Iterator<Map.Entry<List<CachedWeakReference>, M>> it = monitors.entrySet().iterator(); it.hasNext();) {
				Map.Entry<List<CachedWeakReference>, M> entry = it.next();
				for (int p = 0; p < parameters; p++) {
					if (entry.getKey().get(p) != null && entry.getKey().get(p).get() == null) {
						entry.getValue().terminate(p);
					}
				}
				if (entry.getValue().isTerminated()) {
					it.remove();
				}
			}
			groups.clear();
			holding.clear();
			monitors.forEach(this::group);
			sweepAt = Math.max(64, monitors.size() * 2);
		}
	}

	// Integer_BadDecodeArg: no parameters.
	private static final Index<Integer_BadDecodeArgMonitor, Integer_BadDecodeArgMonitor_Set> Integer_BadDecodeArg_index = new Index<>(
			0, refs -> new Integer_BadDecodeArgMonitor(), m -> (Integer_BadDecodeArgMonitor) m.clone(),
			Integer_BadDecodeArgMonitor_Set::new);

	public static final void Integer_BadDecodeArg_decodeEvent(JoinPoint.StaticPart loc, Integer i, String nm) {
		Integer_BadDecodeArg_index.event(true, set -> set.event_decode(loc, i, nm));
	}

	// Collection_UnsafeIterator: c, i.
	private static final Index<Collection_UnsafeIteratorMonitor, Collection_UnsafeIteratorMonitor_Set> Collection_UnsafeIterator_index = new Index<>(
			2, refs -> new Collection_UnsafeIteratorMonitor(), m -> (Collection_UnsafeIteratorMonitor) m.clone(),
			Collection_UnsafeIteratorMonitor_Set::new);

	public static final void Collection_UnsafeIterator_useiterEvent(JoinPoint.StaticPart loc, Iterator i) {
		Collection_UnsafeIterator_index.event(false, set -> set.event_useiter(loc, i), null, i);
	}

	public static final void Collection_UnsafeIterator_modifyEvent(JoinPoint.StaticPart loc, Collection c) {
		Collection_UnsafeIterator_index.event(false, set -> set.event_modify(loc, c), c, null);
	}

	public static final void Collection_UnsafeIterator_createEvent(JoinPoint.StaticPart loc, Collection c, Iterator i) {
		Collection_UnsafeIterator_index.event(true, set -> set.event_create(loc, c, i), c, i);
	}

	// ---- collections1: rules on collections, iterators and maps (part 1) ----

	// ---- collections2: rules on navigable maps and sets, sorted and priority collections, CharSequence and ServiceLoader ----

	// ---- io: rules on streams, readers, writers and consoles ----

	// ---- net: rules on sockets, datagrams, permissions and URL connections ----

	// ---- lang: rules on threads, shutdown hooks, permissions and core classes ----
}
