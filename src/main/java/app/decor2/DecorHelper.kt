package app.decor2

import androidx.fragment.app.Fragment
import app.base.ActiveListener

/**
 * Finds the page that holds a fragment's data: the nearest parent fragment (or else the
 * activity) that is an ActiveListener. The fragment itself is never returned, so a page that is
 * itself an ActiveListener can ask for its own host.
 */
object DecorHelper {
    /** For Java callers: DecorHelper.helper.findActiveListener(fragment). */
    @JvmField
    val helper: DecorHelper = this

    @JvmStatic
    fun findActiveListener(fragment: Fragment): ActiveListener? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is ActiveListener) {
                return parent
            }
            parent = parent.parentFragment
        }
        return fragment.activity as? ActiveListener
    }

    @JvmStatic
    fun findDecor(fragment: Fragment): ActiveListener? = findActiveListener(fragment)
}

/** Same lookup as DecorHelper.findActiveListener. */
object ActiveListenerRegistry {
    @JvmStatic
    fun find(fragment: Fragment): ActiveListener? = DecorHelper.findActiveListener(fragment)
}

/** Same lookup as DecorHelper.findActiveListener, as ActiveListenerLocator[fragment]. */
object ActiveListenerLocator {
    @JvmStatic
    operator fun get(fragment: Fragment): ActiveListener? = DecorHelper.findActiveListener(fragment)
}
