package ruletests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

class CollectionRulesTest {
    @Test
    void unsafeIteratorReportsOnlyTheMisusedCollection() {
        List<String> misused = new ArrayList<>(List.of("a", "b"));
        List<String> other = new ArrayList<>(List.of("a", "b"));
        String out = Reports.of(() -> {
            Iterator<String> it = misused.iterator();
            Iterator<String> safe = other.iterator();
            it.next();
            safe.next();
            misused.add("c");
            assertTrue(safe.hasNext());
            it.hasNext();
        });
        assertEquals(1, Reports.count(out, "Collection_UnsafeIterator"), out);
        out = Reports.of(() -> {
            Iterator<String> it = other.iterator();
            while (it.hasNext()) {
                if (it.next().equals("a")) {
                    it.remove();
                }
            }
            other.add("z");
        });
        assertEquals(0, Reports.count(out, "Collection_UnsafeIterator"), out);
    }
}
