package livescore.model

import com.google.gson.annotations.SerializedName

/**
 * This class is open for subclassing. main, event_time and raw_data are stored, but no getter
 * returns them.
 */
open class TimelineEvent : EventInfo {
    @SerializedName("main")
    private var main: Int = 0

    @SerializedName("position")
    private var position: Int = 0

    @SerializedName("event_time")
    private var eventTime: Int = 0

    @SerializedName("time")
    private var time: String? = null

    @SerializedName("raw_data")
    private var rawData: String? = null

    @SerializedName("data")
    private var data: String? = null

    @SerializedName("type")
    private var type: Int = 0

    override fun getType(): Int = type

    override fun getTime(): String? = time

    override fun getData(): String? = data

    override fun getPosition(): Int = position
}
