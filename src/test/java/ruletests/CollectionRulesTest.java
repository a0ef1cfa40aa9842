/*
 * Checks collection, map, iterator and Collections rules by running snippets through Reports.of
 * and counting rule names in the returned text with Reports.count. Each test has a misuse snippet,
 * with an exact or a positive expected count, and a correct snippet that expects zero. Some
 * fixtures are built outside the snippets: lists and maps made before Reports.of, the Bag
 * subclasses, and anonymous subclasses whose toArray or entrySet changes the source once during a
 * bulk copy.
 */
package ruletests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class CollectionRulesTest {
    @Test
    void unsafeIteratorReportsOnlyTheMisusedCollection() {
        // The two lists hold equal elements, so a report for misused but not for other shows that
        // the binding is per collection object, not by equality.
        List<String> misused = new ArrayList<>(List.of("a", "b"));
        List<String> other = new ArrayList<>(List.of("a", "b"));
        String out = Reports.of(() -> {
            Iterator<String> it = misused.iterator();
            Iterator<String> safe = other.iterator();
            it.next();
            safe.next();
            // Adding to misused after it.next() makes it.hasNext() the one violation. other is
            // untouched, so safe.hasNext() is fine.
            misused.add("c");
            assertTrue(safe.hasNext());
            it.hasNext();
        });
        assertEquals(1, Reports.count(out, "Collection_UnsafeIterator"), out);
        out = Reports.of(() -> {
            Iterator<String> it = other.iterator();
            while (it.hasNext()) {
                if (it.next().equals("a")) {
                    // Removing through the iterator is allowed, and other.add runs after the loop,
                    // so nothing is reported.
                    it.remove();
                }
            }
            other.add("z");
        });
        assertEquals(0, Reports.count(out, "Collection_UnsafeIterator"), out);
    }

    /**
     * An empty collection, since AbstractCollection needs only iterator and size.
     */
    static class Bag extends AbstractCollection<String> {
        public Iterator<String> iterator() {
            return Collections.emptyIterator();
        }

        public int size() {
            return 0;
        }
    }

    /**
     * Overrides equals but not hashCode. Creating one is expected to give one report.
     */
    static final class EqualsOnly extends Bag {
        @Override
        public boolean equals(Object o) {
            return o == this;
        }
    }

    /**
     * Overrides both methods, so creating one gives no report.
     */
    static final class EqualsAndHashCode extends Bag {
        @Override
        public boolean equals(Object o) {
            return o == this;
        }

        @Override
        public int hashCode() {
            return 0;
        }
    }

    @Test
    void hashCodeReportsACollectionClassOverridingOnlyEquals() {
        assertEquals(0, Reports.count(Reports.of(() -> new EqualsAndHashCode()), "Collection_HashCode"));
        String out = Reports.of(() -> new EqualsOnly());
        assertEquals(1, Reports.count(out, "Collection_HashCode"), out);
    }

    @Test
    void unsynchronizedAddAllReportsASourceModifiedDuringAddAll() {
        // The first toArray call adds "z", so the source changes while ArrayList.addAll copies it
        // through toArray. armed stops this from happening again.
        List<String> source = new ArrayList<>(List.of("a")) {
            boolean armed = true;

            @Override
            public Object[] toArray() {
                if (armed) {
                    armed = false;
                    add("z");
                }
                return super.toArray();
            }
        };
        String out = Reports.of(() -> new ArrayList<String>().addAll(source));
        // Only a positive count is required, not an exact one.
        assertTrue(Reports.count(out, "Collection_UnsynchronizedAddAll") > 0, out);
        out = Reports.of(() -> {
            List<String> other = new ArrayList<>(List.of("a"));
            // The changes come before and after addAll, never during it, so none is reported.
            other.add("b");
            new ArrayList<String>().addAll(other);
            other.add("c");
        });
        assertEquals(0, Reports.count(out, "Collection_UnsynchronizedAddAll"), out);
    }

    @Test
    void comparableReportsAComparatorThatCannotCompareAndAcceptsNull() {
        // The comparator casts both arguments to String, so sorting "b" and 1 throws
        // ClassCastException. A null comparator in the second snippet means natural order and is
        // accepted.
        Comparator<Object> byText = (a, b) -> ((String) a).compareTo((String) b);
        String out = Reports.of(() -> assertThrows(ClassCastException.class,
                () -> Collections.sort(new ArrayList<>(List.of("b", 1)), byText)));
        assertEquals(1, Reports.count(out, "Collections_Comparable"), out);
        out = Reports.of(() -> {
            Collections.sort(new ArrayList<>(List.of("b", "a")), byText);
            Collections.sort(new ArrayList<>(List.of("b", "a")), null);
            Collections.max(List.of(1, 2), null);
        });
        assertEquals(0, Reports.count(out, "Collections_Comparable"), out);
    }

    @Test
    void copySizeReportsAShorterDestination() {
        String out = Reports.of(() -> assertThrows(IndexOutOfBoundsException.class,
                () -> Collections.copy(new ArrayList<>(List.of(0)), List.of(1, 2))));
        assertEquals(1, Reports.count(out, "Collections_CopySize"), out);
        out = Reports.of(() -> Collections.copy(new ArrayList<>(List.of(0, 0)), List.of(1, 2)));
        assertEquals(0, Reports.count(out, "Collections_CopySize"), out);
    }

    @Test
    @SuppressWarnings({ "unchecked", "rawtypes" })
    void implementComparableReportsAnElementThatIsNotComparable() {
        // The raw List cast lets a plain Object be sorted without a comparator.
        String out = Reports.of(() -> Collections.sort((List) new ArrayList<>(List.of(new Object()))));
        assertEquals(1, Reports.count(out, "Collections_ImplementComparable"), out);
        out = Reports.of(() -> Collections.sort(new ArrayList<>(List.of("b", "a"))));
        assertEquals(0, Reports.count(out, "Collections_ImplementComparable"), out);
    }

    @Test
    void newSetFromMapReportsAFilledOrDirectlyUsedMapOnce() {
        String out = Reports.of(() -> {
            Map<String, Boolean> used = new HashMap<>(Map.of("k", true));
            // newSetFromMap rejects a non-empty map with IllegalArgumentException, the first
            // report. Calling containsKey on the backing map after wrapping it is the second.
            assertThrows(IllegalArgumentException.class, () -> Collections.newSetFromMap(used));
            Map<String, Boolean> direct = new HashMap<>();
            Collections.newSetFromMap(direct).add("k");
            direct.containsKey("k");
        });
        assertEquals(2, Reports.count(out, "Collections_NewSetFromMap"), out);
        out = Reports.of(() -> Collections.newSetFromMap(new HashMap<String, Boolean>()).add("k"));
        assertEquals(0, Reports.count(out, "Collections_NewSetFromMap"), out);
    }

    @Test
    void sortBeforeBinarySearchReportsAnUnsortedOrModifiedList() {
        String out = Reports.of(() -> {
            // The first report comes from searching a list that was never sorted. The second comes
            // from sorting, then add(0), then searching.
            Collections.binarySearch(new ArrayList<>(List.of(3, 1, 2)), 2);
            List<Integer> nums = new ArrayList<>(List.of(3, 1, 2));
            Collections.sort(nums);
            nums.add(0);
            Collections.binarySearch(nums, 2);
        });
        assertEquals(2, Reports.count(out, "Collections_SortBeforeBinarySearch"), out);
        out = Reports.of(() -> {
            List<String> words = new ArrayList<>(List.of("a", "b"));
            Comparator<String> reverse = Comparator.reverseOrder();
            // Searching with the same reverse comparator used for sorting, and then the
            // natural-order pair, are both consistent.
            Collections.sort(words, reverse);
            Collections.binarySearch(words, "a", reverse);
            Collections.sort(words);
            Collections.binarySearch(words, "a");
        });
        assertEquals(0, Reports.count(out, "Collections_SortBeforeBinarySearch"), out);
    }

    @Test
    void synchronizedCollectionReportsEachIteratorUsedWithoutTheLock() {
        Collection<String> c = Collections.synchronizedCollection(new ArrayList<>(List.of("a", "b")));
        String out = Reports.of(() -> {
            // The loop iterates without holding c's lock, which is one report. The iterator taken
            // inside synchronized but used outside it gives the second.
            for (String s : c) {
                s.length();
            }
            Iterator<String> leaked;
            synchronized (c) {
                leaked = c.iterator();
            }
            leaked.hasNext();
            leaked.next();
        });
        assertEquals(2, Reports.count(out, "Collections_SynchronizedCollection"), out);
        out = Reports.of(() -> {
            // Holding the lock for the whole iteration gives no report.
            synchronized (c) {
                for (String s : c) {
                    s.length();
                }
            }
        });
        assertEquals(0, Reports.count(out, "Collections_SynchronizedCollection"), out);
    }

    @Test
    void hasNextReportsEachNextWithoutHasNextOnce() {
        String out = Reports.of(() -> {
            Iterator<String> it = List.of("p", "q").iterator();
            it.hasNext();
            it.next();
            // The second next() has no hasNext() before it, which is the one report. The trailing
            // hasNext() adds none.
            it.next();
            it.hasNext();
        });
        assertEquals(1, Reports.count(out, "Iterator_HasNext"), out);
        out = Reports.of(() -> {
            Iterator<String> it = List.of("p", "q").iterator();
            while (it.hasNext()) {
                it.next();
            }
        });
        assertEquals(0, Reports.count(out, "Iterator_HasNext"), out);
    }

    @Test
    void removeOnceReportsASecondOrEarlyRemove() {
        List<String> names = new ArrayList<>(List.of("a", "b", "c"));
        String out = Reports.of(() -> {
            Iterator<String> twice = names.iterator();
            twice.next();
            twice.remove();
            // A second remove after one next, and a remove before any next, each throw
            // IllegalStateException and give one report.
            assertThrows(IllegalStateException.class, () -> twice.remove());
            Iterator<String> early = names.iterator();
            assertThrows(IllegalStateException.class, () -> early.remove());
        });
        assertEquals(2, Reports.count(out, "Iterator_RemoveOnce"), out);
        out = Reports.of(() -> {
            Iterator<String> it = names.iterator();
            // next then remove, done twice, is the allowed pattern.
            it.next();
            it.remove();
            it.next();
            it.remove();
        });
        assertEquals(0, Reports.count(out, "Iterator_RemoveOnce"), out);
    }

    @Test
    void collectionViewAddReportsAddsToAMapView() {
        Map<String, Integer> m = new HashMap<>(Map.of("a", 1, "b", 2));
        String out = Reports.of(() -> {
            // add on keySet and addAll on values both throw UnsupportedOperationException, and
            // each counts as one report.
            assertThrows(UnsupportedOperationException.class, () -> m.keySet().add("c"));
            assertThrows(UnsupportedOperationException.class, () -> m.values().addAll(List.of(3)));
        });
        assertEquals(2, Reports.count(out, "Map_CollectionViewAdd"), out);
        // Removing through a map view is allowed.
        out = Reports.of(() -> m.keySet().remove("a"));
        assertEquals(0, Reports.count(out, "Map_CollectionViewAdd"), out);
    }

    @Test
    void itselfAsKeyAndValueReportAMapPutIntoItself() {
        String out = Reports.of(() -> {
            Map<Object, Object> self = new HashMap<>();
            // put and putAll with the map as a key give two key reports and no value reports. The
            // second snippet mirrors this with the map as a value.
            self.put(self, 1);
            Map<Object, Object> loop = new HashMap<>();
            loop.putAll(Map.of(loop, 1));
        });
        assertEquals(2, Reports.count(out, "Map_ItselfAsKey"), out);
        assertEquals(0, Reports.count(out, "Map_ItselfAsValue"), out);
        out = Reports.of(() -> {
            Map<Object, Object> self = new HashMap<>();
            self.put(1, self);
            Map<Object, Object> loop = new HashMap<>();
            loop.putAll(Map.of(1, loop));
        });
        assertEquals(2, Reports.count(out, "Map_ItselfAsValue"), out);
        assertEquals(0, Reports.count(out, "Map_ItselfAsKey"), out);
    }

    @Test
    void unsynchronizedPutAllReportsASourceModifiedDuringPutAll() {
        // The first entrySet call puts "z", so the source changes while HashMap.putAll reads it
        // through entrySet. armed stops this from repeating.
        Map<String, Integer> source = new HashMap<>(Map.of("a", 1)) {
            boolean armed = true;

            @Override
            public Set<Map.Entry<String, Integer>> entrySet() {
                if (armed) {
                    armed = false;
                    put("z", 2);
                }
                return super.entrySet();
            }
        };
        String out = Reports.of(() -> new HashMap<String, Integer>().putAll(source));
        // The rule name counted here is Map_UnsynchronizedAddAll, and only a positive count is
        // required.
        assertTrue(Reports.count(out, "Map_UnsynchronizedAddAll") > 0, out);
        out = Reports.of(() -> {
            Map<String, Integer> other = new HashMap<>(Map.of("a", 1));
            new HashMap<String, Integer>().putAll(other);
            // The change comes after putAll has finished, so it is not reported.
            other.put("b", 2);
        });
        assertEquals(0, Reports.count(out, "Map_UnsynchronizedAddAll"), out);
    }
}
