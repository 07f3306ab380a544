/*
 * Closes a nullable resource, adding any close failure to an existing cause as suppressed.
 */
package app.io2

import java.io.Closeable

fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
