/*
 * Fragment for one match's header, showing status, competition, kick-off time, teams, scores and
 * logos, plus a collect toggle. The create factory stores the match type, id and an optional
 * parcelled detail in the arguments, and the getters below re-read them on every access. On first
 * resume the fragment wires the buttons and shows any parcelled detail. Every later
 * resume-finished pulls the latest MatchInfo from ActiveListenerRegistry. All rendering goes
 * through showMatchInfo, which does nothing unless the fragment is resumed.
 */
package app.ui.match

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base2.PresenterFragment
import app.binding.FragmentMatchDetailBinding
import app.collect.CollectHelper
import app.decor2.ActiveListenerRegistry
import app.decor2.MatchStatusFormatter
import app.ui.image2.ImageLoader2
import com.zalbenex.live.AppManager
import com.zalbenex.live.ui.match.model.MatchDetailBase
import livescore.model.MatchDetail
import livescore.model.MatchInfo
import livescore.model.MatchListItem

class MatchDetailFragment : PresenterFragment<MatchDetailPresenter>(), MatchDetailView {

    /**
     * Falls back to 0 when the key is absent.
     */
    private val matchId: Int get() = ensureArguments().getInt("matchId", 0)

    /**
     * Falls back to 2 when the key is absent. The value feeds both the status formatter and the
     * collect request.
     */
    private val matchType: Int get() = ensureArguments().getInt("matchType", 2)

    /**
     * On API 33 and up the typed overload is used. Older versions need the deprecated untyped
     * call, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private val matchDetail: MatchDetailBase?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ensureArguments().getParcelable("matchDetail", MatchDetailBase::class.java)
        else ensureArguments().getParcelable("matchDetail")

    /**
     * Set in createContentView, so the resume hooks must not run before it, or access throws.
     */
    private lateinit var mBinding: FragmentMatchDetailBinding

    override fun createContentView(inflater: LayoutInflater): View {
        mBinding = FragmentMatchDetailBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onResumeFinished() {
        // Nothing happens if no listener is registered for this fragment. Listener data that is
        // not a MatchInfo is ignored.
        val listener = ActiveListenerRegistry.find(this) ?: return
        val data = listener.data
        if (data is MatchInfo) {
            showMatchInfo(data)
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        mBinding.backView.setOnClickListener {
            requireActivity().finish()
        }
        mBinding.collectView.setOnClickListener {
            AppManager.runChecked(requireActivity()) {
                // The current state goes in as 1 (collected) or 0. Only a successful reply updates
                // the toggle, from selfIsFavorite, so a failure leaves it as it was.
                CollectHelper.toggleCollect(presenter, matchId, matchType, if (mBinding.collectView.isSelected) 1 else 0) { success, _, _, _, selfIsFavorite ->
                    if (success) {
                        mBinding.collectView.isSelected = selfIsFavorite == 1
                    }
                }
            }
        }
        // The detail is null when create was given null, and then nothing is shown at this point.
        matchDetail?.let { showMatchInfo(it) }
    }

    override fun createPresenter() = MatchDetailPresenter(this)

    override fun showMatchInfo(info: MatchInfo?) {
        // Calls made while the fragment is not resumed are dropped, not queued.
        if (!isResumed) return

        if (info != null) {
            mBinding.stateText.text = MatchStatusFormatter.format(matchType, info.getState())
            // The collect flag is read only for these two subtypes. Any other MatchInfo leaves the
            // toggle unchanged.
            when (info) {
                is MatchDetail -> mBinding.collectView.isSelected = info.isCollect == 1
                is MatchListItem -> mBinding.collectView.isSelected = info.isCollect == 1
            }

            val leagueLogoUrl = info.getCompetitionLogo()
            ImageLoader2.load(requestManager2, leagueLogoUrl, mBinding.competitionLogo, -1, -1)
            mBinding.competitionNameText.text = info.getCompetitionName()

            mBinding.matchTimeText.text = info.getMatchTime()

            val homeLogoUrl = info.getHomeTeamLogo()
            ImageLoader2.load(requestManager2, homeLogoUrl, mBinding.homeLogo, -1, -1)
            mBinding.homeNameText.text = info.getHomeTeamName()
            // Scores are numbers and are shown through toString.
            mBinding.homeScoreText.text = info.getHomeScore().toString()

            mBinding.awayNameText.text = info.getAwayTeamName()
            mBinding.awayScoreText.text = info.getAwayScore().toString()

            val awayLogoUrl = info.getAwayTeamLogo()
            ImageLoader2.load(requestManager2, awayLogoUrl, mBinding.awayLogo, -1, -1)
        }
    }

    companion object {

        @JvmStatic
        fun create(matchType: Int, matchId: Int, detail: MatchDetailBase?): MatchDetailFragment {
            val fragment = MatchDetailFragment()
            val bundle = Bundle()
            bundle.putInt("matchId", matchId)
            bundle.putInt("matchType", matchType)
            bundle.putParcelable("matchDetail", detail)
            fragment.arguments = bundle
            return fragment
        }

    }
}
