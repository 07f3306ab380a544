/*
 * Singleton dispatcher that submits every block to the shared default scheduler with the
 * NON_BLOCKING context, and submits yields as tail dispatches.
 */
package dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.CoroutineDispatcher

object IoDispatcher : CoroutineDispatcher() {
    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        // Asking for at least MAX_POOL_SIZE returns this dispatcher unwrapped; values below 1 fail
        // the require above with IllegalArgumentException.
        if (parallelism >= SchedulerDefaults.MAX_POOL_SIZE) return this
        return super.limitedParallelism(parallelism)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) =
        SchedulerHolder.defaultScheduler.submit(block, SchedulerDefaults.NON_BLOCKING, tailDispatch = false)

    @OptIn(InternalCoroutinesApi::class)
    override fun dispatchYield(context: CoroutineContext, block: Runnable) =
        SchedulerHolder.defaultScheduler.submit(block, SchedulerDefaults.NON_BLOCKING, tailDispatch = true)
}
