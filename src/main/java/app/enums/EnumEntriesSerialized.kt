/*
 * Serialization proxy that keeps only the array's enum class and rebuilds the entries list from
 * that class's constants when read back.
 */
package app.enums

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    private val enumClass: Class<E> = (entries::class.java.componentType!! as Class<E>)

    // Rebuilds the entries from the enum class's constants
    private fun readResolve(): Any {
        return enumEntries(enumClass.enumConstants)
    }

    private companion object {
        private const val serialVersionUID: Long = 0
    }
}
