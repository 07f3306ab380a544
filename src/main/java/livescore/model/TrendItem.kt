/*
 * Gson model for one trend entry: a number plus its list of RaceEventItem events, null when
 * absent.
 */
package livescore.model

import com.google.gson.annotations.SerializedName

class TrendItem {
    @SerializedName("num")
    private var num: Int = 0

    @SerializedName("event")
    private var events: List<RaceEventItem>? = null

    fun getEvents(): List<RaceEventItem>? {
        return events
    }

    fun getNum(): Int {
        return num
    }
}
