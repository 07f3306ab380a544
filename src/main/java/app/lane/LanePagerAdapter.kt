/*
 * Supplies the lane pages for a match's stats pager, one GameFragment per lane. Each page gets the
 * game, match and source, and its tab position as lane index. The size of the title table sets the
 * page count. Game ids 1, 3 and 4 give five titled pages, and any other id gives one page with an
 * empty title.
 */
package app.lane

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R

class LanePagerAdapter(
    fragment: Fragment,
    private val gameId: Int,
    private val matchId: Int,
    private val source: String
) : FragmentStateAdapter(fragment) {

    /**
     * Game 2 and unknown ids share a single empty title, so the pager shows one page and its host
     * hides the tab bar.
     */
    private val laneTitles = when(gameId) {
        1 -> arrayOf(
            ResUtils.getAppString(R.string.lol_lane_top),
            ResUtils.getAppString(R.string.lol_lane_jungle),
            ResUtils.getAppString(R.string.lol_lane_mid),
            ResUtils.getAppString(R.string.lol_lane_bot),
            ResUtils.getAppString(R.string.lol_lane_support)
        )
        2 -> arrayOf("")
        3 -> arrayOf(
            ResUtils.getAppString(R.string.honor_king_lane_clash),
            ResUtils.getAppString(R.string.honor_king_lane_jungling),
            ResUtils.getAppString(R.string.honor_king_lane_mid),
            ResUtils.getAppString(R.string.honor_king_lane_farm),
            ResUtils.getAppString(R.string.honor_king_lane_roaming)
        )
        4 -> arrayOf(
            ResUtils.getAppString(R.string.dota2_lane_1),
            ResUtils.getAppString(R.string.dota2_lane_2),
            ResUtils.getAppString(R.string.dota2_lane_3),
            ResUtils.getAppString(R.string.dota2_lane_4),
            ResUtils.getAppString(R.string.dota2_lane_5)
        )
        else -> arrayOf("")
    }

    private val laneKeys = when(gameId) {
        1 -> arrayOf("top", "jun", "mid", "adc", "sup")
        2 -> arrayOf("")
        3 -> arrayOf("top", "jun", "mid", "adc", "sup")
        4 -> arrayOf("1", "2", "3", "4", "5")
        else -> arrayOf("")
    }

    /**
     * position must be below getItemCount(), otherwise the array access throws.
     */
    fun getLaneTitle(position: Int) = laneTitles[position]

    override fun getItemCount(): Int = laneTitles.size

    /**
     * The lane index is the tab position; for example, position 2 for game 1 is the page under the
     * mid-lane title.
     */
    override fun createFragment(position: Int): Fragment = GameFragment.newInstance(
        gameId = gameId,
        matchId = matchId,
        laneKey = position,
        source = source
    )
}
