/*
 * Lets a page ask its host for the events at an index.
 */
package live.match.ui

import livescore.model.EventInfo

interface MatchEventsSource {
    fun getEvents(eventType:Int): List<EventInfo>
}
