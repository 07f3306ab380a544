package livescore.model

import com.google.gson.annotations.SerializedName

class GoalEvent : EventInfo {
    @SerializedName("conducttime")
    private var conductTime: String? = null

    @SerializedName("goal_type")
    private var goalType: Int = 0

    @SerializedName("info")
    private var info: String? = null

    /**
     * Always -1, whatever goal_type holds. goal_type is returned by getPosition instead.
     */
    override fun getType(): Int = -1

    override fun getTime(): String? = conductTime

    override fun getData(): String? = info

    override fun getPosition(): Int = goalType
}
