/*
 * Stops a piece of work through the launcher if it is still tracked after timeoutMillis, which
 * defaults to 90 minutes. The pending runnables are kept by token under a lock.
 */
package app.work.delay

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

class DelayedWorkTracker @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()

    private val pendingRunnables: MutableMap<StartStopToken, Runnable> = mutableMapOf()

    fun schedule(token: StartStopToken) {
        val runnable = Runnable { launcher.stopWork(token, 3) }
        // Scheduling the same token again replaces its map entry.
        synchronized(lock) { pendingRunnables[token] = runnable }
        // The delay is scheduled outside the lock. Only the map access needs guarding.
        runnableScheduler.scheduleWithDelay(timeoutMillis, runnable)
    }

    fun cancel(token: StartStopToken) {
        // The entry is removed under the lock and the timeout cancelled outside it. An unknown
        // token is a no-op.
        val runnable = synchronized(lock) { pendingRunnables.remove(token) }
        if (runnable != null) runnableScheduler.cancel(runnable)
    }
}
