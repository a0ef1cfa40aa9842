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

	// NavigableMap_Modification: m1, m2, c, i.
	private static final Index<NavigableMap_ModificationMonitor, NavigableMap_ModificationMonitor_Set> NavigableMap_Modification_index = new Index<>(
			4, refs -> new NavigableMap_ModificationMonitor(MOP_tau++, refs[0], refs[1]),
			m -> (NavigableMap_ModificationMonitor) m.clone(), NavigableMap_ModificationMonitor_Set::new);

	public static final void NavigableMap_Modification_useiterEvent(JoinPoint.StaticPart loc, Iterator i) {
		NavigableMap_Modification_index.event(false, set -> set.event_useiter(loc, i), null, null, null, i);
	}

	public static final void NavigableMap_Modification_modify3Event(JoinPoint.StaticPart loc, Collection c) {
		NavigableMap_Modification_index.event(false, set -> set.event_modify3(loc, c), null, null, c, null);
	}

	public static final void NavigableMap_Modification_modify2Event(JoinPoint.StaticPart loc, java.util.NavigableMap m2) {
		NavigableMap_Modification_index.event(false, set -> set.event_modify2(loc, m2), null, m2, null, null);
	}

	public static final void NavigableMap_Modification_modify1Event(JoinPoint.StaticPart loc, java.util.NavigableMap m1) {
		NavigableMap_Modification_index.event(false, set -> set.event_modify1(loc, m1), m1, null, null, null);
	}

	public static final void NavigableMap_Modification_createEvent(JoinPoint.StaticPart loc, java.util.NavigableMap m1,
			java.util.NavigableMap m2) {
		NavigableMap_Modification_index.event(true, set -> set.event_create(loc, m1, m2), m1, m2, null, null);
	}

	public static final void NavigableMap_Modification_getset1Event(JoinPoint.StaticPart loc, java.util.NavigableMap m1,
			Collection c) {
		NavigableMap_Modification_index.event(false, set -> set.event_getset1(loc, m1, c), m1, null, c, null);
	}

	public static final void NavigableMap_Modification_getset2Event(JoinPoint.StaticPart loc, java.util.NavigableMap m2,
			Collection c) {
		NavigableMap_Modification_index.event(false, set -> set.event_getset2(loc, m2, c), null, m2, c, null);
	}

	public static final void NavigableMap_Modification_getiterEvent(JoinPoint.StaticPart loc, Collection c, Iterator i) {
		NavigableMap_Modification_index.event(false, set -> set.event_getiter(loc, c, i), null, null, c, i);
	}

	// NavigableMap_UnsafeIterator: m, s, i.
	private static final Index<NavigableMap_UnsafeIteratorMonitor, NavigableMap_UnsafeIteratorMonitor_Set> NavigableMap_UnsafeIterator_index = new Index<>(
			3, refs -> new NavigableMap_UnsafeIteratorMonitor(MOP_tau++, refs[0]),
			m -> (NavigableMap_UnsafeIteratorMonitor) m.clone(), NavigableMap_UnsafeIteratorMonitor_Set::new);

	public static final void NavigableMap_UnsafeIterator_useiterEvent(JoinPoint.StaticPart loc, Iterator i) {
		NavigableMap_UnsafeIterator_index.event(false, set -> set.event_useiter(loc, i), null, null, i);
	}

	public static final void NavigableMap_UnsafeIterator_modifySetEvent(JoinPoint.StaticPart loc, java.util.Set s) {
		NavigableMap_UnsafeIterator_index.event(false, set -> set.event_modifySet(loc, s), null, s, null);
	}

	public static final void NavigableMap_UnsafeIterator_modifyMapEvent(JoinPoint.StaticPart loc, java.util.NavigableMap m) {
		NavigableMap_UnsafeIterator_index.event(false, set -> set.event_modifyMap(loc, m), m, null, null);
	}

	public static final void NavigableMap_UnsafeIterator_getsetEvent(JoinPoint.StaticPart loc, java.util.NavigableMap m,
			java.util.Set s) {
		NavigableMap_UnsafeIterator_index.event(true, set -> set.event_getset(loc, m, s), m, s, null);
	}

	public static final void NavigableMap_UnsafeIterator_getiterEvent(JoinPoint.StaticPart loc, java.util.Set s, Iterator i) {
		NavigableMap_UnsafeIterator_index.event(false, set -> set.event_getiter(loc, s, i), null, s, i);
	}

	// NavigableSet_Modification: s1, s2, i.
	private static final Index<NavigableSet_ModificationMonitor, NavigableSet_ModificationMonitor_Set> NavigableSet_Modification_index = new Index<>(
			3, refs -> new NavigableSet_ModificationMonitor(MOP_tau++, refs[0], refs[1]),
			m -> (NavigableSet_ModificationMonitor) m.clone(), NavigableSet_ModificationMonitor_Set::new);

	public static final void NavigableSet_Modification_useiterEvent(JoinPoint.StaticPart loc, Iterator i) {
		NavigableSet_Modification_index.event(false, set -> set.event_useiter(loc, i), null, null, i);
	}

	public static final void NavigableSet_Modification_modify2Event(JoinPoint.StaticPart loc, java.util.NavigableSet s2) {
		NavigableSet_Modification_index.event(false, set -> set.event_modify2(loc, s2), null, s2, null);
	}

	public static final void NavigableSet_Modification_modify1Event(JoinPoint.StaticPart loc, java.util.NavigableSet s1) {
		NavigableSet_Modification_index.event(false, set -> set.event_modify1(loc, s1), s1, null, null);
	}

	public static final void NavigableSet_Modification_createEvent(JoinPoint.StaticPart loc, java.util.NavigableSet s1,
			java.util.NavigableSet s2) {
		NavigableSet_Modification_index.event(true, set -> set.event_create(loc, s1, s2), s1, s2, null);
	}

	public static final void NavigableSet_Modification_getiter1Event(JoinPoint.StaticPart loc, java.util.NavigableSet s1,
			Iterator i) {
		NavigableSet_Modification_index.event(false, set -> set.event_getiter1(loc, s1, i), s1, null, i);
	}

	public static final void NavigableSet_Modification_getiter2Event(JoinPoint.StaticPart loc, java.util.NavigableSet s2,
			Iterator i) {
		NavigableSet_Modification_index.event(false, set -> set.event_getiter2(loc, s2, i), null, s2, i);
	}

	// PriorityQueue_NonComparable: no parameters.
	private static final Index<PriorityQueue_NonComparableMonitor, PriorityQueue_NonComparableMonitor_Set> PriorityQueue_NonComparable_index = new Index<>(
			0, refs -> new PriorityQueue_NonComparableMonitor(), m -> (PriorityQueue_NonComparableMonitor) m.clone(),
			PriorityQueue_NonComparableMonitor_Set::new);

	public static final void PriorityQueue_NonComparable_insertnullEvent(JoinPoint.StaticPart loc, Collection c) {
		PriorityQueue_NonComparable_index.event(true, set -> set.event_insertnull(loc, c));
	}

	public static final void PriorityQueue_NonComparable_insertnullEvent(JoinPoint.StaticPart loc, Object e) {
		PriorityQueue_NonComparable_index.event(true, set -> set.event_insertnull(loc, e));
	}

	// PriorityQueue_NonNull: no parameters.
	private static final Index<PriorityQueue_NonNullMonitor, PriorityQueue_NonNullMonitor_Set> PriorityQueue_NonNull_index = new Index<>(
			0, refs -> new PriorityQueue_NonNullMonitor(), m -> (PriorityQueue_NonNullMonitor) m.clone(),
			PriorityQueue_NonNullMonitor_Set::new);

	public static final void PriorityQueue_NonNull_insertnullEvent(JoinPoint.StaticPart loc, Collection c) {
		PriorityQueue_NonNull_index.event(true, set -> set.event_insertnull(loc, c));
	}

	public static final void PriorityQueue_NonNull_insertnullEvent(JoinPoint.StaticPart loc, Object e) {
		PriorityQueue_NonNull_index.event(true, set -> set.event_insertnull(loc, e));
	}

	// Set_ItselfAsElement: one monitor; the set and its element are only compared.
	private static final Index<Set_ItselfAsElementMonitor, Set_ItselfAsElementMonitor_Set> Set_ItselfAsElement_index = new Index<>(
			0, refs -> new Set_ItselfAsElementMonitor(), m -> (Set_ItselfAsElementMonitor) m.clone(),
			Set_ItselfAsElementMonitor_Set::new);

	public static final void Set_ItselfAsElement_addallEvent(JoinPoint.StaticPart loc, java.util.Set s, Collection src) {
		Set_ItselfAsElement_index.event(true, set -> set.event_addall(loc, s, src));
	}

	public static final void Set_ItselfAsElement_addEvent(JoinPoint.StaticPart loc, java.util.Set s, Object elem) {
		Set_ItselfAsElement_index.event(true, set -> set.event_add(loc, s, elem));
	}

	// SortedSet_Comparable: no parameters.
	private static final Index<SortedSet_ComparableMonitor, SortedSet_ComparableMonitor_Set> SortedSet_Comparable_index = new Index<>(
			0, refs -> new SortedSet_ComparableMonitor(), m -> (SortedSet_ComparableMonitor) m.clone(),
			SortedSet_ComparableMonitor_Set::new);

	public static final void SortedSet_Comparable_addallEvent(JoinPoint.StaticPart loc, Collection c) {
		SortedSet_Comparable_index.event(true, set -> set.event_addall(loc, c));
	}

	public static final void SortedSet_Comparable_addEvent(JoinPoint.StaticPart loc, Object element) {
		SortedSet_Comparable_index.event(true, set -> set.event_add(loc, element));
	}

	// TreeMap_Comparable: no parameters.
	private static final Index<TreeMap_ComparableMonitor, TreeMap_ComparableMonitor_Set> TreeMap_Comparable_index = new Index<>(
			0, refs -> new TreeMap_ComparableMonitor(), m -> (TreeMap_ComparableMonitor) m.clone(),
			TreeMap_ComparableMonitor_Set::new);

	public static final void TreeMap_Comparable_putallEvent(JoinPoint.StaticPart loc, Map src) {
		TreeMap_Comparable_index.event(true, set -> set.event_putall(loc, src));
	}

	public static final void TreeMap_Comparable_putEvent(JoinPoint.StaticPart loc, Object key) {
		TreeMap_Comparable_index.event(true, set -> set.event_put(loc, key));
	}

	public static final void TreeMap_Comparable_createEvent(JoinPoint.StaticPart loc, Map src) {
		TreeMap_Comparable_index.event(true, set -> set.event_create(loc, src));
	}

	// TreeSet_Comparable: no parameters.
	private static final Index<TreeSet_ComparableMonitor, TreeSet_ComparableMonitor_Set> TreeSet_Comparable_index = new Index<>(
			0, refs -> new TreeSet_ComparableMonitor(), m -> (TreeSet_ComparableMonitor) m.clone(),
			TreeSet_ComparableMonitor_Set::new);

	public static final void TreeSet_Comparable_addallEvent(JoinPoint.StaticPart loc, Collection c) {
		TreeSet_Comparable_index.event(true, set -> set.event_addall(loc, c));
	}

	public static final void TreeSet_Comparable_addEvent(JoinPoint.StaticPart loc, Object e) {
		TreeSet_Comparable_index.event(true, set -> set.event_add(loc, e));
	}

	// CharSequence_NotInMap: map.
	private static final Index<CharSequence_NotInMapMonitor, CharSequence_NotInMapMonitor_Set> CharSequence_NotInMap_index = new Index<>(
			1, refs -> new CharSequence_NotInMapMonitor(), m -> (CharSequence_NotInMapMonitor) m.clone(),
			CharSequence_NotInMapMonitor_Set::new);

	public static final void CharSequence_NotInMap_map_putallEvent(JoinPoint.StaticPart loc, Map map, Map m) {
		CharSequence_NotInMap_index.event(true, set -> set.event_map_putall(loc, map, m), map);
	}

	public static final void CharSequence_NotInMap_map_putEvent(JoinPoint.StaticPart loc, Map map) {
		CharSequence_NotInMap_index.event(true, set -> set.event_map_put(loc, map), map);
	}

	// CharSequence_NotInSet: no parameters.
	private static final Index<CharSequence_NotInSetMonitor, CharSequence_NotInSetMonitor_Set> CharSequence_NotInSet_index = new Index<>(
			0, refs -> new CharSequence_NotInSetMonitor(), m -> (CharSequence_NotInSetMonitor) m.clone(),
			CharSequence_NotInSetMonitor_Set::new);

	public static final void CharSequence_NotInSet_set_addallEvent(JoinPoint.StaticPart loc, Collection c) {
		CharSequence_NotInSet_index.event(true, set -> set.event_set_addall(loc, c));
	}

	public static final void CharSequence_NotInSet_set_addEvent(JoinPoint.StaticPart loc) {
		CharSequence_NotInSet_index.event(true, set -> set.event_set_add(loc));
	}

	// CharSequence_UndefinedHashCode: no parameters.
	private static final Index<CharSequence_UndefinedHashCodeMonitor, CharSequence_UndefinedHashCodeMonitor_Set> CharSequence_UndefinedHashCode_index = new Index<>(
			0, refs -> new CharSequence_UndefinedHashCodeMonitor(), m -> (CharSequence_UndefinedHashCodeMonitor) m.clone(),
			CharSequence_UndefinedHashCodeMonitor_Set::new);

	public static final void CharSequence_UndefinedHashCode_hashCodeEvent(JoinPoint.StaticPart loc) {
		CharSequence_UndefinedHashCode_index.event(true, set -> set.event_hashCode(loc));
	}

	public static final void CharSequence_UndefinedHashCode_equalsEvent(JoinPoint.StaticPart loc) {
		CharSequence_UndefinedHashCode_index.event(true, set -> set.event_equals(loc));
	}

	// ServiceLoaderIterator_Remove: i, s (the iterator is parameter 0, as terminateInternal expects).
	private static final Index<ServiceLoaderIterator_RemoveMonitor, ServiceLoaderIterator_RemoveMonitor_Set> ServiceLoaderIterator_Remove_index = new Index<>(
			2, refs -> new ServiceLoaderIterator_RemoveMonitor(), m -> (ServiceLoaderIterator_RemoveMonitor) m.clone(),
			ServiceLoaderIterator_RemoveMonitor_Set::new);

	public static final void ServiceLoaderIterator_Remove_removeEvent(JoinPoint.StaticPart loc, Iterator i) {
		ServiceLoaderIterator_Remove_index.event(false, set -> set.event_remove(loc, i), i, null);
	}

	public static final void ServiceLoaderIterator_Remove_createEvent(JoinPoint.StaticPart loc, java.util.ServiceLoader s,
			Iterator i) {
		ServiceLoaderIterator_Remove_index.event(true, set -> set.event_create(loc, s, i), i, s);
	}

	// ServiceLoader_MultipleConcurrentThreads: s (the thread is event data).
	private static final Index<ServiceLoader_MultipleConcurrentThreadsMonitor, ServiceLoader_MultipleConcurrentThreadsMonitor_Set> ServiceLoader_MultipleConcurrentThreads_index = new Index<>(
			1, refs -> new ServiceLoader_MultipleConcurrentThreadsMonitor(),
			m -> (ServiceLoader_MultipleConcurrentThreadsMonitor) m.clone(),
			ServiceLoader_MultipleConcurrentThreadsMonitor_Set::new);

	public static final void ServiceLoader_MultipleConcurrentThreads_baduseEvent(JoinPoint.StaticPart loc,
			java.util.ServiceLoader s, Thread thr) {
		ServiceLoader_MultipleConcurrentThreads_index.event(false, set -> set.event_baduse(loc, s, thr), s);
	}

	public static final void ServiceLoader_MultipleConcurrentThreads_gooduseEvent(JoinPoint.StaticPart loc,
			java.util.ServiceLoader s, Thread thr) {
		ServiceLoader_MultipleConcurrentThreads_index.event(false, set -> set.event_gooduse(loc, s, thr), s);
	}

	public static final void ServiceLoader_MultipleConcurrentThreads_createEvent(JoinPoint.StaticPart loc, Thread thr,
			java.util.ServiceLoader s) {
		ServiceLoader_MultipleConcurrentThreads_index.event(true, set -> set.event_create(loc, thr, s), s);
	}

	// ---- io: rules on streams, readers, writers and consoles ----

	// ---- net: rules on sockets, datagrams, permissions and URL connections ----

	// ---- lang: rules on threads, shutdown hooks, permissions and core classes ----
}
