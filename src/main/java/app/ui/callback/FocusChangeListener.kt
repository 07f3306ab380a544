/*
 * Reports a focus gain or loss along with the view concerned.
 */
package app.ui.callback

import android.view.View

interface FocusChangeListener {
    fun onFocusChange(view: View, hasFocus: Boolean)
}
