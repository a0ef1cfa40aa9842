/*
 * Tests, one per I/O rule, that each run a small correct use and a small incorrect use of a
 * java.io class and assert how many times the monitor reported that rule. Each case goes through
 * reports, which runs the code, swallows any IOException the misuse causes and counts the rule's
 * name in the text Reports.of returns. Some events, such as a stream fill or a reader handed out
 * by a console, cannot be raised by plain library calls here. For those, the test calls the
 * monitor's event method directly with the shared static part SP, before the code whose report is
 * counted.
 */
package ruletests;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.InvalidPropertiesFormatException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.junit.jupiter.api.Test;

import mop.MultiSpec_1RuntimeMonitor;

class IoRulesTest {
    /** A join point's static part for the events that no code here can raise itself. */
    static final JoinPoint.StaticPart SP = new Factory("IoRulesTest.java", IoRulesTest.class)
            .makeSJP(JoinPoint.METHOD_CALL, null, 1);

    /**
     * Like Runnable but allowed to throw any exception, so test bodies can call stream methods
     * that declare IOException without their own try blocks.
     */
    interface Io {
        void run() throws Exception;
    }

    /** How often the rule reported while the code ran; an IOException the misuse causes is expected. */
    static int reports(String rule, Io code) {
        return Reports.count(Reports.of(() -> {
            try {
                code.run();
            } catch (IOException expected) {
            } catch (Exception e) {
                // Any other exception, checked or not, is rethrown wrapped, so an unexpected
                // failure ends the test instead of being counted as zero reports.
                throw new RuntimeException(e);
            }
        }), rule);
    }

    /**
     * The 16 zero bytes are more than any case here reads (at most 6 in one bulk read), so reads
     * never reach end of stream before a reset.
     */
    static BufferedInputStream bytes() {
        return new BufferedInputStream(new ByteArrayInputStream(new byte[16]));
    }

    @Test
    void synchronizedFillReportsTheFirstFillOfAStreamOnly() {
        BufferedInputStream in = bytes();
        // A normal read yields no report. The next block sends two fill events for the same stream
        // and expects one report in total, so a repeated fill of that stream is not reported
        // again.
        assertEquals(0, reports("BufferedInputStream_SynchronizedFill", () -> in.read()));
        assertEquals(1, reports("BufferedInputStream_SynchronizedFill", () -> {
            MultiSpec_1RuntimeMonitor.BufferedInputStream_SynchronizedFill_fillEvent(SP, in);
            MultiSpec_1RuntimeMonitor.BufferedInputStream_SynchronizedFill_fillEvent(SP, in);
        }));
    }

    @Test
    void flushBeforeRetrieveReportsUnflushedWrapper() {
        // Retrieving the bytes while the buffered wrapper still holds the unflushed byte 1 is the
        // one violation.
        assertEquals(1, reports("ByteArrayOutputStream_FlushBeforeRetrieve", () -> {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            BufferedOutputStream o = new BufferedOutputStream(b);
            o.write(1);
            b.toByteArray();
        }));
        // Retrieval before any write, after flush, and after close (which flushes the pending byte
        // 2) are all accepted.
        assertEquals(0, reports("ByteArrayOutputStream_FlushBeforeRetrieve", () -> {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            BufferedOutputStream o = new BufferedOutputStream(b);
            b.toByteArray();
            o.write(1);
            o.flush();
            b.toByteArray();
            o.write(2);
            o.close();
            b.toString();
        }));
    }

    @Test
    void multipleCloseReportsSecondClose() {
        // Only the second close of the same reader counts; the single close below gives no report.
        assertEquals(1, reports("Closeable_MultipleClose", () -> {
            StringReader r = new StringReader("a");
            r.close();
            r.close();
        }));
        assertEquals(0, reports("Closeable_MultipleClose", () -> new StringReader("a").close()));
    }

