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

	// Collection_HashCode: no parameters.
	private static final Index<Collection_HashCodeMonitor, Collection_HashCodeMonitor_Set> Collection_HashCode_index = new Index<>(
			0, refs -> new Collection_HashCodeMonitor(), m -> (Collection_HashCodeMonitor) m.clone(),
			Collection_HashCodeMonitor_Set::new);

	public static final void Collection_HashCode_staticinitEvent(JoinPoint.StaticPart loc, org.aspectj.lang.Signature sig) {
		Collection_HashCode_index.event(true, set -> set.event_staticinit(loc, sig));
	}

	// Collection_UnsynchronizedAddAll: t, s (terminateInternal: id 1 is s). Only enter creates.
	private static final Index<Collection_UnsynchronizedAddAllMonitor, Collection_UnsynchronizedAddAllMonitor_Set> Collection_UnsynchronizedAddAll_index = new Index<>(
			2, refs -> new Collection_UnsynchronizedAddAllMonitor(),
			m -> (Collection_UnsynchronizedAddAllMonitor) m.clone(), Collection_UnsynchronizedAddAllMonitor_Set::new);

	public static final void Collection_UnsynchronizedAddAll_modifyEvent(JoinPoint.StaticPart loc, Collection s) {
		Collection_UnsynchronizedAddAll_index.event(false, set -> set.event_modify(loc, s), null, s);
	}

	public static final void Collection_UnsynchronizedAddAll_enterEvent(JoinPoint.StaticPart loc, Collection t, Collection s) {
		Collection_UnsynchronizedAddAll_index.event(true, set -> set.event_enter(loc, t, s), t, s);
	}

	public static final void Collection_UnsynchronizedAddAll_leaveEvent(JoinPoint.StaticPart loc, Collection t, Collection s) {
		Collection_UnsynchronizedAddAll_index.event(false, set -> set.event_leave(loc, t, s), t, s);
	}

	// Collections_Comparable: no parameters.
	private static final Index<Collections_ComparableMonitor, Collections_ComparableMonitor_Set> Collections_Comparable_index = new Index<>(
			0, refs -> new Collections_ComparableMonitor(), m -> (Collections_ComparableMonitor) m.clone(),
			Collections_ComparableMonitor_Set::new);

	public static final void Collections_Comparable_invalid_minmaxEvent(JoinPoint.StaticPart loc, Collection col,
			java.util.Comparator comp) {
		Collections_Comparable_index.event(true, set -> set.event_invalid_minmax(loc, col, comp));
	}

	public static final void Collections_Comparable_invalid_sortEvent(JoinPoint.StaticPart loc, List list,
			java.util.Comparator comp) {
		Collections_Comparable_index.event(true, set -> set.event_invalid_sort(loc, list, comp));
	}

	// Collections_CopySize: no parameters.
	private static final Index<Collections_CopySizeMonitor, Collections_CopySizeMonitor_Set> Collections_CopySize_index = new Index<>(
			0, refs -> new Collections_CopySizeMonitor(), m -> (Collections_CopySizeMonitor) m.clone(),
			Collections_CopySizeMonitor_Set::new);

	public static final void Collections_CopySize_bad_copyEvent(JoinPoint.StaticPart loc, List dest, List src) {
		Collections_CopySize_index.event(true, set -> set.event_bad_copy(loc, dest, src));
	}

	// Collections_ImplementComparable: no parameters.
	private static final Index<Collections_ImplementComparableMonitor, Collections_ImplementComparableMonitor_Set> Collections_ImplementComparable_index = new Index<>(
			0, refs -> new Collections_ImplementComparableMonitor(),
			m -> (Collections_ImplementComparableMonitor) m.clone(), Collections_ImplementComparableMonitor_Set::new);

	public static final void Collections_ImplementComparable_invalid_minmaxEvent(JoinPoint.StaticPart loc, Collection col) {
		Collections_ImplementComparable_index.event(true, set -> set.event_invalid_minmax(loc, col));
	}

	public static final void Collections_ImplementComparable_invalid_sortEvent(JoinPoint.StaticPart loc, List list) {
		Collections_ImplementComparable_index.event(true, set -> set.event_invalid_sort(loc, list));
	}

	// Collections_NewSetFromMap: m. create and bad_create create; access never does.
	private static final Index<Collections_NewSetFromMapMonitor, Collections_NewSetFromMapMonitor_Set> Collections_NewSetFromMap_index = new Index<>(
			1, refs -> new Collections_NewSetFromMapMonitor(), m -> (Collections_NewSetFromMapMonitor) m.clone(),
			Collections_NewSetFromMapMonitor_Set::new);

	public static final void Collections_NewSetFromMap_accessEvent(JoinPoint.StaticPart loc, Map map) {
		Collections_NewSetFromMap_index.event(false, set -> set.event_access(loc, map), map);
	}

	public static final void Collections_NewSetFromMap_bad_createEvent(JoinPoint.StaticPart loc, Map map) {
		Collections_NewSetFromMap_index.event(true, set -> set.event_bad_create(loc, map), map);
	}

	public static final void Collections_NewSetFromMap_createEvent(JoinPoint.StaticPart loc, Map map) {
		Collections_NewSetFromMap_index.event(true, set -> set.event_create(loc, map), map);
	}

	// Collections_SortBeforeBinarySearch: L. The sorts and searches create; modify, which keeps state 0, does not.
	private static final Index<Collections_SortBeforeBinarySearchMonitor, Collections_SortBeforeBinarySearchMonitor_Set> Collections_SortBeforeBinarySearch_index = new Index<>(
			1, refs -> new Collections_SortBeforeBinarySearchMonitor(),
			m -> (Collections_SortBeforeBinarySearchMonitor) m.clone(), Collections_SortBeforeBinarySearchMonitor_Set::new);

	public static final void Collections_SortBeforeBinarySearch_sort1Event(JoinPoint.StaticPart loc, List L) {
		Collections_SortBeforeBinarySearch_index.event(true, set -> set.event_sort1(loc, L), L);
	}

	public static final void Collections_SortBeforeBinarySearch_sort2Event(JoinPoint.StaticPart loc, List L,
			java.util.Comparator c2) {
		Collections_SortBeforeBinarySearch_index.event(true, set -> set.event_sort2(loc, L, c2), L);
	}

	public static final void Collections_SortBeforeBinarySearch_modifyEvent(JoinPoint.StaticPart loc, List L) {
		Collections_SortBeforeBinarySearch_index.event(false, set -> set.event_modify(loc, L), L);
	}

	public static final void Collections_SortBeforeBinarySearch_bsearch1Event(JoinPoint.StaticPart loc, List L) {
		Collections_SortBeforeBinarySearch_index.event(true, set -> set.event_bsearch1(loc, L), L);
	}

	public static final void Collections_SortBeforeBinarySearch_bsearch2Event(JoinPoint.StaticPart loc, List L,
			java.util.Comparator c2) {
		Collections_SortBeforeBinarySearch_index.event(true, set -> set.event_bsearch2(loc, L, c2), L);
	}

	public static final void Collections_SortBeforeBinarySearch_bad_bsearch2Event(JoinPoint.StaticPart loc, List L,
			java.util.Comparator c2) {
		Collections_SortBeforeBinarySearch_index.event(true, set -> set.event_bad_bsearch2(loc, L, c2), L);
	}

	// Collections_SynchronizedCollection: c, i. Only sync creates.
	private static final Index<Collections_SynchronizedCollectionMonitor, Collections_SynchronizedCollectionMonitor_Set> Collections_SynchronizedCollection_index = new Index<>(
			2, refs -> new Collections_SynchronizedCollectionMonitor(),
			m -> (Collections_SynchronizedCollectionMonitor) m.clone(), Collections_SynchronizedCollectionMonitor_Set::new);

	public static final void Collections_SynchronizedCollection_syncEvent(JoinPoint.StaticPart loc, Collection c) {
		Collections_SynchronizedCollection_index.event(true, set -> set.event_sync(loc, c), c, null);
	}

	public static final void Collections_SynchronizedCollection_syncCreateIterEvent(JoinPoint.StaticPart loc, Collection c,
			Iterator i) {
		Collections_SynchronizedCollection_index.event(false, set -> set.event_syncCreateIter(loc, c, i), c, i);
	}

	public static final void Collections_SynchronizedCollection_asyncCreateIterEvent(JoinPoint.StaticPart loc, Collection c,
			Iterator i) {
		Collections_SynchronizedCollection_index.event(false, set -> set.event_asyncCreateIter(loc, c, i), c, i);
	}

	public static final void Collections_SynchronizedCollection_accessIterEvent(JoinPoint.StaticPart loc, Iterator i) {
		Collections_SynchronizedCollection_index.event(false, set -> set.event_accessIter(loc, i), null, i);
	}

	// Iterator_HasNext: i. next and hasnexttrue create; hasnextfalse, which keeps state 0, does not.
	private static final Index<Iterator_HasNextMonitor, Iterator_HasNextMonitor_Set> Iterator_HasNext_index = new Index<>(
			1, refs -> new Iterator_HasNextMonitor(), m -> (Iterator_HasNextMonitor) m.clone(),
			Iterator_HasNextMonitor_Set::new);

	public static final void Iterator_HasNext_nextEvent(JoinPoint.StaticPart loc, Iterator i) {
		Iterator_HasNext_index.event(true, set -> set.event_next(loc, i), i);
	}

	public static final void Iterator_HasNext_hasnexttrueEvent(JoinPoint.StaticPart loc, Iterator i, boolean b) {
		Iterator_HasNext_index.event(true, set -> set.event_hasnexttrue(loc, i, b), i);
	}

	public static final void Iterator_HasNext_hasnextfalseEvent(JoinPoint.StaticPart loc, Iterator i, boolean b) {
		Iterator_HasNext_index.event(false, set -> set.event_hasnextfalse(loc, i, b), i);
	}

	// Iterator_RemoveOnce: i. Both events create.
	private static final Index<Iterator_RemoveOnceMonitor, Iterator_RemoveOnceMonitor_Set> Iterator_RemoveOnce_index = new Index<>(
			1, refs -> new Iterator_RemoveOnceMonitor(), m -> (Iterator_RemoveOnceMonitor) m.clone(),
			Iterator_RemoveOnceMonitor_Set::new);

	public static final void Iterator_RemoveOnce_removeEvent(JoinPoint.StaticPart loc, Iterator i) {
		Iterator_RemoveOnce_index.event(true, set -> set.event_remove(loc, i), i);
	}

	public static final void Iterator_RemoveOnce_nextEvent(JoinPoint.StaticPart loc, Iterator i) {
		Iterator_RemoveOnce_index.event(true, set -> set.event_next(loc, i), i);
	}

	// Map_CollectionViewAdd: m, c (terminateInternal: id 1 is c). Only getset creates.
	private static final Index<Map_CollectionViewAddMonitor, Map_CollectionViewAddMonitor_Set> Map_CollectionViewAdd_index = new Index<>(
			2, refs -> new Map_CollectionViewAddMonitor(), m -> (Map_CollectionViewAddMonitor) m.clone(),
			Map_CollectionViewAddMonitor_Set::new);

	public static final void Map_CollectionViewAdd_getsetEvent(JoinPoint.StaticPart loc, Map m, Collection set) {
		Map_CollectionViewAdd_index.event(true, s -> s.event_getset(loc, m, set), m, set);
	}

	public static final void Map_CollectionViewAdd_addEvent(JoinPoint.StaticPart loc, Collection c) {
		Map_CollectionViewAdd_index.event(false, set -> set.event_add(loc, c), null, c);
	}

	// Map_ItselfAsKey: m.
	private static final Index<Map_ItselfAsKeyMonitor, Map_ItselfAsKeyMonitor_Set> Map_ItselfAsKey_index = new Index<>(
			1, refs -> new Map_ItselfAsKeyMonitor(), m -> (Map_ItselfAsKeyMonitor) m.clone(),
			Map_ItselfAsKeyMonitor_Set::new);

	public static final void Map_ItselfAsKey_putEvent(JoinPoint.StaticPart loc, Map m, Object k, Object v) {
		Map_ItselfAsKey_index.event(true, set -> set.event_put(loc, m, k, v), m);
	}

	public static final void Map_ItselfAsKey_putallEvent(JoinPoint.StaticPart loc, Map m, Map t) {
		Map_ItselfAsKey_index.event(true, set -> set.event_putall(loc, m, t), m);
	}

	// Map_ItselfAsValue: m.
	private static final Index<Map_ItselfAsValueMonitor, Map_ItselfAsValueMonitor_Set> Map_ItselfAsValue_index = new Index<>(
			1, refs -> new Map_ItselfAsValueMonitor(), m -> (Map_ItselfAsValueMonitor) m.clone(),
			Map_ItselfAsValueMonitor_Set::new);

	public static final void Map_ItselfAsValue_putEvent(JoinPoint.StaticPart loc, Map m, Object k, Object v) {
		Map_ItselfAsValue_index.event(true, set -> set.event_put(loc, m, k, v), m);
	}

	public static final void Map_ItselfAsValue_putallEvent(JoinPoint.StaticPart loc, Map m, Map t) {
		Map_ItselfAsValue_index.event(true, set -> set.event_putall(loc, m, t), m);
	}

	// Map_UnsynchronizedAddAll: t, s (terminateInternal: id 1 is s). Only enter creates.
	private static final Index<Map_UnsynchronizedAddAllMonitor, Map_UnsynchronizedAddAllMonitor_Set> Map_UnsynchronizedAddAll_index = new Index<>(
			2, refs -> new Map_UnsynchronizedAddAllMonitor(), m -> (Map_UnsynchronizedAddAllMonitor) m.clone(),
			Map_UnsynchronizedAddAllMonitor_Set::new);

	public static final void Map_UnsynchronizedAddAll_modifyEvent(JoinPoint.StaticPart loc, Map s) {
		Map_UnsynchronizedAddAll_index.event(false, set -> set.event_modify(loc, s), null, s);
	}

	public static final void Map_UnsynchronizedAddAll_enterEvent(JoinPoint.StaticPart loc, Map t, Map s) {
		Map_UnsynchronizedAddAll_index.event(true, set -> set.event_enter(loc, t, s), t, s);
	}

	public static final void Map_UnsynchronizedAddAll_leaveEvent(JoinPoint.StaticPart loc, Map t, Map s) {
		Map_UnsynchronizedAddAll_index.event(false, set -> set.event_leave(loc, t, s), t, s);
	}

	// ---- collections2: rules on navigable maps and sets, sorted and priority collections, CharSequence and ServiceLoader ----

	// ---- io: rules on streams, readers, writers and consoles ----

	// ---- net: rules on sockets, datagrams, permissions and URL connections ----

	// ---- lang: rules on threads, shutdown hooks, permissions and core classes ----
}
