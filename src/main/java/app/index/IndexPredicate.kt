/*
 * Declares a yes-or-no test applied to a single integer index.
 */
package app.index

interface IndexPredicate {
    fun test(index: Int): Boolean
}
