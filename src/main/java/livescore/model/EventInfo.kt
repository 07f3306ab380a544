package livescore.model

/**
 * Implemented by GoalEvent and TimelineEvent. getTime and getData may return null.
 */
interface EventInfo {
    fun getType(): Int
    fun getTime(): String?
    fun getData(): String?
    fun getPosition(): Int
}
