/*
 * Checks the copyTo extension, which returns the number of bytes it copied. Also checks
 * closeFinally, which closes a Closeable and, when a cause is given, attaches the close error to
 * that cause instead of throwing it.
 */
package app.io2;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;

import org.junit.Test;

public class StreamsTest {

    @Test
    public void copyToCopiesEverythingAndCounts() throws IOException {
        byte[] data = new byte[10_001];
        // The last byte is non-zero, so a copy missing the tail would fail.
        data[10_000] = 7;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // a buffer smaller than the data makes several rounds
        assertEquals(10_001L, StreamsKtKt.copyTo(new ByteArrayInputStream(data), out, 4096));
        assertArrayEquals(data, out.toByteArray());
    }

    @Test
    public void closeFinallyKeepsTheFirstFailure() {
        IOException closeError = new IOException("close");
        Closeable failing = () -> { throw closeError; };
        RuntimeException cause = new RuntimeException("body");
        // With a cause, the close error goes onto the cause as suppressed and nothing is thrown.
        CloseablesKtKt.closeFinally(failing, cause);
        assertSame(closeError, cause.getSuppressed()[0]);

        // without a cause the close error propagates
        try {
            CloseablesKtKt.closeFinally(failing, null);
            fail();
        } catch (Exception e) {
            assertSame(closeError, e);
        }
        // A null Closeable must return without throwing.
        CloseablesKtKt.closeFinally(null, cause); // nothing to close
    }
}
