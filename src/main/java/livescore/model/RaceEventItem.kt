package livescore.model

import com.google.gson.annotations.SerializedName

/**
 * One event inside a minute of the match trend ("trend[].event[]"): its type picks the icon
 * drawn, and side 1 is the home team (drawn above the trend), any other side the away team.
 */
class RaceEventItem {
    @SerializedName("type")
    val type: Int = 0

    @SerializedName("side")
    val side: Int = 0
}