    @Test
    void consoleCloseReaderReportsClosingTheConsoleReader() {
        StringReader console = new StringReader("");
        // Marks this reader as the one a console handed out, so closing it is the misuse, while an
        // unregistered reader closes without a report.
        MultiSpec_1RuntimeMonitor.Console_CloseReader_getreaderEvent(SP, console);
        assertEquals(1, reports("Console_CloseReader", () -> console.close()));
        assertEquals(0, reports("Console_CloseReader", () -> new StringReader("").close()));
    }

    @Test
    void consoleCloseWriterReportsClosingTheConsoleWriter() {
        StringWriter console = new StringWriter();
        // Same pattern as the reader case, for a writer registered through the writer event.
        MultiSpec_1RuntimeMonitor.Console_CloseWriter_getwriterEvent(SP, console);
        assertEquals(1, reports("Console_CloseWriter", () -> console.close()));
        assertEquals(0, reports("Console_CloseWriter", () -> new StringWriter().close()));
    }

    /** A user program: its main ends the program (endProg) with one password kept, one cleared. */
    static class PasswordProgram {
        public static void main(String[] args) {
            char[] kept = {'a'};
            char[] cleared = {'b'};
            // Both arrays are registered as read passwords, but only cleared is zero-filled, so
            // kept is the one password left unfilled when main returns.
            MultiSpec_1RuntimeMonitor.Console_FillZeroPassword_readEvent(SP, kept);
            MultiSpec_1RuntimeMonitor.Console_FillZeroPassword_readEvent(SP, cleared);
            Arrays.fill(cleared, '\0');
        }
    }

    @Test
    void fillZeroPasswordReportsAtTheEndOfMainOnlyTheKeptPassword() {
        // main is called in this JVM, and the expected single report is the kept array.
        assertEquals(1, reports("Console_FillZeroPassword", () -> PasswordProgram.main(new String[0])));
    }

    @Test
    void markAfterCloseReportsOnlyMarkAfterClose() {
        assertEquals(1, reports("InputStream_MarkAfterClose", () -> {
            BufferedInputStream in = bytes();
            in.close();
            // Marking a closed stream is the violation; the second case marks before closing and
            // is not reported.
            in.mark(1);
        }));
        assertEquals(0, reports("InputStream_MarkAfterClose", () -> {
            BufferedInputStream in = bytes();
            in.mark(1);
            in.close();
        }));
    }

    @Test
    void markResetReportsStreamsWithoutMarkSupport() {
        // PushbackInputStream does not support mark, so calling mark on it is reported;
        // BufferedInputStream does, so its mark and reset pass.
        assertEquals(1, reports("InputStream_MarkReset",
                () -> new PushbackInputStream(new ByteArrayInputStream(new byte[1])).mark(1)));
        assertEquals(0, reports("InputStream_MarkReset", () -> {
            BufferedInputStream in = bytes();
            in.mark(1);
            in.reset();
        }));
    }

    @Test
    void readAheadLimitReportsResetPastTheLimitBySingleAndBulkReads() {
        // Each stream goes past a mark limit of 2 before reset: the first by three single reads,
        // the second by one bulk read of 6, giving 2 reports.
        assertEquals(2, reports("InputStream_ReadAheadLimit", () -> {
            BufferedInputStream in = bytes();
            in.mark(2);
            in.read();
            in.read();
            in.read();
            in.reset();
            BufferedInputStream bulk = bytes();
            bulk.mark(2);
            bulk.read(new byte[6], 0, 6);
            bulk.reset();
        }));
        // Trace: mark(2) at position 0, read 1, reset back to 0, then read 2 more, so the second
        // reset is exactly 2 bytes past the mark. That does not exceed the limit, so no report.
        assertEquals(0, reports("InputStream_ReadAheadLimit", () -> {
            BufferedInputStream in = bytes();
            in.mark(2);
            in.read();
            in.reset();
            in.read();
            in.read();
            in.reset();
        }));
    }

