/*
 * Tests for java.lang and java.util rules, each running correct and incorrect uses through
 * Reports.of and asserting how many times the rule's name appears in the returned text, with that
 * text as the failure message. Misuses that make the library throw are wrapped in assertThrows, so
 * the exception is checked and the test continues. Rules that fire only while the JVM shuts down
 * cannot be observed in this process. For those, a BeforeAll step runs Hooks.main in a child JVM
 * with the AspectJ weaving agent and stores its combined output in hooksOutput, and the last three
 * tests count reports in that text.
 */
package ruletests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LangRulesTest {
    @Test
    void badDecodeArgReportsMalformedArgumentsOnly() {
        String out = Reports.of(() -> {
            // All five inputs are well formed: zero, signed zero, signed hex, octal 017 and the
            // int minimum, which decode accepts because it parses the sign together with the
            // digits.
            Integer.decode("0");
            Integer.decode("-0");
            Integer.decode("+0x1F");
            Integer.decode("017");
            Integer.decode("-2147483648");
        });
        assertEquals(0, Reports.count(out, "Integer_BadDecodeArg"), out);
        // A sign after the 0x prefix is malformed, so decode throws and the rule reports once.
        out = Reports.of(() -> assertThrows(NumberFormatException.class, () -> Integer.decode("0x-5")));
        assertEquals(1, Reports.count(out, "Integer_BadDecodeArg"), out);
    }

    /** Runs code in a second thread and waits for it. */
    private static void inOtherThread(Runnable code) {
        Thread t = new Thread(code);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            // An interrupt while waiting becomes an AssertionError, so the test fails instead of
            // going on without the thread's effects.
            throw new AssertionError(e);
        }
    }

    @Test
    void contendedRandomReportsASecondThreadOnly() {
        String out = Reports.of(() -> {
            Math.random();
            Math.random();
            StrictMath.random();
            StrictMath.random();
        });
        assertEquals(0, Reports.count(out, "Math_ContendedRandom"), out);
        assertEquals(0, Reports.count(out, "StrictMath_ContendedRandom"), out);
        // The same calls from a second thread are reported; only a positive count is required, not
        // an exact one.
        out = Reports.of(() -> inOtherThread(() -> {
            Math.random();
            StrictMath.random();
        }));
        assertTrue(Reports.count(out, "Math_ContendedRandom") > 0, out);
        assertTrue(Reports.count(out, "StrictMath_ContendedRandom") > 0, out);
    }

    /**
     * Overrides next, the source of bits for the other methods, so it is not reported; the
     * constant 7 is never checked.
     */
    static class GoodRandom extends Random {
        @Override
        protected int next(int bits) {
            return 7;
        }
    }

    /**
     * Gets next from GoodRandom, so a subclass whose parent overrides next also passes.
     */
    static class GoodRandomSubclass extends GoodRandom {
    }

    /**
     * Overrides nextInt but not next, which is the case reported below.
     */
    static class BadRandom extends Random {
        @Override
        public int nextInt() {
            return 4;
        }
    }

    @Test
    void overrideNextReportsASubclassWithoutNext() {
        String out = Reports.of(() -> new GoodRandomSubclass().nextInt());
        assertEquals(0, Reports.count(out, "Random_OverrideNext"), out);
        out = Reports.of(() -> new BadRandom().nextInt());
        assertEquals(1, Reports.count(out, "Random_OverrideNext"), out);
    }

    static class Worker extends Thread {
        @Override
        public void run() {
        }
    }

    static class LazyThread extends Thread {
    }

    @Test
    void overrideRunReportsAThreadWithoutRun() {
        // Creating each thread and calling setName is enough for the rule; neither thread is
        // started.
        String out = Reports.of(() -> new Worker().setName("w"));
        assertEquals(0, Reports.count(out, "Runnable_OverrideRun"), out);
        out = Reports.of(() -> new LazyThread().setName("l"));
        assertEquals(1, Reports.count(out, "Runnable_OverrideRun"), out);
    }

    @Test
    void monitorOwnerReportsCallsWithoutTheLock() throws InterruptedException {
        Object lock = new Object();
        String out = Reports.of(() -> {
            // notify and notifyAll inside a synchronized block on the same object hold its
            // monitor, so neither is reported.
            synchronized (lock) {
                lock.notify();
                lock.notifyAll();
            }
        });
        assertEquals(0, Reports.count(out, "Object_MonitorOwner"), out);
        // Without the lock, both calls throw IllegalMonitorStateException and each is reported,
        // giving 2.
        out = Reports.of(() -> {
            assertThrows(IllegalMonitorStateException.class, () -> lock.notifyAll());
            assertThrows(IllegalMonitorStateException.class, () -> lock.wait(1));
        });
        assertEquals(2, Reports.count(out, "Object_MonitorOwner"), out);
    }

    @Test
    void runtimePermissionReportsActionsAndBadNames() {
        String out = Reports.of(() -> {
            // A null action and the bare wildcard "*" are accepted.
            new RuntimePermission("exitVM.*", null);
            new RuntimePermission("*");
        });
        assertEquals(0, Reports.count(out, "RuntimePermission_NullAction"), out);
        assertEquals(0, Reports.count(out, "RuntimePermission_PermName"), out);
        out = Reports.of(() -> {
            // An empty action string and the name "exit*", whose asterisk does not follow a dot,
            // are each reported once.
            new RuntimePermission("setIO", "");
            new RuntimePermission("exit*");
        });
        assertEquals(1, Reports.count(out, "RuntimePermission_NullAction"), out);
        assertEquals(1, Reports.count(out, "RuntimePermission_PermName"), out);
    }

    @Test
    void prematureStartReportsAStartedHook() throws InterruptedException {
        Runtime rt = Runtime.getRuntime();
        Thread dropped = new Thread(() -> { });
        String out = Reports.of(() -> {
            // The thread is removed before it starts, so it is no longer a hook when start runs,
            // and there is no report.
            rt.addShutdownHook(dropped);
            rt.removeShutdownHook(dropped);
            dropped.start();
        });
        assertEquals(0, Reports.count(out, "ShutdownHook_PrematureStart"), out);
        Thread hook = new Thread(() -> { });
        out = Reports.of(() -> {
            rt.addShutdownHook(hook);
            hook.start();
        });
        // Waiting for the hook and then removing it keeps the later shutdown from being handed an
        // already started hook.
        hook.join();
        rt.removeShutdownHook(hook);
        assertEquals(1, Reports.count(out, "ShutdownHook_PrematureStart"), out);
    }

    @Test
    void stringBuilderReportsASecondThread() {
        StringBuilder shared = new StringBuilder();
        String out = Reports.of(() -> {
            shared.append("main");
            // A builder made and used entirely within one other thread is not reported; only
            // shared, later appended from a second thread, is.
            inOtherThread(() -> new StringBuilder().append("own"));
        });
        assertEquals(0, Reports.count(out, "StringBuilder_ThreadSafe"), out);
        out = Reports.of(() -> inOtherThread(() -> shared.append("other")));
        assertEquals(1, Reports.count(out, "StringBuilder_ThreadSafe"), out);
    }

    @Test
    void wrongKeyOrValueReportsNullAndNonStringUseOfTheEnvironment() {
        Map<String, String> env = System.getenv();
        Map<String, String> withNull = new HashMap<>();
        withNull.put("X", null);
        String out = Reports.of(() -> {
            env.get("PATH");
            // A null key on an ordinary HashMap is not reported; only the environment map is
            // checked.
            new HashMap<>().get(null);
        });
        assertEquals(0, Reports.count(out, "System_WrongKeyOrValue"), out);
        // get with a null key and containsKey with an Integer throw from the environment map, and
        // put and putAll throw because that map is unmodifiable. Each of the four calls is
        // reported.
        out = Reports.of(() -> {
            assertThrows(NullPointerException.class, () -> env.get(null));
            assertThrows(ClassCastException.class, () -> env.containsKey(42));
            assertThrows(UnsupportedOperationException.class, () -> env.put("X", null));
            assertThrows(UnsupportedOperationException.class, () -> env.putAll(withNull));
        });
        assertEquals(4, Reports.count(out, "System_WrongKeyOrValue"), out);
    }

    @Test
    void threadRulesReportSetDaemonAfterStartAndASecondStart() throws InterruptedException {
        Thread good = new Thread(() -> { });
        String out = Reports.of(() -> {
            good.setDaemon(true);
            good.start();
        });
        assertEquals(0, Reports.count(out, "Thread_SetDaemonBeforeStart"), out);
        assertEquals(0, Reports.count(out, "Thread_StartOnce"), out);
        // join ensures the thread has ended, so setDaemon(false) does not throw as it would on a
        // live thread, and only its report remains.
        good.join();
        out = Reports.of(() -> {
            good.setDaemon(false);
            assertThrows(IllegalThreadStateException.class, () -> good.start());
        });
        assertTrue(Reports.count(out, "Thread_SetDaemonBeforeStart") > 0, out);
        assertEquals(1, Reports.count(out, "Thread_StartOnce"), out);
    }

    @Test
    void initCauseOnceReportsASecondCause() {
        String out = Reports.of(() -> new RuntimeException("once").initCause(new Error()));
        assertEquals(0, Reports.count(out, "Throwable_InitCauseOnce"), out);
        out = Reports.of(() -> {
            // initCause(null) still sets the cause, so the second call throws. A throwable given
            // its cause in the constructor also rejects initCause, giving 2 reports.
            RuntimeException twice = new RuntimeException("twice");
            twice.initCause(null);
            assertThrows(IllegalStateException.class, () -> twice.initCause(null));
            RuntimeException created = new RuntimeException("created", new Error());
            assertThrows(IllegalStateException.class, () -> created.initCause(null));
        });
        assertEquals(2, Reports.count(out, "Throwable_InitCauseOnce"), out);
    }

    @Test
    void mutateFormatListReportsTheReturnedListOnly() {
        ResourceBundle.Control control = ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_DEFAULT);
        List<Locale> candidates = control.getCandidateLocales("x.Messages", Locale.US);
        // Adding to a copy of the candidate list passes; adding to the returned list itself is
        // reported once.
        String out = Reports.of(() -> new ArrayList<>(candidates).add(Locale.FRANCE));
        assertEquals(0, Reports.count(out, "ResourceBundleControl_MutateFormatList"), out);
        out = Reports.of(() -> candidates.add(Locale.GERMANY));
        assertEquals(1, Reports.count(out, "ResourceBundleControl_MutateFormatList"), out);
    }

    /**
     * The shutdown-hook rules need the JVM to shut down: one child JVM under the agent runs Hooks.main, whose
     * correct uses come from main and whose violations from one hook, and the tests below read its output.
     */
    private static String hooksOutput;

    @BeforeAll
    static void runHooksInAChildJvm() throws Exception {
        // Finds the jar holding the AspectJ load-time Agent class, to pass it as -javaagent.
        String agent = new java.io.File(org.aspectj.weaver.loadtime.Agent.class.getProtectionDomain().getCodeSource()
                .getLocation().toURI()).getPath();
        java.io.File output = java.io.File.createTempFile("hooks", ".out");
        output.deleteOnExit();
        // The child reuses this JVM's java binary and class path, and its stdout and stderr go
        // together into the temp file.
        Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-javaagent:" + agent, "-cp",
                System.getProperty("java.class.path"), Hooks.class.getName()).redirectErrorStream(true)
                .redirectOutput(output).start();
        // The wait is capped at 60 seconds, and destroyForcibly ends a child still running. The
        // output is read before the assertions so that each failure message can show it.
        boolean ended = child.waitFor(60, TimeUnit.SECONDS);
        child.destroyForcibly();
        hooksOutput = new String(java.nio.file.Files.readAllBytes(output.toPath()));
        assertTrue(ended, "the child JVM did not end: " + hooksOutput);
        // An exit value of 0 means the hook's System.exit(1) did not take effect. An UNEXPECTED
        // line is printed only if main's exit(0) returns.
        assertEquals(0, child.exitValue(), hooksOutput);
        assertFalse(hooksOutput.contains("UNEXPECTED"), hooksOutput);
    }

    static final class Hooks {
        static final class Quiet extends Thread {
            @Override
            public void run() {
            }
        }

        static final class Hook extends Thread {
            @Override
            public void run() {
                // During shutdown these calls are the misuses: the AWT and Swing dispatch checks,
                // a registration that throws IllegalStateException once shutdown is under way, and
                // an exit call.
                java.awt.EventQueue.isDispatchThread();
                javax.swing.SwingUtilities.isEventDispatchThread();
                assertThrows(IllegalStateException.class, () -> Runtime.getRuntime().addShutdownHook(new Thread()));
                System.exit(1);
            }
        }

        public static void main(String[] args) throws InterruptedException {
            // Headless mode is set before the first AWT call, so AWT needs no display in the
            // child.
            System.setProperty("java.awt.headless", "true");
            // The same AWT, Swing and registration calls made here, before shutdown, are the
            // correct uses and must not be reported.
            java.awt.EventQueue.isDispatchThread();
            javax.swing.SwingUtilities.isEventDispatchThread();
            Runtime.getRuntime().addShutdownHook(new Thread());
            Thread quiet = new Quiet(); // not a hook: its run() does not start the shutdown
            quiet.start();
            quiet.join();
            // Registered last, so this hook runs only when System.exit(0) starts the shutdown.
            Runtime.getRuntime().addShutdownHook(new Hook());
            System.exit(0);
            System.out.println("UNEXPECTED: System.exit(0) in main was skipped");
        }
    }

    @Test
    void systemExitIsReportedAndSkippedInAHookOnly() {
        // Each violation happens once, in the single Hook, so each of these counts is exactly 1.
        assertEquals(1, Reports.count(hooksOutput, "ShutdownHook_SystemExit"), hooksOutput);
    }

    @Test
    void lateRegisterReportsARegistrationDuringShutdownOnly() {
        assertEquals(1, Reports.count(hooksOutput, "ShutdownHook_LateRegister"), hooksOutput);
    }

    @Test
    void unsafeAwtAndSwingCallsAreReportedInAHookOnly() {
        assertEquals(1, Reports.count(hooksOutput, "ShutdownHook_UnsafeAWTCall"), hooksOutput);
        assertEquals(1, Reports.count(hooksOutput, "ShutdownHook_UnsafeSwingCall"), hooksOutput);
    }
}
