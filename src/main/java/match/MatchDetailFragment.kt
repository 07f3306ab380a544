/*
 * Shows one match's score board and a grid of technical statistics, using a football board for a
 * MatchDetail and a basketball board for a MatchListItem. createContentView inflates one layout
 * and binds both score-board bindings to that same root. onFirstResume then installs the grid
 * layout manager, spacing decoration and adapter, so statistics only reach the grid when bindData
 * runs after it. bindData stores the info it gets, and onResumeFinished rebinds only when the
 * active listener holds different data. The fragment arguments "matchType" and "labelVisible", set
 * by createInstance, choose the column count and whether the team header is shown.
 */
package match

import ui.match.TechnicalCellAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.ActivityCallback
import app.base2.BaseFragment
import app.binding.FootballScoreBoardBinding
import app.binding.MatchScoreBoardBinding
import app.binding.MatchTechnicalBoardBinding
import com.blankj.utilcode.util.SizeUtils
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import app.decor2.DecorHelper
import app.ui.image2.ImageLoader2
import listener.MatchDataListener
import livescore.model.MatchDetail
import livescore.model.MatchInfo
import livescore.model.MatchListItem

class MatchDetailFragment : BaseFragment(), ActivityCallback, MatchDataListener {

  /**
   * Last value passed to bindData, null included; onResumeFinished compares against it with
   * equality so the same data is not bound twice.
   */
  private var matchData: MatchInfo? = null

  /**
   * Assigned only in createContentView; touching any of these three bindings before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var mBinding: MatchTechnicalBoardBinding
  private lateinit var mFootballScoreBinding: FootballScoreBoardBinding
  private lateinit var mBasketballScoreBinding: MatchScoreBoardBinding

  /**
   * Hides the football board, then fills names and per-quarter scores; the !! lookups throw if the
   * basketball board lacks those ids.
   */
  private fun bindBasketballScore(item: MatchListItem) {
    mFootballScoreBinding.footballScoreBoard.visibility = View.GONE
    mBasketballScoreBinding.basketballScoreBoard.visibility = View.VISIBLE
    //球队信息
    mBasketballScoreBinding.basketballScoreBoard.findViewById<TextView>(R.id.homeTeamName)!!.text =
      item.getHomeTeamName()
    mBasketballScoreBinding.basketballScoreBoard.findViewById<TextView>(R.id.awayTeamName)!!.text =
      item.getAwayTeamName()
    //得分
    val homeTeamScore = buildScoreArray(
      item.getHomeScores(),
      item.getHomeScoreTotal(),
      mBasketballScoreBinding.homeTeamScoreOvertime,
      mBasketballScoreBinding.overtimeLabel
    )
    // Both calls set visibility on the same overtimeLabel, so the away list, processed second,
    // decides whether that label is finally shown.
    val awayTeamScore = buildScoreArray(
      item.getAwayScores(),
      item.getAwayScoreTotal(),
      mBasketballScoreBinding.awayTeamScoreOvertime,
      mBasketballScoreBinding.overtimeLabel
    )
    // Indices 0–3 are the quarters, 4 is overtime and 5 is the total; a -1 entry is rendered as
    // "-".
    mBasketballScoreBinding.homeTeamScoreOne.text = formatScore(homeTeamScore[0])
    mBasketballScoreBinding.homeTeamScoreTwo.text = formatScore(homeTeamScore[1])
    mBasketballScoreBinding.homeTeamScoreThree.text = formatScore(homeTeamScore[2])
    mBasketballScoreBinding.homeTeamScoreFour.text = formatScore(homeTeamScore[3])
    mBasketballScoreBinding.homeTeamScoreOvertime.text = formatScore(homeTeamScore[4])
    mBasketballScoreBinding.homeTeamScoreTotal.text = formatScore(homeTeamScore[5])
    mBasketballScoreBinding.awayTeamScoreOne.text = formatScore(awayTeamScore[0])
    mBasketballScoreBinding.awayTeamScoreTwo.text = formatScore(awayTeamScore[1])
    mBasketballScoreBinding.awayTeamScoreThree.text = formatScore(awayTeamScore[2])
    mBasketballScoreBinding.awayTeamScoreFour.text = formatScore(awayTeamScore[3])
    mBasketballScoreBinding.awayTeamScoreOvertime.text = formatScore(awayTeamScore[4])
    mBasketballScoreBinding.awayTeamScoreTotal.text = formatScore(awayTeamScore[5])

    // The adapter is null until onFirstResume runs, and the type check then simply skips the
    // statistics.
    val adapter = mBinding.recyclerView.adapter
    if (adapter is TechnicalCellAdapter) {
      adapter.setList(item.getTechnicalStatistics())
    }
  }

