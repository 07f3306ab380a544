/*
 * Coroutine dispatcher over one TaskScheduler built from the constructor's pool sizes, idle time
 * and name; that scheduler is also its Executor and is closed with it.
 */
package dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import java.util.concurrent.Executor

open class SchedulerDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleTimeNanos: Long,
    private val schedulerName: String
) : ExecutorCoroutineDispatcher() {
    /**
     * Created during construction, so a scheduler exists as soon as the dispatcher does.
     */
    private var scheduler = createScheduler()

    private fun createScheduler() = TaskScheduler(corePoolSize, maxPoolSize, idleTimeNanos, schedulerName)

    override val executor: Executor
        get() = scheduler

    override fun close() {
        scheduler.close()
    }

    /**
     * Dispatch the [block] using provided [TaskContext]
     */
    fun submit(block: Runnable, context: TaskContext, tailDispatch: Boolean) {
        scheduler.dispatch(block, context, tailDispatch)
    }

    /**
     * Plain dispatches pass only the block; yields add tailDispatch = true, while submit lets
     * callers supply their own TaskContext.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block)
    }

    @OptIn(InternalCoroutinesApi::class)
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, tailDispatch = true)
    }
}
