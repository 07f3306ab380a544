/*
 * Checks MainDispatcherProvider's two executors: executeSerially runs tasks one after another in
 * submission order, and getExecutor posts work to the main looper. The first test blocks the
 * serial queue behind a gated task, so the thirty later tasks must queue up.
 */
package concurrent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainDispatcherProviderTest {

    @Test
    public void serialTasksRunOneAtATimeInOrder() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        MainDispatcherProvider provider = new MainDispatcherProvider(pool);
        // gate holds back the first task, and done counts the thirty that follow it.
        CountDownLatch gate = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(30);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        provider.executeSerially(() -> {
            try {
                // The 5-second wait caps how long the queue can stay blocked if the gate is never
                // opened.
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        for (int i = 0; i < 30; i++) {
            int n = i;
            provider.executeSerially(() -> {
                order.add(n);
                done.countDown();
            });
        }
        // While the first task waits on the gate, isSerial reports true; after the queue drains it
        // reports false.
        assertTrue(provider.getSerialExecutor().isSerial()); // tasks wait behind the first
        gate.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Although the pool has four threads, the tasks finished in the order 0 to 29.
        for (int i = 0; i < 30; i++) assertEquals(i, (int) order.get(i));
        assertFalse(provider.getSerialExecutor().isSerial());
        assertSame(provider.asDispatcher(), provider.asDispatcher());
        pool.shutdown();
    }

    @Test
    public void getExecutorPostsToTheMainThread() {
        // Runnable::run would run a task on the calling thread, so the checks below show that
        // getExecutor goes through the main looper and not through this executor.
        MainDispatcherProvider provider = new MainDispatcherProvider(Runnable::run);
        Thread[] ranOn = new Thread[1];
        provider.getExecutor().execute(() -> ranOn[0] = Thread.currentThread());
        assertNull(ranOn[0]); // posted, not run inline
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }
}
