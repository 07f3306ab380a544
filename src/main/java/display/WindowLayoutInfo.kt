/*
 * Captures the window and screen traits once, at construction: a large-or-bigger screen layout,
 * tablet, notch and fullscreen. The values are never refreshed afterward, and fullscreen is
 * exposed through isFullscreen.
 */
package display

import android.content.Context
import android.content.res.Configuration
import android.view.Window
import screen.ScreenUtils

class WindowLayoutInfo(private val context: Context, private val window: Window) {
    /**
     * Masks screenLayout down to its size bits, so both LARGE and XLARGE count as large.
     */
    private var isLargeScreen = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    private var isTablet = ScreenUtils.isTablet(context)
    private var hasNotch = ScreenUtils.hasNotch(context, window)
    private var fullscreen = ScreenUtils.isFullscreen(window)

    fun isFullscreen(): Boolean = fullscreen
}
