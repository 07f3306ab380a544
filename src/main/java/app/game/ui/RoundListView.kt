/*
 * Round-list screen contract. RoundListFragment shows different placeholders for a null list and
 * an empty one.
 */
package app.game.ui

import app.base.ActiveListener
import app.base.BaseView
import app.base2.ActivityCallback
import dalnedor.RoundInfo

interface RoundListView : ActivityCallback, ActiveListener, BaseView {

    fun showRounds(data: List<RoundInfo>?)
}
