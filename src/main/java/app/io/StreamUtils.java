/*
 * Reads an InputStream to its end into a single byte array. readChunks fills a queue of buffers
 * whose sizes grow as more data arrives, and joinChunks copies the filled bytes into one array of
 * the exact total length. The total is capped at 2147483639 bytes.
 */
package app.io;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

import com.google.common.math.IntMath;

public final class StreamUtils {
    private static final OutputStream nullStream = new OutputStream() {
        @Override
        public void write(int b) {
        }

        @Override
        public void write(byte[] buffer) {
            Preconditions.checkNotNull(buffer);
        }

        @Override
        public void write(byte[] buffer, int offset, int length) {
            Preconditions.checkNotNull(buffer);
            Preconditions.checkPositionIndexes(offset, offset + length, buffer.length);
        }

        @Override
        public String toString() {
            return "ByteStreams.nullOutputStream()";
        }
    };

    /**
     * The last chunk may be only partly filled, so each copy takes min(remaining, chunk length).
     * For chunks of 128 and 512 with totalLength 300, Arrays.copyOf sizes the first to 300, and
     * the last 172 bytes come from the second. A first chunk of exactly totalLength is returned
     * without copying.
     */
    private static byte[] joinChunks(Queue<byte[]> queue, int totalLength) {
        if (queue.isEmpty()) {
            return new byte[0];
        }
        byte[] first = queue.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] next = queue.remove();
            int min = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, min);
            remaining -= min;
        }
        return result;
    }

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        Preconditions.checkNotNull(inputStream);
        return readChunks(inputStream, new ArrayDeque(20), 0);
    }

    private static byte[] readChunks(InputStream inputStream, Queue<byte[]> queue, int totalLength) throws IOException {
        // Starts at twice the highest power of two in the bytes read so far, clamped to the range
        // 128 to 8192. A fresh read with totalLength 0 starts at 128.
        int chunkSize = Math.min(8192, Math.max(128, Integer.highestOneBit(totalLength) * 2));
        // 2147483639 is the largest array size the VM can reliably allocate
        while (totalLength < 2147483639) {
            // Shrinks the final chunk so the running total can never pass the cap.
            int size = Math.min(chunkSize, 2147483639 - totalLength);
            byte[] chunk = new byte[size];
            queue.add(chunk);
            int offset = 0;
            // A single read may return fewer bytes than requested, so the chunk is filled in a
            // loop. End of stream at any point ends the whole read.
            while (offset < size) {
                int read = inputStream.read(chunk, offset, size - offset);
                if (read == -1) {
                    return joinChunks(queue, totalLength);
                }
                offset += read;
                totalLength += read;
            }
            // Chunks grow fast while small, then double
            chunkSize = IntMath.saturatedMultiply(chunkSize, chunkSize < 4096 ? 4 : 2);
        }
        // The cap has been reached. Any further byte means the data cannot fit in one array, while
        // a stream that ends exactly at the cap still succeeds.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(queue, 2147483639);
    }
}
