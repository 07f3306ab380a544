/*
 * Combines the activity callback, active-listener and base-view contracts with a setData callback
 * that delivers standing wrappers of any Parcelable type.
 */
package app.match.standing

import android.os.Parcelable
import app.base2.ActivityCallback
import app.base.ActiveListener
import app.base.BaseView
import livescore.model.BasketballStandingWrapper

interface MatchDataReceiver : ActivityCallback, ActiveListener, BaseView {
    fun <T: Parcelable> setData(data: List<BasketballStandingWrapper<T>>)
}