    @Test
    void unmarkedResetReportsResetBeforeMarkOnBufferedStreams() {
        // A reset on a buffered stream that was never marked is reported. The second case marks
        // first, and its ByteArrayInputStream reset without a mark is not reported, since that
        // class resets to its start.
        assertEquals(1, reports("InputStream_UnmarkedReset", () -> bytes().reset()));
        assertEquals(0, reports("InputStream_UnmarkedReset", () -> {
            BufferedInputStream in = bytes();
            in.mark(1);
            in.reset();
            new ByteArrayInputStream(new byte[1]).reset();
        }));
    }

    @Test
    void outputStreamManipulateAfterCloseReportsWriteAfterClose() {
        // After close, both the write of 2 and the flush count, giving 2; the write before close
        // is allowed.
        assertEquals(2, reports("OutputStream_ManipulateAfterClose", () -> {
            BufferedOutputStream o = new BufferedOutputStream(new ByteArrayOutputStream());
            o.write(1);
            o.close();
            o.write(2);
            o.flush();
        }));
        assertEquals(0, reports("OutputStream_ManipulateAfterClose", () -> {
            BufferedOutputStream o = new BufferedOutputStream(new ByteArrayOutputStream());
            o.write(1);
            o.close();
        }));
    }

    @Test
    void unconnectedReadReportsReadOnUnconnectedPipe() {
        // Calling available on a pipe that was never connected is the misuse; connecting an output
        // to the input first makes the same call pass.
        assertEquals(1, reports("PipedInputStream_UnconnectedRead", () -> new PipedInputStream().available()));
        assertEquals(0, reports("PipedInputStream_UnconnectedRead", () -> {
            PipedInputStream in = new PipedInputStream();
            new PipedOutputStream().connect(in);
            in.available();
        }));
    }

    @Test
    void unconnectedWriteReportsWriteOnUnconnectedPipe() {
        // Writing through an unconnected output pipe is reported once; building the output on an
        // input connects them at construction.
        assertEquals(1, reports("PipedOutputStream_UnconnectedWrite", () -> new PipedOutputStream().write(1)));
        assertEquals(0, reports("PipedOutputStream_UnconnectedWrite",
                () -> new PipedOutputStream(new PipedInputStream()).write(1)));
    }