  /**
   * Loads both logos through requestManager2 and writes names and total scores into the header
   * row.
   */
  private fun bindTeamHeader(item: MatchInfo) {
    ImageLoader2.loadImage(
      requestManager2,
      item.getHomeTeamLogo(),
      mBinding.homeTeamLogo,
      -1,
      -1
    )
    mBinding.homeTeamName.text = item.getHomeTeamName()
    mBinding.homeTeamScore.text = item.getHomeScore().toString()
    mBinding.awayTeamName.text = item.getAwayTeamName()
    mBinding.awayTeamScore.text = item.getAwayScore().toString()
    ImageLoader2.loadImage(
      requestManager2,
      item.getAwayTeamLogo(),
      mBinding.awayTeamLogo,
      -1,
      -1
    )
  }

  /**
   * Stage strings are stripped of brackets and split on commas, so "[1,0,2]" becomes
   * ["1","0","2"]: index 0 first half, 1 second half, 2 overtime, 3 penalties.
   */
  private fun bindFootballScore(item: MatchDetail) {
    val homeStageScore = item.getDetails()?.getHomeStageScore()?.replace("[", "")
      ?.replace("]", "")
      ?.split(",")
    val awayStageScore = item.getDetails()?.getAwayStageScore()?.replace("[", "")
      ?.replace("]", "")
      ?.split(",")
    // A missing state defaults to 20 and missing totals to 0.
    val matchState = item?.getDetails()?.getState() ?: 20
    val homeScore = item?.getDetails()?.getHomeScore() ?: 0
    val awayScore = item?.getDetails()?.getAwayScore() ?: 0
    // Every stage starts as "-", which is what shows for any stage the state thresholds below
    // never reach.
    var overtimeHomeScore = "-"
    var overtimeAwayScore = "-"
    var homeTeamPenaltyKickScore = "-"
    var awayTeamPenaltyKickScore = "-"
    var hasOvertime = false
    var hasPenaltyKick = false
    var firstHalfHomeScore = "-"
    var firstHalfAwayScore = "-"
    var secondHalfHomeScore = "-"
    var secondHalfAwayScore = "-"
    // Both lists must be present and non-empty; each higher state threshold (10, 13, 15, 19, 20)
    // unlocks the next stage.
    if (homeStageScore != null && homeStageScore.isNotEmpty()
      && awayStageScore != null && awayStageScore.isNotEmpty() && matchState >= 10
    ) {
      firstHalfHomeScore = homeStageScore[0]
      firstHalfAwayScore = awayStageScore[0]
      if (matchState >= 13) {
        if (homeStageScore.size >= 2 && awayStageScore.size >= 2) {
          secondHalfHomeScore = homeStageScore[1]
          secondHalfAwayScore = awayStageScore[1]
        }
        if (matchState >= 15) {
          // Overtime is taken only when full-time totals are level and both lists have a third
          // entry; e.g. totals 1–1 with "[0,1,2]" and "[1,0,2]" gives overtime "2"–"2".
          if (homeScore == awayScore && homeStageScore.size >= 3 && awayStageScore.size >= 3) {
            hasOvertime = true
            overtimeHomeScore = homeStageScore[2]
            overtimeAwayScore = awayStageScore[2]
          } else {
            overtimeHomeScore = "-"
            overtimeAwayScore = "-"
          }
          // -1 marks "no usable overtime number"; a parse failure resets both sides so they never
          // disagree.
          var homeOvertimeScore = -1
          var awayOvertimeScore = -1
          if (hasOvertime) {
            try {
              homeOvertimeScore = overtimeHomeScore.toInt()
              awayOvertimeScore = overtimeAwayScore.toInt()
            } catch (e: NumberFormatException) {
              homeOvertimeScore = -1
              awayOvertimeScore = -1
            }
          }
          if (matchState >= 19) {
            // Penalties require a parsed, level overtime pair and a fourth entry in both lists.
            if (homeOvertimeScore != -1 && homeOvertimeScore == awayOvertimeScore) {
              if (homeStageScore.size >= 4 && awayStageScore.size >= 4) {
                homeTeamPenaltyKickScore = homeStageScore[3]
                awayTeamPenaltyKickScore = awayStageScore[3]
                hasPenaltyKick = true
              }
            }
          }

          // Same -1 convention as the overtime pair; unparsed penalties stay -1 on both sides.
          var homePenaltyKickScore = -1
          var awayPenaltyKickScore = -1
          if (hasPenaltyKick) {
            try {
              homePenaltyKickScore = homeTeamPenaltyKickScore.toInt()
              awayPenaltyKickScore = awayTeamPenaltyKickScore.toInt()
            } catch (e: NumberFormatException) {
              homePenaltyKickScore = -1
              awayPenaltyKickScore = -1
            }
          }

          //结束后加时与点球比分均持平则都不显示
          if (matchState >= 20) {
            // With no penalties both penalty values are -1 and so equal; e.g. state 20, totals
            // 1–1, stages "[0,1,1]" and "[1,0,1]" give overtime 1–1, no fourth entry, so both
            // flags are cleared.
            if (homePenaltyKickScore == awayPenaltyKickScore && homeOvertimeScore == awayOvertimeScore) {
              hasOvertime = false
              hasPenaltyKick = false
            }
          }
        }
      }
    }

    // hasPenaltyKick is only set after a parsed overtime, and the reset above clears both flags
    // together, so the three branches below cover every reachable combination.
    val vm = mBinding.root.findViewById<View>(R.id.footballScoreBoard)!!
    vm.isVisible = true
    mBinding.root.findViewById<View>(R.id.basketballScoreBoard)?.isVisible = false
    if (!hasOvertime && !hasPenaltyKick) {
      // Without extra time the standard first- and second-half labels are used.
      vm.findViewById<View>(R.id.overtime)!!.isVisible = false
      vm.findViewById<View>(R.id.penalty)!!.isVisible = false
      vm.findViewById<TextView>(R.id.firstHalfMatchStateName)!!.text =
        ResUtils.getAppString(R.string.match_first_half)
      vm.findViewById<TextView>(R.id.secondHalfMatchStateName)!!.text =
        ResUtils.getAppString(R.string.match_second_half)
    } else if (hasOvertime && !hasPenaltyKick) {
      vm.findViewById<View>(R.id.overtime)!!.isVisible = true
      vm.findViewById<View>(R.id.penalty)!!.isVisible = false
      vm.findViewById<TextView>(R.id.firstHalfMatchStateName)!!.text =
        ResUtils.getAppString(R.string.match_first_half)
      vm.findViewById<TextView>(R.id.secondHalfMatchStateName)!!.text =
        ResUtils.getAppString(R.string.match_second_half)
    } else if (hasOvertime && hasPenaltyKick) {
      // When both extra stages show, the alternate half labels match_first_half_2 and
      // match_second_half_2 are used instead.
      vm.findViewById<View>(R.id.overtime)!!.isVisible = true
      vm.findViewById<View>(R.id.penalty)!!.isVisible = true
      vm.findViewById<TextView>(R.id.firstHalfMatchStateName)!!.text =
        ResUtils.getAppString(R.string.match_first_half_2)
      vm.findViewById<TextView>(R.id.secondHalfMatchStateName)!!.text =
        ResUtils.getAppString(R.string.match_second_half_2)
    }
    // Stage texts are written even when their rows are hidden, so a hidden row still holds its
    // last computed value.
    vm.findViewById<TextView>(R.id.firstHalfHomeTeamScore)!!.text = firstHalfHomeScore
    vm.findViewById<TextView>(R.id.firstHalfAwayTeamScore)!!.text = firstHalfAwayScore
    vm.findViewById<TextView>(R.id.secondHalfHomeTeamScore)!!.text = secondHalfHomeScore
    vm.findViewById<TextView>(R.id.secondHalfAwayTeamScore)!!.text = secondHalfAwayScore
    vm.findViewById<TextView>(R.id.overtimeHomeTeamScore)!!.text = overtimeHomeScore
    vm.findViewById<TextView>(R.id.overtimeAwayTeamScore)!!.text = overtimeAwayScore
    vm.findViewById<TextView>(R.id.penaltyKickHomeTeamScore)!!.text = homeTeamPenaltyKickScore
    vm.findViewById<TextView>(R.id.penaltyKickAwayTeamScore)!!.text = awayTeamPenaltyKickScore

    // Same adapter guard as in the basketball path.
    val adapter = mBinding.recyclerView.adapter
    if (adapter is TechnicalCellAdapter) {
      adapter.setList(item.getTechnicalStatistics())
    }
  }

