/*
 * Scheduler task wrapping a Runnable: run executes it, then calls context.afterTask even if it
 * throws; toString adds its identity hash.
 */
package dispatch

internal class DispatchTask(
    @JvmField val block: Runnable,
    time: Long,
    context: TaskContext
) : TaskBase(time, context) {

    override fun run() {
        try {
            block.run()
        } finally {
            context.afterTask()
        }
    }

    override fun toString(): String {
        return "Task[" + block.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(block)) + ", $submissionTime, $context]"
    }
}
