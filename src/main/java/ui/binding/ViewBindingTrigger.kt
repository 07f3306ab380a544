/*
 * Declares two boolean trigger states and a view id.
 */
package ui.binding

interface ViewBindingTrigger {
    fun isTriggerEnabled(): Boolean
    fun isTriggerActive(): Boolean
    fun getBindingTriggerViewId(): Int
}
