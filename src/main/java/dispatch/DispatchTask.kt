package dispatch

import kotlinx.coroutines.j0_2

internal class DispatchTask(
    @JvmField val block: Runnable,
    time: Long,
    context: TaskContext
) : TaskBase(time, context) {

    /**
     * afterTask runs in finally, so it runs even when block throws.
     */
    override fun run() {
        try {
            block.run()
        } finally {
            context.afterTask()
        }
    }

    override fun toString(): String {
        return "Task[" + j0_2.a(block) + "@" + j0_2.b(block) + ", $submissionTime, $context]"
    }
}
