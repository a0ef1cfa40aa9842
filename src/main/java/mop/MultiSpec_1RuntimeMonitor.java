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

	// RandomAccessFile_ManipulateAfterClose: f. Only close creates.
	private static final Index<RandomAccessFile_ManipulateAfterCloseMonitor, RandomAccessFile_ManipulateAfterCloseMonitor_Set> RandomAccessFile_ManipulateAfterClose_index = new Index<>(
			1, refs -> new RandomAccessFile_ManipulateAfterCloseMonitor(),
			m -> (RandomAccessFile_ManipulateAfterCloseMonitor) m.clone(), RandomAccessFile_ManipulateAfterCloseMonitor_Set::new);

	public static final void RandomAccessFile_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart loc, java.io.RandomAccessFile f) {
		RandomAccessFile_ManipulateAfterClose_index.event(true, set -> set.event_close(loc, f), f);
	}

	public static final void RandomAccessFile_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart loc, java.io.RandomAccessFile f) {
		RandomAccessFile_ManipulateAfterClose_index.event(false, set -> set.event_manipulate(loc, f), f);
	}

	// Writer_ManipulateAfterClose: w. Only close creates.
	private static final Index<Writer_ManipulateAfterCloseMonitor, Writer_ManipulateAfterCloseMonitor_Set> Writer_ManipulateAfterClose_index = new Index<>(
			1, refs -> new Writer_ManipulateAfterCloseMonitor(), m -> (Writer_ManipulateAfterCloseMonitor) m.clone(),
			Writer_ManipulateAfterCloseMonitor_Set::new);

	public static final void Writer_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart loc, java.io.Writer w) {
		Writer_ManipulateAfterClose_index.event(true, set -> set.event_close(loc, w), w);
	}

	public static final void Writer_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart loc, java.io.Writer w) {
		Writer_ManipulateAfterClose_index.event(false, set -> set.event_manipulate(loc, w), w);
	}

	// InvalidPropertiesFormatException_NonSerializable: stateless, one monitor; the streams and the exception are
	// event values only.
	private static final Index<InvalidPropertiesFormatException_NonSerializableMonitor, InvalidPropertiesFormatException_NonSerializableMonitor_Set> InvalidPropertiesFormatException_NonSerializable_index = new Index<>(
			0, refs -> new InvalidPropertiesFormatException_NonSerializableMonitor(),
			m -> (InvalidPropertiesFormatException_NonSerializableMonitor) m.clone(),
			InvalidPropertiesFormatException_NonSerializableMonitor_Set::new);

	public static final void InvalidPropertiesFormatException_NonSerializable_serializeEvent(JoinPoint.StaticPart loc,
			java.io.ObjectOutputStream out, java.util.InvalidPropertiesFormatException obj) {
		InvalidPropertiesFormatException_NonSerializable_index.event(true, set -> set.event_serialize(loc, out, obj));
	}

	public static final void InvalidPropertiesFormatException_NonSerializable_deserializeEvent(JoinPoint.StaticPart loc,
			java.io.ObjectInputStream in, java.util.InvalidPropertiesFormatException obj) {
		InvalidPropertiesFormatException_NonSerializable_index.event(true, set -> set.event_deserialize(loc, in, obj));
	}

	// PipedOutputStream_UnconnectedWrite: o. create and create_io create.
	private static final Index<PipedOutputStream_UnconnectedWriteMonitor, PipedOutputStream_UnconnectedWriteMonitor_Set> PipedOutputStream_UnconnectedWrite_index = new Index<>(
			1, refs -> new PipedOutputStream_UnconnectedWriteMonitor(),
			m -> (PipedOutputStream_UnconnectedWriteMonitor) m.clone(), PipedOutputStream_UnconnectedWriteMonitor_Set::new);

	public static final void PipedOutputStream_UnconnectedWrite_writeEvent(JoinPoint.StaticPart loc, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite_index.event(false, set -> set.event_write(loc, o), o);
	}

	public static final void PipedOutputStream_UnconnectedWrite_connect2Event(JoinPoint.StaticPart loc, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite_index.event(false, set -> set.event_connect2(loc, o), o);
	}

	public static final void PipedOutputStream_UnconnectedWrite_connect1Event(JoinPoint.StaticPart loc, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite_index.event(false, set -> set.event_connect1(loc, o), o);
	}

	public static final void PipedOutputStream_UnconnectedWrite_create_oiEvent(JoinPoint.StaticPart loc, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite_index.event(false, set -> set.event_create_oi(loc, o), o);
	}

	public static final void PipedOutputStream_UnconnectedWrite_createEvent(JoinPoint.StaticPart loc, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite_index.event(true, set -> set.event_create(loc, o), o);
	}

	public static final void PipedOutputStream_UnconnectedWrite_create_ioEvent(JoinPoint.StaticPart loc, java.io.PipedOutputStream o) {
		PipedOutputStream_UnconnectedWrite_index.event(true, set -> set.event_create_io(loc, o), o);
	}

	// BufferedInputStream_SynchronizedFill: i. fill creates (JDK-internal: no user program raises it).
	private static final Index<BufferedInputStream_SynchronizedFillMonitor, BufferedInputStream_SynchronizedFillMonitor_Set> BufferedInputStream_SynchronizedFill_index = new Index<>(
			1, refs -> new BufferedInputStream_SynchronizedFillMonitor(),
			m -> (BufferedInputStream_SynchronizedFillMonitor) m.clone(), BufferedInputStream_SynchronizedFillMonitor_Set::new);

	public static final void BufferedInputStream_SynchronizedFill_fillEvent(JoinPoint.StaticPart loc, java.io.BufferedInputStream i) {
		BufferedInputStream_SynchronizedFill_index.event(true, set -> set.event_fill(loc, i), i);
	}

	// ByteArrayOutputStream_FlushBeforeRetrieve: b, o. outputstreaminit creates.
	private static final Index<ByteArrayOutputStream_FlushBeforeRetrieveMonitor, ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Set> ByteArrayOutputStream_FlushBeforeRetrieve_index = new Index<>(
			2, refs -> new ByteArrayOutputStream_FlushBeforeRetrieveMonitor(),
			m -> (ByteArrayOutputStream_FlushBeforeRetrieveMonitor) m.clone(), ByteArrayOutputStream_FlushBeforeRetrieveMonitor_Set::new);

	public static final void ByteArrayOutputStream_FlushBeforeRetrieve_outputstreaminitEvent(JoinPoint.StaticPart loc,
			java.io.ByteArrayOutputStream b, java.io.OutputStream o) {
		ByteArrayOutputStream_FlushBeforeRetrieve_index.event(true, set -> set.event_outputstreaminit(loc, b, o), b, o);
	}

	public static final void ByteArrayOutputStream_FlushBeforeRetrieve_writeEvent(JoinPoint.StaticPart loc, java.io.OutputStream o) {
		ByteArrayOutputStream_FlushBeforeRetrieve_index.event(false, set -> set.event_write(loc, o), null, o);
	}

	public static final void ByteArrayOutputStream_FlushBeforeRetrieve_flushEvent(JoinPoint.StaticPart loc, java.io.OutputStream o) {
		ByteArrayOutputStream_FlushBeforeRetrieve_index.event(false, set -> set.event_flush(loc, o), null, o);
	}

	public static final void ByteArrayOutputStream_FlushBeforeRetrieve_closeEvent(JoinPoint.StaticPart loc, java.io.OutputStream o) {
		ByteArrayOutputStream_FlushBeforeRetrieve_index.event(false, set -> set.event_close(loc, o), null, o);
	}

	public static final void ByteArrayOutputStream_FlushBeforeRetrieve_tostringEvent(JoinPoint.StaticPart loc, java.io.ByteArrayOutputStream b) {
		ByteArrayOutputStream_FlushBeforeRetrieve_index.event(false, set -> set.event_tostring(loc, b), b, null);
	}

	public static final void ByteArrayOutputStream_FlushBeforeRetrieve_tobytearrayEvent(JoinPoint.StaticPart loc, java.io.ByteArrayOutputStream b) {
		ByteArrayOutputStream_FlushBeforeRetrieve_index.event(false, set -> set.event_tobytearray(loc, b), b, null);
	}

	// Closeable_MultipleClose: r. close creates.
	private static final Index<Closeable_MultipleCloseMonitor, Closeable_MultipleCloseMonitor_Set> Closeable_MultipleClose_index = new Index<>(
			1, refs -> new Closeable_MultipleCloseMonitor(), m -> (Closeable_MultipleCloseMonitor) m.clone(),
			Closeable_MultipleCloseMonitor_Set::new);

	public static final void Closeable_MultipleClose_closeEvent(JoinPoint.StaticPart loc, java.io.Closeable r) {
		Closeable_MultipleClose_index.event(true, set -> set.event_close(loc, r), r);
	}

	// Console_CloseReader: reader. getreader creates.
	private static final Index<Console_CloseReaderMonitor, Console_CloseReaderMonitor_Set> Console_CloseReader_index = new Index<>(
			1, refs -> new Console_CloseReaderMonitor(), m -> (Console_CloseReaderMonitor) m.clone(),
			Console_CloseReaderMonitor_Set::new);

	public static final void Console_CloseReader_getreaderEvent(JoinPoint.StaticPart loc, java.io.Reader reader) {
		Console_CloseReader_index.event(true, set -> set.event_getreader(loc, reader), reader);
	}

	public static final void Console_CloseReader_closeEvent(JoinPoint.StaticPart loc, java.io.Reader reader) {
		Console_CloseReader_index.event(false, set -> set.event_close(loc, reader), reader);
	}

	// Console_CloseWriter: writer. getwriter creates.
	private static final Index<Console_CloseWriterMonitor, Console_CloseWriterMonitor_Set> Console_CloseWriter_index = new Index<>(
			1, refs -> new Console_CloseWriterMonitor(), m -> (Console_CloseWriterMonitor) m.clone(),
			Console_CloseWriterMonitor_Set::new);

	public static final void Console_CloseWriter_getwriterEvent(JoinPoint.StaticPart loc, java.io.Writer writer) {
		Console_CloseWriter_index.event(true, set -> set.event_getwriter(loc, writer), writer);
	}

	public static final void Console_CloseWriter_closeEvent(JoinPoint.StaticPart loc, java.io.Writer writer) {
		Console_CloseWriter_index.event(false, set -> set.event_close(loc, writer), writer);
	}

	// Console_FillZeroPassword: pwd. read creates; endProg (the end of main, see the aspect) goes to every monitor.
	private static final Index<Console_FillZeroPasswordMonitor, Console_FillZeroPasswordMonitor_Set> Console_FillZeroPassword_index = new Index<>(
			1, refs -> new Console_FillZeroPasswordMonitor(MOP_tau++), m -> (Console_FillZeroPasswordMonitor) m.clone(),
			Console_FillZeroPasswordMonitor_Set::new);

	public static final void Console_FillZeroPassword_readEvent(JoinPoint.StaticPart loc, Object pwd) {
		Console_FillZeroPassword_index.event(true, set -> set.event_read(loc, pwd), pwd);
	}

	public static final void Console_FillZeroPassword_obliterateEvent(JoinPoint.StaticPart loc, Object pwd) {
		Console_FillZeroPassword_index.event(false, set -> set.event_obliterate(loc, pwd), pwd);
	}

	public static final void Console_FillZeroPassword_endProgEvent(JoinPoint.StaticPart loc) {
		Console_FillZeroPassword_index.event(false, set -> set.event_endProg(loc), (Object) null);
	}

	// InputStream_MarkAfterClose: i. close creates.
	private static final Index<InputStream_MarkAfterCloseMonitor, InputStream_MarkAfterCloseMonitor_Set> InputStream_MarkAfterClose_index = new Index<>(
			1, refs -> new InputStream_MarkAfterCloseMonitor(), m -> (InputStream_MarkAfterCloseMonitor) m.clone(),
			InputStream_MarkAfterCloseMonitor_Set::new);

	public static final void InputStream_MarkAfterClose_closeEvent(JoinPoint.StaticPart loc, java.io.InputStream i) {
		InputStream_MarkAfterClose_index.event(true, set -> set.event_close(loc, i), i);
	}

	public static final void InputStream_MarkAfterClose_markEvent(JoinPoint.StaticPart loc, java.io.InputStream i) {
		InputStream_MarkAfterClose_index.event(false, set -> set.event_mark(loc, i), i);
	}

	// InputStream_MarkReset: no parameters, one stateless monitor.
	private static final Index<InputStream_MarkResetMonitor, InputStream_MarkResetMonitor_Set> InputStream_MarkReset_index = new Index<>(
			0, refs -> new InputStream_MarkResetMonitor(), m -> (InputStream_MarkResetMonitor) m.clone(),
			InputStream_MarkResetMonitor_Set::new);

	public static final void InputStream_MarkReset_mark_or_resetEvent(JoinPoint.StaticPart loc) {
		InputStream_MarkReset_index.event(true, set -> set.event_mark_or_reset(loc));
	}

	// InputStream_ReadAheadLimit: i. mark creates.
	private static final Index<InputStream_ReadAheadLimitMonitor, InputStream_ReadAheadLimitMonitor_Set> InputStream_ReadAheadLimit_index = new Index<>(
			1, refs -> new InputStream_ReadAheadLimitMonitor(), m -> (InputStream_ReadAheadLimitMonitor) m.clone(),
			InputStream_ReadAheadLimitMonitor_Set::new);

	public static final void InputStream_ReadAheadLimit_markEvent(JoinPoint.StaticPart loc, java.io.InputStream i, int l) {
		InputStream_ReadAheadLimit_index.event(true, set -> set.event_mark(loc, i, l), i);
	}

	public static final void InputStream_ReadAheadLimit_read1Event(JoinPoint.StaticPart loc, java.io.InputStream i, int n) {
		InputStream_ReadAheadLimit_index.event(false, set -> set.event_read1(loc, i, n), i);
	}

	public static final void InputStream_ReadAheadLimit_readnEvent(JoinPoint.StaticPart loc, java.io.InputStream i, int n) {
		InputStream_ReadAheadLimit_index.event(false, set -> set.event_readn(loc, i, n), i);
	}

	public static final void InputStream_ReadAheadLimit_goodresetEvent(JoinPoint.StaticPart loc, java.io.InputStream i) {
		InputStream_ReadAheadLimit_index.event(false, set -> set.event_goodreset(loc, i), i);
	}

	public static final void InputStream_ReadAheadLimit_badresetEvent(JoinPoint.StaticPart loc, java.io.InputStream i) {
		InputStream_ReadAheadLimit_index.event(false, set -> set.event_badreset(loc, i), i);
	}

	// InputStream_UnmarkedReset: i. mark and reset create.
	private static final Index<InputStream_UnmarkedResetMonitor, InputStream_UnmarkedResetMonitor_Set> InputStream_UnmarkedReset_index = new Index<>(
			1, refs -> new InputStream_UnmarkedResetMonitor(), m -> (InputStream_UnmarkedResetMonitor) m.clone(),
			InputStream_UnmarkedResetMonitor_Set::new);

	public static final void InputStream_UnmarkedReset_resetEvent(JoinPoint.StaticPart loc, java.io.InputStream i) {
		InputStream_UnmarkedReset_index.event(true, set -> set.event_reset(loc, i), i);
	}

	public static final void InputStream_UnmarkedReset_markEvent(JoinPoint.StaticPart loc, java.io.InputStream i) {
		InputStream_UnmarkedReset_index.event(true, set -> set.event_mark(loc, i), i);
	}

	// OutputStream_ManipulateAfterClose: o. Only close creates.
	private static final Index<OutputStream_ManipulateAfterCloseMonitor, OutputStream_ManipulateAfterCloseMonitor_Set> OutputStream_ManipulateAfterClose_index = new Index<>(
			1, refs -> new OutputStream_ManipulateAfterCloseMonitor(),
			m -> (OutputStream_ManipulateAfterCloseMonitor) m.clone(), OutputStream_ManipulateAfterCloseMonitor_Set::new);

	public static final void OutputStream_ManipulateAfterClose_closeEvent(JoinPoint.StaticPart loc, java.io.OutputStream o) {
		OutputStream_ManipulateAfterClose_index.event(true, set -> set.event_close(loc, o), o);
	}

	public static final void OutputStream_ManipulateAfterClose_manipulateEvent(JoinPoint.StaticPart loc, java.io.OutputStream o) {
		OutputStream_ManipulateAfterClose_index.event(false, set -> set.event_manipulate(loc, o), o);
	}

	// PipedInputStream_UnconnectedRead: i. create and create_oi create.
	private static final Index<PipedInputStream_UnconnectedReadMonitor, PipedInputStream_UnconnectedReadMonitor_Set> PipedInputStream_UnconnectedRead_index = new Index<>(
			1, refs -> new PipedInputStream_UnconnectedReadMonitor(),
			m -> (PipedInputStream_UnconnectedReadMonitor) m.clone(), PipedInputStream_UnconnectedReadMonitor_Set::new);

	public static final void PipedInputStream_UnconnectedRead_readEvent(JoinPoint.StaticPart loc, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead_index.event(false, set -> set.event_read(loc, i), i);
	}

	public static final void PipedInputStream_UnconnectedRead_connect2Event(JoinPoint.StaticPart loc, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead_index.event(false, set -> set.event_connect2(loc, i), i);
	}

	public static final void PipedInputStream_UnconnectedRead_connect1Event(JoinPoint.StaticPart loc, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead_index.event(false, set -> set.event_connect1(loc, i), i);
	}

	public static final void PipedInputStream_UnconnectedRead_create_ioEvent(JoinPoint.StaticPart loc, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead_index.event(false, set -> set.event_create_io(loc, i), i);
	}

	public static final void PipedInputStream_UnconnectedRead_createEvent(JoinPoint.StaticPart loc, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead_index.event(true, set -> set.event_create(loc, i), i);
	}

	public static final void PipedInputStream_UnconnectedRead_create_oiEvent(JoinPoint.StaticPart loc, java.io.PipedInputStream i) {
		PipedInputStream_UnconnectedRead_index.event(true, set -> set.event_create_oi(loc, i), i);
	}

	// PipedStream_SingleThread: i, o, t. The four create events make the (i, o) monitor; read and write extend it
	// with the thread.
	private static final Index<PipedStream_SingleThreadMonitor, PipedStream_SingleThreadMonitor_Set> PipedStream_SingleThread_index = new Index<>(
			3, refs -> new PipedStream_SingleThreadMonitor(MOP_tau++, refs[0], refs[1]),
			m -> (PipedStream_SingleThreadMonitor) m.clone(), PipedStream_SingleThreadMonitor_Set::new);

	public static final void PipedStream_SingleThread_readEvent(JoinPoint.StaticPart loc, java.io.PipedInputStream i, Thread t) {
		PipedStream_SingleThread_index.event(false, set -> set.event_read(loc, i, t), i, null, t);
	}

	public static final void PipedStream_SingleThread_writeEvent(JoinPoint.StaticPart loc, java.io.PipedOutputStream o, Thread t) {
		PipedStream_SingleThread_index.event(false, set -> set.event_write(loc, o, t), null, o, t);
	}

	public static final void PipedStream_SingleThread_create4Event(JoinPoint.StaticPart loc, java.io.PipedOutputStream o,
			java.io.PipedInputStream i) {
		PipedStream_SingleThread_index.event(true, set -> set.event_create4(loc, o, i), i, o, null);
	}

	public static final void PipedStream_SingleThread_create2Event(JoinPoint.StaticPart loc, java.io.PipedInputStream i,
			java.io.PipedOutputStream o) {
		PipedStream_SingleThread_index.event(true, set -> set.event_create2(loc, i, o), i, o, null);
	}

	public static final void PipedStream_SingleThread_create1Event(JoinPoint.StaticPart loc, java.io.PipedOutputStream o,
			java.io.PipedInputStream i) {
		PipedStream_SingleThread_index.event(true, set -> set.event_create1(loc, o, i), i, o, null);
	}

	public static final void PipedStream_SingleThread_create3Event(JoinPoint.StaticPart loc, java.io.PipedInputStream i,
			java.io.PipedOutputStream o) {
		PipedStream_SingleThread_index.event(true, set -> set.event_create3(loc, i, o), i, o, null);
	}

	// PushbackInputStream_UnreadAheadLimit: in. create creates; each unread raises unsafeunread, then safeunread.
	private static final Index<PushbackInputStream_UnreadAheadLimitMonitor, PushbackInputStream_UnreadAheadLimitMonitor_Set> PushbackInputStream_UnreadAheadLimit_index = new Index<>(
			1, refs -> new PushbackInputStream_UnreadAheadLimitMonitor(),
			m -> (PushbackInputStream_UnreadAheadLimitMonitor) m.clone(), PushbackInputStream_UnreadAheadLimitMonitor_Set::new);

	public static final void PushbackInputStream_UnreadAheadLimit_createEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in) {
		PushbackInputStream_UnreadAheadLimit_index.event(true, set -> set.event_create(loc, in), in);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_createEvent(JoinPoint.StaticPart loc, int bufferSize,
			java.io.PushbackInputStream in) {
		PushbackInputStream_UnreadAheadLimit_index.event(true, set -> set.event_create(loc, bufferSize, in), in);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_read1Event(JoinPoint.StaticPart loc, java.io.PushbackInputStream i, int blen) {
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_read1(loc, i, blen), i);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_read2Event(JoinPoint.StaticPart loc, java.io.PushbackInputStream i, int l) {
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_read2(loc, i, l), i);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_safeunreadEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in) {
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_safeunread(loc, in), in);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_safeunreadEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in,
			Object d) {
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_safeunread(loc, in, d), in);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_safeunreadEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in,
			int o) {
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_safeunread(loc, in, o), in);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in) {
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_unsafeunread(loc, in), in);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in,
			Object d) {
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_unsafeunread(loc, in, d), in);
	}

	public static final void PushbackInputStream_UnreadAheadLimit_unsafeunreadEvent(JoinPoint.StaticPart loc, java.io.PushbackInputStream in,
			int o) {
		PushbackInputStream_UnreadAheadLimit_index.event(false, set -> set.event_unsafeunread(loc, in, o), in);
	}

	// StreamTokenizer_AccessInvalidField: x. The nexttoken events create.
	private static final Index<StreamTokenizer_AccessInvalidFieldMonitor, StreamTokenizer_AccessInvalidFieldMonitor_Set> StreamTokenizer_AccessInvalidField_index = new Index<>(
			1, refs -> new StreamTokenizer_AccessInvalidFieldMonitor(),
			m -> (StreamTokenizer_AccessInvalidFieldMonitor) m.clone(), StreamTokenizer_AccessInvalidFieldMonitor_Set::new);

	public static final void StreamTokenizer_AccessInvalidField_nexttoken_wordEvent(JoinPoint.StaticPart loc, java.io.StreamTokenizer x, int ttype) {
		StreamTokenizer_AccessInvalidField_index.event(true, set -> set.event_nexttoken_word(loc, x, ttype), x);
	}

	public static final void StreamTokenizer_AccessInvalidField_nexttoken_numEvent(JoinPoint.StaticPart loc, java.io.StreamTokenizer x, int ttype) {
		StreamTokenizer_AccessInvalidField_index.event(true, set -> set.event_nexttoken_num(loc, x, ttype), x);
	}

	public static final void StreamTokenizer_AccessInvalidField_nexttoken_eolEvent(JoinPoint.StaticPart loc, java.io.StreamTokenizer x, int ttype) {
		StreamTokenizer_AccessInvalidField_index.event(true, set -> set.event_nexttoken_eol(loc, x, ttype), x);
	}

	public static final void StreamTokenizer_AccessInvalidField_nexttoken_eofEvent(JoinPoint.StaticPart loc, java.io.StreamTokenizer x, int ttype) {
		StreamTokenizer_AccessInvalidField_index.event(true, set -> set.event_nexttoken_eof(loc, x, ttype), x);
	}

	public static final void StreamTokenizer_AccessInvalidField_svalEvent(JoinPoint.StaticPart loc, java.io.StreamTokenizer x) {
		StreamTokenizer_AccessInvalidField_index.event(false, set -> set.event_sval(loc, x), x);
	}

	public static final void StreamTokenizer_AccessInvalidField_nvalEvent(JoinPoint.StaticPart loc, java.io.StreamTokenizer x) {
		StreamTokenizer_AccessInvalidField_index.event(false, set -> set.event_nval(loc, x), x);
	}

	// ObjectStreamClass_Initialize: c. create creates (JDK-internal); endProg (the end of main) goes to every monitor.
	private static final Index<ObjectStreamClass_InitializeMonitor, ObjectStreamClass_InitializeMonitor_Set> ObjectStreamClass_Initialize_index = new Index<>(
			1, refs -> new ObjectStreamClass_InitializeMonitor(MOP_tau++), m -> (ObjectStreamClass_InitializeMonitor) m.clone(),
			ObjectStreamClass_InitializeMonitor_Set::new);

	public static final void ObjectStreamClass_Initialize_createEvent(JoinPoint.StaticPart loc, java.io.ObjectStreamClass o) {
		ObjectStreamClass_Initialize_index.event(true, set -> set.event_create(loc, o), o);
	}

	public static final void ObjectStreamClass_Initialize_initEvent(JoinPoint.StaticPart loc, java.io.ObjectStreamClass o) {
		ObjectStreamClass_Initialize_index.event(false, set -> set.event_init(loc, o), o);
	}

	public static final void ObjectStreamClass_Initialize_endProgEvent(JoinPoint.StaticPart loc) {
		ObjectStreamClass_Initialize_index.event(false, set -> set.event_endProg(loc), (Object) null);
	}

	// ---- net: rules on sockets, datagrams, permissions and URL connections ----

	// ---- lang: rules on threads, shutdown hooks, permissions and core classes ----
}
