package app.decor2

import com.smallnine.live.R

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
}