  /**
   * Always returns six entries, -1 meaning no value; the list size also decides whether the
   * overtime cell and label are shown.
   */
  private fun buildScoreArray(
    scoreList: List<Int>?,
    endScore: Int,
    scoreOvertime: View,
    overtimeClock: View
  ): Array<Int> {
    val scoreArray: Array<Int>
    when (scoreList?.size ?: 0) {
      // With no quarter scores even the total is -1, so endScore is ignored.
      0 -> { //无比分
        scoreOvertime.visibility = View.GONE
        overtimeClock.visibility = View.GONE
        scoreArray = arrayOf(-1, -1, -1, -1, -1, -1)
      }
      // Five entries: the first four are copied and the fifth is dropped, e.g. [20,25,18,22,7]
      // with total 85 gives [20,25,18,22,-1,85].
      5 -> { //没有加时
        scoreOvertime.visibility = View.GONE
        overtimeClock.visibility = View.GONE
        scoreArray = arrayOf(-1, -1, -1, -1, -1, -1)
        for (index in 0..3) {
          scoreArray[index] = scoreList!![index]
        }
        scoreArray[4] = -1
        scoreArray[5] = endScore
      }
      // Six entries: the first five fill quarters and overtime, the sixth is dropped and the total
      // comes from endScore.
      6 -> { //有加时
        scoreOvertime.visibility = View.VISIBLE
        overtimeClock.visibility = View.VISIBLE
        scoreArray = arrayOf(-1, -1, -1, -1, -1, -1)
        for (index in 0..4) {
          scoreArray[index] = scoreList!![index]
        }
        scoreArray[5] = endScore
      }
      else -> { //其他数量
        scoreOvertime.visibility = View.GONE
        overtimeClock.visibility = View.GONE
        scoreArray = arrayOf(-1, -1, -1, -1, -1, -1)
        for (index in 0 until minOf(scoreList!!.size, 5)) {
          scoreArray[index] = scoreList[index]
        }
        scoreArray[5] = endScore
      }
    }
    return scoreArray
  }

