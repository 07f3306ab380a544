/*
 * Collects key/value lines in a buffer, padding keys shorter than keyWidth so the equals signs
 * line up. log then writes the whole text to LogWriter under a tag and clears the buffer so the
 * builder can be reused.
 */
package app.debug

class DebugLogBuilder(private var keyWidth: Int) {

    private val builder = StringBuilder()

    private val padding = "                                                          " +
            "                                          "

    fun add(key: String = "", value: String): DebugLogBuilder {
        if (key.isEmpty()) {
            builder.append("$value \n")
        } else if (key.length < keyWidth) {
            // With keyWidth 50, the key "id" gets 48 spaces before " = ".
            builder.append("$key${padding.subSequence(0, keyWidth - key.length)} = $value \n")
        } else {
            builder.append("$key = $value \n")
        }
        return this
    }

    fun log(tag: String) {
        val content = builder.toString()
        LogWriter.write(tag, content)
        builder.clear()
    }

    companion object {
        fun create(keyWidth: Int = 50): DebugLogBuilder {
            return DebugLogBuilder(keyWidth)
        }
    }
}
