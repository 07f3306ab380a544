/*
 * Four-level logging contract; only error takes a nullable message and a throwable.
 */
package logging

interface Logger {
    fun debug(tag: String, msg: String)
    fun warn(tag: String, msg: String)
    fun error(tag: String, msg: String?,throwable:Throwable?)
    fun info(tag: String, msg: String)
}
