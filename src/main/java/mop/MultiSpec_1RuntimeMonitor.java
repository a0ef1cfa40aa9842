/*
 * Routes every monitored event to the finite-state monitors of its rule. Each public static method
 * gives its rule's Index the event values that are rule parameters, in the rule's fixed order with
 * null for the unbound ones, plus a lambda that calls the matching event method on a monitor set.
 * Index.event works under one lock shared by all rules: it turns the values into a weak binding,
 * may copy older monitors onto larger bindings, delivers the event to every monitor whose binding
 * holds those values, and on creation events may add a monitor. A sweep, run as the monitor count
 * grows, terminates and drops monitors whose objects are gone.
 */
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

	/**
	 * Every event method and every index is static, so the class is never instantiated; the
	 * private constructor only blocks that.
	 */
	private MultiSpec_1RuntimeMonitor() {
	}

	/**
	 * The monitors of one rule, each for one binding of the rule's parameters. A binding lists one
	 * CachedWeakReference per parameter, in the rule's order, and null where the parameter is unbound; the objects
	 * are held weakly and compared by identity.
	 */
	static final class Index<M extends AbstractSynchronizedMonitor, S extends AbstractMonitorSet<M>> {
		/**
		 * Length of every binding this index builds; event reads the first this-many entries of
		 * its values, so each caller passes this many values in the rule's order, and a rule with
		 * zero parameters passes none.
		 */
		private final int parameters;
		/**
		 * Makes a monitor for a binding; it runs only when a creation event finds no monitor at
		 * its exact key, and constructors that need MOP_tau or a reference read them here, while
		 * the lock is held.
		 */
		private final Function<CachedWeakReference[], M> create;
		/**
		 * Clones a monitor so that extend can carry its state onto a larger binding; the source
		 * stays registered under its own binding and keeps receiving the events that still fit it.
		 */
		private final UnaryOperator<M> copy;
		/**
		 * Supplies empty monitor sets, both for each group and for the one-element set that hands
		 * a new monitor its first event.
		 */
		private final Supplier<S> newSet;

		/** Each monitor by its own binding. */
		private final HashMap<List<CachedWeakReference>, M> monitors = new HashMap<>();
		/** For each part of a binding, the empty part included, the monitors whose binding holds it. */
		private final HashMap<List<CachedWeakReference>, S> groups = new HashMap<>();
		/** For each part that binds one parameter, the bindings of the monitors that hold it. */
		private final HashMap<List<CachedWeakReference>, List<List<CachedWeakReference>>> holding = new HashMap<>();
		/**
		 * Monitor count at which the next event sweeps; sweep resets it to twice the survivors
		 * with a floor of 64, so an index holding 150 live monitors next sweeps when it reaches
		 * 300.
		 */
		private int sweepAt = 64;

		/**
		 * Only stores the rule's parameter count and factories; the three maps start empty and
		 * fill as events arrive.
		 */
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
			// Taken before the binding is built, so the count check, the three maps, the monitors'
			// state and MOP_tau all change under the same lock.
			MOP_lock.lock();
			try {
				// One slot per parameter: a null value leaves its slot empty exactly as an unbound
				// parameter does, so a null argument never becomes part of a binding.
				CachedWeakReference[] refs = new CachedWeakReference[parameters];
				// Counts the bound slots for the extend test below.
				int bound = 0;
				for (int p = 0; p < parameters; p++) {
					if (values[p] != null) {
						// A new weak reference per value and per event; if this key is registered,
						// these references are what the maps keep, so map keys hold the objects
						// only weakly.
						refs[p] = new CachedWeakReference(values[p]);
						bound++;
					}
				}
				// Arrays.asList wraps refs without copying, giving a fixed-size list usable as a
				// HashMap key through list equality; refs is also handed to create below, so
				// neither may be changed afterwards.
				List<CachedWeakReference> key = Arrays.asList(refs);
				// With a single bound object every stored binding that holds it already contains
				// the whole key, so each join would equal its binding and extend could add
				// nothing; only keys with two or more objects are worth joining.
				if (bound > 1) {
					// Runs before the lookup below, so the copies it registers are already grouped
					// under this key and receive this same event.
					extend(key);
				}
				// Decided after extend: when extend registered a copy at exactly this key, that
				// copy gets the event through the group and no second monitor is built. Example:
				// stored [a, null, null] and creation key [a, b, null] join to the key itself, so
				// the copy takes the place of a new monitor.
				boolean fresh = creation && !monitors.containsKey(key);
				// The group of the full key holds every monitor whose binding contains all the
				// event's objects, including monitors that bind more; an all-null key names the
				// empty part, which every registered monitor joins, so such an event reaches them
				// all.
				S group = groups.get(key);
				// No group means no kept monitor holds these objects; a non-creation event then
				// ends here without effect.
				if (group != null) {
					deliver.accept(group);
				}
				// A fresh monitor is delivered to on its own, in a one-element set, after the
				// group; the group cannot contain it because it is not registered yet.
				if (fresh) {
					M monitor = create.apply(refs);
					S single = newSet.get();
					single.add(monitor);
					deliver.accept(single);
					// The monitor is registered only if its last event is no longer -1 after
					// delivery; otherwise nothing refers to it once this method returns, and the
					// next creation event with this key tries again.
					if (monitor.getLastEvent() != -1) {
						register(key, monitor);
					}
				}
				// Measured on monitors alone, after delivery; an index that never keeps a monitor
				// never sweeps.
				if (monitors.size() >= sweepAt) {
					sweep();
				}
			} finally {
				// In finally, so an exception from a factory, a Set or a handler still releases
				// the lock and propagates to the caller.
				MOP_lock.unlock();
			}
		}

		/**
		 * Copies existing monitors onto the joins of their bindings with key, one copy per new
		 * joint binding, taken from the candidate that binds the most parameters. Example with
		 * (m1, m2, c, i): stored [m1, m2, null, null] and key [m1, null, c, null] join to [m1, m2,
		 * c, null]; with no monitor there, the create monitor is cloned into it, while the
		 * original keeps watching [m1, m2].
		 */
		private void extend(List<CachedWeakReference> key) {
			// Keyed by joint binding, so a joint reached from several stored bindings, or through
			// several of the key's objects, still yields one copy.
			HashMap<List<CachedWeakReference>, List<CachedWeakReference>> sources = new HashMap<>();
			for (int p = 0; p < parameters; p++) {
				// Unbound slots give no lookup; a candidate must share at least one object with
				// the key.
				if (key.get(p) == null) {
					continue;
				}
				// holding is keyed by single-object parts, so the key is cut down to its p-th
				// object; a missing entry means no kept monitor binds that object.
				for (List<CachedWeakReference> binding : holding.getOrDefault(part(key, 1 << p), List.of())) {
					List<CachedWeakReference> join = join(binding, key);
					// Skips three cases: conflicting bindings (join null), bindings that already
					// hold the whole key, which get the event through the group anyway, and joints
					// that already have a monitor, whose state must stay its own.
					if (join != null && !join.equals(binding) && !monitors.containsKey(join)) {
						List<CachedWeakReference> best = sources.get(join);
						// A strictly larger binding replaces the earlier candidate and ties keep
						// the first seen. Example: for key [a, b, c], stored [a, null, null] and
						// [a, b, null] both join to [a, b, c]; the copy is taken from [a, b,
						// null], bound 2 against 1.
						if (best == null || bound(binding) > bound(best)) {
							sources.put(join, binding);
						}
					}
				}
			}
			// Registration waits until every lookup is done, because register appends to the
			// holding lists that the loops above iterate, and a copy must not become a candidate
			// for the same event; monitors.get(binding) finds a monitor, since holding only ever
			// lists registered bindings and sweep rebuilds it from monitors.
			sources.forEach((join, binding) -> register(join, copy.apply(monitors.get(binding))));
		}

		/**
		 * The binding that holds both, or null where they bind one parameter to different objects.
		 */
		private List<CachedWeakReference> join(List<CachedWeakReference> a, List<CachedWeakReference> b) {
			// Builds the joint slot by slot; a slot bound on both sides must hold the same
			// reference or there is no joint.
			CachedWeakReference[] joint = new CachedWeakReference[parameters];
			for (int p = 0; p < parameters; p++) {
				// Example: [a, x] and [a, b] differ at slot 1 and give null, while [a, null] and
				// [null, b] give [a, b].
				if (a.get(p) != null && b.get(p) != null && !a.get(p).equals(b.get(p))) {
					return null;
				}
				// Takes a's reference where a binds the slot, else b's, which may itself be null.
				joint[p] = a.get(p) != null ? a.get(p) : b.get(p);
			}
			return Arrays.asList(joint);
		}

		/**
		 * Counts bound slots so extend can rank copy sources.
		 */
		private static int bound(List<CachedWeakReference> binding) {
			int bound = 0;
			for (CachedWeakReference ref : binding) {
				if (ref != null) {
					bound++;
				}
			}
			return bound;
		}

		/**
		 * Keeps the slots whose bit is set, bit p for slot p, and empties the rest; the result has
		 * full length so it is looked up like any binding. Example: mask 0b10 on [a, b] gives
		 * [null, b], and mask 0 gives the empty part [null, null].
		 */
		private List<CachedWeakReference> part(List<CachedWeakReference> binding, int mask) {
			CachedWeakReference[] part = new CachedWeakReference[parameters];
			for (int p = 0; p < parameters; p++) {
				if ((mask & 1 << p) != 0) {
					part[p] = binding.get(p);
				}
			}
			return Arrays.asList(part);
		}

		/**
		 * The only path by which monitors are added, so monitors, groups and holding stay in step
		 * until sweep rebuilds the last two.
		 */
		private void register(List<CachedWeakReference> key, M monitor) {
			monitors.put(key, monitor);
			group(key, monitor);
		}

		/**
		 * Puts the monitor in the group of every part of its binding whose objects are all still there.
		 */
		private void group(List<CachedWeakReference> key, M monitor) {
			// Bit p is set for a slot that is bound and whose object is still reachable; a part
			// naming a collected object is not indexed, as no later event can carry that object.
			int mask = 0;
			for (int p = 0; p < parameters; p++) {
				if (key.get(p) != null && key.get(p).get() != null) {
					mask |= 1 << p;
				}
			}
			// Walks every submask of mask, full mask first, by (sub - 1) & mask. Example: mask
			// 0b101 gives 0b101, 0b100, 0b001 and 0, so a binding with k live objects joins 2^k
			// groups.
			for (int sub = mask;; sub = (sub - 1) & mask) {
				List<CachedWeakReference> part = part(key, sub);
				// Adds the monitor to the group of each part, which is how an event naming fewer
				// objects reaches monitors binding more; computeIfAbsent makes the set on a part's
				// first use.
				groups.computeIfAbsent(part, k -> newSet.get()).add(monitor);
				// Only single-object parts feed holding, the lookup extend uses; it stores the
				// binding itself, which extend both joins and looks up in monitors.
				if (Integer.bitCount(sub) == 1) {
					holding.computeIfAbsent(part, k -> new ArrayList<>()).add(key);
				}
				// Tested after the empty part is handled, because the next step would compute (0 -
				// 1) & mask, which is mask again, and the walk would never end.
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
			// An explicit iterator so terminated monitors can be removed from monitors while
			// walking it.
			for (Iterator<Map.Entry<List<CachedWeakReference>, M>> it = monitors.entrySet().iterator(); it.hasNext();) {
				Map.Entry<List<CachedWeakReference>, M> entry = it.next();
				// Position p is what terminate receives, so a rule's parameter order must match
				// the ids its monitor's terminateInternal expects; a dead slot is reported again
				// at every sweep for as long as its monitor stays.
				for (int p = 0; p < parameters; p++) {
					if (entry.getKey().get(p) != null && entry.getKey().get(p).get() == null) {
						entry.getValue().terminate(p);
					}
				}
				// Only monitors that report termination are dropped; one with a dead object that
				// can still match stays and remains reachable through its live parts.
				if (entry.getValue().isTerminated()) {
					it.remove();
				}
			}
			// Both lookup maps are rebuilt from the survivors instead of pruned, which drops
			// removed monitors and every part naming a dead object in one pass.
			groups.clear();
			holding.clear();
			monitors.forEach(this::group);
			// The floor of 64 keeps small indexes from sweeping on every event: 10 survivors give
			// 64, 200 survivors give 400.
			sweepAt = Math.max(64, monitors.size() * 2);
		}
	}

	// Integer_BadDecodeArg: no parameters.
	private static final Index<Integer_BadDecodeArgMonitor, Integer_BadDecodeArgMonitor_Set> Integer_BadDecodeArg_index = new Index<>(
			0, refs -> new Integer_BadDecodeArgMonitor(), m -> (Integer_BadDecodeArgMonitor) m.clone(),
			Integer_BadDecodeArgMonitor_Set::new);

	/**
	 * Passes no values, so the key is the empty binding: the first decode builds the rule's only
	 * monitor and each later one reaches it through the empty part.
	 */
	public static final void Integer_BadDecodeArg_decodeEvent(JoinPoint.StaticPart loc, Integer i, String nm) {
		Integer_BadDecodeArg_index.event(true, set -> set.event_decode(loc, i, nm));
	}

	// Collection_UnsafeIterator: c, i.
	private static final Index<Collection_UnsafeIteratorMonitor, Collection_UnsafeIteratorMonitor_Set> Collection_UnsafeIterator_index = new Index<>(
			2, refs -> new Collection_UnsafeIteratorMonitor(), m -> (Collection_UnsafeIteratorMonitor) m.clone(),
			Collection_UnsafeIteratorMonitor_Set::new);

	/**
	 * Binds the iterator at slot 1 and leaves c empty; it reaches monitors that create made for
	 * this iterator and, never creating, does nothing for any other iterator.
	 */
	public static final void Collection_UnsafeIterator_useiterEvent(JoinPoint.StaticPart loc, Iterator i) {
		Collection_UnsafeIterator_index.event(false, set -> set.event_useiter(loc, i), null, i);
	}

	/**
	 * Binds the collection at slot 0, so one modification reaches the monitor of every iterator
	 * created over it.
	 */
	public static final void Collection_UnsafeIterator_modifyEvent(JoinPoint.StaticPart loc, Collection c) {
		Collection_UnsafeIterator_index.event(false, set -> set.event_modify(loc, c), c, null);
	}

	/**
	 * Both slots are bound, so extend runs, but every stored binding here is a full (c, i) pair;
	 * an earlier pair with the same c and another iterator conflicts at slot 1, so an unseen
	 * iterator gets its own new monitor rather than a copy.
	 */
	public static final void Collection_UnsafeIterator_createEvent(JoinPoint.StaticPart loc, Collection c, Iterator i) {
		Collection_UnsafeIterator_index.event(true, set -> set.event_create(loc, c, i), c, i);
	}

	// ---- Rules on collections, iterators and maps ----

	// Collection_HashCode: no parameters.
	private static final Index<Collection_HashCodeMonitor, Collection_HashCodeMonitor_Set> Collection_HashCode_index = new Index<>(
			0, refs -> new Collection_HashCodeMonitor(), m -> (Collection_HashCodeMonitor) m.clone(),
			Collection_HashCodeMonitor_Set::new);

	/**
	 * Each class initialization reaches the rule's one monitor, built by the first.
	 */
	public static final void Collection_HashCode_staticinitEvent(JoinPoint.StaticPart loc, org.aspectj.lang.Signature sig) {
		Collection_HashCode_index.event(true, set -> set.event_staticinit(loc, sig));
	}

	// Collection_UnsynchronizedAddAll: t, s (terminateInternal: id 1 is s). Only enter creates.
	private static final Index<Collection_UnsynchronizedAddAllMonitor, Collection_UnsynchronizedAddAllMonitor_Set> Collection_UnsynchronizedAddAll_index = new Index<>(
			2, refs -> new Collection_UnsynchronizedAddAllMonitor(),
			m -> (Collection_UnsynchronizedAddAllMonitor) m.clone(), Collection_UnsynchronizedAddAllMonitor_Set::new);

	/**
	 * Binds s at slot 1 only, so it reaches each monitor enter made for s, whatever t it was
	 * paired with.
	 */
	public static final void Collection_UnsynchronizedAddAll_modifyEvent(JoinPoint.StaticPart loc, Collection s) {
		Collection_UnsynchronizedAddAll_index.event(false, set -> set.event_modify(loc, s), null, s);
	}

	/**
	 * Builds one monitor per (t, s) pair; a repeated enter on the same pair finds that monitor at
	 * its exact key and gets it through the group.
	 */
	public static final void Collection_UnsynchronizedAddAll_enterEvent(JoinPoint.StaticPart loc, Collection t, Collection s) {
		Collection_UnsynchronizedAddAll_index.event(true, set -> set.event_enter(loc, t, s), t, s);
	}

	/**
	 * Uses the same full key as enter, so it reaches only that pair's monitor; stored pairs with
	 * another t or s conflict in extend and are never copied.
	 */
	public static final void Collection_UnsynchronizedAddAll_leaveEvent(JoinPoint.StaticPart loc, Collection t, Collection s) {
		Collection_UnsynchronizedAddAll_index.event(false, set -> set.event_leave(loc, t, s), t, s);
	}

	// Collections_Comparable: no parameters.
	private static final Index<Collections_ComparableMonitor, Collections_ComparableMonitor_Set> Collections_Comparable_index = new Index<>(
			0, refs -> new Collections_ComparableMonitor(), m -> (Collections_ComparableMonitor) m.clone(),
			Collections_ComparableMonitor_Set::new);

	/**
	 * The collection and comparator reach the Set as event data; both events of this rule share
	 * the one monitor under the empty key.
	 */
	public static final void Collections_Comparable_invalid_minmaxEvent(JoinPoint.StaticPart loc, Collection col,
			java.util.Comparator comp) {
		Collections_Comparable_index.event(true, set -> set.event_invalid_minmax(loc, col, comp));
	}

	/**
	 * Same empty key as invalid_minmax, so sorts and min or max calls feed one monitor.
	 */
	public static final void Collections_Comparable_invalid_sortEvent(JoinPoint.StaticPart loc, List list,
			java.util.Comparator comp) {
		Collections_Comparable_index.event(true, set -> set.event_invalid_sort(loc, list, comp));
	}

	// Collections_CopySize: no parameters.
	private static final Index<Collections_CopySizeMonitor, Collections_CopySizeMonitor_Set> Collections_CopySize_index = new Index<>(
			0, refs -> new Collections_CopySizeMonitor(), m -> (Collections_CopySizeMonitor) m.clone(),
			Collections_CopySizeMonitor_Set::new);

	/**
	 * Both lists are event data for the Set; the key stays empty.
	 */
	public static final void Collections_CopySize_bad_copyEvent(JoinPoint.StaticPart loc, List dest, List src) {
		Collections_CopySize_index.event(true, set -> set.event_bad_copy(loc, dest, src));
	}

	// Collections_ImplementComparable: no parameters.
	private static final Index<Collections_ImplementComparableMonitor, Collections_ImplementComparableMonitor_Set> Collections_ImplementComparable_index = new Index<>(
			0, refs -> new Collections_ImplementComparableMonitor(),
			m -> (Collections_ImplementComparableMonitor) m.clone(), Collections_ImplementComparableMonitor_Set::new);

	/**
	 * Shares the empty key, and so the monitor, with invalid_sort.
	 */
	public static final void Collections_ImplementComparable_invalid_minmaxEvent(JoinPoint.StaticPart loc, Collection col) {
		Collections_ImplementComparable_index.event(true, set -> set.event_invalid_minmax(loc, col));
	}

	/**
	 * Builds the monitor if invalid_minmax has not.
	 */
	public static final void Collections_ImplementComparable_invalid_sortEvent(JoinPoint.StaticPart loc, List list) {
		Collections_ImplementComparable_index.event(true, set -> set.event_invalid_sort(loc, list));
	}

	// Collections_NewSetFromMap: m. create and bad_create create; access never does.
	private static final Index<Collections_NewSetFromMapMonitor, Collections_NewSetFromMapMonitor_Set> Collections_NewSetFromMap_index = new Index<>(
			1, refs -> new Collections_NewSetFromMapMonitor(), m -> (Collections_NewSetFromMapMonitor) m.clone(),
			Collections_NewSetFromMapMonitor_Set::new);

	/**
	 * Reaches this map's monitor only after create or bad_create made one; an access to any other
	 * map finds no group and ends.
	 */
	public static final void Collections_NewSetFromMap_accessEvent(JoinPoint.StaticPart loc, Map map) {
		Collections_NewSetFromMap_index.event(false, set -> set.event_access(loc, map), map);
	}

	/**
	 * Builds the map's monitor on first sight, or feeds the one create already made.
	 */
	public static final void Collections_NewSetFromMap_bad_createEvent(JoinPoint.StaticPart loc, Map map) {
		Collections_NewSetFromMap_index.event(true, set -> set.event_bad_create(loc, map), map);
	}

	/**
	 * Either this or bad_create builds the monitor for a map, whichever comes first.
	 */
	public static final void Collections_NewSetFromMap_createEvent(JoinPoint.StaticPart loc, Map map) {
		Collections_NewSetFromMap_index.event(true, set -> set.event_create(loc, map), map);
	}

	// Collections_SortBeforeBinarySearch: L. The sorts and searches create; modify, which keeps state 0, does not.
	private static final Index<Collections_SortBeforeBinarySearchMonitor, Collections_SortBeforeBinarySearchMonitor_Set> Collections_SortBeforeBinarySearch_index = new Index<>(
			1, refs -> new Collections_SortBeforeBinarySearchMonitor(),
			m -> (Collections_SortBeforeBinarySearchMonitor) m.clone(), Collections_SortBeforeBinarySearchMonitor_Set::new);

	/**
	 * On a list with no monitor this creates one; on a monitored list it goes through the group.
	 */
	public static final void Collections_SortBeforeBinarySearch_sort1Event(JoinPoint.StaticPart loc, List L) {
		Collections_SortBeforeBinarySearch_index.event(true, set -> set.event_sort1(loc, L), L);
	}

	/**
	 * The comparator is event data, so sorts of one list with different comparators feed one
	 * monitor.
	 */
	public static final void Collections_SortBeforeBinarySearch_sort2Event(JoinPoint.StaticPart loc, List L,
			java.util.Comparator c2) {
		Collections_SortBeforeBinarySearch_index.event(true, set -> set.event_sort2(loc, L, c2), L);
	}

	/**
	 * Non-creating, so modifying a list never sorted or searched does nothing here.
	 */
	public static final void Collections_SortBeforeBinarySearch_modifyEvent(JoinPoint.StaticPart loc, List L) {
		Collections_SortBeforeBinarySearch_index.event(false, set -> set.event_modify(loc, L), L);
	}

	/**
	 * A search on an unmonitored list builds its monitor, which then sees this search as its first
	 * event.
	 */
	public static final void Collections_SortBeforeBinarySearch_bsearch1Event(JoinPoint.StaticPart loc, List L) {
		Collections_SortBeforeBinarySearch_index.event(true, set -> set.event_bsearch1(loc, L), L);
	}

	/**
	 * Like bsearch1; the comparator goes to the Set only.
	 */
	public static final void Collections_SortBeforeBinarySearch_bsearch2Event(JoinPoint.StaticPart loc, List L,
			java.util.Comparator c2) {
		Collections_SortBeforeBinarySearch_index.event(true, set -> set.event_bsearch2(loc, L, c2), L);
	}

	/**
	 * Also creating, so a first search on a list can start its monitor here too.
	 */
	public static final void Collections_SortBeforeBinarySearch_bad_bsearch2Event(JoinPoint.StaticPart loc, List L,
			java.util.Comparator c2) {
		Collections_SortBeforeBinarySearch_index.event(true, set -> set.event_bad_bsearch2(loc, L, c2), L);
	}

	// Collections_SynchronizedCollection: c, i. Only sync creates.
	private static final Index<Collections_SynchronizedCollectionMonitor, Collections_SynchronizedCollectionMonitor_Set> Collections_SynchronizedCollection_index = new Index<>(
			2, refs -> new Collections_SynchronizedCollectionMonitor(),
			m -> (Collections_SynchronizedCollectionMonitor) m.clone(), Collections_SynchronizedCollectionMonitor_Set::new);

	/**
	 * Builds the monitor at (c, null); the iterator events later clone it onto (c, i).
	 */
	public static final void Collections_SynchronizedCollection_syncEvent(JoinPoint.StaticPart loc, Collection c) {
		Collections_SynchronizedCollection_index.event(true, set -> set.event_sync(loc, c), c, null);
	}

	/**
	 * Binds c and i, so extend finds the (c, null) monitor through holding and clones it to (c, i)
	 * before delivery. Example: after sync(c1), syncCreateIter(c1, i1) gives a copy at (c1, i1) in
	 * the sync monitor's state, and (c1, null) stays for further iterators.
	 */
	public static final void Collections_SynchronizedCollection_syncCreateIterEvent(JoinPoint.StaticPart loc, Collection c,
			Iterator i) {
		Collections_SynchronizedCollection_index.event(false, set -> set.event_syncCreateIter(loc, c, i), c, i);
	}

	/**
	 * Extends like syncCreateIter; for a collection never synchronized holding has no entry, and
	 * being non-creating the event is dropped.
	 */
	public static final void Collections_SynchronizedCollection_asyncCreateIterEvent(JoinPoint.StaticPart loc, Collection c,
			Iterator i) {
		Collections_SynchronizedCollection_index.event(false, set -> set.event_asyncCreateIter(loc, c, i), c, i);
	}

	/**
	 * Binds i at slot 1, reaching the (c, i) copy made when the iterator was created; an iterator
	 * made before its collection was synchronized has none.
	 */
	public static final void Collections_SynchronizedCollection_accessIterEvent(JoinPoint.StaticPart loc, Iterator i) {
		Collections_SynchronizedCollection_index.event(false, set -> set.event_accessIter(loc, i), null, i);
	}

	// Iterator_HasNext: i. next and hasnexttrue create; hasnextfalse, which keeps state 0, does not.
	private static final Index<Iterator_HasNextMonitor, Iterator_HasNextMonitor_Set> Iterator_HasNext_index = new Index<>(
			1, refs -> new Iterator_HasNextMonitor(), m -> (Iterator_HasNextMonitor) m.clone(),
			Iterator_HasNextMonitor_Set::new);

	/**
	 * Whichever of next or hasnexttrue comes first on an iterator builds its monitor.
	 */
	public static final void Iterator_HasNext_nextEvent(JoinPoint.StaticPart loc, Iterator i) {
		Iterator_HasNext_index.event(true, set -> set.event_next(loc, i), i);
	}

	/**
	 * b is event data for the Set, not part of the binding.
	 */
	public static final void Iterator_HasNext_hasnexttrueEvent(JoinPoint.StaticPart loc, Iterator i, boolean b) {
		Iterator_HasNext_index.event(true, set -> set.event_hasnexttrue(loc, i, b), i);
	}

	/**
	 * Reaches an existing monitor of the iterator and nothing else.
	 */
	public static final void Iterator_HasNext_hasnextfalseEvent(JoinPoint.StaticPart loc, Iterator i, boolean b) {
		Iterator_HasNext_index.event(false, set -> set.event_hasnextfalse(loc, i, b), i);
	}

	// Iterator_RemoveOnce: i. Both events create.
	private static final Index<Iterator_RemoveOnceMonitor, Iterator_RemoveOnceMonitor_Set> Iterator_RemoveOnce_index = new Index<>(
			1, refs -> new Iterator_RemoveOnceMonitor(), m -> (Iterator_RemoveOnceMonitor) m.clone(),
			Iterator_RemoveOnceMonitor_Set::new);

	/**
	 * The first remove or next on an iterator builds its monitor.
	 */
	public static final void Iterator_RemoveOnce_removeEvent(JoinPoint.StaticPart loc, Iterator i) {
		Iterator_RemoveOnce_index.event(true, set -> set.event_remove(loc, i), i);
	}

	/**
	 * Shares the iterator's key, and so its monitor, with remove.
	 */
	public static final void Iterator_RemoveOnce_nextEvent(JoinPoint.StaticPart loc, Iterator i) {
		Iterator_RemoveOnce_index.event(true, set -> set.event_next(loc, i), i);
	}

	// Map_CollectionViewAdd: m, c (terminateInternal: id 1 is c). Only getset creates.
	private static final Index<Map_CollectionViewAddMonitor, Map_CollectionViewAddMonitor_Set> Map_CollectionViewAdd_index = new Index<>(
			2, refs -> new Map_CollectionViewAddMonitor(), m -> (Map_CollectionViewAddMonitor) m.clone(),
			Map_CollectionViewAddMonitor_Set::new);

	/**
	 * The lambda parameter is named s because set already names this method's parameter. Each call
	 * builds the monitor for its (map, view) pair unless one exists, in which case the group
	 * delivers to it.
	 */
	public static final void Map_CollectionViewAdd_getsetEvent(JoinPoint.StaticPart loc, Map m, Collection set) {
		Map_CollectionViewAdd_index.event(true, s -> s.event_getset(loc, m, set), m, set);
	}

	/**
	 * Binds the collection at slot 1, so an add reaches only the monitors whose view is that
	 * object; adds to other collections find no group and end after building a key.
	 */
	public static final void Map_CollectionViewAdd_addEvent(JoinPoint.StaticPart loc, Collection c) {
		Map_CollectionViewAdd_index.event(false, set -> set.event_add(loc, c), null, c);
	}

	// Map_ItselfAsKey: m.
	private static final Index<Map_ItselfAsKeyMonitor, Map_ItselfAsKeyMonitor_Set> Map_ItselfAsKey_index = new Index<>(
			1, refs -> new Map_ItselfAsKeyMonitor(), m -> (Map_ItselfAsKeyMonitor) m.clone(),
			Map_ItselfAsKeyMonitor_Set::new);

	/**
	 * k and v go to the Set only; the first put on a map builds its monitor.
	 */
	public static final void Map_ItselfAsKey_putEvent(JoinPoint.StaticPart loc, Map m, Object k, Object v) {
		Map_ItselfAsKey_index.event(true, set -> set.event_put(loc, m, k, v), m);
	}

	/**
	 * t goes to the Set only; the binding is the target map.
	 */
	public static final void Map_ItselfAsKey_putallEvent(JoinPoint.StaticPart loc, Map m, Map t) {
		Map_ItselfAsKey_index.event(true, set -> set.event_putall(loc, m, t), m);
	}

	// Map_ItselfAsValue: m.
	private static final Index<Map_ItselfAsValueMonitor, Map_ItselfAsValueMonitor_Set> Map_ItselfAsValue_index = new Index<>(
			1, refs -> new Map_ItselfAsValueMonitor(), m -> (Map_ItselfAsValueMonitor) m.clone(),
			Map_ItselfAsValueMonitor_Set::new);

	/**
	 * Same binding as the key rule, but a separate index with its own monitors.
	 */
	public static final void Map_ItselfAsValue_putEvent(JoinPoint.StaticPart loc, Map m, Object k, Object v) {
		Map_ItselfAsValue_index.event(true, set -> set.event_put(loc, m, k, v), m);
	}

	/**
	 * t is event data; m alone is bound.
	 */
	public static final void Map_ItselfAsValue_putallEvent(JoinPoint.StaticPart loc, Map m, Map t) {
		Map_ItselfAsValue_index.event(true, set -> set.event_putall(loc, m, t), m);
	}

	// Map_UnsynchronizedAddAll: t, s (terminateInternal: id 1 is s). Only enter creates.
	private static final Index<Map_UnsynchronizedAddAllMonitor, Map_UnsynchronizedAddAllMonitor_Set> Map_UnsynchronizedAddAll_index = new Index<>(
			2, refs -> new Map_UnsynchronizedAddAllMonitor(), m -> (Map_UnsynchronizedAddAllMonitor) m.clone(),
			Map_UnsynchronizedAddAllMonitor_Set::new);

	/**
	 * Binds s at slot 1, reaching every enter-made monitor for s.
	 */
	public static final void Map_UnsynchronizedAddAll_modifyEvent(JoinPoint.StaticPart loc, Map s) {
		Map_UnsynchronizedAddAll_index.event(false, set -> set.event_modify(loc, s), null, s);
	}

	/**
	 * One monitor per (t, s) pair, as in the collection rule.
	 */
	public static final void Map_UnsynchronizedAddAll_enterEvent(JoinPoint.StaticPart loc, Map t, Map s) {
		Map_UnsynchronizedAddAll_index.event(true, set -> set.event_enter(loc, t, s), t, s);
	}

	/**
	 * Full key, so only the pair's own monitor is reached.
	 */
	public static final void Map_UnsynchronizedAddAll_leaveEvent(JoinPoint.StaticPart loc, Map t, Map s) {
		Map_UnsynchronizedAddAll_index.event(false, set -> set.event_leave(loc, t, s), t, s);
	}

	// ---- Rules on navigable maps and sets, sorted and priority collections, CharSequence and ServiceLoader ----

	// NavigableMap_Modification: m1, m2, c, i.
	private static final Index<NavigableMap_ModificationMonitor, NavigableMap_ModificationMonitor_Set> NavigableMap_Modification_index = new Index<>(
			4, refs -> new NavigableMap_ModificationMonitor(MOP_tau++, refs[0], refs[1]),
			m -> (NavigableMap_ModificationMonitor) m.clone(), NavigableMap_ModificationMonitor_Set::new);

	/**
	 * Binds only the iterator at slot 3, reaching the copies getiter made at (m1, m2, c, i).
	 */
	public static final void NavigableMap_Modification_useiterEvent(JoinPoint.StaticPart loc, Iterator i) {
		NavigableMap_Modification_index.event(false, set -> set.event_useiter(loc, i), null, null, null, i);
	}

	/**
	 * Binds c at slot 2, reaching every copy that getset1, getset2 or getiter made with this
	 * collection.
	 */
	public static final void NavigableMap_Modification_modify3Event(JoinPoint.StaticPart loc, Collection c) {
		NavigableMap_Modification_index.event(false, set -> set.event_modify3(loc, c), null, null, c, null);
	}

	/**
	 * Binds m2 at slot 1, reaching the create monitor and each copy grown from it.
	 */
	public static final void NavigableMap_Modification_modify2Event(JoinPoint.StaticPart loc, java.util.NavigableMap m2) {
		NavigableMap_Modification_index.event(false, set -> set.event_modify2(loc, m2), null, m2, null, null);
	}

	/**
	 * Binds m1 at slot 0, with the same reach as modify2 from the other map.
	 */
	public static final void NavigableMap_Modification_modify1Event(JoinPoint.StaticPart loc, java.util.NavigableMap m1) {
		NavigableMap_Modification_index.event(false, set -> set.event_modify1(loc, m1), m1, null, null, null);
	}

	/**
	 * The one creating event of this rule; the constructor gets MOP_tau and the references of m1
	 * and m2 from refs.
	 */
	public static final void NavigableMap_Modification_createEvent(JoinPoint.StaticPart loc, java.util.NavigableMap m1,
			java.util.NavigableMap m2) {
		NavigableMap_Modification_index.event(true, set -> set.event_create(loc, m1, m2), m1, m2, null, null);
	}

	/**
	 * Binds m1 and c, so extend finds the create monitor through m1 and clones it to (m1, m2, c,
	 * null); if getset2 already made that joint, this event reaches it through the (m1, c) group
	 * instead.
	 */
	public static final void NavigableMap_Modification_getset1Event(JoinPoint.StaticPart loc, java.util.NavigableMap m1,
			Collection c) {
		NavigableMap_Modification_index.event(false, set -> set.event_getset1(loc, m1, c), m1, null, c, null);
	}

	/**
	 * Mirror of getset1, with the create monitor found through m2 at slot 1.
	 */
	public static final void NavigableMap_Modification_getset2Event(JoinPoint.StaticPart loc, java.util.NavigableMap m2,
			Collection c) {
		NavigableMap_Modification_index.event(false, set -> set.event_getset2(loc, m2, c), null, m2, c, null);
	}

	/**
	 * Binds c and i; the (m1, m2, c, null) copy is found through c and cloned to include i, giving
	 * one monitor per iterator; a c that no getset bound yields nothing.
	 */
	public static final void NavigableMap_Modification_getiterEvent(JoinPoint.StaticPart loc, Collection c, Iterator i) {
		NavigableMap_Modification_index.event(false, set -> set.event_getiter(loc, c, i), null, null, c, i);
	}

	// NavigableMap_UnsafeIterator: m, s, i.
	private static final Index<NavigableMap_UnsafeIteratorMonitor, NavigableMap_UnsafeIteratorMonitor_Set> NavigableMap_UnsafeIterator_index = new Index<>(
			3, refs -> new NavigableMap_UnsafeIteratorMonitor(MOP_tau++, refs[0]),
			m -> (NavigableMap_UnsafeIteratorMonitor) m.clone(), NavigableMap_UnsafeIteratorMonitor_Set::new);

	/**
	 * Binds i at slot 2 only, reaching the copies getiter made.
	 */
	public static final void NavigableMap_UnsafeIterator_useiterEvent(JoinPoint.StaticPart loc, Iterator i) {
		NavigableMap_UnsafeIterator_index.event(false, set -> set.event_useiter(loc, i), null, null, i);
	}

	/**
	 * Binds s at slot 1, reaching the getset monitor and its iterator copies.
	 */
	public static final void NavigableMap_UnsafeIterator_modifySetEvent(JoinPoint.StaticPart loc, java.util.Set s) {
		NavigableMap_UnsafeIterator_index.event(false, set -> set.event_modifySet(loc, s), null, s, null);
	}

	/**
	 * Binds m at slot 0, with the same reach through the map.
	 */
	public static final void NavigableMap_UnsafeIterator_modifyMapEvent(JoinPoint.StaticPart loc, java.util.NavigableMap m) {
		NavigableMap_UnsafeIterator_index.event(false, set -> set.event_modifyMap(loc, m), m, null, null);
	}

	/**
	 * Builds the (m, s, null) monitor; its constructor takes MOP_tau and refs[0], the map's
	 * reference.
	 */
	public static final void NavigableMap_UnsafeIterator_getsetEvent(JoinPoint.StaticPart loc, java.util.NavigableMap m,
			java.util.Set s) {
		NavigableMap_UnsafeIterator_index.event(true, set -> set.event_getset(loc, m, s), m, s, null);
	}

	/**
	 * Clones the (m, s, null) monitor found through s onto (m, s, i); for a set no getset bound
	 * nothing is found and nothing is made.
	 */
	public static final void NavigableMap_UnsafeIterator_getiterEvent(JoinPoint.StaticPart loc, java.util.Set s, Iterator i) {
		NavigableMap_UnsafeIterator_index.event(false, set -> set.event_getiter(loc, s, i), null, s, i);
	}

	// NavigableSet_Modification: s1, s2, i.
	private static final Index<NavigableSet_ModificationMonitor, NavigableSet_ModificationMonitor_Set> NavigableSet_Modification_index = new Index<>(
			3, refs -> new NavigableSet_ModificationMonitor(MOP_tau++, refs[0], refs[1]),
			m -> (NavigableSet_ModificationMonitor) m.clone(), NavigableSet_ModificationMonitor_Set::new);

	/**
	 * Binds i at slot 2, reaching the copies getiter1 and getiter2 made.
	 */
	public static final void NavigableSet_Modification_useiterEvent(JoinPoint.StaticPart loc, Iterator i) {
		NavigableSet_Modification_index.event(false, set -> set.event_useiter(loc, i), null, null, i);
	}

	/**
	 * Binds s2 at slot 1, reaching the create monitor and its copies.
	 */
	public static final void NavigableSet_Modification_modify2Event(JoinPoint.StaticPart loc, java.util.NavigableSet s2) {
		NavigableSet_Modification_index.event(false, set -> set.event_modify2(loc, s2), null, s2, null);
	}

	/**
	 * Binds s1 at slot 0, with the same reach from the first set.
	 */
	public static final void NavigableSet_Modification_modify1Event(JoinPoint.StaticPart loc, java.util.NavigableSet s1) {
		NavigableSet_Modification_index.event(false, set -> set.event_modify1(loc, s1), s1, null, null);
	}

	/**
	 * Creating; the constructor takes MOP_tau and the references of s1 and s2.
	 */
	public static final void NavigableSet_Modification_createEvent(JoinPoint.StaticPart loc, java.util.NavigableSet s1,
			java.util.NavigableSet s2) {
		NavigableSet_Modification_index.event(true, set -> set.event_create(loc, s1, s2), s1, s2, null);
	}

	/**
	 * Clones the (s1, s2, null) monitor found through s1 onto (s1, s2, i).
	 */
	public static final void NavigableSet_Modification_getiter1Event(JoinPoint.StaticPart loc, java.util.NavigableSet s1,
			Iterator i) {
		NavigableSet_Modification_index.event(false, set -> set.event_getiter1(loc, s1, i), s1, null, i);
	}

	/**
	 * Same growth found through s2; if getiter1 already made the joint, it is reached directly.
	 */
	public static final void NavigableSet_Modification_getiter2Event(JoinPoint.StaticPart loc, java.util.NavigableSet s2,
			Iterator i) {
		NavigableSet_Modification_index.event(false, set -> set.event_getiter2(loc, s2, i), null, s2, i);
	}

	// PriorityQueue_NonComparable: no parameters.
	private static final Index<PriorityQueue_NonComparableMonitor, PriorityQueue_NonComparableMonitor_Set> PriorityQueue_NonComparable_index = new Index<>(
			0, refs -> new PriorityQueue_NonComparableMonitor(), m -> (PriorityQueue_NonComparableMonitor) m.clone(),
			PriorityQueue_NonComparableMonitor_Set::new);

	/**
	 * Both overloads share the rule's single monitor; only the argument handed to the Set differs.
	 */
	public static final void PriorityQueue_NonComparable_insertnullEvent(JoinPoint.StaticPart loc, Collection c) {
		PriorityQueue_NonComparable_index.event(true, set -> set.event_insertnull(loc, c));
	}

	/**
	 * Element overload, with the same empty key.
	 */
	public static final void PriorityQueue_NonComparable_insertnullEvent(JoinPoint.StaticPart loc, Object e) {
		PriorityQueue_NonComparable_index.event(true, set -> set.event_insertnull(loc, e));
	}

	// PriorityQueue_NonNull: no parameters.
	private static final Index<PriorityQueue_NonNullMonitor, PriorityQueue_NonNullMonitor_Set> PriorityQueue_NonNull_index = new Index<>(
			0, refs -> new PriorityQueue_NonNullMonitor(), m -> (PriorityQueue_NonNullMonitor) m.clone(),
			PriorityQueue_NonNullMonitor_Set::new);

	/**
	 * Collection overload of the non-null rule, feeding its one monitor.
	 */
	public static final void PriorityQueue_NonNull_insertnullEvent(JoinPoint.StaticPart loc, Collection c) {
		PriorityQueue_NonNull_index.event(true, set -> set.event_insertnull(loc, c));
	}

	/**
	 * Element overload, same monitor.
	 */
	public static final void PriorityQueue_NonNull_insertnullEvent(JoinPoint.StaticPart loc, Object e) {
		PriorityQueue_NonNull_index.event(true, set -> set.event_insertnull(loc, e));
	}

	// Set_ItselfAsElement: one monitor; the set and its element are only compared.
	private static final Index<Set_ItselfAsElementMonitor, Set_ItselfAsElementMonitor_Set> Set_ItselfAsElement_index = new Index<>(
			0, refs -> new Set_ItselfAsElementMonitor(), m -> (Set_ItselfAsElementMonitor) m.clone(),
			Set_ItselfAsElementMonitor_Set::new);

	/**
	 * s and src go to the Set only; the key is empty.
	 */
	public static final void Set_ItselfAsElement_addallEvent(JoinPoint.StaticPart loc, java.util.Set s, Collection src) {
		Set_ItselfAsElement_index.event(true, set -> set.event_addall(loc, s, src));
	}

	/**
	 * Same monitor as addall.
	 */
	public static final void Set_ItselfAsElement_addEvent(JoinPoint.StaticPart loc, java.util.Set s, Object elem) {
		Set_ItselfAsElement_index.event(true, set -> set.event_add(loc, s, elem));
	}

	// SortedSet_Comparable: no parameters.
	private static final Index<SortedSet_ComparableMonitor, SortedSet_ComparableMonitor_Set> SortedSet_Comparable_index = new Index<>(
			0, refs -> new SortedSet_ComparableMonitor(), m -> (SortedSet_ComparableMonitor) m.clone(),
			SortedSet_ComparableMonitor_Set::new);

	/**
	 * The collection is event data; the rule keeps one monitor.
	 */
	public static final void SortedSet_Comparable_addallEvent(JoinPoint.StaticPart loc, Collection c) {
		SortedSet_Comparable_index.event(true, set -> set.event_addall(loc, c));
	}

	/**
	 * Same monitor as addall.
	 */
	public static final void SortedSet_Comparable_addEvent(JoinPoint.StaticPart loc, Object element) {
		SortedSet_Comparable_index.event(true, set -> set.event_add(loc, element));
	}

	// TreeMap_Comparable: no parameters.
	private static final Index<TreeMap_ComparableMonitor, TreeMap_ComparableMonitor_Set> TreeMap_Comparable_index = new Index<>(
			0, refs -> new TreeMap_ComparableMonitor(), m -> (TreeMap_ComparableMonitor) m.clone(),
			TreeMap_ComparableMonitor_Set::new);

	/**
	 * All three events of this rule share one monitor under the empty key.
	 */
	public static final void TreeMap_Comparable_putallEvent(JoinPoint.StaticPart loc, Map src) {
		TreeMap_Comparable_index.event(true, set -> set.event_putall(loc, src));
	}

	/**
	 * The key object is event data only.
	 */
	public static final void TreeMap_Comparable_putEvent(JoinPoint.StaticPart loc, Object key) {
		TreeMap_Comparable_index.event(true, set -> set.event_put(loc, key));
	}

	/**
	 * May be the event that builds the shared monitor.
	 */
	public static final void TreeMap_Comparable_createEvent(JoinPoint.StaticPart loc, Map src) {
		TreeMap_Comparable_index.event(true, set -> set.event_create(loc, src));
	}

	// TreeSet_Comparable: no parameters.
	private static final Index<TreeSet_ComparableMonitor, TreeSet_ComparableMonitor_Set> TreeSet_Comparable_index = new Index<>(
			0, refs -> new TreeSet_ComparableMonitor(), m -> (TreeSet_ComparableMonitor) m.clone(),
			TreeSet_ComparableMonitor_Set::new);

	/**
	 * One monitor for the whole rule; c goes to the Set.
	 */
	public static final void TreeSet_Comparable_addallEvent(JoinPoint.StaticPart loc, Collection c) {
		TreeSet_Comparable_index.event(true, set -> set.event_addall(loc, c));
	}

	/**
	 * Same monitor as addall.
	 */
	public static final void TreeSet_Comparable_addEvent(JoinPoint.StaticPart loc, Object e) {
		TreeSet_Comparable_index.event(true, set -> set.event_add(loc, e));
	}

	// CharSequence_NotInMap: map.
	private static final Index<CharSequence_NotInMapMonitor, CharSequence_NotInMapMonitor_Set> CharSequence_NotInMap_index = new Index<>(
			1, refs -> new CharSequence_NotInMapMonitor(), m -> (CharSequence_NotInMapMonitor) m.clone(),
			CharSequence_NotInMapMonitor_Set::new);

	/**
	 * Binds the target map; m, the map being copied from, goes to the Set only.
	 */
	public static final void CharSequence_NotInMap_map_putallEvent(JoinPoint.StaticPart loc, Map map, Map m) {
		CharSequence_NotInMap_index.event(true, set -> set.event_map_putall(loc, map, m), map);
	}

	/**
	 * Creates or reaches the target map's monitor.
	 */
	public static final void CharSequence_NotInMap_map_putEvent(JoinPoint.StaticPart loc, Map map) {
		CharSequence_NotInMap_index.event(true, set -> set.event_map_put(loc, map), map);
	}

	// CharSequence_NotInSet: no parameters.
	private static final Index<CharSequence_NotInSetMonitor, CharSequence_NotInSetMonitor_Set> CharSequence_NotInSet_index = new Index<>(
			0, refs -> new CharSequence_NotInSetMonitor(), m -> (CharSequence_NotInSetMonitor) m.clone(),
			CharSequence_NotInSetMonitor_Set::new);

	/**
	 * No parameters; c goes to the Set only.
	 */
	public static final void CharSequence_NotInSet_set_addallEvent(JoinPoint.StaticPart loc, Collection c) {
		CharSequence_NotInSet_index.event(true, set -> set.event_set_addall(loc, c));
	}

	/**
	 * Carries only the location, to the same monitor.
	 */
	public static final void CharSequence_NotInSet_set_addEvent(JoinPoint.StaticPart loc) {
		CharSequence_NotInSet_index.event(true, set -> set.event_set_add(loc));
	}

	// CharSequence_UndefinedHashCode: no parameters.
	private static final Index<CharSequence_UndefinedHashCodeMonitor, CharSequence_UndefinedHashCodeMonitor_Set> CharSequence_UndefinedHashCode_index = new Index<>(
			0, refs -> new CharSequence_UndefinedHashCodeMonitor(), m -> (CharSequence_UndefinedHashCodeMonitor) m.clone(),
			CharSequence_UndefinedHashCodeMonitor_Set::new);

	/**
	 * Shares the one monitor with equals.
	 */
	public static final void CharSequence_UndefinedHashCode_hashCodeEvent(JoinPoint.StaticPart loc) {
		CharSequence_UndefinedHashCode_index.event(true, set -> set.event_hashCode(loc));
	}

	/**
	 * Location only, same monitor.
	 */
	public static final void CharSequence_UndefinedHashCode_equalsEvent(JoinPoint.StaticPart loc) {
		CharSequence_UndefinedHashCode_index.event(true, set -> set.event_equals(loc));
	}

	// ServiceLoaderIterator_Remove: i, s (the iterator is parameter 0, as terminateInternal expects).
	private static final Index<ServiceLoaderIterator_RemoveMonitor, ServiceLoaderIterator_RemoveMonitor_Set> ServiceLoaderIterator_Remove_index = new Index<>(
			2, refs -> new ServiceLoaderIterator_RemoveMonitor(), m -> (ServiceLoaderIterator_RemoveMonitor) m.clone(),
			ServiceLoaderIterator_RemoveMonitor_Set::new);

	/**
	 * Binds the iterator at slot 0 with s unbound, reaching the monitor create made for it.
	 */
	public static final void ServiceLoaderIterator_Remove_removeEvent(JoinPoint.StaticPart loc, Iterator i) {
		ServiceLoaderIterator_Remove_index.event(false, set -> set.event_remove(loc, i), i, null);
	}

	/**
	 * Arguments arrive as (s, i) and go to the index as (i, s), the rule's order.
	 */
	public static final void ServiceLoaderIterator_Remove_createEvent(JoinPoint.StaticPart loc, java.util.ServiceLoader s,
			Iterator i) {
		ServiceLoaderIterator_Remove_index.event(true, set -> set.event_create(loc, s, i), i, s);
	}

	// ServiceLoader_MultipleConcurrentThreads: s (the thread is event data).
	private static final Index<ServiceLoader_MultipleConcurrentThreadsMonitor, ServiceLoader_MultipleConcurrentThreadsMonitor_Set> ServiceLoader_MultipleConcurrentThreads_index = new Index<>(
			1, refs -> new ServiceLoader_MultipleConcurrentThreadsMonitor(),
			m -> (ServiceLoader_MultipleConcurrentThreadsMonitor) m.clone(),
			ServiceLoader_MultipleConcurrentThreadsMonitor_Set::new);

	/**
	 * The thread goes to the Set; only the loader is bound, so one monitor sees every thread's
	 * use.
	 */
	public static final void ServiceLoader_MultipleConcurrentThreads_baduseEvent(JoinPoint.StaticPart loc,
			java.util.ServiceLoader s, Thread thr) {
		ServiceLoader_MultipleConcurrentThreads_index.event(false, set -> set.event_baduse(loc, s, thr), s);
	}

	/**
	 * Non-creating like baduse.
	 */
	public static final void ServiceLoader_MultipleConcurrentThreads_gooduseEvent(JoinPoint.StaticPart loc,
			java.util.ServiceLoader s, Thread thr) {
		ServiceLoader_MultipleConcurrentThreads_index.event(false, set -> set.event_gooduse(loc, s, thr), s);
	}

	/**
	 * The signature order is (thr, s); only s is passed as a value.
	 */
	public static final void ServiceLoader_MultipleConcurrentThreads_createEvent(JoinPoint.StaticPart loc, Thread thr,
			java.util.ServiceLoader s) {
		ServiceLoader_MultipleConcurrentThreads_index.event(true, set -> set.event_create(loc, thr, s), s);
	}

	// ---- Rules on streams, readers, writers and consoles ----

	// RandomAccessFile_ManipulateAfterClose: f. Only close creates.
	private static final Index<RandomAccessFile_ManipulateAfterCloseMonitor, RandomAccessFile_ManipulateAfterCloseMonitor_Set> RandomAccessFile_ManipulateAfterClose_index = new Index<>(
			1, refs -> new RandomAccessFile_ManipulateAfterCloseMonitor(),
			m -> (RandomAccessFile_ManipulateAfterCloseMonitor) m.clone(), RandomAccessFile_ManipulateAfterCloseMonitor_Set::new);

	/**
	 * Creating; a later close on the same file reaches the existing monitor.
	 */
	public static final void RandomAccessFile_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart loc, java.io.RandomAccessFile f) {
		RandomAccessFile_ManipulateAfterClose_index.event(true, set -> set.event_close(loc, f), f);
	}

	/**
	 * Non-creating, so manipulating a file never closed does nothing here.
	 */
	public static final void RandomAccessFile_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart loc, java.io.RandomAccessFile f) {
		RandomAccessFile_ManipulateAfterClose_index.event(false, set -> set.event_manipulate(loc, f), f);
	}

	// Writer_ManipulateAfterClose: w. Only close creates.
	private static final Index<Writer_ManipulateAfterCloseMonitor, Writer_ManipulateAfterCloseMonitor_Set> Writer_ManipulateAfterClose_index = new Index<>(
			1, refs -> new Writer_ManipulateAfterCloseMonitor(), m -> (Writer_ManipulateAfterCloseMonitor) m.clone(),
			Writer_ManipulateAfterCloseMonitor_Set::new);

	/**
	 * Creating; repeated closes of a writer reach one monitor.
	 */
	public static final void Writer_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart loc, java.io.Writer w) {
		Writer_ManipulateAfterClose_index.event(true, set -> set.event_close(loc, w), w);
	}

	/**
	 * Reaches a writer's monitor only after a close made it.
	 */
	public static final void Writer_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart loc, java.io.Writer w) {
		Writer_ManipulateAfterClose_index.event(false, set -> set.event_manipulate(loc, w), w);
	}

	// InvalidPropertiesFormatException_NonSerializable: stateless, one monitor; the streams and the exception are
	// event values only.
	private static final Index<InvalidPropertiesFormatException_NonSerializableMonitor, InvalidPropertiesFormatException_NonSerializableMonitor_Set> InvalidPropertiesFormatException_NonSerializable_index = new Index<>(
			0, refs -> new InvalidPropertiesFormatException_NonSerializableMonitor(),
			m -> (InvalidPropertiesFormatException_NonSerializableMonitor) m.clone(),
			InvalidPropertiesFormatException_NonSerializableMonitor_Set::new);

	/**
	 * Shares the one monitor with deserialize; the stream and exception go to the Set.
	 */
	public static final void InvalidPropertiesFormatException_NonSerializable_serializeEvent(JoinPoint.StaticPart loc,
			java.io.ObjectOutputStream out, java.util.InvalidPropertiesFormatException obj) {
		InvalidPropertiesFormatException_NonSerializable_index.event(true, set -> set.event_serialize(loc, out, obj));
	}

	/**
	 * Same monitor as serialize.
	 */
	public static final void InvalidPropertiesFormatException_NonSerializable_deserializeEvent(JoinPoint.StaticPart loc,
			java.io.ObjectInputStream in, java.util.InvalidPropertiesFormatException obj) {
		InvalidPropertiesFormatException_NonSerializable_index.event(true, set -> set.event_deserialize(loc, in, obj));
	}

	// PipedOutputStream_UnconnectedWrite: o. create and create_io create.
	private static final Index<PipedOutputStream_UnconnectedWriteMonitor, PipedOutputStream_UnconnectedWriteMonitor_Set> PipedOutputStream_UnconnectedWrite_index = new Index<>(
			1, refs -> new PipedOutputStream_UnconnectedWriteMonitor(),
			m -> (PipedOutputStream_UnconnectedWriteMonitor) m.clone(), PipedOutputStream_UnconnectedWriteMonitor_Set::new);

	/**
	 * Non-creating; reaches the stream's monitor only.
	 */
	public static final void PipedOutputStream_UnconnectedWrite_writeEvent(JoinPoint.StaticPart loc, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite_index.event(false, set -> set.event_write(loc, o), o);
	}

	/**
	 * Non-creating connect, delivered to an existing monitor.
	 */
	public static final void PipedOutputStream_UnconnectedWrite_connect2Event(JoinPoint.StaticPart loc, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite_index.event(false, set -> set.event_connect2(loc, o), o);
	}

	/**
	 * Same as connect2 for the other connect form.
	 */
	public static final void PipedOutputStream_UnconnectedWrite_connect1Event(JoinPoint.StaticPart loc, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite_index.event(false, set -> set.event_connect1(loc, o), o);
	}

	/**
	 * Non-creating, so it only feeds a monitor that create or create_io made.
	 */
	public static final void PipedOutputStream_UnconnectedWrite_create_oiEvent(JoinPoint.StaticPart loc, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite_index.event(false, set -> set.event_create_oi(loc, o), o);
	}

	/**
	 * Builds the stream's monitor on first sight.
	 */
	public static final void PipedOutputStream_UnconnectedWrite_createEvent(JoinPoint.StaticPart loc, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite_index.event(true, set -> set.event_create(loc, o), o);
	}

	/**
	 * Also creating, so either construction form can start the monitor.
	 */
	public static final void PipedOutputStream_UnconnectedWrite_create_ioEvent(JoinPoint.StaticPart loc, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite_index.event(true, set -> set.event_create_io(loc, o), o);
	}

	// BufferedInputStream_SynchronizedFill: i. fill creates (JDK-internal: no user program raises it).
	private static final Index<BufferedInputStream_SynchronizedFillMonitor, BufferedInputStream_SynchronizedFillMonitor_Set> BufferedInputStream_SynchronizedFill_index = new Index<>(
			1, refs -> new BufferedInputStream_SynchronizedFillMonitor(),
			m -> (BufferedInputStream_SynchronizedFillMonitor) m.clone(), BufferedInputStream_SynchronizedFillMonitor_Set::new);

	/**
	 * Each fill creates or reaches the monitor of its stream.
	 */
	public static final void BufferedInputStream_SynchronizedFill_fillEvent(JoinPoint.StaticPart loc, java.io.BufferedInputStream i) {
		BufferedInputStream_SynchronizedFill_index.event(true, set -> set.event_fill(loc, i), i);
	}

	// ByteArrayOutputStream_FlushBeforeRetrieve: b, o. outputstreaminit creates.
	private static final Index<ByteArrayOutputStream_FlushBeforeRetrieveMonitor, ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Set> ByteArrayOutputStream_FlushBeforeRetrieve_index = new Index<>(
			2, refs -> new ByteArrayOutputStream_FlushBeforeRetrieveMonitor(),
			m -> (ByteArrayOutputStream_FlushBeforeRetrieveMonitor) m.clone(), ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Set::new);

	/**
	 * Builds the (b, o) monitor.
	 */
	public static final void ByteArrayOutputStream_FlushBeforeRetrieve_outputstreaminitEvent(JoinPoint.StaticPart loc,
			java.io.ByteArrayOutputStream b, java.io.OutputStream o) {
		ByteArrayOutputStream_FlushBeforeRetrieve_index.event(true, set -> set.event_outputstreaminit(loc, b, o), b, o);
	}

	/**
	 * Binds o at slot 1, reaching every monitor paired with that stream.
	 */
	public static final void ByteArrayOutputStream_FlushBeforeRetrieve_writeEvent(JoinPoint.StaticPart loc, java.io.OutputStream o) {
		ByteArrayOutputStream_FlushBeforeRetrieve_index.event(false, set -> set.event_write(loc, o), null, o);
	}

	/**
	 * Same binding as write.
	 */
	public static final void ByteArrayOutputStream_FlushBeforeRetrieve_flushEvent(JoinPoint.StaticPart loc, java.io.OutputStream o) {
		ByteArrayOutputStream_FlushBeforeRetrieve_index.event(false, set -> set.event_flush(loc, o), null, o);
	}

	/**
	 * Same binding as write.
	 */
	public static final void ByteArrayOutputStream_FlushBeforeRetrieve_closeEvent(JoinPoint.StaticPart loc, java.io.OutputStream o) {
		ByteArrayOutputStream_FlushBeforeRetrieve_index.event(false, set -> set.event_close(loc, o), null, o);
	}

	/**
	 * Binds b at slot 0, reaching every monitor made for b, one per wrapping stream.
	 */
	public static final void ByteArrayOutputStream_FlushBeforeRetrieve_tostringEvent(JoinPoint.StaticPart loc, java.io.ByteArrayOutputStream b) {
		ByteArrayOutputStream_FlushBeforeRetrieve_index.event(false, set -> set.event_tostring(loc, b), b, null);
	}

	/**
	 * Same reach as tostring.
	 */
	public static final void ByteArrayOutputStream_FlushBeforeRetrieve_tobytearrayEvent(JoinPoint.StaticPart loc, java.io.ByteArrayOutputStream b) {
		ByteArrayOutputStream_FlushBeforeRetrieve_index.event(false, set -> set.event_tobytearray(loc, b), b, null);
	}

	// Closeable_MultipleClose: r. close creates.
	private static final Index<Closeable_MultipleCloseMonitor, Closeable_MultipleCloseMonitor_Set> Closeable_MultipleClose_index = new Index<>(
			1, refs -> new Closeable_MultipleCloseMonitor(), m -> (Closeable_MultipleCloseMonitor) m.clone(),
			Closeable_MultipleCloseMonitor_Set::new);

	/**
	 * Creates on the first close; repeated closes reach the same monitor.
	 */
	public static final void Closeable_MultipleClose_closeEvent(JoinPoint.StaticPart loc, java.io.Closeable r) {
		Closeable_MultipleClose_index.event(true, set -> set.event_close(loc, r), r);
	}

	// Console_CloseReader: reader. getreader creates.
	private static final Index<Console_CloseReaderMonitor, Console_CloseReaderMonitor_Set> Console_CloseReader_index = new Index<>(
			1, refs -> new Console_CloseReaderMonitor(), m -> (Console_CloseReaderMonitor) m.clone(),
			Console_CloseReaderMonitor_Set::new);

	/**
	 * Builds the monitor of the returned reader.
	 */
	public static final void Console_CloseReader_getreaderEvent(JoinPoint.StaticPart loc, java.io.Reader reader) {
		Console_CloseReader_index.event(true, set -> set.event_getreader(loc, reader), reader);
	}

	/**
	 * Non-creating; reaches the reader's monitor if getreader made one.
	 */
	public static final void Console_CloseReader_closeEvent(JoinPoint.StaticPart loc, java.io.Reader reader) {
		Console_CloseReader_index.event(false, set -> set.event_close(loc, reader), reader);
	}

	// Console_CloseWriter: writer. getwriter creates.
	private static final Index<Console_CloseWriterMonitor, Console_CloseWriterMonitor_Set> Console_CloseWriter_index = new Index<>(
			1, refs -> new Console_CloseWriterMonitor(), m -> (Console_CloseWriterMonitor) m.clone(),
			Console_CloseWriterMonitor_Set::new);

	/**
	 * Builds the monitor of the returned writer.
	 */
	public static final void Console_CloseWriter_getwriterEvent(JoinPoint.StaticPart loc, java.io.Writer writer) {
		Console_CloseWriter_index.event(true, set -> set.event_getwriter(loc, writer), writer);
	}

	/**
	 * Non-creating; reaches the writer's monitor if getwriter made one.
	 */
	public static final void Console_CloseWriter_closeEvent(JoinPoint.StaticPart loc, java.io.Writer writer) {
		Console_CloseWriter_index.event(false, set -> set.event_close(loc, writer), writer);
	}

	// Console_FillZeroPassword: pwd. read creates; endProg (the end of main, see the aspect) goes to every monitor.
	private static final Index<Console_FillZeroPasswordMonitor, Console_FillZeroPasswordMonitor_Set> Console_FillZeroPassword_index = new Index<>(
			1, refs -> new Console_FillZeroPasswordMonitor(MOP_tau++), m -> (Console_FillZeroPasswordMonitor) m.clone(),
			Console_FillZeroPasswordMonitor_Set::new);

	/**
	 * The first read of a pwd object builds its monitor, which takes MOP_tau.
	 */
	public static final void Console_FillZeroPassword_readEvent(JoinPoint.StaticPart loc, Object pwd) {
		Console_FillZeroPassword_index.event(true, set -> set.event_read(loc, pwd), pwd);
	}

	/**
	 * Non-creating; reaches only the monitor a read made.
	 */
	public static final void Console_FillZeroPassword_obliterateEvent(JoinPoint.StaticPart loc, Object pwd) {
		Console_FillZeroPassword_index.event(false, set -> set.event_obliterate(loc, pwd), pwd);
	}

	/**
	 * The cast makes values a one-element array holding null, so the key is [null], the empty
	 * part, whose group holds every registered monitor; an uncast null would be passed as the
	 * array itself and values[0] could not be read.
	 */
	public static final void Console_FillZeroPassword_endProgEvent(JoinPoint.StaticPart loc) {
		Console_FillZeroPassword_index.event(false, set -> set.event_endProg(loc), (Object) null);
	}

	// InputStream_MarkAfterClose: i. close creates.
	private static final Index<InputStream_MarkAfterCloseMonitor, InputStream_MarkAfterCloseMonitor_Set> InputStream_MarkAfterClose_index = new Index<>(
			1, refs -> new InputStream_MarkAfterCloseMonitor(), m -> (InputStream_MarkAfterCloseMonitor) m.clone(),
			InputStream_MarkAfterCloseMonitor_Set::new);

	/**
	 * Creating; a later close reaches the same monitor.
	 */
	public static final void InputStream_MarkAfterClose_closeEvent(JoinPoint.StaticPart loc, java.io.InputStream i) {
		InputStream_MarkAfterClose_index.event(true, set -> set.event_close(loc, i), i);
	}

	/**
	 * Non-creating; a mark on a stream never closed does nothing here.
	 */
	public static final void InputStream_MarkAfterClose_markEvent(JoinPoint.StaticPart loc, java.io.InputStream i) {
		InputStream_MarkAfterClose_index.event(false, set -> set.event_mark(loc, i), i);
	}

	// InputStream_MarkReset: no parameters, one stateless monitor.
	private static final Index<InputStream_MarkResetMonitor, InputStream_MarkResetMonitor_Set> InputStream_MarkReset_index = new Index<>(
			0, refs -> new InputStream_MarkResetMonitor(), m -> (InputStream_MarkResetMonitor) m.clone(),
			InputStream_MarkResetMonitor_Set::new);

	/**
	 * The rule's only event feeds its one monitor.
	 */
	public static final void InputStream_MarkReset_mark_or_resetEvent(JoinPoint.StaticPart loc) {
		InputStream_MarkReset_index.event(true, set -> set.event_mark_or_reset(loc));
	}

	// InputStream_ReadAheadLimit: i. mark creates.
	private static final Index<InputStream_ReadAheadLimitMonitor, InputStream_ReadAheadLimitMonitor_Set> InputStream_ReadAheadLimit_index = new Index<>(
			1, refs -> new InputStream_ReadAheadLimitMonitor(), m -> (InputStream_ReadAheadLimitMonitor) m.clone(),
			InputStream_ReadAheadLimitMonitor_Set::new);

	/**
	 * The limit l goes to the Set; mark creates or reaches the stream's monitor.
	 */
	public static final void InputStream_ReadAheadLimit_markEvent(JoinPoint.StaticPart loc, java.io.InputStream i, int l) {
		InputStream_ReadAheadLimit_index.event(true, set -> set.event_mark(loc, i, l), i);
	}

	/**
	 * n goes to the Set; only a marked stream has a monitor to reach.
	 */
	public static final void InputStream_ReadAheadLimit_read1Event(JoinPoint.StaticPart loc, java.io.InputStream i, int n) {
		InputStream_ReadAheadLimit_index.event(false, set -> set.event_read1(loc, i, n), i);
	}

	/**
	 * Same binding as read1.
	 */
	public static final void InputStream_ReadAheadLimit_readnEvent(JoinPoint.StaticPart loc, java.io.InputStream i, int n) {
		InputStream_ReadAheadLimit_index.event(false, set -> set.event_readn(loc, i, n), i);
	}

	/**
	 * Non-creating, like the reads.
	 */
	public static final void InputStream_ReadAheadLimit_goodresetEvent(JoinPoint.StaticPart loc, java.io.InputStream i) {
		InputStream_ReadAheadLimit_index.event(false, set -> set.event_goodreset(loc, i), i);
	}

	/**
	 * Non-creating, like goodreset.
	 */
	public static final void InputStream_ReadAheadLimit_badresetEvent(JoinPoint.StaticPart loc, java.io.InputStream i) {
		InputStream_ReadAheadLimit_index.event(false, set -> set.event_badreset(loc, i), i);
	}

	// InputStream_UnmarkedReset: i. mark and reset create.
	private static final Index<InputStream_UnmarkedResetMonitor, InputStream_UnmarkedResetMonitor_Set> InputStream_UnmarkedReset_index = new Index<>(
			1, refs -> new InputStream_UnmarkedResetMonitor(), m -> (InputStream_UnmarkedResetMonitor) m.clone(),
			InputStream_UnmarkedResetMonitor_Set::new);

	/**
	 * Creating, so a reset on an unseen stream builds its monitor.
	 */
	public static final void InputStream_UnmarkedReset_resetEvent(JoinPoint.StaticPart loc, java.io.InputStream i) {
		InputStream_UnmarkedReset_index.event(true, set -> set.event_reset(loc, i), i);
	}

	/**
	 * Creating as well, sharing the stream's monitor with reset.
	 */
	public static final void InputStream_UnmarkedReset_markEvent(JoinPoint.StaticPart loc, java.io.InputStream i) {
		InputStream_UnmarkedReset_index.event(true, set -> set.event_mark(loc, i), i);
	}

	// OutputStream_ManipulateAfterClose: o. Only close creates.
	private static final Index<OutputStream_ManipulateAfterCloseMonitor, OutputStream_ManipulateAfterCloseMonitor_Set> OutputStream_ManipulateAfterClose_index = new Index<>(
			1, refs -> new OutputStream_ManipulateAfterCloseMonitor(),
			m -> (OutputStream_ManipulateAfterCloseMonitor) m.clone(), OutputStream_ManipulateAfterCloseMonitor_Set::new);

	/**
	 * Creating; a later close reaches the existing monitor.
	 */
	public static final void OutputStream_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart loc, java.io.OutputStream o) {
		OutputStream_ManipulateAfterClose_index.event(true, set -> set.event_close(loc, o), o);
	}

	/**
	 * Non-creating; a stream never closed has nothing here.
	 */
	public static final void OutputStream_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart loc, java.io.OutputStream o) {
		OutputStream_ManipulateAfterClose_index.event(false, set -> set.event_manipulate(loc, o), o);
	}

	// PipedInputStream_UnconnectedRead: i. create and create_oi create.
	private static final Index<PipedInputStream_UnconnectedReadMonitor, PipedInputStream_UnconnectedReadMonitor_Set> PipedInputStream_UnconnectedRead_index = new Index<>(
			1, refs -> new PipedInputStream_UnconnectedReadMonitor(),
			m -> (PipedInputStream_UnconnectedReadMonitor) m.clone(), PipedInputStream_UnconnectedReadMonitor_Set::new);

	/**
	 * Non-creating; reaches the stream's monitor only.
	 */
	public static final void PipedInputStream_UnconnectedRead_readEvent(JoinPoint.StaticPart loc, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead_index.event(false, set -> set.event_read(loc, i), i);
	}

	/**
	 * Non-creating connect.
	 */
	public static final void PipedInputStream_UnconnectedRead_connect2Event(JoinPoint.StaticPart loc, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead_index.event(false, set -> set.event_connect2(loc, i), i);
	}

	/**
	 * Non-creating connect.
	 */
	public static final void PipedInputStream_UnconnectedRead_connect1Event(JoinPoint.StaticPart loc, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead_index.event(false, set -> set.event_connect1(loc, i), i);
	}

	/**
	 * Non-creating, so it only feeds a monitor create or create_oi made.
	 */
	public static final void PipedInputStream_UnconnectedRead_create_ioEvent(JoinPoint.StaticPart loc, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead_index.event(false, set -> set.event_create_io(loc, i), i);
	}

	/**
	 * Builds the stream's monitor on first sight.
	 */
	public static final void PipedInputStream_UnconnectedRead_createEvent(JoinPoint.StaticPart loc, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead_index.event(true, set -> set.event_create(loc, i), i);
	}

	/**
	 * Also creating, so either form can start the monitor.
	 */
	public static final void PipedInputStream_UnconnectedRead_create_oiEvent(JoinPoint.StaticPart loc, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead_index.event(true, set -> set.event_create_oi(loc, i), i);
	}

	// PipedStream_SingleThread: i, o, t. The four create events make the (i, o) monitor; read and write extend it
	// with the thread.
	private static final Index<PipedStream_SingleThreadMonitor, PipedStream_SingleThreadMonitor_Set> PipedStream_SingleThread_index = new Index<>(
			3, refs -> new PipedStream_SingleThreadMonitor(MOP_tau++, refs[0], refs[1]),
			m -> (PipedStream_SingleThreadMonitor) m.clone(), PipedStream_SingleThreadMonitor_Set::new);

	/**
	 * Binds i and the thread with o unbound; extend finds the (i, o, null) monitor through i and
	 * clones it to (i, o, t). If a write by the same thread already made (i, o, t), that binding
	 * holds the whole key, so no copy is made and the group delivers.
	 */
	public static final void PipedStream_SingleThread_readEvent(JoinPoint.StaticPart loc, java.io.PipedInputStream i, Thread t) {
		PipedStream_SingleThread_index.event(false, set -> set.event_read(loc, i, t), i, null, t);
	}

	/**
	 * Mirror of read, finding the create monitor through o at slot 1.
	 */
	public static final void PipedStream_SingleThread_writeEvent(JoinPoint.StaticPart loc, java.io.PipedOutputStream o, Thread t) {
		PipedStream_SingleThread_index.event(false, set -> set.event_write(loc, o, t), null, o, t);
	}

	/**
	 * Arguments arrive as (o, i) and are reordered to (i, o, null); the constructor takes MOP_tau
	 * and the references of i and o.
	 */
	public static final void PipedStream_SingleThread_create4Event(JoinPoint.StaticPart loc, java.io.PipedOutputStream o,
			java.io.PipedInputStream i) {
		PipedStream_SingleThread_index.event(true, set -> set.event_create4(loc, o, i), i, o, null);
	}

	/**
	 * Already in (i, o) order.
	 */
	public static final void PipedStream_SingleThread_create2Event(JoinPoint.StaticPart loc, java.io.PipedInputStream i,
			java.io.PipedOutputStream o) {
		PipedStream_SingleThread_index.event(true, set -> set.event_create2(loc, i, o), i, o, null);
	}

	/**
	 * Reordered like create4.
	 */
	public static final void PipedStream_SingleThread_create1Event(JoinPoint.StaticPart loc, java.io.PipedOutputStream o,
			java.io.PipedInputStream i) {
		PipedStream_SingleThread_index.event(true, set -> set.event_create1(loc, o, i), i, o, null);
	}

	/**
	 * Already in (i, o) order.
	 */
	public static final void PipedStream_SingleThread_create3Event(JoinPoint.StaticPart loc, java.io.PipedInputStream i,
			java.io.PipedOutputStream o) {
		PipedStream_SingleThread_index.event(true, set -> set.event_create3(loc, i, o), i, o, null);
	}

	// PushbackInputStream_UnreadAheadLimit: in. create creates; each unread raises unsafeunread, then safeunread.
	private static final Index<PushbackInputStream_UnreadAheadLimitMonitor, PushbackInputStream_UnreadAheadLimitMonitor_Set> PushbackInputStream_UnreadAheadLimit_index = new Index<>(
			1, refs -> new PushbackInputStream_UnreadAheadLimitMonitor(),
			m -> (PushbackInputStream_UnreadAheadLimitMonitor) m.clone(), PushbackInputStream_UnreadAheadLimitMonitor_Set::new);

	/**
	 * Builds or reaches the stream's monitor.
	 */
	public static final void PushbackInputStream_UnreadAheadLimit_createEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in) {
		PushbackInputStream_UnreadAheadLimit_index.event(true, set -> set.event_create(loc, in), in);
	}

	/**
	 * bufferSize is event data; the binding is the stream.
	 */
	public static final void PushbackInputStream_UnreadAheadLimit_createEvent(JoinPoint.StaticPart loc, int bufferSize,
			java.io.PushbackInputStream in) {
		PushbackInputStream_UnreadAheadLimit_index.event(true, set -> set.event_create(loc, bufferSize, in), in);
	}

	/**
	 * blen goes to the Set; non-creating.
	 */
	public static final void PushbackInputStream_UnreadAheadLimit_read1Event(JoinPoint.StaticPart loc, java.io.PushbackInputStream i, int blen) {
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_read1(loc, i, blen), i);
	}

	/**
	 * l goes to the Set; non-creating.
	 */
	public static final void PushbackInputStream_UnreadAheadLimit_read2Event(JoinPoint.StaticPart loc, java.io.PushbackInputStream i, int l) {
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_read2(loc, i, l), i);
	}

	/**
	 * Overload without data, same binding.
	 */
	public static final void PushbackInputStream_UnreadAheadLimit_safeunreadEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in) {
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_safeunread(loc, in), in);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_safeunreadEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in,
			Object d) {
		// Overload carrying d, same binding.
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_safeunread(loc, in, d), in);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_safeunreadEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in,
			int o) {
		// Overload carrying o, same binding.
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_safeunread(loc, in, o), in);
	}

	/**
	 * Overload without data, same binding.
	 */
	public static final void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in) {
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_unsafeunread(loc, in), in);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in,
			Object d) {
		// Overload carrying d, same binding.
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_unsafeunread(loc, in, d), in);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in,
			int o) {
		// Overload carrying o, same binding.
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_unsafeunread(loc, in, o), in);
	}

	// StreamTokenizer_AccessInvalidField: x. The nexttoken events create.
	private static final Index<StreamTokenizer_AccessInvalidFieldMonitor, StreamTokenizer_AccessInvalidFieldMonitor_Set> StreamTokenizer_AccessInvalidField_index = new Index<>(
			1, refs -> new StreamTokenizer_AccessInvalidFieldMonitor(),
			m -> (StreamTokenizer_AccessInvalidFieldMonitor) m.clone(), StreamTokenizer_AccessInvalidFieldMonitor_Set::new);

	/**
	 * ttype goes to the Set; any of the nexttoken events builds the tokenizer's monitor.
	 */
	public static final void StreamTokenizer_AccessInvalidField_nexttoken_wordEvent(JoinPoint.StaticPart loc, java.io.StreamTokenizer x, int ttype) {
		StreamTokenizer_AccessInvalidField_index.event(true, set -> set.event_nexttoken_word(loc, x, ttype), x);
	}

	/**
	 * Same binding and creation as the word event.
	 */
	public static final void StreamTokenizer_AccessInvalidField_nexttoken_numEvent(JoinPoint.StaticPart loc, java.io.StreamTokenizer x, int ttype) {
		StreamTokenizer_AccessInvalidField_index.event(true, set -> set.event_nexttoken_num(loc, x, ttype), x);
	}

	/**
	 * Same binding and creation.
	 */
	public static final void StreamTokenizer_AccessInvalidField_nexttoken_eolEvent(JoinPoint.StaticPart loc, java.io.StreamTokenizer x, int ttype) {
		StreamTokenizer_AccessInvalidField_index.event(true, set -> set.event_nexttoken_eol(loc, x, ttype), x);
	}

	/**
	 * Same binding and creation.
	 */
	public static final void StreamTokenizer_AccessInvalidField_nexttoken_eofEvent(JoinPoint.StaticPart loc, java.io.StreamTokenizer x, int ttype) {
		StreamTokenizer_AccessInvalidField_index.event(true, set -> set.event_nexttoken_eof(loc, x, ttype), x);
	}

	/**
	 * Non-creating; reaches a monitor only after some nexttoken.
	 */
	public static final void StreamTokenizer_AccessInvalidField_svalEvent(JoinPoint.StaticPart loc, java.io.StreamTokenizer x) {
		StreamTokenizer_AccessInvalidField_index.event(false, set -> set.event_sval(loc, x), x);
	}

	/**
	 * Non-creating, like sval.
	 */
	public static final void StreamTokenizer_AccessInvalidField_nvalEvent(JoinPoint.StaticPart loc, java.io.StreamTokenizer x) {
		StreamTokenizer_AccessInvalidField_index.event(false, set -> set.event_nval(loc, x), x);
	}

	// ObjectStreamClass_Initialize: c. create creates (JDK-internal); endProg (the end of main) goes to every monitor.
	private static final Index<ObjectStreamClass_InitializeMonitor, ObjectStreamClass_InitializeMonitor_Set> ObjectStreamClass_Initialize_index = new Index<>(
			1, refs -> new ObjectStreamClass_InitializeMonitor(MOP_tau++), m -> (ObjectStreamClass_InitializeMonitor) m.clone(),
			ObjectStreamClass_InitializeMonitor_Set::new);

	/**
	 * Builds the class's monitor, which takes MOP_tau.
	 */
	public static final void ObjectStreamClass_Initialize_createEvent(JoinPoint.StaticPart loc, java.io.ObjectStreamClass o) {
		ObjectStreamClass_Initialize_index.event(true, set -> set.event_create(loc, o), o);
	}

	/**
	 * Non-creating; reaches the monitor create made.
	 */
	public static final void ObjectStreamClass_Initialize_initEvent(JoinPoint.StaticPart loc, java.io.ObjectStreamClass o) {
		ObjectStreamClass_Initialize_index.event(false, set -> set.event_init(loc, o), o);
	}

	/**
	 * Same [null] key as the console rule's endProg.
	 */
	public static final void ObjectStreamClass_Initialize_endProgEvent(JoinPoint.StaticPart loc) {
		ObjectStreamClass_Initialize_index.event(false, set -> set.event_endProg(loc), (Object) null);
	}

	// ---- Rules on sockets, datagrams, permissions and URL connections ----

	// The stateless rules of this family (no parameters) keep one monitor each; every event creates it if it is
	// not there yet.

	// ContentHandler_GetContent: no parameters.
	private static final Index<ContentHandler_GetContentMonitor, ContentHandler_GetContentMonitor_Set> ContentHandler_GetContent_index = new Index<>(
			0, refs -> new ContentHandler_GetContentMonitor(), m -> (ContentHandler_GetContentMonitor) m.clone(),
			ContentHandler_GetContentMonitor_Set::new);

	/**
	 * Location only, feeding the rule's one monitor.
	 */
	public static final void ContentHandler_GetContent_get_contentEvent(JoinPoint.StaticPart loc) {
		ContentHandler_GetContent_index.event(true, set -> set.event_get_content(loc));
	}

	// DatagramPacket_Length: no parameters.
	private static final Index<DatagramPacket_LengthMonitor, DatagramPacket_LengthMonitor_Set> DatagramPacket_Length_index = new Index<>(
			0, refs -> new DatagramPacket_LengthMonitor(), m -> (DatagramPacket_LengthMonitor) m.clone(),
			DatagramPacket_LengthMonitor_Set::new);

	/**
	 * buf and length go to the Set; empty key.
	 */
	public static final void DatagramPacket_Length_construct_lenEvent(JoinPoint.StaticPart loc, byte[] buf, int length) {
		DatagramPacket_Length_index.event(true, set -> set.event_construct_len(loc, buf, length));
	}

	/**
	 * Same monitor as construct_len.
	 */
	public static final void DatagramPacket_Length_construct_offlenEvent(JoinPoint.StaticPart loc, byte[] buf, int offset,
			int length) {
		DatagramPacket_Length_index.event(true, set -> set.event_construct_offlen(loc, buf, offset, length));
	}

	// DatagramPacket_SetLength: no parameters; the packet is an event value.
	private static final Index<DatagramPacket_SetLengthMonitor, DatagramPacket_SetLengthMonitor_Set> DatagramPacket_SetLength_index = new Index<>(
			0, refs -> new DatagramPacket_SetLengthMonitor(), m -> (DatagramPacket_SetLengthMonitor) m.clone(),
			DatagramPacket_SetLengthMonitor_Set::new);

	/**
	 * The packet and length go to the Set; empty key.
	 */
	public static final void DatagramPacket_SetLength_setlengthEvent(JoinPoint.StaticPart loc, java.net.DatagramPacket packet,
			int length) {
		DatagramPacket_SetLength_index.event(true, set -> set.event_setlength(loc, packet, length));
	}

	// MulticastSocket_TTL: no parameters.
	private static final Index<MulticastSocket_TTLMonitor, MulticastSocket_TTLMonitor_Set> MulticastSocket_TTL_index = new Index<>(
			0, refs -> new MulticastSocket_TTLMonitor(), m -> (MulticastSocket_TTLMonitor) m.clone(),
			MulticastSocket_TTLMonitor_Set::new);

	/**
	 * ttl goes to the Set; one monitor.
	 */
	public static final void MulticastSocket_TTL_set1Event(JoinPoint.StaticPart loc, byte ttl) {
		MulticastSocket_TTL_index.event(true, set -> set.event_set1(loc, ttl));
	}

	/**
	 * Same monitor as set1.
	 */
	public static final void MulticastSocket_TTL_set2Event(JoinPoint.StaticPart loc, int ttl) {
		MulticastSocket_TTL_index.event(true, set -> set.event_set2(loc, ttl));
	}

	// NetPermission_Actions: no parameters.
	private static final Index<NetPermission_ActionsMonitor, NetPermission_ActionsMonitor_Set> NetPermission_Actions_index = new Index<>(
			0, refs -> new NetPermission_ActionsMonitor(), m -> (NetPermission_ActionsMonitor) m.clone(),
			NetPermission_ActionsMonitor_Set::new);

	/**
	 * actions goes to the Set; one monitor.
	 */
	public static final void NetPermission_Actions_constructEvent(JoinPoint.StaticPart loc, String actions) {
		NetPermission_Actions_index.event(true, set -> set.event_construct(loc, actions));
	}

	// NetPermission_Name: no parameters.
	private static final Index<NetPermission_NameMonitor, NetPermission_NameMonitor_Set> NetPermission_Name_index = new Index<>(
			0, refs -> new NetPermission_NameMonitor(), m -> (NetPermission_NameMonitor) m.clone(),
			NetPermission_NameMonitor_Set::new);

	/**
	 * name goes to the Set; one monitor.
	 */
	public static final void NetPermission_Name_constructEvent(JoinPoint.StaticPart loc, String name) {
		NetPermission_Name_index.event(true, set -> set.event_construct(loc, name));
	}

	// ServerSocket_Backlog: no parameters.
	private static final Index<ServerSocket_BacklogMonitor, ServerSocket_BacklogMonitor_Set> ServerSocket_Backlog_index = new Index<>(
			0, refs -> new ServerSocket_BacklogMonitor(), m -> (ServerSocket_BacklogMonitor) m.clone(),
			ServerSocket_BacklogMonitor_Set::new);

	/**
	 * backlog goes to the Set; one monitor shared with set.
	 */
	public static final void ServerSocket_Backlog_constructEvent(JoinPoint.StaticPart loc, int backlog) {
		ServerSocket_Backlog_index.event(true, set -> set.event_construct(loc, backlog));
	}

	/**
	 * Same monitor as construct.
	 */
	public static final void ServerSocket_Backlog_setEvent(JoinPoint.StaticPart loc, int backlog) {
		ServerSocket_Backlog_index.event(true, set -> set.event_set(loc, backlog));
	}

	// ServerSocket_LargeReceiveBuffer: sock. Only the two constructions create monitors.
	private static final Index<ServerSocket_LargeReceiveBufferMonitor, ServerSocket_LargeReceiveBufferMonitor_Set> ServerSocket_LargeReceiveBuffer_index = new Index<>(
			1, refs -> new ServerSocket_LargeReceiveBufferMonitor(), m -> (ServerSocket_LargeReceiveBufferMonitor) m.clone(),
			ServerSocket_LargeReceiveBufferMonitor_Set::new);

	/**
	 * size goes to the Set; non-creating.
	 */
	public static final void ServerSocket_LargeReceiveBuffer_setEvent(JoinPoint.StaticPart loc, java.net.ServerSocket sock,
			int size) {
		ServerSocket_LargeReceiveBuffer_index.event(false, set -> set.event_set(loc, sock, size), sock);
	}

	/**
	 * Non-creating; reaches a socket's monitor after a construction.
	 */
	public static final void ServerSocket_LargeReceiveBuffer_bindEvent(JoinPoint.StaticPart loc, java.net.ServerSocket sock) {
		ServerSocket_LargeReceiveBuffer_index.event(false, set -> set.event_bind(loc, sock), sock);
	}

	/**
	 * Builds the socket's monitor.
	 */
	public static final void ServerSocket_LargeReceiveBuffer_create_boundEvent(JoinPoint.StaticPart loc,
			java.net.ServerSocket sock) {
		ServerSocket_LargeReceiveBuffer_index.event(true, set -> set.event_create_bound(loc, sock), sock);
	}

	/**
	 * Builds the socket's monitor for the unbound construction.
	 */
	public static final void ServerSocket_LargeReceiveBuffer_create_unboundEvent(JoinPoint.StaticPart loc,
			java.net.ServerSocket sock) {
		ServerSocket_LargeReceiveBuffer_index.event(true, set -> set.event_create_unbound(loc, sock), sock);
	}

	// ServerSocket_PerformancePreferences: sock. Only the two constructions create monitors.
	private static final Index<ServerSocket_PerformancePreferencesMonitor, ServerSocket_PerformancePreferencesMonitor_Set> ServerSocket_PerformancePreferences_index = new Index<>(
			1, refs -> new ServerSocket_PerformancePreferencesMonitor(),
			m -> (ServerSocket_PerformancePreferencesMonitor) m.clone(), ServerSocket_PerformancePreferencesMonitor_Set::new);

	/**
	 * Non-creating; reaches a monitor made by a construction.
	 */
	public static final void ServerSocket_PerformancePreferences_setEvent(JoinPoint.StaticPart loc, java.net.ServerSocket sock) {
		ServerSocket_PerformancePreferences_index.event(false, set -> set.event_set(loc, sock), sock);
	}

	/**
	 * Non-creating, same binding.
	 */
	public static final void ServerSocket_PerformancePreferences_bindEvent(JoinPoint.StaticPart loc, java.net.ServerSocket sock) {
		ServerSocket_PerformancePreferences_index.event(false, set -> set.event_bind(loc, sock), sock);
	}

	/**
	 * Builds the socket's monitor.
	 */
	public static final void ServerSocket_PerformancePreferences_create_boundEvent(JoinPoint.StaticPart loc,
			java.net.ServerSocket sock) {
		ServerSocket_PerformancePreferences_index.event(true, set -> set.event_create_bound(loc, sock), sock);
	}

	/**
	 * Builds the socket's monitor for the unbound construction.
	 */
	public static final void ServerSocket_PerformancePreferences_create_unboundEvent(JoinPoint.StaticPart loc,
			java.net.ServerSocket sock) {
		ServerSocket_PerformancePreferences_index.event(true, set -> set.event_create_unbound(loc, sock), sock);
	}

	// ServerSocket_Port: no parameters.
	private static final Index<ServerSocket_PortMonitor, ServerSocket_PortMonitor_Set> ServerSocket_Port_index = new Index<>(
			0, refs -> new ServerSocket_PortMonitor(), m -> (ServerSocket_PortMonitor) m.clone(),
			ServerSocket_PortMonitor_Set::new);

	/**
	 * p goes to the Set; one monitor.
	 */
	public static final void ServerSocket_Port_construct_portEvent(JoinPoint.StaticPart loc, int p) {
		ServerSocket_Port_index.event(true, set -> set.event_construct_port(loc, p));
	}

	// ServerSocket_ReuseAddress: sock. Only the two constructions create monitors.
	private static final Index<ServerSocket_ReuseAddressMonitor, ServerSocket_ReuseAddressMonitor_Set> ServerSocket_ReuseAddress_index = new Index<>(
			1, refs -> new ServerSocket_ReuseAddressMonitor(), m -> (ServerSocket_ReuseAddressMonitor) m.clone(),
			ServerSocket_ReuseAddressMonitor_Set::new);

	/**
	 * Non-creating; reaches a monitor made by a construction.
	 */
	public static final void ServerSocket_ReuseAddress_setEvent(JoinPoint.StaticPart loc, java.net.ServerSocket sock) {
		ServerSocket_ReuseAddress_index.event(false, set -> set.event_set(loc, sock), sock);
	}

	/**
	 * Non-creating, same binding.
	 */
	public static final void ServerSocket_ReuseAddress_bindEvent(JoinPoint.StaticPart loc, java.net.ServerSocket sock) {
		ServerSocket_ReuseAddress_index.event(false, set -> set.event_bind(loc, sock), sock);
	}

	/**
	 * Builds the socket's monitor.
	 */
	public static final void ServerSocket_ReuseAddress_create_boundEvent(JoinPoint.StaticPart loc, java.net.ServerSocket sock) {
		ServerSocket_ReuseAddress_index.event(true, set -> set.event_create_bound(loc, sock), sock);
	}

	/**
	 * Builds the socket's monitor for the unbound construction.
	 */
	public static final void ServerSocket_ReuseAddress_create_unboundEvent(JoinPoint.StaticPart loc,
			java.net.ServerSocket sock) {
		ServerSocket_ReuseAddress_index.event(true, set -> set.event_create_unbound(loc, sock), sock);
	}

	// ServerSocket_SetTimeoutBeforeBlocking: sock. Only enter creates (set keeps state 0, leave from 0 fails).
	private static final Index<ServerSocket_SetTimeoutBeforeBlockingMonitor, ServerSocket_SetTimeoutBeforeBlockingMonitor_Set> ServerSocket_SetTimeoutBeforeBlocking_index = new Index<>(
			1, refs -> new ServerSocket_SetTimeoutBeforeBlockingMonitor(),
			m -> (ServerSocket_SetTimeoutBeforeBlockingMonitor) m.clone(), ServerSocket_SetTimeoutBeforeBlockingMonitor_Set::new);

	/**
	 * timeout goes to the Set; it reaches the socket's monitor only once an enter has made one.
	 */
	public static final void ServerSocket_SetTimeoutBeforeBlocking_setEvent(JoinPoint.StaticPart loc, java.net.ServerSocket sock,
			int timeout) {
		ServerSocket_SetTimeoutBeforeBlocking_index.event(false, set -> set.event_set(loc, sock, timeout), sock);
	}

	/**
	 * Builds the socket's monitor on its first enter.
	 */
	public static final void ServerSocket_SetTimeoutBeforeBlocking_enterEvent(JoinPoint.StaticPart loc,
			java.net.ServerSocket sock) {
		ServerSocket_SetTimeoutBeforeBlocking_index.event(true, set -> set.event_enter(loc, sock), sock);
	}

	/**
	 * Non-creating, same binding as enter.
	 */
	public static final void ServerSocket_SetTimeoutBeforeBlocking_leaveEvent(JoinPoint.StaticPart loc,
			java.net.ServerSocket sock) {
		ServerSocket_SetTimeoutBeforeBlocking_index.event(false, set -> set.event_leave(loc, sock), sock);
	}

	// ServerSocket_Timeout: no parameters.
	private static final Index<ServerSocket_TimeoutMonitor, ServerSocket_TimeoutMonitor_Set> ServerSocket_Timeout_index = new Index<>(
			0, refs -> new ServerSocket_TimeoutMonitor(), m -> (ServerSocket_TimeoutMonitor) m.clone(),
			ServerSocket_TimeoutMonitor_Set::new);

	/**
	 * timeout goes to the Set; one monitor.
	 */
	public static final void ServerSocket_Timeout_setEvent(JoinPoint.StaticPart loc, int timeout) {
		ServerSocket_Timeout_index.event(true, set -> set.event_set(loc, timeout));
	}

	// Socket_SetTimeoutBeforeBlockingInput: sock, input. Only getinput creates.
	private static final Index<Socket_SetTimeoutBeforeBlockingInputMonitor, Socket_SetTimeoutBeforeBlockingInputMonitor_Set> Socket_SetTimeoutBeforeBlockingInput_index = new Index<>(
			2, refs -> new Socket_SetTimeoutBeforeBlockingInputMonitor(),
			m -> (Socket_SetTimeoutBeforeBlockingInputMonitor) m.clone(), Socket_SetTimeoutBeforeBlockingInputMonitor_Set::new);

	/**
	 * Builds one monitor per (socket, stream) pair.
	 */
	public static final void Socket_SetTimeoutBeforeBlockingInput_getinputEvent(JoinPoint.StaticPart loc, java.net.Socket sock,
			java.io.InputStream input) {
		Socket_SetTimeoutBeforeBlockingInput_index.event(true, set -> set.event_getinput(loc, sock, input), sock, input);
	}

	/**
	 * Binds the stream at slot 1 only.
	 */
	public static final void Socket_SetTimeoutBeforeBlockingInput_enterEvent(JoinPoint.StaticPart loc,
			java.io.InputStream input) {
		Socket_SetTimeoutBeforeBlockingInput_index.event(false, set -> set.event_enter(loc, input), null, input);
	}

	/**
	 * Same binding as enter.
	 */
	public static final void Socket_SetTimeoutBeforeBlockingInput_leaveEvent(JoinPoint.StaticPart loc,
			java.io.InputStream input) {
		Socket_SetTimeoutBeforeBlockingInput_index.event(false, set -> set.event_leave(loc, input), null, input);
	}

	/**
	 * Binds the socket at slot 0 only, so a timeout reaches the monitor of every stream already
	 * taken from that socket.
	 */
	public static final void Socket_SetTimeoutBeforeBlockingInput_setEvent(JoinPoint.StaticPart loc, java.net.Socket sock,
			int timeout) {
		Socket_SetTimeoutBeforeBlockingInput_index.event(false, set -> set.event_set(loc, sock, timeout), sock, null);
	}

	// Socket_SetTimeoutBeforeBlockingOutput: sock, output. Only getoutput creates.
	private static final Index<Socket_SetTimeoutBeforeBlockingOutputMonitor, Socket_SetTimeoutBeforeBlockingOutputMonitor_Set> Socket_SetTimeoutBeforeBlockingOutput_index = new Index<>(
			2, refs -> new Socket_SetTimeoutBeforeBlockingOutputMonitor(),
			m -> (Socket_SetTimeoutBeforeBlockingOutputMonitor) m.clone(), Socket_SetTimeoutBeforeBlockingOutputMonitor_Set::new);

	/**
	 * Builds one monitor per (socket, stream) pair.
	 */
	public static final void Socket_SetTimeoutBeforeBlockingOutput_getoutputEvent(JoinPoint.StaticPart loc,
			java.net.Socket sock, java.io.OutputStream output) {
		Socket_SetTimeoutBeforeBlockingOutput_index.event(true, set -> set.event_getoutput(loc, sock, output), sock, output);
	}

	/**
	 * Binds the stream at slot 1 only.
	 */
	public static final void Socket_SetTimeoutBeforeBlockingOutput_enterEvent(JoinPoint.StaticPart loc,
			java.io.OutputStream output) {
		Socket_SetTimeoutBeforeBlockingOutput_index.event(false, set -> set.event_enter(loc, output), null, output);
	}

	/**
	 * Same binding as enter.
	 */
	public static final void Socket_SetTimeoutBeforeBlockingOutput_leaveEvent(JoinPoint.StaticPart loc,
			java.io.OutputStream output) {
		Socket_SetTimeoutBeforeBlockingOutput_index.event(false, set -> set.event_leave(loc, output), null, output);
	}

	/**
	 * Binds the socket at slot 0, reaching the monitors of its streams.
	 */
	public static final void Socket_SetTimeoutBeforeBlockingOutput_setEvent(JoinPoint.StaticPart loc, java.net.Socket sock,
			int timeout) {
		Socket_SetTimeoutBeforeBlockingOutput_index.event(false, set -> set.event_set(loc, sock, timeout), sock, null);
	}

	// Socket_Timeout: no parameters.
	private static final Index<Socket_TimeoutMonitor, Socket_TimeoutMonitor_Set> Socket_Timeout_index = new Index<>(0,
			refs -> new Socket_TimeoutMonitor(), m -> (Socket_TimeoutMonitor) m.clone(), Socket_TimeoutMonitor_Set::new);

	/**
	 * timeout goes to the Set; one monitor.
	 */
	public static final void Socket_Timeout_setEvent(JoinPoint.StaticPart loc, int timeout) {
		Socket_Timeout_index.event(true, set -> set.event_set(loc, timeout));
	}

	// Socket_TrafficClass: no parameters; the socket is an event value.
	private static final Index<Socket_TrafficClassMonitor, Socket_TrafficClassMonitor_Set> Socket_TrafficClass_index = new Index<>(
			0, refs -> new Socket_TrafficClassMonitor(), m -> (Socket_TrafficClassMonitor) m.clone(),
			Socket_TrafficClassMonitor_Set::new);

	/**
	 * The socket and tc go to the Set; one monitor.
	 */
	public static final void Socket_TrafficClass_settcEvent(JoinPoint.StaticPart loc, java.net.Socket sock, int tc) {
		Socket_TrafficClass_index.event(true, set -> set.event_settc(loc, sock, tc));
	}

	// URLConnection_Connect: c. Both events create.
	private static final Index<URLConnection_ConnectMonitor, URLConnection_ConnectMonitor_Set> URLConnection_Connect_index = new Index<>(
			1, refs -> new URLConnection_ConnectMonitor(), m -> (URLConnection_ConnectMonitor) m.clone(),
			URLConnection_ConnectMonitor_Set::new);

	/**
	 * Either connect event builds the connection's monitor.
	 */
	public static final void URLConnection_Connect_implicitEvent(JoinPoint.StaticPart loc, java.net.URLConnection c) {
		URLConnection_Connect_index.event(true, set -> set.event_implicit(loc, c), c);
	}

	/**
	 * Shares the connection's monitor with implicit.
	 */
	public static final void URLConnection_Connect_explicitEvent(JoinPoint.StaticPart loc, java.net.URLConnection c) {
		URLConnection_Connect_index.event(true, set -> set.event_explicit(loc, c), c);
	}

	// URLConnection_OverrideGetPermission: no parameters.
	private static final Index<URLConnection_OverrideGetPermissionMonitor, URLConnection_OverrideGetPermissionMonitor_Set> URLConnection_OverrideGetPermission_index = new Index<>(
			0, refs -> new URLConnection_OverrideGetPermissionMonitor(),
			m -> (URLConnection_OverrideGetPermissionMonitor) m.clone(), URLConnection_OverrideGetPermissionMonitor_Set::new);

	/**
	 * sig goes to the Set; one monitor.
	 */
	public static final void URLConnection_OverrideGetPermission_staticinitEvent(JoinPoint.StaticPart loc,
			org.aspectj.lang.Signature sig) {
		URLConnection_OverrideGetPermission_index.event(true, set -> set.event_staticinit(loc, sig));
	}

	// URLConnection_SetBeforeConnect: c. Only connect creates (set keeps state 0).
	private static final Index<URLConnection_SetBeforeConnectMonitor, URLConnection_SetBeforeConnectMonitor_Set> URLConnection_SetBeforeConnect_index = new Index<>(
			1, refs -> new URLConnection_SetBeforeConnectMonitor(), m -> (URLConnection_SetBeforeConnectMonitor) m.clone(),
			URLConnection_SetBeforeConnectMonitor_Set::new);

	/**
	 * Builds the connection's monitor on connect.
	 */
	public static final void URLConnection_SetBeforeConnect_connectEvent(JoinPoint.StaticPart loc, java.net.URLConnection c) {
		URLConnection_SetBeforeConnect_index.event(true, set -> set.event_connect(loc, c), c);
	}

	/**
	 * Non-creating; reaches the monitor a connect made.
	 */
	public static final void URLConnection_SetBeforeConnect_setEvent(JoinPoint.StaticPart loc, java.net.URLConnection c) {
		URLConnection_SetBeforeConnect_index.event(false, set -> set.event_set(loc, c), c);
	}

	// ---- Rules on threads, shutdown hooks, permissions and core classes ----

	// Math_ContendedRandom: no parameters (the thread is an event value); onethread_use creates the monitor.
	private static final Index<Math_ContendedRandomMonitor, Math_ContendedRandomMonitor_Set> Math_ContendedRandom_index = new Index<>(
			0, refs -> new Math_ContendedRandomMonitor(), m -> (Math_ContendedRandomMonitor) m.clone(),
			Math_ContendedRandomMonitor_Set::new);

	/**
	 * Non-creating, so it is dropped until onethread_use has built the rule's single monitor.
	 */
	public static final void Math_ContendedRandom_otherthread_useEvent(JoinPoint.StaticPart loc, Thread t) {
		Math_ContendedRandom_index.event(false, set -> set.event_otherthread_use(loc, t));
	}

	/**
	 * Creating; builds the single monitor on first use.
	 */
	public static final void Math_ContendedRandom_onethread_useEvent(JoinPoint.StaticPart loc, Thread t) {
		Math_ContendedRandom_index.event(true, set -> set.event_onethread_use(loc, t));
	}

	// StrictMath_ContendedRandom: as Math_ContendedRandom; otherthread_use must not create (its guard holds while th is null).
	private static final Index<StrictMath_ContendedRandomMonitor, StrictMath_ContendedRandomMonitor_Set> StrictMath_ContendedRandom_index = new Index<>(
			0, refs -> new StrictMath_ContendedRandomMonitor(), m -> (StrictMath_ContendedRandomMonitor) m.clone(),
			StrictMath_ContendedRandomMonitor_Set::new);

	/**
	 * Non-creating, as for Math.
	 */
	public static final void StrictMath_ContendedRandom_otherthread_useEvent(JoinPoint.StaticPart loc, Thread t) {
		StrictMath_ContendedRandom_index.event(false, set -> set.event_otherthread_use(loc, t));
	}

	/**
	 * Builds the single monitor on first use.
	 */
	public static final void StrictMath_ContendedRandom_onethread_useEvent(JoinPoint.StaticPart loc, Thread t) {
		StrictMath_ContendedRandom_index.event(true, set -> set.event_onethread_use(loc, t));
	}

	// Random_OverrideNext: no parameters; a stateless check of each initialized subclass.
	private static final Index<Random_OverrideNextMonitor, Random_OverrideNextMonitor_Set> Random_OverrideNext_index = new Index<>(
			0, refs -> new Random_OverrideNextMonitor(), m -> (Random_OverrideNextMonitor) m.clone(),
			Random_OverrideNextMonitor_Set::new);

	/**
	 * sig goes to the Set; one monitor.
	 */
	public static final void Random_OverrideNext_staticinitEvent(JoinPoint.StaticPart loc, org.aspectj.lang.Signature sig) {
		Random_OverrideNext_index.event(true, set -> set.event_staticinit(loc, sig));
	}

	// Object_MonitorOwner: a stateless check (the aspect's if() filters), so one monitor; o is an event value.
	private static final Index<Object_MonitorOwnerMonitor, Object_MonitorOwnerMonitor_Set> Object_MonitorOwner_index = new Index<>(
			0, refs -> new Object_MonitorOwnerMonitor(), m -> (Object_MonitorOwnerMonitor) m.clone(),
			Object_MonitorOwnerMonitor_Set::new);

	/**
	 * o goes to the Set; one monitor.
	 */
	public static final void Object_MonitorOwner_bad_waitEvent(JoinPoint.StaticPart loc, Object o) {
		Object_MonitorOwner_index.event(true, set -> set.event_bad_wait(loc, o));
	}

	/**
	 * Same monitor as bad_wait.
	 */
	public static final void Object_MonitorOwner_bad_notifyEvent(JoinPoint.StaticPart loc, Object o) {
		Object_MonitorOwner_index.event(true, set -> set.event_bad_notify(loc, o));
	}

	// Runnable_OverrideRun: no parameters; a stateless check of each initialized Runnable class.
	private static final Index<Runnable_OverrideRunMonitor, Runnable_OverrideRunMonitor_Set> Runnable_OverrideRun_index = new Index<>(
			0, refs -> new Runnable_OverrideRunMonitor(), m -> (Runnable_OverrideRunMonitor) m.clone(),
			Runnable_OverrideRunMonitor_Set::new);

	/**
	 * sig goes to the Set; one monitor.
	 */
	public static final void Runnable_OverrideRun_staticinitEvent(JoinPoint.StaticPart loc, org.aspectj.lang.Signature sig) {
		Runnable_OverrideRun_index.event(true, set -> set.event_staticinit(loc, sig));
	}

	// RuntimePermission_NullAction: a stateless check, one monitor; name, actions and r are event values.
	private static final Index<RuntimePermission_NullActionMonitor, RuntimePermission_NullActionMonitor_Set> RuntimePermission_NullAction_index = new Index<>(
			0, refs -> new RuntimePermission_NullActionMonitor(), m -> (RuntimePermission_NullActionMonitor) m.clone(),
			RuntimePermission_NullActionMonitor_Set::new);

	public static final void RuntimePermission_NullAction_constructor_runtimepermEvent(JoinPoint.StaticPart loc, String name,
			String actions, RuntimePermission r) {
		// name, actions and r go to the Set; empty key.
		RuntimePermission_NullAction_index.event(true, set -> set.event_constructor_runtimeperm(loc, name, actions, r));
	}

	// RuntimePermission_PermName: a stateless check, one monitor; name and r are event values.
	private static final Index<RuntimePermission_PermNameMonitor, RuntimePermission_PermNameMonitor_Set> RuntimePermission_PermName_index = new Index<>(
			0, refs -> new RuntimePermission_PermNameMonitor(), m -> (RuntimePermission_PermNameMonitor) m.clone(),
			RuntimePermission_PermNameMonitor_Set::new);

	public static final void RuntimePermission_PermName_constructor_runtimepermEvent(JoinPoint.StaticPart loc, String name,
			RuntimePermission r) {
		// name and r go to the Set; empty key.
		RuntimePermission_PermName_index.event(true, set -> set.event_constructor_runtimeperm(loc, name, r));
	}

	// ShutdownHook_LateRegister: one monitor for the whole program (a hook's start must meet the registration of
	// any other hook); t is an event value. register creates it.
	private static final Index<ShutdownHook_LateRegisterMonitor, ShutdownHook_LateRegisterMonitor_Set> ShutdownHook_LateRegister_index = new Index<>(
			0, refs -> new ShutdownHook_LateRegisterMonitor(), m -> (ShutdownHook_LateRegisterMonitor) m.clone(),
			ShutdownHook_LateRegisterMonitor_Set::new);

	/**
	 * Builds the program-wide monitor on the first register; later events reach it.
	 */
	public static final void ShutdownHook_LateRegister_registerEvent(JoinPoint.StaticPart loc, Thread t) {
		ShutdownHook_LateRegister_index.event(true, set -> set.event_register(loc, t));
	}

	/**
	 * Non-creating; t goes to the Set.
	 */
	public static final void ShutdownHook_LateRegister_unregisterEvent(JoinPoint.StaticPart loc, Thread t) {
		ShutdownHook_LateRegister_index.event(false, set -> set.event_unregister(loc, t));
	}

	/**
	 * Non-creating; t goes to the Set.
	 */
	public static final void ShutdownHook_LateRegister_startEvent(JoinPoint.StaticPart loc, Thread t) {
		ShutdownHook_LateRegister_index.event(false, set -> set.event_start(loc, t));
	}

	// ShutdownHook_PrematureStart: t; good_register and bad_register create.
	private static final Index<ShutdownHook_PrematureStartMonitor, ShutdownHook_PrematureStartMonitor_Set> ShutdownHook_PrematureStart_index = new Index<>(
			1, refs -> new ShutdownHook_PrematureStartMonitor(), m -> (ShutdownHook_PrematureStartMonitor) m.clone(),
			ShutdownHook_PrematureStartMonitor_Set::new);

	/**
	 * Non-creating; reaches a monitor a register event made.
	 */
	public static final void ShutdownHook_PrematureStart_userstartEvent(JoinPoint.StaticPart loc, Thread t) {
		ShutdownHook_PrematureStart_index.event(false, set -> set.event_userstart(loc, t), t);
	}

	/**
	 * Non-creating, same binding.
	 */
	public static final void ShutdownHook_PrematureStart_unregisterEvent(JoinPoint.StaticPart loc, Thread t) {
		ShutdownHook_PrematureStart_index.event(false, set -> set.event_unregister(loc, t), t);
	}

	/**
	 * Creating, so either register kind can start the hook's monitor.
	 */
	public static final void ShutdownHook_PrematureStart_bad_registerEvent(JoinPoint.StaticPart loc, Thread t) {
		ShutdownHook_PrematureStart_index.event(true, set -> set.event_bad_register(loc, t), t);
	}

	/**
	 * Creating, like bad_register.
	 */
	public static final void ShutdownHook_PrematureStart_good_registerEvent(JoinPoint.StaticPart loc, Thread t) {
		ShutdownHook_PrematureStart_index.event(true, set -> set.event_good_register(loc, t), t);
	}

	// ShutdownHook_SystemExit: someHook; register creates. exit binds the calling thread.
	private static final Index<ShutdownHook_SystemExitMonitor, ShutdownHook_SystemExitMonitor_Set> ShutdownHook_SystemExit_index = new Index<>(
			1, refs -> new ShutdownHook_SystemExitMonitor(), m -> (ShutdownHook_SystemExitMonitor) m.clone(),
			ShutdownHook_SystemExitMonitor_Set::new);

	/**
	 * Builds the hook's monitor.
	 */
	public static final void ShutdownHook_SystemExit_registerEvent(JoinPoint.StaticPart loc, Thread someHook) {
		ShutdownHook_SystemExit_index.event(true, set -> set.event_register(loc, someHook), someHook);
	}

	/**
	 * Non-creating; reaches the hook's monitor.
	 */
	public static final void ShutdownHook_SystemExit_unregisterEvent(JoinPoint.StaticPart loc, Thread someHook) {
		ShutdownHook_SystemExit_index.event(false, set -> set.event_unregister(loc, someHook), someHook);
	}

	/**
	 * Non-creating; reaches the hook's monitor.
	 */
	public static final void ShutdownHook_SystemExit_startEvent(JoinPoint.StaticPart loc, Thread someHook) {
		ShutdownHook_SystemExit_index.event(false, set -> set.event_start(loc, someHook), someHook);
	}

	/**
	 * Returns whether a monitor asked, on this event, for the exit call to be skipped. The Set's skipEvent only
	 * accumulates, so it is cleared before the event; it is read under MOP_lock, inside Index.event.
	 */
	public static final boolean ShutdownHook_SystemExit_exitEvent(JoinPoint.StaticPart loc, Thread someHook) {
		// A one-element array because a lambda can capture only effectively final locals and
		// cannot assign skip itself.
		boolean[] skip = { false };
		// Non-creating, so deliver runs at most once, on the group of this binding; with no
		// monitor for someHook it never runs and false comes back.
		ShutdownHook_SystemExit_index.event(false, set -> {
			set.skipEvent = false;
			set.event_exit(loc, someHook);
			// OR keeps the flag set once any delivery has set it.
			skip[0] |= set.skipEvent;
		}, someHook);
		// Read after event has released the lock; each write to skip happened while it was held.
		return skip[0];
	}

	// ShutdownHook_UnsafeAWTCall: someHook; register creates. awtcall binds the calling thread.
	private static final Index<ShutdownHook_UnsafeAWTCallMonitor, ShutdownHook_UnsafeAWTCallMonitor_Set> ShutdownHook_UnsafeAWTCall_index = new Index<>(
			1, refs -> new ShutdownHook_UnsafeAWTCallMonitor(), m -> (ShutdownHook_UnsafeAWTCallMonitor) m.clone(),
			ShutdownHook_UnsafeAWTCallMonitor_Set::new);

	/**
	 * Builds the hook's monitor.
	 */
	public static final void ShutdownHook_UnsafeAWTCall_registerEvent(JoinPoint.StaticPart loc, Thread someHook) {
		ShutdownHook_UnsafeAWTCall_index.event(true, set -> set.event_register(loc, someHook), someHook);
	}

	/**
	 * Non-creating; reaches the hook's monitor.
	 */
	public static final void ShutdownHook_UnsafeAWTCall_unregisterEvent(JoinPoint.StaticPart loc, Thread someHook) {
		ShutdownHook_UnsafeAWTCall_index.event(false, set -> set.event_unregister(loc, someHook), someHook);
	}

	/**
	 * Non-creating; reaches the hook's monitor.
	 */
	public static final void ShutdownHook_UnsafeAWTCall_startEvent(JoinPoint.StaticPart loc, Thread someHook) {
		ShutdownHook_UnsafeAWTCall_index.event(false, set -> set.event_start(loc, someHook), someHook);
	}

	/**
	 * Non-creating, so only a thread registered as a hook has a monitor to reach.
	 */
	public static final void ShutdownHook_UnsafeAWTCall_awtcallEvent(JoinPoint.StaticPart loc, Thread someHook) {
		ShutdownHook_UnsafeAWTCall_index.event(false, set -> set.event_awtcall(loc, someHook), someHook);
	}

	// ShutdownHook_UnsafeSwingCall: someHook; register creates. The Swing calls bind the calling thread.
	private static final Index<ShutdownHook_UnsafeSwingCallMonitor, ShutdownHook_UnsafeSwingCallMonitor_Set> ShutdownHook_UnsafeSwingCall_index = new Index<>(
			1, refs -> new ShutdownHook_UnsafeSwingCallMonitor(), m -> (ShutdownHook_UnsafeSwingCallMonitor) m.clone(),
			ShutdownHook_UnsafeSwingCallMonitor_Set::new);

	/**
	 * Builds the hook's monitor.
	 */
	public static final void ShutdownHook_UnsafeSwingCall_registerEvent(JoinPoint.StaticPart loc, Thread someHook) {
		ShutdownHook_UnsafeSwingCall_index.event(true, set -> set.event_register(loc, someHook), someHook);
	}

	/**
	 * Non-creating; reaches the hook's monitor.
	 */
	public static final void ShutdownHook_UnsafeSwingCall_unregisterEvent(JoinPoint.StaticPart loc, Thread someHook) {
		ShutdownHook_UnsafeSwingCall_index.event(false, set -> set.event_unregister(loc, someHook), someHook);
	}

	/**
	 * Non-creating; reaches the hook's monitor.
	 */
	public static final void ShutdownHook_UnsafeSwingCall_startEvent(JoinPoint.StaticPart loc, Thread someHook) {
		ShutdownHook_UnsafeSwingCall_index.event(false, set -> set.event_start(loc, someHook), someHook);
	}

	/**
	 * Non-creating, so only a registered hook thread has a monitor to reach.
	 */
	public static final void ShutdownHook_UnsafeSwingCall_swingcall1Event(JoinPoint.StaticPart loc, Thread someHook) {
		ShutdownHook_UnsafeSwingCall_index.event(false, set -> set.event_swingcall1(loc, someHook), someHook);
	}

	/**
	 * Same binding as swingcall1.
	 */
	public static final void ShutdownHook_UnsafeSwingCall_swingcall2Event(JoinPoint.StaticPart loc, Thread someHook) {
		ShutdownHook_UnsafeSwingCall_index.event(false, set -> set.event_swingcall2(loc, someHook), someHook);
	}

	// StringBuilder_ThreadSafe: sb; safe_oper creates (and binds the owner).
	private static final Index<StringBuilder_ThreadSafeMonitor, StringBuilder_ThreadSafeMonitor_Set> StringBuilder_ThreadSafe_index = new Index<>(
			1, refs -> new StringBuilder_ThreadSafeMonitor(), m -> (StringBuilder_ThreadSafeMonitor) m.clone(),
			StringBuilder_ThreadSafeMonitor_Set::new);

	/**
	 * Binds sb; the thread goes to the Set and is no parameter, so one monitor per builder sees
	 * every thread's operations.
	 */
	public static final void StringBuilder_ThreadSafe_unsafe_operEvent(JoinPoint.StaticPart loc, StringBuilder sb, Thread t) {
		StringBuilder_ThreadSafe_index.event(false, set -> set.event_unsafe_oper(loc, sb, t), sb);
	}

	/**
	 * Creating, so the first safe operation on a builder builds its monitor.
	 */
	public static final void StringBuilder_ThreadSafe_safe_operEvent(JoinPoint.StaticPart loc, StringBuilder sb, Thread t) {
		StringBuilder_ThreadSafe_index.event(true, set -> set.event_safe_oper(loc, sb, t), sb);
	}

	// System_WrongKeyOrValue: m; createMap creates.
	private static final Index<System_WrongKeyOrValueMonitor, System_WrongKeyOrValueMonitor_Set> System_WrongKeyOrValue_index = new Index<>(
			1, refs -> new System_WrongKeyOrValueMonitor(), m -> (System_WrongKeyOrValueMonitor) m.clone(),
			System_WrongKeyOrValueMonitor_Set::new);

	/**
	 * Builds the map's monitor.
	 */
	public static final void System_WrongKeyOrValue_createMapEvent(JoinPoint.StaticPart loc, Map m) {
		System_WrongKeyOrValue_index.event(true, set -> set.event_createMap(loc, m), m);
	}

	/**
	 * Non-creating; k and v go to the Set.
	 */
	public static final void System_WrongKeyOrValue_nullPutEvent(JoinPoint.StaticPart loc, Map m, Object k, Object v) {
		System_WrongKeyOrValue_index.event(false, set -> set.event_nullPut(loc, m, k, v), m);
	}

	/**
	 * Overload carrying a map; same binding.
	 */
	public static final void System_WrongKeyOrValue_nullPutEvent(JoinPoint.StaticPart loc, Map m, Map nullValueMap) {
		System_WrongKeyOrValue_index.event(false, set -> set.event_nullPut(loc, m, nullValueMap), m);
	}

	/**
	 * Non-creating; k goes to the Set.
	 */
	public static final void System_WrongKeyOrValue_nullQueryEvent(JoinPoint.StaticPart loc, Map m, Object k) {
		System_WrongKeyOrValue_index.event(false, set -> set.event_nullQuery(loc, m, k), m);
	}

	/**
	 * Non-creating; k goes to the Set.
	 */
	public static final void System_WrongKeyOrValue_notStringQueryEvent(JoinPoint.StaticPart loc, Map m, Object k) {
		System_WrongKeyOrValue_index.event(false, set -> set.event_notStringQuery(loc, m, k), m);
	}

	// Thread_SetDaemonBeforeStart: t; start creates.
	private static final Index<Thread_SetDaemonBeforeStartMonitor, Thread_SetDaemonBeforeStartMonitor_Set> Thread_SetDaemonBeforeStart_index = new Index<>(
			1, refs -> new Thread_SetDaemonBeforeStartMonitor(), m -> (Thread_SetDaemonBeforeStartMonitor) m.clone(),
			Thread_SetDaemonBeforeStartMonitor_Set::new);

	/**
	 * Builds the thread's monitor.
	 */
	public static final void Thread_SetDaemonBeforeStart_startEvent(JoinPoint.StaticPart loc, Thread t) {
		Thread_SetDaemonBeforeStart_index.event(true, set -> set.event_start(loc, t), t);
	}

	/**
	 * Non-creating, so setDaemon on a thread never started does nothing here.
	 */
	public static final void Thread_SetDaemonBeforeStart_setDaemonEvent(JoinPoint.StaticPart loc, Thread t) {
		Thread_SetDaemonBeforeStart_index.event(false, set -> set.event_setDaemon(loc, t), t);
	}

	// Thread_StartOnce: t; start creates.
	private static final Index<Thread_StartOnceMonitor, Thread_StartOnceMonitor_Set> Thread_StartOnce_index = new Index<>(
			1, refs -> new Thread_StartOnceMonitor(), m -> (Thread_StartOnceMonitor) m.clone(),
			Thread_StartOnceMonitor_Set::new);

	/**
	 * Builds the monitor on the first start and reaches it on later ones.
	 */
	public static final void Thread_StartOnce_startEvent(JoinPoint.StaticPart loc, Thread t) {
		Thread_StartOnce_index.event(true, set -> set.event_start(loc, t), t);
	}

	// Throwable_InitCauseOnce: t; the two create events create.
	private static final Index<Throwable_InitCauseOnceMonitor, Throwable_InitCauseOnceMonitor_Set> Throwable_InitCauseOnce_index = new Index<>(
			1, refs -> new Throwable_InitCauseOnceMonitor(), m -> (Throwable_InitCauseOnceMonitor) m.clone(),
			Throwable_InitCauseOnceMonitor_Set::new);

	/**
	 * Non-creating; reaches only monitors a create event made.
	 */
	public static final void Throwable_InitCauseOnce_initCauseEvent(JoinPoint.StaticPart loc, Throwable t) {
		Throwable_InitCauseOnce_index.event(false, set -> set.event_initCause(loc, t), t);
	}

	/**
	 * Builds the throwable's monitor.
	 */
	public static final void Throwable_InitCauseOnce_createWithoutThrowableEvent(JoinPoint.StaticPart loc, Throwable t) {
		Throwable_InitCauseOnce_index.event(true, set -> set.event_createWithoutThrowable(loc, t), t);
	}

	/**
	 * Builds the throwable's monitor for the other constructor form.
	 */
	public static final void Throwable_InitCauseOnce_createWithThrowableEvent(JoinPoint.StaticPart loc, Throwable t) {
		Throwable_InitCauseOnce_index.event(true, set -> set.event_createWithThrowable(loc, t), t);
	}

	// ResourceBundleControl_MutateFormatList: l; create creates.
	private static final Index<ResourceBundleControl_MutateFormatListMonitor, ResourceBundleControl_MutateFormatListMonitor_Set> ResourceBundleControl_MutateFormatList_index = new Index<>(
			1, refs -> new ResourceBundleControl_MutateFormatListMonitor(),
			m -> (ResourceBundleControl_MutateFormatListMonitor) m.clone(),
			ResourceBundleControl_MutateFormatListMonitor_Set::new);

	/**
	 * Non-creating; reaches only a list that create bound.
	 */
	public static final void ResourceBundleControl_MutateFormatList_mutateEvent(JoinPoint.StaticPart loc, List l) {
		ResourceBundleControl_MutateFormatList_index.event(false, set -> set.event_mutate(loc, l), l);
	}

	/**
	 * Builds the list's monitor.
	 */
	public static final void ResourceBundleControl_MutateFormatList_createEvent(JoinPoint.StaticPart loc, List l) {
		ResourceBundleControl_MutateFormatList_index.event(true, set -> set.event_create(loc, l), l);
	}
}
