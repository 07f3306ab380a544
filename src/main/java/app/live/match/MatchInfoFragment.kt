/*
 * Shows a match's technical statistics in a vertical list, optionally headed by team names and
 * logos. Data is pushed in through showMatchInfo or pulled from the object ActiveListenerLocator
 * returns for this fragment when a resume finishes. onFirstResume creates the adapter and must run
 * before showMatchInfo fills it. The last match shown is kept so that a resume with equal data
 * does not rebind.
 */
package app.live.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.ActivityCallback
import app.base2.BaseFragment
import app.binding.MatchTechnicalStatisticsBinding
import app.decor2.ActiveListenerLocator
import app.ui.image2.ImageLoader2
import app.live.listener.MatchInfoListener
import livescore.model.MatchDetail
import livescore.model.MatchInfo
import livescore.model.MatchListItem
import ui.match.TechnicalStatisticsAdapter

class MatchInfoFragment : BaseFragment(), ActivityCallback, MatchInfoListener {

    private lateinit var mBinding: MatchTechnicalStatisticsBinding
    private lateinit var mAdapter: TechnicalStatisticsAdapter
    /**
     * Holds the last match passed to showMatchInfo, null included; onResumeFinished compares
     * against it to skip redundant rebinds.
     */
    private var matchInfo: MatchInfo? = null

    override fun showMatchInfo(matchInfo: MatchInfo?) {
        this.matchInfo = matchInfo
        if (matchInfo != null) {
            // Header views are bound only when the labelVisible argument is set, matching the
            // visibility chosen in onFirstResume.
            if (isLabelVisible()) {
                ImageLoader2.loadImage(
                    requestManager2,
                    matchInfo.getHomeTeamLogo(),
                    mBinding.homeTeamLogo,
                    -1,
                    -1
                )
                mBinding.homeTeamName.text = matchInfo.getHomeTeamName()
                mBinding.awayTeamName.text = matchInfo.getAwayTeamName()
                ImageLoader2.loadImage(
                    requestManager2,
                    matchInfo.getAwayTeamLogo(),
                    mBinding.awayTeamLogo,
                    -1,
                    -1
                )
            }
            // MatchDetail and MatchListItem each expose statistics separately; any other MatchInfo
            // falls through to the empty state.
            if (matchInfo is MatchDetail) {
                val technicalStatistics = matchInfo.getTechnicalStatistics()
                if (!technicalStatistics.isNullOrEmpty()) {
                    mAdapter.setList(technicalStatistics)
                    // Returning here skips the empty-state reset below, which runs for null input,
                    // other types, or null or empty statistics.
                    return
                }
            } else if (matchInfo is MatchListItem) {
                val technicalStatistics = matchInfo.getTechnicalStatistics()
                if (!technicalStatistics.isNullOrEmpty()) {
                    mAdapter.setList(technicalStatistics)
                    return
                }
            }
        }
        mAdapter.setList(ArrayList())
        mAdapter.setEmptyView(createEmptyView())
    }

    override fun createContentView(inflater: LayoutInflater): View {
        mBinding = MatchTechnicalStatisticsBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onResumeFinished() {
        val data = ActiveListenerLocator[this]?.getData()
        if (data != null) {
            if (data is MatchInfo) {
                // The != check uses equals, so an equal object leaves the current list untouched.
                if (matchInfo != data) {
                    showMatchInfo(data)
                }
            } else {
                // Data that is not a MatchInfo and missing data both end in the empty view.
                showMatchInfo(null)
            }
        } else {
            showMatchInfo(null)
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        mAdapter = TechnicalStatisticsAdapter(ArrayList())
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        // The label group is hidden with GONE so it takes no space when labels are off.
        mBinding.labelGroup.visibility = if (isLabelVisible()) View.VISIBLE else View.GONE
    }

    private fun isLabelVisible(): Boolean {
        // Defaults to false when the argument is absent.
        return ensureArguments().getBoolean("labelVisible", false)
    }

    companion object Factory {
        fun newInstance(labelVisible: Boolean, matchType: Int): MatchInfoFragment {
            return MatchInfoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("labelVisible", labelVisible)
                    putInt("matchType", matchType)
                }
            }
        }
    }
}
