/*
 * Displays a football match lineup: team logos, names, coaches, formations, a pitch view and a
 * bench list of home and away players paired row by row. The match id is kept in the arguments
 * bundle under "id", and refresh passes it to the presenter's load. bindData, the LineupView
 * callback, stores the lineup and fills the views. Views are inflated in createContentView, and
 * onFirstResume must run before bindData because it creates the bench adapter and starts the first
 * load.
 */
package lineup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.PresenterFragment
import app.binding.FragmentFootballMatchLineupBinding
import app.ui.image2.ImageLoader2
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import app.base.ActiveListener
import livescore.model.FootballLineup
import livescore.model.LineupPlayer
import livescore.model.LineupPlayerPair
import ui.match.LineupBenchAdapter

class LineupFragment : PresenterFragment<LineupPresenter?>(), LineupView {

    /**
     * Stays null until onFirstResume, and bindData dereferences it with !!.
     */
    private var adapter2: LineupBenchAdapter? = null

    private lateinit var mBinding: FragmentFootballMatchLineupBinding
    /**
     * Last lineup given to bindData, which getData returns; null before the first bind.
     */
    private var data: FootballLineup? = null

    companion object {
        @JvmStatic
        fun newInstance(id: Int): LineupFragment {
            val fragment = LineupFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createContentView(inflater: LayoutInflater): View? {
        mBinding = FragmentFootballMatchLineupBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onFirstResume() {
        super.onFirstResume()
        mBinding.soccerField.setRequestManager(requestManager)
        adapter2 = LineupBenchAdapter(ArrayList(), requestManager)
        mBinding.recyclerBench.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerBench.adapter = adapter2
        // Starts the first load once the pitch view and the bench adapter exist, with no
        // completion callback.
        refresh(null)
    }

    override fun bindData(data: FootballLineup) {
        this.data = data
        ImageLoader2.load(requestManager, data.homeLogo, mBinding.homeTeamLogo, -1, -1)
        ImageLoader2.load(requestManager, data.awayLogo, mBinding.awayTeamLogo, -1, -1)
        // A null coach or formation is shown as "-" or "unknown" inside the formatted text.
        mBinding.homeCoach.text = ResUtils.getAppStringFormatted(R.string.show_coach, data.homeCoach ?: "-")
        mBinding.awayCoach.text = ResUtils.getAppStringFormatted(R.string.show_coach, data.awayCoach ?: "-")
        mBinding.homeTeamName.text=data.homeTeamName
        mBinding.awayTeamName.text=data.awayTeamName
        mBinding.homeTeamFormationLabel.text =
            ResUtils.getAppStringFormatted(R.string.show_formation, data.homeFormation ?: "unknown")
        mBinding.awayTeamFormationLabel.text =
            ResUtils.getAppStringFormatted(R.string.show_formation, data.awayFormation ?: "unknown")
        val list = ArrayList<LineupPlayerPair>()
        // A null lineup counts as empty, so that side contributes only null halves to the pairs.
        val homeLineup: List<LineupPlayer> = if (data.homeLineup != null) data.homeLineup!! else ArrayList()
        val awayList: List<LineupPlayer> = if (data.awayLineup != null) data.awayLineup!! else ArrayList()
        // Rows run up to the longer list; with 11 home and 9 away players, rows 9 and 10 get a
        // null away player.
        val size = homeLineup.size.coerceAtLeast(awayList.size)
        for (i in 0 until size) {
            if (i >= homeLineup.size) {
                list.add(LineupPlayerPair(null, awayList[i]))
            } else if (i >= awayList.size) {
                list.add(LineupPlayerPair(homeLineup[i], null))
            } else {
                list.add(LineupPlayerPair(homeLineup[i], awayList[i]))
            }
        }
        adapter2!!.setList(list)
        mBinding.soccerField.setData(data)
    }

    override fun onResumeFinished() {}

    /**
     * Reports this fragment as active only while both the fragment and its page are resumed.
     */
    override val active: ActiveListener?
        get() = if (isResumed && isPageResumed) {
            this
        } else null

    override fun createPresenter(): LineupPresenter {
        return LineupPresenter(this)
    }

    override fun getData(): Any? {
        return data
    }

    override fun refresh(runnable: Runnable?) {
        presenter!!.load(matchId, runnable)
    }

    val matchId: Int
        get() {
            // A missing "id" key reads as 0 from getInt.
            val bundle = ensureArguments()
            return bundle.getInt("id")
        }
}
