/*
 * Declares four callbacks, on top of ActivityCallback, that each deliver one kind of game frame or
 * map object to a screen.
 */
package app.game.ui

import app.base2.ActivityCallback
import dalnedor.MapGame
import dalnedor.TimelineFrameA
import dalnedor.TimelineFrameB
import dalnedor.TimelineFrameC

interface GameEventListener : ActivityCallback {

    fun onRoundEvent(frameA: TimelineFrameA)

    fun onTurnEvent(frameB: MapGame)

    fun onMatchUpdate(frameC: TimelineFrameC)

    fun onScoreEvent(frameD: TimelineFrameB)

}
