/*
 * Glide target that shows whatever drawable a load produces (the loaded image, the error drawable
 * or the placeholder) as a TabLayout tab's icon. Each of the three callbacks logs an event, sets
 * the icon and then clears the tooltip on the tab's view.
 */
package app.ui.image2

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.tabs.TabLayout
import com.zalbenex.live.AppManager
import com.zalbenex.live.util.AppLog
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class TabIconTarget(private val view: TabLayout.Tab) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        // The identity hash, in hex, tells apart log lines from different tab instances.
        AppLog.debug("TabTarget", Integer.toHexString(System.identityHashCode(view)) + "  onResourceReady")
        view.setIcon(resource)
        TooltipCompat.setTooltipText(view.view, null)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (AppManager.isLogEnabled()) {
            AppLog.debug("TabTarget", Integer.toHexString(System.identityHashCode(view)) + "  onLoadFailed")
        }
        // The error drawable may be null, and then the tab is left with no icon.
        view.setIcon(errorDrawable)
        TooltipCompat.setTooltipText(view.view, null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        if (AppManager.isLogEnabled()) {
            AppLog.debug("TabTarget", Integer.toHexString(System.identityHashCode(view)) + "  onLoadCleared")
        }
        // Glide calls this when the request is cleared, so the old resource is replaced here and
        // no longer held by the tab.
        view.setIcon(placeholder)
        TooltipCompat.setTooltipText(view.view, null)
    }
}
