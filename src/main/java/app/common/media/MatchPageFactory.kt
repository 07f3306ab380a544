/*
 * Turns a match's sport id, data source and subtype into an ordered list of page flag strings,
 * then turns each flag into a child Fragment and a title string. getPageFlags picks the flags, and
 * createFragment and getPageTitle each switch on those same strings. A new page therefore needs a
 * matching branch in all three methods, or it falls back to DefaultPageFragment and an empty
 * title. The object holds no state, so the calls can come in any order.
 */
package app.common.media

import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import live.match.ui.MatchEventsFragment
import live.match.ui.MatchListFragment
import odds.PredicateFragment
import esports.predicate.EsportPredicateFragment
import app.live.match.MatchInfoFragment
import lineup.LineupFragment
import app.lane.LaneTabFragment
import matchstats.MatchDataFragment
import app.game.ui.RoundListFragment
import app.match.standing.MatchDetailFragment
import defaultpage.DefaultPageFragment

/**
 * 比赛页面工厂类
 * 负责创建不同类型的比赛子页面 Fragment
 */
object MatchPageFactory {

    fun createFragment(
        pageFlag: String,
        source: String,
        type: Int,
        matchId: Int,
        stageId: Int
    ): androidx.fragment.app.Fragment {
        // Flags not listed here, including "empty_view", give a DefaultPageFragment. Both esport
        // lineup flags build the same LaneTabFragment with the same arguments, so only their
        // titles differ. "event_important" uses the MatchEventsFragment from app.match, not the
        // imported live.match.ui one used for basketball.
        return when (pageFlag) {
            "basketball_predicate" -> PredicateFragment.newInstance(201, matchId)

            "esport_predicate" -> EsportPredicateFragment.newInstance(true, 3, stageId, matchId)

            "football_predicate" -> PredicateFragment.newInstance(202, matchId)

            "basketball_event_pager" -> MatchEventsFragment.newInstance()

            "event_live" -> MatchListFragment.newInstance(type)

            "technical_statistics" -> MatchInfoFragment.newInstance(false, type)

            "player_data" -> MatchDataFragment.newInstance(type, matchId)

            "standings" -> MatchDetailFragment.newInstance(type, matchId)

            "football_lineup" -> LineupFragment.newInstance(matchId)

            "event_important" -> app.match.MatchEventsFragment.newInstance(type)

            "esport_lineup" -> LaneTabFragment.newInstance(stageId, matchId, source)

            "esport_realtime" -> RoundListFragment.newInstance(stageId, matchId)

            "esport_lineup_comparison" -> LaneTabFragment.newInstance(stageId, matchId, source)

            else -> DefaultPageFragment.newInstance()
        }
    }

    /**
     * 获取页面标题资源
     */
    fun getPageTitle(
        pageFlag: String,
        source: String,
        type: Int,
        matchId: Int
    ): String {
        // The title depends only on the flag. All three event flags share the event_live string,
        // and all three predicate flags share predicate_analysis. "empty_view" or any unknown flag
        // gives an empty string.
        return when (pageFlag) {
            "basketball_predicate",
            "esport_predicate",
            "football_predicate" -> ResUtils.getString(R.string.predicate_analysis)

            "event_important",
            "basketball_event_pager",
            "event_live" -> ResUtils.getString(R.string.event_live)

            "technical_statistics" -> ResUtils.getString(R.string.technical_statistics)

            "football_lineup" -> ResUtils.getString(R.string.match_lineup2)

            "esport_lineup_comparison" -> ResUtils.getString(R.string.lineup_player_comparison)

            "esport_lineup" -> ResUtils.getString(R.string.lineup_statistics)

            "player_data" -> ResUtils.getString(R.string.player_data)

            "esport_realtime" -> ResUtils.getString(R.string.realtime_statistics)

            "standings" -> ResUtils.getString(R.string.standings)

            else -> ""
        }
    }

    /**
     * 根据 nativeSportId 和 source 确定要显示的页面列表
     * @param source 数据来源
     * @param nativeSportId 球种类型
     * @param subType 子类型
     * @return 页面 flag 数组
     */
    fun getPageFlags(source: String, nativeSportId: Int, subType: Int) : Array<String> {
        // Only sport ids 1, 0 and 3 have their own page lists, and each branch returns directly,
        // so only other ids reach the final return.
        when (nativeSportId) {
            // Id 1 gives the same four flags whatever the source or subtype.
            1 -> {
                return arrayOf(
                    "basketball_event_pager",
                    "player_data",
                    "standings",
                    "basketball_predicate"
                )
            }

            0 -> {
                // Only the "live" source adds the lineup page, at the front: "live" gives four
                // flags starting with football_lineup, and any other source gives the last three.
                return if (source == "live") {
                    arrayOf(
                        "football_lineup",
                        "event_important",
                        "standings",
                        "football_predicate"
                    )
                } else {
                    arrayOf(
                        "event_important",
                        "standings",
                        "football_predicate"
                    )
                }
            }

            3 -> {
                // Subtypes 1 and 3 end with esport_lineup, and 2 and 4 with
                // esport_lineup_comparison. Any other subtype, such as 0, gives only "empty_view".
                return if (subType == 1) {
                    arrayOf(
                        "esport_predicate",
                        "esport_realtime",
                        "esport_lineup"
                    )
                } else if (subType == 2) {
                    arrayOf(
                        "esport_predicate",
                        "esport_realtime",
                        "esport_lineup_comparison"
                    )
                } else if (subType == 3) {
                    arrayOf(
                        "esport_predicate",
                        "esport_realtime",
                        "esport_lineup"
                    )
                } else if (subType == 4) {
                    arrayOf(
                        "esport_predicate",
                        "esport_realtime",
                        "esport_lineup_comparison"
                    )
                } else {
                    arrayOf("empty_view")
                }
            }
        }

        // For example, sport id 2 gives ["empty_view"], which createFragment maps to
        // DefaultPageFragment and getPageTitle to an empty title.
        return arrayOf("empty_view")
    }
}
