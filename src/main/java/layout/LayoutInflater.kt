/*
 * Inflates a layout resource with this ViewGroup's params, without attaching it.
 */
package layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate2(layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)
