package livescore.model

/**
 * setFirst changes equals and hashCode, because data class equality includes first.
 */
data class PairState<P, out T>(private var first: P, private var second: T) {
    fun getFirst(): P = first

    fun getSecond(): T = second

    fun setFirst(first: P) {
        this.first = first
    }
}
