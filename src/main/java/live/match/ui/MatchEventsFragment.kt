/*
 * Builds a tabbed pager of match events from the match the host activity currently holds. On
 * resume it reads that match through DecorLookup and rebuilds pages only when it differs from the
 * last one shown. showMatchData turns a MatchDetail's event list into one untitled page, or a
 * MatchListItem's per-period lists into titled pages, and hands them to MatchPagerAdapter. Each
 * MatchPageFragment later calls back through getEvents to fetch its own list by position. mAdapter
 * is assigned only in onFirstResume, so showMatchData with a non-null match, and getEvents, need
 * that to have run first.
 */
package live.match.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base2.BaseFragment
import app.binding.BasketballEventPagerBinding
import app.decor2.DecorLookup
import com.google.android.material.tabs.TabLayoutMediator
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import lb.MatchDataReceiver
import livescore.model.EventInfo
import livescore.model.MatchDetail
import livescore.model.MatchInfo
import livescore.model.MatchListItem
import kotlin.Pair as Pair2

class MatchEventsFragment : BaseFragment(), MatchDataReceiver, MatchEventsSource {

    private lateinit var mBinding: BasketballEventPagerBinding
    private lateinit var mAdapter: MatchPagerAdapter
    /**
     * Last match passed to showMatchData, compared in onResumeFinished so equal data does not
     * rebuild the pages.
     */
    private var matchData: MatchInfo? = null

    override fun createContentView(inflater: LayoutInflater): View {
        mBinding = BasketballEventPagerBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onResumeFinished() {
        val listener = DecorLookup.findActivityListener(this)
        val data = listener?.data
        when {
            data == null -> showMatchData(null)
            data !is MatchInfo -> showMatchData(null)
            // Data that is equal to the current match falls through every branch, so nothing is
            // redrawn.
            data != matchData -> showMatchData(data)
        }
    }

    override fun showMatchData(m: MatchInfo?) {
        matchData = m
        // A null match only clears matchData and returns, leaving whatever views are already shown
        // unchanged.
        if (matchData == null) {
            return
        }
        val list = mutableListOf<Pair2<String, List<EventInfo>>>()
        if (matchData is MatchDetail) {
            val liveList = (matchData as MatchDetail).tliveEvents
            if (!liveList.isNullOrEmpty()) {
                // The single page gets an empty title, which is never visible because the tab
                // strip is hidden when there is only one page.
                list.add(Pair2("", liveList.toMutableList()))
            }
        }

        // Per-period pages are only built when no single event list was added
        if (list.isEmpty() && matchData is MatchListItem) {
            val liveList = (matchData as MatchListItem).tlive
            if (!liveList.isNullOrEmpty()) {
                // Index picks the title: 0 to 3 are the four periods, 4 is overtime, 5 and above
                // get "unknown"; for example, three lists give three tabs titled part one, two and
                // three.
                liveList.forEachIndexed { index, eventInfos ->
                    val title = when (index) {
                        0 -> ResUtils.getAppString(R.string.part_one)
                        1 -> ResUtils.getAppString(R.string.part_two)
                        2 -> ResUtils.getAppString(R.string.part_three)
                        3 -> ResUtils.getAppString(R.string.part_four)
                        4 -> ResUtils.getAppString(R.string.match_overtime)
                        else -> {
                            "unknown"
                        }
                    }
                    list.add(
                        Pair2(
                            title!!,
                            eventInfos.filterNotNull().toMutableList()
                        )
                    )
                }
            }
        }
        // Reached when neither model type supplied any events, so only the empty view is shown.
        if (list.isNullOrEmpty()) {
            mBinding.viewPager.visibility = View.GONE
            mBinding.tabLayout.visibility = View.GONE
            mBinding.emptyNest.visibility = View.VISIBLE
        } else {
            // One page hides the tabs; two or more show them, e.g. four periods give four tabs.
            mBinding.tabLayout.visibility = if (list.size == 1) View.GONE else View.VISIBLE
            mBinding.emptyNest.visibility = View.GONE
            mBinding.viewPager.visibility = View.VISIBLE
            // A limit equal to the page count keeps every page created, so switching tabs does not
            // recreate them.
            mBinding.viewPager.offscreenPageLimit = list.size
            mAdapter.setData(list)
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        mAdapter = MatchPagerAdapter(this)
        val viewPager = mBinding.viewPager
        viewPager.adapter = mAdapter
        val tabLayout = mBinding.tabLayout
        // With auto-refresh on, tab titles are reapplied whenever setData notifies the adapter, so
        // they track the current pages.
        TabLayoutMediator(tabLayout, mBinding.viewPager, true, false) { tab, position ->
            tab.setText(mAdapter.getPageTitle(position))
        }.attach()
    }

    /**
     * eventType is used as a page position; a position past the last page returns an empty list
     * from the adapter.
     */
    override fun getEvents(eventType: Int): List<EventInfo> {
        return mAdapter.getPageEvents(eventType)
    }


    companion object {
        /**
         * Takes no arguments; an empty Bundle is still attached.
         */
        fun newInstance(): MatchEventsFragment {
            val fragment = MatchEventsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
