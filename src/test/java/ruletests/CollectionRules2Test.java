/*
 * Runs short snippets through Reports.of, whose returned text Reports.count searches for one rule
 * name at a time. Each test pairs a snippet that misuses a navigable collection, queue, set, map,
 * CharSequence or ServiceLoader API, and expects an exact count, with a correct snippet that
 * expects zero. The failure message is the whole output, so a wrong count shows every report.
 * inThread runs code on a second thread and joins it, which the ServiceLoader thread rule needs.
 */
package ruletests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.PriorityQueue;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListSet;

import org.junit.jupiter.api.Test;

class CollectionRules2Test {
    /**
     * A fresh mutable TreeMap {1=a, 2=b} on each call, so each snippet works on its own map.
     */
    private static TreeMap<Integer, String> map() {
        return new TreeMap<>(Map.of(1, "a", 2, "b"));
    }

    /**
     * join makes the helper thread finish before the next statement, which fixes the order of
     * events. An interrupt becomes an AssertionError.
     */
    private static void inThread(Runnable code) {
        Thread thread = new Thread(code);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    void navigableMapModificationReportsUseAfterChangeThroughTheOtherMap() {
        String out = Reports.of(() -> {
            TreeMap<Integer, String> m1 = map();
            NavigableMap<Integer, String> m2 = m1.descendingMap();
            Iterator<Integer> it = m2.keySet().iterator();
            it.next();
            // Changing m1 while an iterator over m2's key set is open makes it.hasNext() the first
            // of the two expected reports.
            m1.put(5, "e");
            m1.descendingMap().keySet(); // the same views again: the iteration is still watched
            it.hasNext();
            Iterator<Integer> it2 = m2.keySet().iterator();
            it2.next();
            // Second report: removing through m2's key set while it2 is open, then calling
            // it2.hasNext().
            m2.keySet().remove(1); // through the view itself
            it2.hasNext();
        });
        assertEquals(2, Reports.count(out, "NavigableMap_Modification"), out);
        out = Reports.of(() -> {
            TreeMap<Integer, String> m1 = map();
            // The iteration ends before put, so no iterator is used after the change and nothing
            // is reported.
            for (Iterator<String> it = m1.descendingMap().values().iterator(); it.hasNext();) {
                it.next();
            }
            m1.put(5, "e");
        });
        assertEquals(0, Reports.count(out, "NavigableMap_Modification"), out);
    }

    @Test
    void navigableMapUnsafeIteratorReportsUseAfterPut() {
        String out = Reports.of(() -> {
            TreeMap<Integer, String> m = map();
            Iterator<Integer> it = m.navigableKeySet().iterator();
            it.next();
            // put after next(), then hasNext(), gives one report. Removing through the descending
            // key set while it2 is open gives the other.
            m.put(7, "g");
            it.hasNext();
            NavigableSet<Integer> keys = m.descendingKeySet();
            Iterator<Integer> it2 = keys.iterator();
            it2.next();
            keys.remove(1);
            it2.hasNext();
        });
        assertEquals(2, Reports.count(out, "NavigableMap_UnsafeIterator"), out);
        out = Reports.of(() -> {
            TreeMap<Integer, String> m = map();
            for (Iterator<Integer> it = m.descendingKeySet().iterator(); it.hasNext();) {
                it.next();
            }
            m.put(7, "g");
        });
        assertEquals(0, Reports.count(out, "NavigableMap_UnsafeIterator"), out);
    }

    @Test
    void navigableSetModificationReportsUseAfterChangeThroughTheOtherSet() {
        String out = Reports.of(() -> {
            TreeSet<Integer> s1 = new TreeSet<>(List.of(1, 2, 3));
            NavigableSet<Integer> s2 = s1.descendingSet();
            Iterator<Integer> it = s1.iterator();
            it.next();
            // Removing through the descending view while an iterator over s1 is open, then
            // it.hasNext(), gives the single report.
            s2.remove(3);
            it.hasNext();
        });
        assertEquals(1, Reports.count(out, "NavigableSet_Modification"), out);
        out = Reports.of(() -> {
            TreeSet<Integer> s1 = new TreeSet<>(List.of(1, 2, 3));
            // The loop over the view finishes before add(4), so nothing is reported.
            for (Integer x : s1.descendingSet()) {
                x.intValue();
            }
            s1.add(4);
        });
        assertEquals(0, Reports.count(out, "NavigableSet_Modification"), out);
    }

    @Test
    void priorityQueueNonComparableReportsOnlyNonComparableElements() {
        String out = Reports.of(() -> {
            PriorityQueue<Object> q = new PriorityQueue<>();
            q.add(1);
            // 1 is already queued, so offering a plain Object fails with ClassCastException when
            // the two are compared. This is the single report.
            assertThrows(ClassCastException.class, () -> q.offer(new Object()));
        });
        assertEquals(1, Reports.count(out, "PriorityQueue_NonComparable"), out);
        out = Reports.of(() -> new PriorityQueue<Integer>().addAll(List.of(2, 1)));
        assertEquals(0, Reports.count(out, "PriorityQueue_NonComparable"), out);
    }

    @Test
    void priorityQueueNonNullReportsEachNull() {
        String out = Reports.of(() -> {
            PriorityQueue<Integer> q = new PriorityQueue<>();
            // add(null) and addAll of a list holding a null give the two reports. Arrays.asList is
            // used because List.of rejects null.
            assertThrows(NullPointerException.class, () -> q.add(null));
            assertThrows(NullPointerException.class, () -> q.addAll(Arrays.asList(1, null)));
        });
        assertEquals(2, Reports.count(out, "PriorityQueue_NonNull"), out);
        out = Reports.of(() -> {
            PriorityQueue<Integer> q = new PriorityQueue<>();
            q.offer(3);
            q.addAll(List.of(2, 1));
        });
        assertEquals(0, Reports.count(out, "PriorityQueue_NonNull"), out);
    }

    @Test
    void setItselfAsElementReportsTheSetItselfOnly() {
        String out = Reports.of(() -> {
            Set<Object> s = new HashSet<>();
            // Adding a set to itself is the report. Adding s to a different set in the second
            // snippet is not.
            s.add(s);
        });
        assertEquals(1, Reports.count(out, "Set_ItselfAsElement"), out);
        out = Reports.of(() -> {
            Set<Object> s = new HashSet<>();
            new HashSet<Object>().addAll(List.of(s, "x"));
        });
        assertEquals(0, Reports.count(out, "Set_ItselfAsElement"), out);
    }

    @Test
    void sortedSetComparableReportsNonComparableElements() {
        String out = Reports.of(() -> {
            SortedSet<Object> s = new ConcurrentSkipListSet<>();
            // ConcurrentSkipListSet is a SortedSet that is not a TreeSet. A plain Object fails
            // with ClassCastException.
            assertThrows(ClassCastException.class, () -> s.add(new Object()));
        });
        assertEquals(1, Reports.count(out, "SortedSet_Comparable"), out);
        out = Reports.of(() -> new ConcurrentSkipListSet<String>().addAll(List.of("b", "a")));
        assertEquals(0, Reports.count(out, "SortedSet_Comparable"), out);
    }

    @Test
    void treeMapComparableReportsNonComparableKeys() {
        String out = Reports.of(() -> {
            TreeMap<Object, Integer> m = new TreeMap<>();
            m.put("k", 1);
            // The String key put first is fine. putAll with an Object key fails and is the one
            // report.
            assertThrows(ClassCastException.class, () -> m.putAll(Map.of(new Object(), 2)));
        });
        assertEquals(1, Reports.count(out, "TreeMap_Comparable"), out);
        out = Reports.of(() -> new TreeMap<String, Integer>().put("k", 1));
        assertEquals(0, Reports.count(out, "TreeMap_Comparable"), out);
    }

    @Test
    void treeSetComparableReportsNonComparableElements() {
        String out = Reports.of(() -> {
            TreeSet<Object> s = new TreeSet<>();
            assertThrows(ClassCastException.class, () -> s.add(new Object()));
        });
        assertEquals(1, Reports.count(out, "TreeSet_Comparable"), out);
        out = Reports.of(() -> new TreeSet<Integer>().addAll(List.of(7, 6)));
        assertEquals(0, Reports.count(out, "TreeSet_Comparable"), out);
    }

    @Test
    void charSequenceNotInMapReportsOncePerMapAndExemptsCharBuffer() {
        String out = Reports.of(() -> {
            Map<CharSequence, Integer> a = new HashMap<>();
            // A CharBuffer key is exempt and a String key is fine, so there is no report.
            a.put(CharBuffer.wrap("k"), 1);
            a.put("k", 2);
        });
        assertEquals(0, Reports.count(out, "CharSequence_NotInMap"), out);
        out = Reports.of(() -> {
            Map<CharSequence, Integer> a = new HashMap<>();
            // Two StringBuilder keys in one map give one report for that map, and the second map
            // gives the other, 2 in all.
            a.put(new StringBuilder("k"), 1);
            a.put(new StringBuilder("l"), 2);
            new HashMap<CharSequence, Integer>().putAll(Map.of(new StringBuilder("m"), 3));
        });
        assertEquals(2, Reports.count(out, "CharSequence_NotInMap"), out);
    }

    @Test
    void charSequenceNotInSetExemptsCharBufferAndReportsStringBuilder() {
        // The rule reports once per run, so the correct uses come first.
        String out = Reports.of(() -> {
            Set<CharSequence> s = new HashSet<>();
            s.add(CharBuffer.wrap("x"));
            s.addAll(List.of("y", CharBuffer.wrap("z")));
        });
        assertEquals(0, Reports.count(out, "CharSequence_NotInSet"), out);
        // A StringBuilder added to a set is the single report.
        out = Reports.of(() -> new HashSet<CharSequence>().add(new StringBuilder("x")));
        assertEquals(1, Reports.count(out, "CharSequence_NotInSet"), out);
    }

    @Test
    void charSequenceUndefinedHashCodeReportsStringBuilderButNotStringOrCharBuffer() {
        String out = Reports.of(() -> {
            StringBuilder sb = new StringBuilder("abc");
            // hashCode and equals called on a StringBuilder each give a report, 2 in all.
            sb.hashCode();
            sb.equals(sb);
        });
        assertEquals(2, Reports.count(out, "CharSequence_UndefinedHashCode"), out);
        out = Reports.of(() -> {
            CharBuffer cb = CharBuffer.wrap("abc");
            // CharBuffer's hashCode is not reported, and equals here is called on a String, not on
            // a CharSequence builder.
            cb.hashCode();
            "abc".equals(cb.toString());
        });
        assertEquals(0, Reports.count(out, "CharSequence_UndefinedHashCode"), out);
    }

    @Test
    void serviceLoaderIteratorRemoveReportsLoaderIteratorsOnly() {
        String out = Reports.of(() -> {
            Iterator<Runnable> it = ServiceLoader.load(Runnable.class).iterator();
            // remove on a ServiceLoader iterator throws UnsupportedOperationException and is
            // reported.
            assertThrows(UnsupportedOperationException.class, () -> it.remove());
        });
        assertEquals(1, Reports.count(out, "ServiceLoaderIterator_Remove"), out);
        out = Reports.of(() -> {
            ServiceLoader.load(Runnable.class).iterator().hasNext();
            Iterator<String> it = new ArrayList<>(List.of("a")).iterator();
            it.next();
            // remove on an ArrayList iterator after next() is allowed and not counted.
            it.remove();
        });
        assertEquals(0, Reports.count(out, "ServiceLoaderIterator_Remove"), out);
    }

    @Test
    void serviceLoaderMultipleConcurrentThreadsReportsOneForeignUseOnce() {
        String out = Reports.of(() -> {
            ServiceLoader<Runnable> mine = ServiceLoader.load(Runnable.class);
            mine.iterator();
            // The other thread loads and reloads its own loader, not mine, so nothing is reported.
            inThread(() -> ServiceLoader.load(Runnable.class).reload());
        });
        assertEquals(0, Reports.count(out, "ServiceLoader_MultipleConcurrentThreads"), out);
        out = Reports.of(() -> {
            ServiceLoader<Runnable> mine = ServiceLoader.load(Runnable.class);
            // mine is used from two threads, first in the helper thread and then here, which gives
            // the single report.
            inThread(() -> mine.iterator());
            mine.reload();
        });
        assertEquals(1, Reports.count(out, "ServiceLoader_MultipleConcurrentThreads"), out);
    }
}
