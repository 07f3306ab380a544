/*
 * Holds one process-wide flag, off by default, that Java code reads as a plain static field.
 */
package app.settings

object SharedFlags {
    @JvmField var enabled: Boolean = false
}
