/*
 * Joins the activity callback, active-listener and base view roles for the lane tab host.
 */
package app.lane

import app.base2.ActivityCallback
import app.base.ActiveListener
import app.base.BaseView

interface LaneTabContract : ActivityCallback, ActiveListener, BaseView {

}
