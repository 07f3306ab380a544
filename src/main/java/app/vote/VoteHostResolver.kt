package app.vote

import androidx.fragment.app.Fragment
import app.decor2.DecorLookup

/**
 * Finds the vote screen that opened a dialog: the nearest parent fragment, else the activity,
 * that is an ActivityView; null when the dialog was opened elsewhere.
 */
class VoteHostResolver {

    fun resolve(fragment: Fragment): ActivityView? =
        DecorLookup.findFragment<ActivityView>(fragment) ?: fragment.activity as? ActivityView

    companion object {
        val resolver = VoteHostResolver()
    }
}
