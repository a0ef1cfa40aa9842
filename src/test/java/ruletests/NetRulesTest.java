/*
 * Runs pairs of java.net calls and checks how often each rule's monitor reports them. In each
 * pair, the first block should print no report for the rule and the second should print a known
 * number. Every block runs inside Reports.of, which captures standard error while the block runs,
 * and Reports.count counts the "Specification <rule> has been violated" lines for one rule. The
 * helper types provide objects in fixed shapes: TimeoutSocket changes its own timeout from inside
 * its streams, and GoodConnection and BadConnection differ only in whether they override
 * getPermission. Server sockets bind to the loopback address on port 0, so the system picks a free
 * port.
 */
package ruletests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.ContentHandler;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetPermission;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.jupiter.api.Test;

class NetRulesTest {
    /**
     * All bound sockets and addressed packets use the loopback address, so no test needs an
     * outside network.
     */
    static final InetAddress LO = InetAddress.getLoopbackAddress();

    /**
     * Needed because Runnable.run, which Reports.of takes, cannot throw the checked IOException
     * that socket calls declare.
     */
    interface IoCode {
        void run() throws IOException;
    }

    /**
     * Rethrows an IOException unchecked, so it passes out of Reports.of after standard error is
     * restored. An I/O failure then fails the test instead of being counted or swallowed.
     */
    static String reports(IoCode code) {
        return Reports.of(() -> {
            try {
                code.run();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /**
     * Each call makes a new temp file holding "hello" and returns an unconnected file: URL
     * connection to it, so the connect and content rules can be tested without a network. The file
     * is deleted when the JVM exits.
     */
    static URLConnection tempFileConnection() throws IOException {
        File f = File.createTempFile("net", ".txt");
        f.deleteOnExit();
        Files.writeString(f.toPath(), "hello");
        return f.toURI().toURL().openConnection();
    }

    /** A socket whose streams call setSoTimeout(during) from inside read and write, as a second thread would. */
    static final class TimeoutSocket extends Socket {
        /**
         * The timeout each stream call passes to setSoTimeout; with 0 the first test blocks expect
         * no report, and with 1000 they expect at least one.
         */
        final int during;
        /**
         * Sets the enclosing socket's timeout from inside read, then returns -1 (end of stream),
         * so no peer or connection is ever needed.
         */
        final InputStream in = new InputStream() {
            @Override
            public int read() throws IOException {
                setSoTimeout(during);
                return -1;
            }
        };
        /**
         * Sets the timeout from inside write and discards the byte.
         */
        final OutputStream out = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                setSoTimeout(during);
            }
        };

        TimeoutSocket(int during) {
            this.during = during;
        }

        /**
         * Returns the same prepared stream on every call instead of the socket's own, which would
         * need a connection.
         */
        @Override
        public InputStream getInputStream() {
            return in;
        }

        @Override
        public OutputStream getOutputStream() {
            return out;
        }
    }

    /**
     * Connects a client to s and accepts it on the same thread; this works because the client's
     * connection waits in the backlog until accept takes it. The empty body is intended: only the
     * connect and accept matter, and both sockets close on exit.
     */
    static void acceptOne(ServerSocket s) throws IOException {
        try (Socket c = new Socket(LO, s.getLocalPort()); Socket a = s.accept()) {
        }
    }

    /**
     * Passes a null URL to the superclass, does nothing on connect and overrides getPermission, so
     * creating one should not trigger the override rule.
     */
    static class GoodConnection extends URLConnection {
        GoodConnection() {
            super(null);
        }

        @Override
        public void connect() {
        }

        @Override
        public Permission getPermission() {
            return null;
        }
    }

    /**
     * Same as GoodConnection except that it inherits getPermission, which is the one difference
     * the rule checks.
     */
    static class BadConnection extends URLConnection {
        BadConnection() {
            super(null);
        }

        @Override
        public void connect() {
        }
    }

    @Test
    void contentHandlerGetContentReportsDirectCalls() {
        ContentHandler handler = new ContentHandler() {
            @Override
            public Object getContent(URLConnection c) {
                return "x";
            }
        };
        // Content fetched through a URLConnection must not count; the result for a file URL is
        // cast to InputStream and closed to release the file.
        String out = reports(() -> ((InputStream) tempFileConnection().getContent()).close());
        assertEquals(0, Reports.count(out, "ContentHandler_GetContent"), out);
        // Only a direct call on a handler counts; the null argument is fine because this handler
        // ignores it.
        out = reports(() -> handler.getContent(null));
        assertEquals(1, Reports.count(out, "ContentHandler_GetContent"), out);
    }

    @Test
    void datagramPacketLengthReportsRangesPastTheBuffer() {
        // With a 10-byte buffer, (10) ends at 10 and (2, 8) ends at 2+8=10, so both fit. (11) and
        // (4, 8) ending at 12 go past the end; each throws and is reported once, giving 2.
        byte[] buf = new byte[10];
        String out = Reports.of(() -> {
            new DatagramPacket(buf, 10);
            new DatagramPacket(buf, 2, 8);
        });
        assertEquals(0, Reports.count(out, "DatagramPacket_Length"), out);
        out = Reports.of(() -> {
            assertThrows(IllegalArgumentException.class, () -> new DatagramPacket(buf, 11));
            assertThrows(IllegalArgumentException.class, () -> new DatagramPacket(buf, 4, 8, LO, 9));
        });
        assertEquals(2, Reports.count(out, "DatagramPacket_Length"), out);
    }

    @Test
    void datagramPacketSetLengthCountsTheOffset() {
        DatagramPacket packet = new DatagramPacket(new byte[8], 8);
        String out = Reports.of(() -> {
            packet.setLength(8);
            // Moves the offset to 6, so the length now counts from there: 6+2=8 fits. The later
            // setLength(4) reaches 6+4=10, past the 8 bytes, so it throws and is reported.
            packet.setData(new byte[8], 6, 2);
            packet.setLength(2);
        });
        assertEquals(0, Reports.count(out, "DatagramPacket_SetLength"), out);
        out = Reports.of(() -> assertThrows(IllegalArgumentException.class, () -> packet.setLength(4)));
        assertEquals(1, Reports.count(out, "DatagramPacket_SetLength"), out);
    }

    @Test
    void multicastSocketTtlReportsOutOfRange() throws IOException {
        try (MulticastSocket s = new MulticastSocket(new InetSocketAddress(LO, 0))) {
            // 255 is the top of the allowed range and 256 is one past it.
            String out = reports(() -> s.setTimeToLive(255));
            assertEquals(0, Reports.count(out, "MulticastSocket_TTL"), out);
            out = Reports.of(() -> assertThrows(IllegalArgumentException.class, () -> s.setTimeToLive(256)));
            assertEquals(1, Reports.count(out, "MulticastSocket_TTL"), out);
        }
    }

    @Test
    void netPermissionActionsMustBeNull() {
        // The actions argument must be null; "read" in the second block is the single report.
        String out = Reports.of(() -> new NetPermission("getProxySelector", null));
        assertEquals(0, Reports.count(out, "NetPermission_Actions"), out);
        out = Reports.of(() -> new NetPermission("getCookieHandler", "read"));
        assertEquals(1, Reports.count(out, "NetPermission_Actions"), out);
    }

    @Test
    void netPermissionNameAllowsOnlyATrailingWildcard() {
        String out = Reports.of(() -> {
            // A lone "*" and a trailing ".*" are allowed. A "*" at the start, as in
            // "*.Authenticator", is reported.
            new NetPermission("*");
            new NetPermission("a.*");
        });
        assertEquals(0, Reports.count(out, "NetPermission_Name"), out);
        out = Reports.of(() -> new NetPermission("*.Authenticator"));
        assertEquals(1, Reports.count(out, "NetPermission_Name"), out);
    }

    @Test
    void serverSocketBacklogReportsNonPositiveValues() {
        String out = reports(() -> new ServerSocket(0, 50, LO).close());
        assertEquals(0, Reports.count(out, "ServerSocket_Backlog"), out);
        // Backlogs of 0 and -5, one through the constructor and one through bind, are each
        // reported once, giving 2. The calls themselves succeed, so no exception is expected.
        out = reports(() -> {
            new ServerSocket(0, 0, LO).close();
            try (ServerSocket s = new ServerSocket()) {
                s.bind(new InetSocketAddress(LO, 0), -5);
            }
        });
        assertEquals(2, Reports.count(out, "ServerSocket_Backlog"), out);
    }

    @Test
    void serverSocketLargeReceiveBufferReportsOnlyLargeBuffersOnBoundSockets() {
        String out = reports(() -> {
            try (ServerSocket s = new ServerSocket()) {
                // 128*1024 = 131072 bytes, set before binding, is not reported.
                s.setReceiveBufferSize(128 * 1024);
                s.bind(new InetSocketAddress(LO, 0));
            }
        });
        assertEquals(0, Reports.count(out, "ServerSocket_LargeReceiveBuffer"), out);
        out = reports(() -> {
            // The constructor binds at once, so the large buffer set here counts. Together with
            // the buffer set after the explicit bind below, the expected count is 2.
            try (ServerSocket s = new ServerSocket(0, 50, LO)) {
                s.setReceiveBufferSize(128 * 1024);
                s.setReceiveBufferSize(1000); // small: not reported again
            }
            try (ServerSocket s = new ServerSocket()) {
                s.bind(new InetSocketAddress(LO, 0));
                s.setReceiveBufferSize(128 * 1024);
            }
        });
        assertEquals(2, Reports.count(out, "ServerSocket_LargeReceiveBuffer"), out);
    }

    @Test
    void serverSocketPerformancePreferencesMustPrecedeBinding() {
        String out = reports(() -> {
            // Preferences set on an unbound socket before bind are fine; in the second block the
            // constructor has already bound the socket, so the call is reported once.
            try (ServerSocket s = new ServerSocket()) {
                s.setPerformancePreferences(0, 1, 2);
                s.bind(new InetSocketAddress(LO, 0));
            }
        });
        assertEquals(0, Reports.count(out, "ServerSocket_PerformancePreferences"), out);
        out = reports(() -> {
            try (ServerSocket s = new ServerSocket(0, 50, LO)) {
                s.setPerformancePreferences(0, 1, 2);
            }
        });
        assertEquals(1, Reports.count(out, "ServerSocket_PerformancePreferences"), out);
    }

    @Test
    void serverSocketPortReportsOutOfRange() {
        String out = reports(() -> new ServerSocket(0, 50, LO).close());
        assertEquals(0, Reports.count(out, "ServerSocket_Port"), out);
        // 70000 is above the largest port, 65535; the constructor throws and the value is reported
        // once.
        out = Reports.of(() -> assertThrows(IllegalArgumentException.class, () -> new ServerSocket(70000, 50, LO)));
        assertEquals(1, Reports.count(out, "ServerSocket_Port"), out);
    }

    @Test
    void serverSocketReuseAddressMustPrecedeBinding() {
        String out = reports(() -> {
            try (ServerSocket s = new ServerSocket()) {
                s.setReuseAddress(true);
                s.bind(new InetSocketAddress(LO, 0));
            }
        });
        assertEquals(0, Reports.count(out, "ServerSocket_ReuseAddress"), out);
        out = reports(() -> {
            // Binding first and then setting reuse-address is the single report. The first block
            // sets it before bind and gives none.
            try (ServerSocket s = new ServerSocket()) {
                s.bind(new InetSocketAddress(LO, 0));
                s.setReuseAddress(false);
            }
        });
        assertEquals(1, Reports.count(out, "ServerSocket_ReuseAddress"), out);
    }

    @Test
    void serverSocketSetTimeoutBeforeBlockingReportsATimeoutChangedBetweenAccepts() {
        String out = reports(() -> {
            // A timeout set once before both accepts is not reported. The second block changes it
            // between accepts and expects at least one report, not an exact count.
            try (ServerSocket s = new ServerSocket(0, 50, LO)) {
                s.setSoTimeout(2000);
                acceptOne(s);
                acceptOne(s);
            }
        });
        assertEquals(0, Reports.count(out, "ServerSocket_SetTimeoutBeforeBlocking"), out);
        out = reports(() -> {
            try (ServerSocket s = new ServerSocket(0, 50, LO)) {
                acceptOne(s);
                s.setSoTimeout(1000);
                acceptOne(s);
            }
        });
        assertTrue(Reports.count(out, "ServerSocket_SetTimeoutBeforeBlocking") > 0, out);
    }

    @Test
    void serverSocketTimeoutReportsNegativeValues() {
        String out = reports(() -> {
            try (ServerSocket s = new ServerSocket()) {
                // 500 and 0 (no timeout) are accepted; only -1 throws and is reported, so the
                // count is exactly 1. The socket need not be bound.
                s.setSoTimeout(500);
                s.setSoTimeout(0);
                assertThrows(IllegalArgumentException.class, () -> s.setSoTimeout(-1));
            }
        });
        assertEquals(1, Reports.count(out, "ServerSocket_Timeout"), out);
    }

    @Test
    void socketSetTimeoutBeforeBlockingInputReportsATimeoutSetDuringARead() {
        String out = reports(() -> {
            try (TimeoutSocket s = new TimeoutSocket(0)) {
                s.setSoTimeout(2000); // before getInputStream: no monitor yet, and none needed
                s.getInputStream().read(); // sets the timeout 0 inside: that sets none
            }
        });
        assertEquals(0, Reports.count(out, "Socket_SetTimeoutBeforeBlockingInput"), out);
        out = reports(() -> {
            // Here 1000 is set from inside the read, which is what this rule reports.
            try (TimeoutSocket s = new TimeoutSocket(1000)) {
                s.getInputStream().read();
            }
        });
        assertTrue(Reports.count(out, "Socket_SetTimeoutBeforeBlockingInput") > 0, out);
    }

    @Test
    void socketSetTimeoutBeforeBlockingOutputReportsATimeoutSetDuringAWrite() {
        String out = reports(() -> {
            try (TimeoutSocket s = new TimeoutSocket(0)) {
                OutputStream o = s.getOutputStream();
                // Set after getOutputStream but outside any write, so no report. The second
                // block's write sets 1000 from inside and is reported.
                s.setSoTimeout(2000);
                o.write(1);
            }
        });
        assertEquals(0, Reports.count(out, "Socket_SetTimeoutBeforeBlockingOutput"), out);
        out = reports(() -> {
            try (TimeoutSocket s = new TimeoutSocket(1000)) {
                s.getOutputStream().write(1);
            }
        });
        assertTrue(Reports.count(out, "Socket_SetTimeoutBeforeBlockingOutput") > 0, out);
    }

    @Test
    void socketTimeoutReportsNegativeValues() {
        String out = reports(() -> {
            try (Socket s = new Socket()) {
                // Same pattern as for ServerSocket: 1500 and 0 pass, and only -1 throws and
                // counts.
                s.setSoTimeout(1500);
                s.setSoTimeout(0);
                assertThrows(IllegalArgumentException.class, () -> s.setSoTimeout(-1));
            }
        });
        assertEquals(1, Reports.count(out, "Socket_Timeout"), out);
    }

    @Test
    void socketTrafficClassReportsOutOfRangeAndIpv4Bits() {
        String out = reports(() -> {
            try (Socket s = new Socket()) {
                s.bind(new InetSocketAddress(LO, 0));
                // 0x10 passes. 0x01 sets only the lowest bit and 256 is out of range; the test
                // expects one report for each, giving 2.
                s.setTrafficClass(0x10);
                s.setTrafficClass(0x01);
                assertThrows(IllegalArgumentException.class, () -> s.setTrafficClass(256));
            }
        });
        assertEquals(2, Reports.count(out, "Socket_TrafficClass"), out);
    }

    @Test
    void urlConnectionConnectReportsASecondConnect() {
        String out = reports(() -> {
            URLConnection c = tempFileConnection();
            c.connect();
            // getInputStream after an explicit connect does not count as a second connect.
            c.getInputStream().close();
        });
        assertEquals(0, Reports.count(out, "URLConnection_Connect"), out);
        out = reports(() -> {
            URLConnection c = tempFileConnection();
            // getContentLength opens the connection, so the explicit connect after it counts as a
            // second connect and is reported once.
            c.getContentLength();
            c.connect();
        });
        assertEquals(1, Reports.count(out, "URLConnection_Connect"), out);
    }

    @Test
    void urlConnectionOverrideGetPermissionReportsSubclassesWithoutIt() {
        // Construction alone is enough for this rule to report, so no method of either connection
        // is called.
        String out = Reports.of(() -> new GoodConnection());
        assertEquals(0, Reports.count(out, "URLConnection_OverrideGetPermission"), out);
        out = Reports.of(() -> new BadConnection());
        assertEquals(1, Reports.count(out, "URLConnection_OverrideGetPermission"), out);
    }

    @Test
    void urlConnectionSetBeforeConnectReportsOptionsSetAfterConnecting() {
        String out = reports(() -> {
            URLConnection c = tempFileConnection();
            // An option set before connect is fine; setReadTimeout after connect in the second
            // block is reported once.
            c.setUseCaches(false);
            c.connect();
        });
        assertEquals(0, Reports.count(out, "URLConnection_SetBeforeConnect"), out);
        out = reports(() -> {
            URLConnection c = tempFileConnection();
            c.connect();
            c.setReadTimeout(500);
        });
        assertEquals(1, Reports.count(out, "URLConnection_SetBeforeConnect"), out);
    }
}
