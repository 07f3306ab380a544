/*
 * Common read-only view of timeline events: type, time, data and position.
 */
package livescore.model

interface EventInfo {
    val type: Int
    val time: String?
    val data: String?
    val position: Int
}
