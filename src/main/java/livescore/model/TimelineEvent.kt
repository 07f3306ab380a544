package livescore.model

import t7.c_2

/**
 * This class is open for subclassing. main, event_time and raw_data are stored, but no getter
 * returns them.
 */
open class TimelineEvent : EventInfo {
    @c_2("main")
    private var main: Int = 0

    @c_2("position")
    private var position: Int = 0

    @c_2("event_time")
    private var eventTime: Int = 0

    @c_2("time")
    private var time: String? = null

    @c_2("raw_data")
    private var rawData: String? = null

    @c_2("data")
    private var data: String? = null

    @c_2("type")
    private var type: Int = 0

    override fun getType(): Int = type

    override fun getTime(): String? = time

    override fun getData(): String? = data

    override fun getPosition(): Int = position
}