  /**
   * Negative scores, the -1 placeholder included, render as "-".
   */
  private fun formatScore(score: Int): CharSequence {
    return when {
      score < 0 -> {
        "-"
      }
      else -> {
        score.toString()
      }
    }
  }

  /**
   * A null info only hides the team label and leaves both boards as they were; a MatchInfo of
   * neither subtype gets only the header.
   */
  override fun bindData(info: MatchInfo?) {
    matchData = info
    if (info == null) {
      mBinding.teamLabel.isVisible = false
      return
    }
    mBinding.teamLabel.isVisible = isLabelVisible()
    if (isLabelVisible()) {
      bindTeamHeader(info)
    }
    if (info is MatchDetail) {
      bindFootballScore(info)
    } else if (info is MatchListItem) {
      bindBasketballScore(info)
    }
  }

  /**
   * Both score bindings look up their views inside the one inflated root, so the football and
   * basketball boards must both exist in this layout.
   */
  override fun createContentView(inflater: LayoutInflater): View {
    mBinding = MatchTechnicalBoardBinding.inflate(inflater)
    mFootballScoreBinding = FootballScoreBoardBinding.bind(mBinding.root)
    mBasketballScoreBinding = MatchScoreBoardBinding.bind(mBinding.root)
    return mBinding.root
  }

