package lineup

import app.base.ActiveListener
import app.base2.ActivityCallback
import livescore.model.FootballLineup

/**
 * The football lineup page: shows one match's lineups, and is itself the page that reloads them.
 */
interface LineupView : ActivityCallback, ActiveListener {
    fun bindData(data: FootballLineup)

    /** This page while it is on screen (resumed, on a resumed pager page), else null. */
    val active: ActiveListener?
}
