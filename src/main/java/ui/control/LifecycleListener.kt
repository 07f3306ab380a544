/*
 * Callbacks for showing messages and starting or cancelling a loading indicator.
 */
package ui.control

interface LifecycleListener {
    fun showMessage(msg: String)

    fun cancelLoading()

    fun postShowLoading()
}