  /**
   * Data that is not a MatchInfo, or equals what is already bound, is ignored.
   */
  override fun onResumeFinished() {
    val activeListener = DecorHelper.findActiveListener(this)
    if (activeListener != null) {
      val data = activeListener.data
      if (data is MatchInfo && matchData != data) {
        bindData(data)
      }
    }
  }

  /**
   * The layout manager and adapter are replaced on each call, and the new empty adapter drops any
   * statistics set earlier; the decoration is added only when none exists, so spacing is not
   * doubled.
   */
  override fun onFirstResume() {
    super.onFirstResume()
    val mSpanCount = getSpanCount()
    mBinding.teamLabel.isVisible = isLabelVisible()
    mBinding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), mSpanCount)
    if (mBinding.recyclerView.itemDecorationCount == 0) {
      mBinding.recyclerView.addItemDecoration(GridSpacingDecoration(mSpanCount))
    }
    mBinding.recyclerView.adapter = TechnicalCellAdapter(ArrayList())
  }

  private fun isLabelVisible(): Boolean {
    val args = ensureArguments()
    // Defaults to true when the argument is absent.
    return args.getBoolean("labelVisible", true)
  }

  private fun getMatchType(): Int {
    return ensureArguments().getInt("matchType", -1)
  }

  /**
   * matchType 1 gives a 3-column grid; any other value, the -1 default included, gives 4.
   */
  private fun getSpanCount(): Int {
    val headerIndex = getMatchType()
    return if (headerIndex == 1) {
      3
    } else {
      4
    }
  }

  companion object {

    /**
     * Arguments are stored in the Bundle so they are read back through ensureArguments.
     */
    fun createInstance(matchType: Int, labelVisible: Boolean): MatchDetailFragment {
      return MatchDetailFragment().apply {
        val args = Bundle()
        args.putInt("matchType", matchType)
        args.putBoolean("labelVisible", labelVisible)
        arguments = args
      }
    }

    @JvmStatic
    fun newInstance(headerIndex: Int, labelVisible: Boolean): MatchDetailFragment {
      return createInstance(headerIndex, labelVisible)
    }
  }

  /**
   * With spanCount 4, position 0 gets only a right gap, 1 and 2 get both, 3 gets only a left gap,
   * and from position 4 on every cell also gets a 10dp top gap.
   */
  private class GridSpacingDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {
      val position = parent.getChildAdapterPosition(view)
      // Cells not in the first column get a 5dp left gap.
      if (position % spanCount != 0) {
        outRect.left = SizeUtils.dp2px(5f)
      }
      // Cells not in the last column get a 5dp right gap.
      if ((position + 1) % spanCount != 0) {
        outRect.right = SizeUtils.dp2px(5f)
      }
      if (position / spanCount > 0) {
        outRect.top = SizeUtils.dp2px(10f)
      }
    }
  }
}
