/*
 * Checks the defaults AsyncDifferConfig.Builder fills in when no executors are given. Such configs
 * share one background executor, leave the main-thread executor null and keep the given item
 * callback.
 */
package app.diff;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.DiffUtil;

import org.junit.Test;

public class AsyncDifferConfigTest {
    /**
     * Compares strings by equality for both identity and contents; it exists so the builder has a
     * callback.
     */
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
    public void configsWithoutExecutorsShareOneBackgroundPool() {
        AsyncDifferConfig<String> first = new AsyncDifferConfig.Builder<>(strings).build();
        AsyncDifferConfig<String> second = new AsyncDifferConfig.Builder<>(strings).build();
        // assertSame requires the very same executor instance from both builds, not two equal
        // pools.
        assertSame(first.getBackgroundThreadExecutor(), second.getBackgroundThreadExecutor());
        assertNull(first.getMainThreadExecutor());
        assertSame(strings, first.getDiffCallback());
    }
}
