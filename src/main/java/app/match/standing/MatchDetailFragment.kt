/*
 * Hosts one tab and pager page for each standings group of a match. On first resume it builds the
 * tabs adapter, links the tab bar to the pager and asks StandingPresenter for standings by match
 * type and id. The presenter returns its result through setData, which switches between the empty
 * placeholder and the pager.
 */
package app.match.standing

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import app.base2.PresenterFragment
import app.binding.MatchStandingsBinding
import app.base.ActiveListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import livescore.model.BasketballStandingWrapper

class MatchDetailFragment : PresenterFragment<StandingPresenter>(), MatchDataReceiver {
    private lateinit var mBinding: MatchStandingsBinding
    private lateinit var mAdapter: MatchTabsAdapter

    override fun createContentView(inflater: LayoutInflater): View {
        mBinding = MatchStandingsBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * The adapter is created and attached before loading starts because setData uses the lateinit
     * mAdapter.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        mAdapter = MatchTabsAdapter(this, getMatchType())
        mBinding.viewPager.adapter = mAdapter
        // autoRefresh is true, so tabs are rebuilt whenever the adapter's data changes. Tab titles
        // come from configureTab.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, true, false, ::configureTab).attach()
        loadData(null)
    }

    override fun createPresenter(): StandingPresenter {
        return StandingPresenter(this)
    }

    override fun getData(): Any? {
        return null
    }

    override fun loadData(runnable: Runnable?) {
        presenter.loadStandings(getMatchType(), getMatchId(), runnable)
    }

    /**
     * An empty list shows only the placeholder. A single group hides the tab bar. The offscreen
     * page limit equals the group count, so every page stays created.
     */
    override fun <T : Parcelable> setData(data: List<BasketballStandingWrapper<T>>) {
        if (data.isEmpty()) {
            mBinding.viewPager.visibility = View.GONE
            mBinding.tabLayout.visibility = View.GONE
            mBinding.emptyNest.visibility = View.VISIBLE
        } else {
            mBinding.tabLayout.visibility = if (data.size == 1) View.GONE else View.VISIBLE
            mBinding.emptyNest.visibility = View.GONE
            mBinding.viewPager.visibility = View.VISIBLE
            mBinding.viewPager.offscreenPageLimit = data.size
            // The list is cast unchecked to the element type that the adapter stores.
            mAdapter.setItems(data as MutableList<BasketballStandingWrapper<Parcelable>>)
        }
    }

    /**
     * Returns this fragment only while both the fragment and its page are resumed, and null
     * otherwise.
     */
    override fun getVisibleDataListener(): ActiveListener? {
        return if (!isResumed || !isPageResumed) {
            null
        } else {
            this
        }
    }

    /**
     * A missing matchId reads as 0 and a missing matchType as -1.
     */
    private fun getMatchId(): Int {
        return getArgumentBundle().getInt("matchId", 0)
    }

    private fun getMatchType(): Int {
        return getArgumentBundle().getInt("matchType", -1)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(mAdapter.getPageTitle(position))
    }

    companion object {
        /**
         * The argument keys must match the ones that getMatchId and getMatchType read.
         */
        fun newInstance(matchType: Int, matchId: Int): MatchDetailFragment {
            val fragment = MatchDetailFragment()
            val args = Bundle()
            args.putInt("matchId", matchId)
            args.putInt("matchType", matchType)
            fragment.arguments = args
            return fragment
        }
    }
}
