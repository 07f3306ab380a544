/*
 * Feeds ViewPager2 with one StandingsFragment per standings wrapper and supplies each wrapper's
 * title as the tab title.
 */
package app.match.standing

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import livescore.model.BasketballStandingWrapper

class MatchTabsAdapter(fragment: Fragment, private val matchType: Int) : FragmentStateAdapter(fragment) {
    private val items = ArrayList<BasketballStandingWrapper<Parcelable>>()

    fun getPageTitle(position: Int): String? {
        // A position past the end of the list returns null instead of throwing.
        return if (items.size > position) items[position].title else null
    }

    fun setItems(list: MutableList<BasketballStandingWrapper<Parcelable>>?) {
        items.clear()
        // Passing null throws here, after the old items have already been cleared.
        items.addAll(list!!)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        // A wrapper with a null list gets an empty list, so its page shows the empty view.
        return StandingsFragment.newInstance(matchType, item.list ?: ArrayList())
    }
}
