/*
 * Checks SimpleFuture's one-shot completion: the first setResult or cancel wins, and later ones
 * return false. It also checks that get blocks until a result arrives or the timeout passes.
 */
package com.zalbenex.live.util;

import static org.junit.Assert.*;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class SimpleFutureTest {

    @Test
    public void getWaitsForTheFirstResultOnly() throws Exception {
        SimpleFuture<String> future = new SimpleFuture<>();
        new Thread(() -> future.setResult("first")).start();
        assertEquals("first", future.get(5, TimeUnit.SECONDS));
        // A second result is refused, and get keeps returning the first.
        assertFalse(future.setResult("second"));
        assertEquals("first", future.get());
        assertTrue(future.isDone());
        assertFalse(future.cancel(true)); // already done
    }

    @Test
    public void cancelAndTimeout() throws Exception {
        SimpleFuture<String> future = new SimpleFuture<>();
        long start = System.nanoTime();
        try {
            future.get(100, TimeUnit.MILLISECONDS);
            throw new AssertionError("no timeout");
        } catch (TimeoutException expected) {
            // The check accepts 90 ms or more, 10 ms under the requested 100 ms.
            assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(90));
        }
        assertTrue(future.cancel(false));
        assertFalse(future.cancel(false));
        assertTrue(future.isCancelled());
        // A cancelled future counts as done and accepts no result.
        assertFalse(future.setResult("late"));
        assertTrue(future.isDone());
    }
}
