package app.vote

import androidx.fragment.app.Fragment

/**
 * Finds the vote screen that opened a dialog: the nearest parent fragment, else the activity,
 * that is an ActivityView; null when the dialog was opened elsewhere.
 */
class VoteHostResolver {

    fun resolve(fragment: Fragment): ActivityView? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is ActivityView) {
                return parent
            }
            parent = parent.parentFragment
        }
        return fragment.activity as? ActivityView
    }

    companion object {
        val resolver = VoteHostResolver()
    }
}
