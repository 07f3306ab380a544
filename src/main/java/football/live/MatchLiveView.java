/*
 * Receives match live data: showLives gets a page of rooms with its refresh flag, showAnchors the
 * anchor list.
 */
package football.live;

import com.zalbenex.live.model.LiveAnchorBean;
import com.zalbenex.live.model.LiveBean;

import java.util.List;

import app.base2.ActivityCallback;

public interface MatchLiveView extends ActivityCallback {

    void showLives(boolean pullRefresh, List<LiveBean> list);

    void showAnchors(List<LiveAnchorBean> list);
}
