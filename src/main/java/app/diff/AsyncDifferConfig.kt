/*
 * Holds a main-thread executor, a background executor and a DiffUtil item callback. The nested
 * Builder fills in the background executor when none is set. It uses one two-thread pool that is
 * created lazily and shared by every builder.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig<T> (
    val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>
) {
    class Builder<T>(private val mDiffCallback: DiffUtil.ItemCallback<T>) {
        private var mainThreadExecutor: Executor? = null
        private var backgroundExecutor: Executor? = null

        fun build(): AsyncDifferConfig<T> {
            if (backgroundExecutor == null) {
                // one shared pool for every config that sets no executor of its own
                synchronized(executorLock) {
                    // The check runs inside the lock so that two concurrent first builds cannot
                    // each create a pool. Later builds reuse the one already made.
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundExecutor = defaultExecutor
            }
            return AsyncDifferConfig(mainThreadExecutor, backgroundExecutor!!, mDiffCallback)
        }

        companion object {
            private val executorLock = Any()
            private var defaultExecutor: Executor? = null
        }
    }
}
