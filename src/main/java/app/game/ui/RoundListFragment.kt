/*
 * Shows a match's rounds as tabs over a pager, with separate loading, empty and "developing"
 * placeholders. On first resume it builds the adapter, links the tab strip to the pager, shows the
 * loading state and asks RoundListPresenter for the score list. showRounds then decides which
 * single state is visible and passes the rounds to the adapter as tabs.
 */
package app.game.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base.ActiveListener
import app.base2.PresenterFragment
import app.binding.EsportRealtimeBinding
import app.esports2.TabPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dalnedor.RoundInfo

class RoundListFragment : PresenterFragment<RoundListPresenter>(), RoundListView {

    private lateinit var binding: EsportRealtimeBinding

    private lateinit var adapter: TabPagerAdapter

    /**
     * A null list shows the developing placeholder, and an empty list shows the empty placeholder.
     * Any other list shows the pager. For example, one round hides the tab strip and shows a
     * single page, while three rounds show three tabs.
     */
    override fun showRounds(data: List<RoundInfo>?) {
        if (data == null) {
            binding.viewpager.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.developingNest.visibility = View.VISIBLE
            binding.loadingNest.visibility = View.GONE
            binding.emptyNest.visibility = View.GONE
            return
        }
        if (data.isEmpty()) {
            binding.viewpager.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.developingNest.visibility = View.GONE
            binding.loadingNest.visibility = View.GONE
            binding.emptyNest.visibility = View.VISIBLE
            return
        }
        binding.tabLayout.visibility = if (data.size == 1) View.GONE else View.VISIBLE
        binding.viewpager.visibility = View.VISIBLE
        binding.developingNest.visibility = View.GONE
        binding.loadingNest.visibility = View.GONE
        binding.emptyNest.visibility = View.GONE
        // Here data has at least one item, so the limit is at least 1, which ViewPager2 requires.
        // With 3 rounds the limit is 3, so every round page stays built.
        binding.viewpager.offscreenPageLimit = data.size
        adapter.setTabs(data)
    }

    override fun getData(): Any? {
        return null
    }

    override fun getActiveListener(): ActiveListener? {
        // The fragment acts as the active listener only while both the fragment and its page are
        // resumed. Otherwise it returns null.
        if (isResumed&&isPageResumed) {
            return this
        }
        return null
    }

    override fun createPresenter(): RoundListPresenter {
        return RoundListPresenter(this)
    }

    override fun createContentView(inflater: LayoutInflater): View {
        binding = EsportRealtimeBinding.inflate(inflater)
        return binding.root
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The adapter is lateinit and created only here, so fetchData and showRounds must not
        // run before the first resume.
        adapter = TabPagerAdapter(this, getMatchId(), getGameId())
        binding.viewpager.adapter = adapter
        // With autoRefresh set to true, the mediator rebuilds the tabs whenever the adapter's data
        // changes. Each title comes from adapter.getPageTitle.
        TabLayoutMediator(binding.tabLayout, binding.viewpager, true,/* smoothScroll = */true) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
        fetchData(null)
        // The loading placeholder stays visible until a later showRounds call replaces it.
        binding.viewpager.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.developingNest.visibility = View.GONE
        binding.loadingNest.visibility = View.VISIBLE
        binding.emptyNest.visibility = View.GONE
    }

    override fun fetchData(runnable: Runnable?) {
        // The list is requested only while the adapter has no pages, and the runnable, which may
        // be null, is handed to the presenter. If pages already exist, the runnable runs at once
        // and nothing is reloaded.
        if (adapter.itemCount == 0) {
            presenter.getScoreList(getGameId(), getMatchId(), runnable)
        } else {
            runnable?.run()
        }
    }

    private fun getMatchId() = ensureArguments().getInt("matchId", 0)

    private fun getGameId() = ensureArguments().getInt("gameId", 0)

    companion object {
        // The parameters come as gameId then matchId, the reverse order of
        // GameFragment.newInstance.
        fun newInstance(gameId: Int, matchId: Int) = RoundListFragment().apply {
            arguments = Bundle().apply {
                putInt("matchId", matchId)
                putInt("gameId", gameId)
            }
        }
    }
}
