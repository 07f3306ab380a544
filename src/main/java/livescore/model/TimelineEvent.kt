/*
 * Gson-mapped timeline entry that exposes type, time, data and position through EventInfo. Their
 * setters are private and the properties final, so nothing outside this class can assign them and
 * subclasses cannot override them.
 */
package livescore.model

import com.google.gson.annotations.SerializedName

open class TimelineEvent : EventInfo {
    @SerializedName("main")
    private var main: Int = 0

    @SerializedName("position")
    final override var position: Int = 0
        private set

    @SerializedName("event_time")
    private var eventTime: Int = 0

    @SerializedName("time")
    final override var time: String? = null
        private set

    @SerializedName("raw_data")
    private var rawData: String? = null

    @SerializedName("data")
    final override var data: String? = null
        private set

    @SerializedName("type")
    final override var type: Int = 0
        private set
}
