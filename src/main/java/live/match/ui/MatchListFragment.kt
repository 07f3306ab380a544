/*
 * Shows the current match's team names and logos above a single event list whose adapter depends
 * on the "matchType" argument. onFirstResume picks the adapter: 0 football events, 1 basketball
 * periods, anything else a placeholder. onResumeFinished pulls the match held by the activity and
 * calls showMatchData only when it changed. showMatchData fills the header, then fills the list
 * only when the match's model type matches the adapter's kind; every other case clears the list
 * and shows an empty view.
 */
package live.match.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.ActivityCallback
import app.base2.BaseFragment
import app.binding.LiveEventBinding
import app.decor2.DecorLookup
import app.ui.image2.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import livescore.model.EventInfo
import livescore.model.MatchDetail
import livescore.model.MatchInfo
import livescore.model.MatchListItem
import livescore.model.PairState
import lb.MatchDataReceiver
import ui.match.BasketballChapterAdapter
import ui.match.EmptyPlaceholderAdapter
import ui.match.FootballEventAdapter

class MatchListFragment : BaseFragment(), ActivityCallback, MatchDataReceiver {

    private lateinit var mBinding: LiveEventBinding
    /**
     * Last match shown, used to skip redrawing equal data on resume.
     */
    private var matchData: MatchInfo? = null

    override fun createContentView(inflater: LayoutInflater): View {
        mBinding = LiveEventBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onResumeFinished() {
        val listener = DecorLookup.findActivityListener(this)
        val data = listener?.data
        when {
            data == null -> showMatchData(null)
            data !is MatchInfo -> showMatchData(null)
            // Equal data matches no branch, so the header and list stay as they are.
            data != matchData -> showMatchData(data)
        }
    }

    override fun showMatchData(m: MatchInfo?) {
        matchData = m
        // The header is filled for any non-null match, even when the list below ends up empty.
        if (matchData != null) {
            ImageLoader2.load(
                getRequestManager2(),
                matchData!!.getHomeTeamLogo(),
                mBinding.homeTeamLogo,
                -1,
                -1
            )
            mBinding.homeTeamName.text = matchData!!.getHomeTeamName()

            mBinding.awayTeamName.text = matchData!!.getAwayTeamName()
            ImageLoader2.load(
                getRequestManager2(),
                matchData!!.getAwayTeamLogo(),
                mBinding.awayTeamLogo,
                -1,
                -1
            )


            if (matchData is MatchDetail) {
                val list = (matchData as MatchDetail).tliveEvents
                if (!list.isNullOrEmpty()) {
                    // MatchDetail events are only shown with the football adapter, i.e. matchType
                    // 0; the return skips the clearing at the end of the method.
                    if (mBinding.recyclerView.adapter is FootballEventAdapter) {
                        (mBinding.recyclerView.adapter as FootballEventAdapter).setList(list)
                        return
                    }
                }
            }

            if (matchData is MatchListItem) {
                val list = (matchData as MatchListItem).tlive
                if (!list.isNullOrEmpty()) {
                    // Period lists are used only with the basketball adapter, i.e. matchType 1.
                    if (mBinding.recyclerView.adapter is BasketballChapterAdapter) {
                        // Only the first period starts expanded
                        val groupList = list.filterNotNull().mapIndexed { index, events ->
                            PairState(index == 0, events.filterNotNull().toMutableList<EventInfo>())
                        }.toMutableList()
                        (mBinding.recyclerView.adapter as BasketballChapterAdapter).setList(groupList)
                        return
                    }
                }
            }
        }
        (mBinding.recyclerView.adapter as BaseQuickAdapter<*, *>).setList(null)
        (mBinding.recyclerView.adapter as BaseQuickAdapter<*, *>).setEmptyView(createEmptyView())
    }

    override fun onFirstResume() {
        super.onFirstResume()
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Must run before showMatchData, which casts the adapter.
        when (getMatchType()) {
            0 -> mBinding.recyclerView.adapter = FootballEventAdapter(mutableListOf())
            1 -> mBinding.recyclerView.adapter = BasketballChapterAdapter(mutableListOf())
            else -> {
                mBinding.recyclerView.adapter = EmptyPlaceholderAdapter(mutableListOf())
            }
        }
    }

    /**
     * A missing argument defaults to 2, which selects the placeholder adapter.
     */
    private fun getMatchType() = getArgumentBundle().getInt("matchType", 2)

    companion object {
        // matchType is stored in the arguments and read back by getMatchType.
        fun newInstance(matchType: Int): MatchListFragment {
            val fragment = MatchListFragment()
            val args = Bundle()
            args.putInt("matchType", matchType)
            fragment.arguments = args
            return fragment
        }
    }
}
