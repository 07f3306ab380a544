package live.detail;

import app.base2.ActivityCallback;

import com.zalbenex.live.model.GiftBean;
import com.zalbenex.live.model.LiveBean;
import com.zalbenex.live.model.ReportBean;
import com.zalbenex.live.ui.livedetail.model.LiveParams;

import java.util.List;

/**
 * Extends ActivityCallback with room id, online count, gift, list and report display, plus both
 * receiving and updating LiveParams, and the room's cast address.
 */
public interface LiveDetailView extends ActivityCallback {
    long getRoomId();
    int getOnlineCount();
    void onRefresh();
    void showToast(String msg);
    void onLiveParams(LiveParams liveParams);

    void showGifts(List<GiftBean> giftBeans);
    void showGift(GiftBean giftBean);
    void showLiveList(List<LiveBean> liveBeans);
    void showReports(List<ReportBean> reports);
    void updateLiveParams(LiveParams liveParams);

    /** The address a TV is to play when the room is cast. */
    void showRoomNotice(String castUrl);
}
