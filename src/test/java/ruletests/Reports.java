package ruletests;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Runs code and returns what the monitors printed meanwhile on standard error. */
final class Reports {
    private Reports() {
    }

    static String of(Runnable code) {
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setErr(new PrintStream(buffer, true));
        try {
            code.run();
        } finally {
            System.setErr(err);
        }
        return buffer.toString();
    }

    /** How often the rule's violation line was printed. */
    static int count(String output, String rule) {
        return output.split("Specification " + rule + " has been violated", -1).length - 1;
    }
}
