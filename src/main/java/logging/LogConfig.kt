/*
 * Holds the shared AndroidLogger and a logging switch that starts off; setEnabled returns the
 * object for chaining.
 */
package logging

object LogConfig {
    private var logger: Logger? = AndroidLogger()
    private var enabled = false
    fun getLogger(): Logger? {
        return logger
    }

    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean): LogConfig {
        this.enabled = enabled
        return this
    }

}
