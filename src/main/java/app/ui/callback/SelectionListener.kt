/*
 * Reports a change in selection state together with the affected position.
 */
package app.ui.callback

interface SelectionListener {
    fun onSelectionChanged(isSelected: Boolean, position: Int)
}
