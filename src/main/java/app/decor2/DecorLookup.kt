package app.decor2

import androidx.fragment.app.Fragment
import app.base.ActiveListener

/**
 * Lookups a page makes in the fragments around it: the ActiveListener that holds the match
 * (as DecorHelper finds it), and the nearest enclosing fragment of a given type.
 */
object DecorLookup {
    @JvmStatic
    fun findActivityListener(fragment: Fragment): ActiveListener? = DecorHelper.findActiveListener(fragment)

    /** The nearest parent fragment that is a T; the fragment itself is not considered. */
    inline fun <reified T> findFragment(fragment: Fragment): T? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is T) {
                return parent
            }
            parent = parent.parentFragment
        }
        return null
    }
}
