package app.debug

import android.util.Log

/**
 * Writes a built debug message to the log, split into pieces that fit one logcat line.
 */
object LogWriter {
    private const val MAX_LENGTH = 4000

    @JvmStatic
    fun write(tag: String, content: String) {
        var start = 0
        do {
            val end = minOf(content.length, start + MAX_LENGTH)
            Log.d(tag, content.substring(start, end))
            start = end
        } while (start < content.length)
    }
}
