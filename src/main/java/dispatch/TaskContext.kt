package dispatch

/**
 * What a dispatched task carries besides its block: afterTask is called once the block has run.
 */
interface TaskContext {
    fun afterTask()
}
