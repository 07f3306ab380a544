package dispatch

import java.io.Closeable
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A pool of worker threads named "<schedulerName>-worker-N" that runs each block as a [DispatchTask].
 * A block dispatched from one of its own workers without tailDispatch runs next, before the queued
 * ones; every other block joins the end of the queue.
 */
internal class TaskScheduler(
    corePoolSize: Int,
    maxPoolSize: Int,
    idleTimeNanos: Long,
    private val schedulerName: String
) : Executor, Closeable {
    private val threadCount = AtomicInteger()
    private val workers = ThreadLocal<TaskScheduler?>()
    private val runNext = ThreadLocal<Boolean>()

    private val queue = object : LinkedBlockingDeque<Runnable>() {
        override fun offer(e: Runnable): Boolean =
            if (runNext.get() == true) offerFirst(e) else offerLast(e)
    }

    private val pool = ThreadPoolExecutor(
        corePoolSize, maxPoolSize, idleTimeNanos, TimeUnit.NANOSECONDS, queue
    ) { runnable ->
        Thread({ workers.set(this); runnable.run() }, "$schedulerName-worker-${threadCount.incrementAndGet()}")
            .apply { isDaemon = true }
    }.apply { if (idleTimeNanos > 0) allowCoreThreadTimeOut(true) }

    override fun execute(command: Runnable) = dispatch(command)

    fun dispatch(block: Runnable, context: TaskContext = SchedulerDefaults.NON_BLOCKING, tailDispatch: Boolean = false) {
        val task = if (block is TaskBase) {
            block.also { it.submissionTime = System.nanoTime(); it.context = context }
        } else {
            DispatchTask(block, System.nanoTime(), context)
        }
        runNext.set(!tailDispatch && workers.get() === this)
        try {
            pool.execute(task)
        } finally {
            runNext.set(false)
        }
    }

    override fun close() {
        pool.shutdown()
    }

    override fun toString() = "$schedulerName@${Integer.toHexString(System.identityHashCode(this))}"
}
