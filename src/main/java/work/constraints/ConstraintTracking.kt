/*
 * Extension helpers that complete a worker's result future, one with failure and one with retry,
 * each returning whether this call set the value; a future already completed returns false.
 */
package work.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

/**
 * Log tag for this worker, with WorkManager's standard prefix.
 */
private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

internal fun getTag(): String {
    return TAG
}

/**
 * Completes the future with a failure result.
 */
internal fun SettableFuture<ListenableWorker.Result>.matchesFirstConstraint(): Boolean {
    return checkFirstConstraint()
}

/**
 * Completes the future with a retry result.
 */
internal fun SettableFuture<ListenableWorker.Result>.matchesSecondConstraint(): Boolean {
    return checkSecondConstraint()
}

private fun SettableFuture<ListenableWorker.Result>.checkFirstConstraint(): Boolean {
    return this.set(ListenableWorker.Result.failure())
}

private fun SettableFuture<ListenableWorker.Result>.checkSecondConstraint(): Boolean {
    return this.set(ListenableWorker.Result.retry())
}
