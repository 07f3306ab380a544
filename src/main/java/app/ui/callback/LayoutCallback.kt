/*
 * Hooks to add or clear trigger children, place a child within its l, t, r, b bounds, and end a
 * layout pass.
 */
package app.ui.callback

import ui.binding.ViewBindingTrigger

interface LayoutCallback {

    fun addChild(trigger: ViewBindingTrigger)

    fun removeAll()

    fun layoutChild(trigger: ViewBindingTrigger, changed: Boolean, l: Int, t: Int, r: Int, b: Int)

    fun finishLayout()
}
