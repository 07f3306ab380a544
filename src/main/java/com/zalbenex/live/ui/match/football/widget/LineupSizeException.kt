/*
 * Unchecked exception FootballLineup throws when a formation does not have exactly five lines.
 */
package com.zalbenex.live.ui.match.football.widget

class LineupSizeException(message: String) : RuntimeException(message)
