/*
 * Gson-mapped goal entry exposed through EventInfo: type is always -1, time comes from
 * conducttime, data from info, and position from goal_type.
 */
package livescore.model

import com.google.gson.annotations.SerializedName

class GoalEvent : EventInfo {
    @SerializedName("conducttime")
    private var conductTime: String? = null

    @SerializedName("goal_type")
    private var goalType: Int = 0

    @SerializedName("info")
    private var info: String? = null

    override val type: Int get() = -1

    override val time: String? get() = conductTime

    override val data: String? get() = info

    override val position: Int get() = goalType
}