    @Test
    void singleThreadReportsOneThreadOnBothEnds() {
        // One thread both writes and reads the same pipe, which the rule reports once.
        assertEquals(1, reports("PipedStream_SingleThread", () -> {
            PipedOutputStream out = new PipedOutputStream();
            PipedInputStream in = new PipedInputStream(out);
            out.write(1);
            in.read();
        }));
        // The write runs in its own thread and is joined before the read, so the two ends are used
        // by different threads and the byte is already in the pipe when this thread reads it.
        assertEquals(0, reports("PipedStream_SingleThread", () -> {
            PipedInputStream in = new PipedInputStream();
            PipedOutputStream out = new PipedOutputStream(in);
            Thread writer = new Thread(() -> {
                try {
                    out.write(1);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
            writer.start();
            writer.join();
            in.read();
        }));
    }

    @Test
    void unreadAheadLimitReportsUnreadIntoAFullBuffer() {
        assertEquals(1, reports("PushbackInputStream_UnreadAheadLimit", () -> {
            // The default pushback buffer holds one byte: the first unread fills it and unread(0)
            // overflows it, which is the one report.
            PushbackInputStream in = new PushbackInputStream(new ByteArrayInputStream(new byte[4]));
            in.unread(in.read());
            in.unread(0);
        }));
        assertEquals(0, reports("PushbackInputStream_UnreadAheadLimit", () -> {
            // With room for 2: read gets 2 bytes, unread puts them back (buffer full), read takes
            // the same 2 again (buffer empty), so the second unread of 2 fits.
            PushbackInputStream in = new PushbackInputStream(new ByteArrayInputStream(new byte[4]), 2);
            byte[] two = new byte[2];
            in.unread(two, 0, in.read(two));
            in.read(two);
            in.unread(two);
        }));
    }

    @Test
    void randomAccessFileReportsReadAfterClose() throws IOException {
        // One temp file serves both cases, and deleteOnExit removes it when the JVM ends.
        File tmp = File.createTempFile("raf", ".bin");
        tmp.deleteOnExit();
        assertEquals(1, reports("RandomAccessFile_ManipulateAfterClose", () -> {
            RandomAccessFile f = new RandomAccessFile(tmp, "rw");
            f.close();
            // The read on the closed file throws an IOException, which reports swallows, and the
            // rule reports it once.
            f.read();
        }));
        assertEquals(0, reports("RandomAccessFile_ManipulateAfterClose", () -> {
            RandomAccessFile f = new RandomAccessFile(tmp, "rw");
            f.writeInt(1);
            f.close();
        }));
    }

    @Test
    void accessInvalidFieldReportsTheFieldOfTheWrongTokenType() {
        assertEquals(1, reports("StreamTokenizer_AccessInvalidField", () -> {
            // For input "12" the first token is a number, so reading sval is reported.
            StreamTokenizer x = new StreamTokenizer(new StringReader("12"));
            x.nextToken();
            String s = x.sval;
        }));
        assertEquals(0, reports("StreamTokenizer_AccessInvalidField", () -> {
            // Here each field matches its token: sval after the word, then nval after the number.
            StreamTokenizer x = new StreamTokenizer(new StringReader("word 12"));
            x.nextToken();
            String s = x.sval;
            x.nextToken();
            double d = x.nval;
        }));
    }

    @Test
    void writerManipulateAfterCloseExemptsStringWriter() {
        // Writing to a closed BufferedWriter is reported; a closed StringWriter is exempt, since
        // its close has no effect.
        assertEquals(1, reports("Writer_ManipulateAfterClose", () -> {
            BufferedWriter w = new BufferedWriter(new StringWriter());
            w.close();
            w.write('a');
        }));
        assertEquals(0, reports("Writer_ManipulateAfterClose", () -> {
            StringWriter w = new StringWriter();
            w.close();
            w.write('a');
        }));
    }

    /** A user program whose main ends with one descriptor created and never initialized. */
    static class DescriptorProgram {
        public static void main(String[] args) {
            // Two distinct descriptors are created, but only the Integer one gets an init event,
            // so the String descriptor is left uninitialized when main returns.
            ObjectStreamClass bare = ObjectStreamClass.lookup(String.class);
            ObjectStreamClass initialized = ObjectStreamClass.lookup(Integer.class);
            MultiSpec_1RuntimeMonitor.ObjectStreamClass_Initialize_createEvent(SP, bare);
            MultiSpec_1RuntimeMonitor.ObjectStreamClass_Initialize_createEvent(SP, initialized);
            MultiSpec_1RuntimeMonitor.ObjectStreamClass_Initialize_initEvent(SP, initialized);
        }
    }

    @Test
    void objectStreamClassInitializeReportsUninitializedDescriptorAtTheEndOfMain() {
        assertEquals(1, reports("ObjectStreamClass_Initialize", () -> DescriptorProgram.main(new String[0])));
    }

    @Test
    void nonSerializableReportsWritingTheException() {
        // Serializing an InvalidPropertiesFormatException is reported, and any IOException the
        // write throws is swallowed by reports; a String written the same way is not reported.
        assertEquals(1, reports("InvalidPropertiesFormatException_NonSerializable",
                () -> new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(new InvalidPropertiesFormatException("x"))));
        assertEquals(0, reports("InvalidPropertiesFormatException_NonSerializable",
                () -> new ObjectOutputStream(new ByteArrayOutputStream()).writeObject("x")));
    }
}
