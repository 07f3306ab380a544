/*
 * Holds one title and event list per page and creates a MatchPageFragment for each position, which
 * reads its events back through getPageEvents.
 */
package live.match.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import livescore.model.EventInfo
import kotlin.Pair as Pair2

class MatchPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val pageData = mutableListOf<Pair2<String, List<EventInfo>>>()

    fun getPageEvents(position: Int): List<EventInfo> {
        // A position at or beyond the page count yields a fresh empty list.
        return if (pageData.isNullOrEmpty() || position >= pageData.size) {
            mutableListOf()
        } else {
            pageData[position].second
        }
    }

    fun getPageTitle(position: Int): String? {
        // Out-of-range positions give a null title.
        return if (pageData.size <= position) {
            null
        } else {
            pageData[position].first
        }
    }

    fun setData(dataList: List<Pair2<String, List<EventInfo>>>) {
        pageData.clear()
        pageData.addAll(dataList)
        // Full refresh makes the pager and tab mediator pick up the new page count and titles.
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        // Only the position is passed; the page fetches its events itself.
        return MatchPageFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return pageData.size
    }
}
