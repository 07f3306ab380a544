package livescore.model

import t7.c_2

class GoalEvent : EventInfo {
    @c_2("conducttime")
    private var conductTime: String? = null

    @c_2("goal_type")
    private var goalType: Int = 0

    @c_2("info")
    private var info: String? = null

    /**
     * Always -1, whatever goal_type holds. goal_type is returned by getPosition instead.
     */
    override fun getType(): Int = -1

    override fun getTime(): String? = conductTime

    override fun getData(): String? = info

    override fun getPosition(): Int = goalType
}
