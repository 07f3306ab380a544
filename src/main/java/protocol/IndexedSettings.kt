/*
 * Stores up to ten integer settings indexed by id, with bit i of presentMask marking id i as set,
 * so a stored zero can be told apart from an absent value. set ignores ids outside 0..9. mergeFrom
 * copies only the ids the other instance has set, overwriting matching ones here. The typed
 * getters fall back to defaults when their id is absent.
 */
package protocol

/**
 * Array-backed settings container. A bitmask records which ids have been set.
 */
class IndexedSettings {
    private var presentMask = 0
    private val values = IntArray(HTTP2_SETTING_COUNT)

    fun mergeFrom(other: IndexedSettings) {
        for (i in 0 until HTTP2_SETTING_COUNT) {
            if (other.isSet(i)) set(i, other[i])
        }
    }

    operator fun set(id: Int, value: Int): IndexedSettings {
        if (id in 0 until HTTP2_SETTING_COUNT) {
            presentMask = presentMask or (1 shl id)
            values[id] = value
        }
        return this
    }

    /**
     * Returns 0 for an in-range id that was never set, and throws ArrayIndexOutOfBoundsException
     * for ids outside 0..9.
     */
    operator fun get(id: Int): Int = values[id]

    fun getTableSize(): Int {
        val id = HTTP2_SETTING_HEADER_TABLE_SIZE
        // Returns -1 when the header table size is absent. For example, after set(1, 4096) it
        // returns 4096.
        return if ((presentMask and (1 shl id)) != 0) values[id] else -1
    }

    fun getWindowSize(): Int {
        val id = HTTP2_SETTING_INITIAL_WINDOW_SIZE
        return if ((presentMask and (1 shl id)) != 0) values[id] else DEFAULT_INITIAL_WINDOW_SIZE
    }

    fun getMaxConcurrent(): Int {
        val id = HTTP2_SETTING_MAX_CONCURRENT_STREAMS
        return if ((presentMask and (1 shl id)) != 0) values[id] else Int.MAX_VALUE
    }

    /**
     * The caller supplies the fallback, so getFrameSize(16384) returns 16384 until id 5 is set.
     */
    fun getFrameSize(defaultValue: Int): Int {
        val id = HTTP2_SETTING_MAX_FRAME_SIZE
        return if ((presentMask and (1 shl id)) != 0) values[id] else defaultValue
    }

    fun isSet(id: Int): Boolean = (presentMask and (1 shl id)) != 0

    /**
     * Counts the set ids. Setting the same id twice still counts once, because only its bit is
     * recorded.
     */
    fun count(): Int = presentMask.countOneBits()

    companion object {
        private const val HTTP2_SETTING_COUNT = 10
        private const val HTTP2_SETTING_HEADER_TABLE_SIZE = 1
        private const val HTTP2_SETTING_MAX_CONCURRENT_STREAMS = 4
        private const val HTTP2_SETTING_MAX_FRAME_SIZE = 5
        private const val HTTP2_SETTING_INITIAL_WINDOW_SIZE = 7
        private const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
    }
}
