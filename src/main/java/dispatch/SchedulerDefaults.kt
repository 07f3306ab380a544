package dispatch

import java.util.concurrent.TimeUnit

/**
 * Sizes and contexts of the shared scheduler.
 */
internal object SchedulerDefaults {
    /** Threads kept for CPU work: one per processor, at least two. */
    @JvmField
    val CORE_POOL_SIZE: Int = maxOf(2, Runtime.getRuntime().availableProcessors())

    /** The most threads the scheduler may ever start. */
    const val MAX_POOL_SIZE: Int = (1 shl 21) - 2

    /** An idle worker thread ends after this time. */
    @JvmField
    val IDLE_WORKER_KEEP_ALIVE_NS: Long = TimeUnit.SECONDS.toNanos(60)

    /** Context of ordinary work: nothing to do after the task. */
    @JvmField
    val NON_BLOCKING: TaskContext = object : TaskContext {
        override fun afterTask() {}

        override fun toString() = "Non-blocking"
    }
}
