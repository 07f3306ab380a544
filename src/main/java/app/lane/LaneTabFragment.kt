/*
 * Hosts the lane pager for one match: it inflates a layout holding a tab bar and a view pager. On
 * first resume it builds a LanePagerAdapter from its own arguments and links tabs to pages. The
 * adapter is created only there, so setTabTitle must not run earlier. The tab mediator calls it
 * only after attach, which comes after the adapter is set. The fragment offers itself as active
 * listener only while both it and its page are resumed.
 */
package app.lane

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base2.PresenterFragment
import app.binding.EsportTeamBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.base.ActiveListener

class LaneTabFragment: PresenterFragment<MatchPresenter>(), LaneTabContract {

    private lateinit var mBinding: EsportTeamBinding

    override fun getData(): Any? = null

    companion object Factory {
        fun newInstance(gameId: Int, matchId: Int, source: String): LaneTabFragment {
            val fragment = LaneTabFragment()
            val bundle = Bundle()
            bundle.putInt("matchId", matchId)
            bundle.putInt("gameId", gameId)
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mAdapter: LanePagerAdapter

    private fun getGameId(): Int = ensureArguments().getInt("gameId", 0)

    private fun getMatchId(): Int = ensureArguments().getInt("matchId", 0)

    /**
     * Only inflates the layout; the pager setup waits for onFirstResume.
     */
    override fun createContentView(inflater: LayoutInflater): View {
        mBinding = EsportTeamBinding.inflate(inflater)
        return mBinding.root
    }

    private fun getSource(): String = ensureArguments().getString("source", "")
    override fun createPresenter(): MatchPresenter = MatchPresenter(this)


    override fun onFirstResume() {
        super.onFirstResume()
        mAdapter = LanePagerAdapter(
            this,
            gameId = getGameId(),
            matchId = getMatchId(),
            source = getSource()
        )
        // The tab bar is only shown when there is more than one lane page
        mBinding.tabLayout.visibility = if (mAdapter.itemCount > 1) View.VISIBLE else View.GONE
        mBinding.viewPager.adapter = mAdapter
        // Keeps every lane page alive; for example, five pages for game 1 means no page is
        // recreated when tabs switch.
        mBinding.viewPager.offscreenPageLimit = mAdapter.itemCount
        // autoRefresh true rebuilds the tabs when the adapter's data changes; smoothScroll false
        // makes a tab click jump straight to its page.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, true, false) { tab: TabLayout.Tab, position: Int ->
            setTabTitle(tab, position)
        }.attach()
        fetchData(null)
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = mAdapter.getLaneTitle(position)
    }

    /**
     * Only runs the given callback; each GameFragment requests its own data on first resume.
     */
    override fun fetchData(callback: Runnable?) {
        callback?.run()
    }

    /**
     * Returns null while either the fragment or its page is not resumed.
     */
    override fun getActiveListener(): ActiveListener? {
            if (isResumed && isPageResumed) {
                return this
            }
            return null
        }
}
