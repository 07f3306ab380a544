/*
 * Checks that StreamUtils.toByteArray reads a stream to its end and returns exactly its bytes.
 * This holds when reads come back short, when the stream is empty, and when its length sits at or
 * just past a 128-byte boundary.
 */
package app.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class StreamUtilsTest {

    @Test
    public void toByteArrayJoinsManyChunksFromShortReads() throws IOException {
        byte[] data = new byte[70_000];
        // A varying pattern makes any misplaced byte fail the comparison.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31);
        // a stream that hands out at most 100 bytes per read call
        InputStream slow = new ByteArrayInputStream(data) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // Each read is capped at 100 bytes, so 70,000 bytes take 700 reads and the result
                // must be joined from many partial reads.
                return super.read(b, off, Math.min(len, 100));
            }
        };
        assertArrayEquals(data, StreamUtils.toByteArray(slow));
    }

    @Test
    public void toByteArrayOfShortAndEmptyStreams() throws IOException {
        assertEquals(0, StreamUtils.toByteArray(new ByteArrayInputStream(new byte[0])).length);
        // exactly one full first chunk (128 bytes), and one byte past it
        assertArrayEquals(new byte[128], StreamUtils.toByteArray(new ByteArrayInputStream(new byte[128])));
        assertArrayEquals(new byte[129], StreamUtils.toByteArray(new ByteArrayInputStream(new byte[129])));
    }
}
