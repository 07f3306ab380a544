package app.enums

import java.io.Serializable

/** An implementation of [EnumEntries] that works as a read-only list over the array of enum constants.
 */
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    /**
     * The identity check at the element's ordinal assumes entries is in ordinal order. A constant
     * of another enum gives false.
     */
    override fun contains(element: T): Boolean {
        // Check by ordinal that the element is indeed in this array
        return entries.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    /**
     * Each constant appears at most once, so its last index equals its first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    // Serialized through a proxy that holds only the enum class
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
