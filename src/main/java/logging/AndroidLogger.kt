/*
 * Implements Logger by passing each call to the matching android.util.Log level, with error also
 * passing the throwable.
 */
package logging

import android.util.Log

class AndroidLogger :Logger{
    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)

    }

    override fun error(tag: String, msg: String?, throwable: Throwable?) {
        Log.e(tag, msg,throwable)

    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

}
