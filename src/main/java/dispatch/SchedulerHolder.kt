/*
 * Builds one process-wide scheduler, sized from SchedulerDefaults and named DefaultDispatcher,
 * when the holder is first used.
 */
package dispatch

/**
 * Holds the scheduler that [IoDispatcher] shares.
 */
internal object SchedulerHolder {
    @JvmField
    val defaultScheduler = SchedulerDispatcher(
        SchedulerDefaults.CORE_POOL_SIZE,
        SchedulerDefaults.MAX_POOL_SIZE,
        SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS,
        "DefaultDispatcher"
    )
}
