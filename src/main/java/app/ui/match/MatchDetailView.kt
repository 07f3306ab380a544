/*
 * Contract for the match detail screen: ActivityCallback plus MatchInfoListener, adding nothing
 * else.
 */
package app.ui.match

import app.base2.ActivityCallback
import app.live.listener.MatchInfoListener

interface MatchDetailView : ActivityCallback, MatchInfoListener
