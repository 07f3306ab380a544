/*
 * Gives static logging calls that each return at once unless LogConfig is enabled, then forward to
 * the configured logger, skipping the call if that logger is null. All error variants end in
 * Logger.error and differ only in message and throwable.
 */
package logging

object LogFacade{
    fun debug(tag: String, msg: String) {
        if (!LogConfig.isEnabled()) {
            return
        }
        LogConfig.getLogger()?.debug(tag, msg)
    }

    fun error(tag: String, msg: String) {
        if (!LogConfig.isEnabled()) {
            return
        }
        LogConfig.getLogger()?.error(tag, msg,null)
    }
    fun errorWithThrowable(tag: String, msg: String,e:Throwable) {
        if (!LogConfig.isEnabled()) {
            return
        }
        LogConfig.getLogger()?.error(tag, msg,e)
    }

    fun errorThrowable(tag: String,e:Throwable) {
        if (!LogConfig.isEnabled()) {
            return
        }
        // The exception's message may be null, which the nullable msg of Logger.error accepts.
        LogConfig.getLogger()?.error(tag, e.message,e)
    }

    fun info(tag: String, msg: String) {
        if (!LogConfig.isEnabled()) {
            return
        }
        LogConfig.getLogger()?.info(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        if (!LogConfig.isEnabled()) {
            return
        }
        LogConfig.getLogger()?.warn(tag, msg)
    }
}
