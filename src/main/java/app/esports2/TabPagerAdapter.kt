/*
 * Gives ViewPager2 one GameFragment per RoundInfo round, with the stage name as its title; setTabs
 * replaces the whole list and bumps a version that is packed into each item id.
 */
package app.esports2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.game.ui.GameFragment
import dalnedor.RoundInfo

class TabPagerAdapter(fragment: Fragment, private val gameId: Int, private val leagueId: Int) :
    FragmentStateAdapter(fragment) {

    private val tabs = ArrayList<RoundInfo>()

    private var version = 0L

    override fun createFragment(position: Int) =
        GameFragment.newInstance(gameId, leagueId, tabs[position].roundId)

    override fun getItemCount() = tabs.size

    /**
     * The version goes in the upper 32 bits and the position in the lower: version 1, position 2
     * gives 0x100000002. Ids from an older version fail containsItem, so their fragments are
     * recreated.
     */
    override fun getItemId(position: Int) = (version shl 32) or position.toLong()

    override fun containsItem(itemId: Long) =
        (itemId ushr 32) == version && (itemId and 0xFFFFFFFFL) < tabs.size

    fun getPageTitle(position: Int): String? {
        if (tabs.size > position) {
            return tabs[position].stageName
        }
        return null
    }

    fun setTabs(dataList: List<RoundInfo>) {
        tabs.clear()
        tabs.addAll(dataList)
        version++
        notifyDataSetChanged()
    }
}
