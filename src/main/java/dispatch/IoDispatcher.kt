package dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.q_2

/**
 * Every block is submitted with NON_BLOCKING. Yield differs only by tailDispatch = true.
 */
object IoDispatcher : CoroutineDispatcher() {
    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        q_2.a(parallelism)
        // At or above MAX_POOL_SIZE, no narrower view is built and this object is returned.
        if (parallelism >= SchedulerDefaults.MAX_POOL_SIZE) return this
        return super.limitedParallelism(parallelism)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) =
        SchedulerHolder.defaultScheduler.submit(block, SchedulerDefaults.NON_BLOCKING, tailDispatch = false)

    override fun dispatchYield(context: CoroutineContext, block: Runnable) =
        SchedulerHolder.defaultScheduler.submit(block, SchedulerDefaults.NON_BLOCKING, tailDispatch = true)
}
