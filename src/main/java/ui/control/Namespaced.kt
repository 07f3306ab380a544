/*
 * Implemented by types that report a namespace string.
 */
package ui.control

interface Namespaced {
    fun getNameSpace(): String
}
