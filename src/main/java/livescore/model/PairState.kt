/*
 * Pair whose first value is mutable and second read-only.
 */
package livescore.model

data class PairState<P, out T>(var first: P, val second: T) 
