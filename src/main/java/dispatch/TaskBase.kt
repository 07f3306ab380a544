package dispatch

/**
 * A unit of work for [TaskScheduler]: the time it was submitted (System.nanoTime) and its context.
 */
internal abstract class TaskBase(
    @JvmField var submissionTime: Long,
    @JvmField var context: TaskContext
) : Runnable
