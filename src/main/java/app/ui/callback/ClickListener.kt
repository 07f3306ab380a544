/*
 * Click callback that receives the clicked View itself.
 */
package app.ui.callback

import android.view.View

interface ClickListener {
    fun onViewClicked(view: View)
}
