package app.diff;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AsyncDifferConfigTest {
    private final DiffUtil.ItemCallback<String> strings = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(String a, String b) {
            return a.equals(b);
        }

        @Override
        public boolean areContentsTheSame(String a, String b) {
            return a.equals(b);
        }
    };

    @Test
    public void configsWithoutExecutorsShareOneBackgroundPool() throws Exception {
        AsyncDifferConfig<String> first = new AsyncDifferConfig.Builder<>(strings).build();
        AsyncDifferConfig<String> second = new AsyncDifferConfig.Builder<>(strings).build();
        assertSame(first.getBackgroundThreadExecutor(), second.getBackgroundThreadExecutor());
        assertNull(first.getMainThreadExecutor());
        assertSame(strings, first.getDiffCallback());

        CountDownLatch ran = new CountDownLatch(1);
        first.getBackgroundThreadExecutor().execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
