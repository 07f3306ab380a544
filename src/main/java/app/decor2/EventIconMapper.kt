package app.decor2

import com.smallnine.live.R
import com.zalbenex.live.util.ResUtils
import livescore.model.LineupPlayer

/**
 * Maps a match event's type code to the icon drawn beside it. Only football (sport 0) events
 * have icons; a type with no icon gives null, and the row then hides or clears its icon.
 */
object EventIconMapper {
    /** For Java callers: EventIconMapper.instance.iconResId(sport, type). */
    @JvmField
    val instance: EventIconMapper = this

    @JvmStatic
    fun getIconRes(sportType: Int, type: Int): Int? {
        if (sportType != 0) {
            return null
        }
        return when (type) {
            1 -> R.drawable.icon_goal
            2 -> R.drawable.icon_corner_kick
            3 -> R.drawable.icon_yellow_card_2
            4 -> R.drawable.icon_red_card_2
            8 -> R.drawable.icon_penalty_kick
            9 -> R.drawable.icon_substitution
            15 -> R.drawable.icon_two_yellows_sent_off
            16 -> R.drawable.icon_missed_penalty
            17 -> R.drawable.icon_own_goals
            else -> null
        }
    }

    fun iconResId(sportType: Int, type: Int): Int? = getIconRes(sportType, type)

    /** A lineup player's position as shown on the bench list; "" for no player or no position. */
    fun positionName(player: LineupPlayer?): String {
        return when (player?.position) {
            "G" -> ResUtils.getAppString(R.string.position_goalkeeper)
            "D" -> ResUtils.getAppString(R.string.position_defender)
            "M" -> ResUtils.getAppString(R.string.position_midfielder)
            "F" -> ResUtils.getAppString(R.string.position_forward)
            else -> ""
        }
    }
}
