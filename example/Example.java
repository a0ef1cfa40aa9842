/*
 * Provokes two library exceptions and prints each: iterating a list changed after its iterator was
 * made, and decoding a hex string whose minus sign follows the 0x prefix.
 */
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A short program with two rule violations, to try the agent on. */
public class Example {
    public static void main(String[] args) {
        List<String> names = new ArrayList<>(List.of("ann", "bob"));
        Iterator<String> it = names.iterator();
        it.next();
        // Changes the list under the live iterator, so the iterator's next call fails fast.
        names.add("cy");
        try {
            it.next();
        } catch (java.util.ConcurrentModificationException e) {
            System.out.println("the iterator failed: " + e);
        }
        try {
            Integer.decode("0x-5");
        } catch (NumberFormatException e) {
            System.out.println("decode failed: " + e.getMessage());
        }
    }
}
