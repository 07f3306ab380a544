package livescore.model

import t7.c_2

class TrendItem {
    @c_2("num")
    private var num: Int = 0

    @c_2("event")
    private var events: List<RaceEventItem>? = null

    /**
     * May be null, so callers must handle null as well as empty.
     */
    fun getEvents(): List<RaceEventItem>? {
        return events
    }

    fun getNum(): Int {
        return num
    }
}
