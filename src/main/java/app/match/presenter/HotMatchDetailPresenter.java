/*
 * Loads pages of hot match details for a Channel, inserts date headers into each page, then
 * replaces or appends the view's list. The channel's positive sourceid and its type decide the
 * source type and whether a match id or a manager id is sent. Date headers come from
 * DateSectionHelper, which receives the refresh flag and the presenter's own seenKeys set on every
 * page. followTarget posts a follow request and, on success, broadcasts an EventBus event chosen
 * by the target type.
 */
package app.match.presenter;

import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.model.HotMatchDetail;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import org.greenrobot.eventbus.EventBus;
import app.common.media.DateSectionHelper;
import app.core.SessionStore;
import app.hotmatch.HotMatchDetailView;
import app.mvp.BaseGenericListPresenter;
import event.FollowEvent;
import event.RefreshEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HotMatchDetailPresenter extends BaseGenericListPresenter<HotMatchDetail, HotMatchDetailView> {
    /**
     * One set lives as long as the presenter and is handed to DateSectionHelper for every page. It
     * is not cleared anywhere in this class.
     */
    private final Set<String> seenKeys = new HashSet<>();

    public HotMatchDetailPresenter(HotMatchDetailView view) {
        super(view);
    }

    @Override
    public void onLoadMore(int page, Object param) {
        loadDetails(false, page, param);
    }

    @Override
    public void requestPage(int page, Object param) {
        loadDetails(true, page, param);
    }

    /**
     * param must be a Channel; any other type fails the cast.
     */
    private void loadDetails(final boolean refresh, int page, Object param) {
        Channel channel = (Channel)param;
        String matchId = "";
        String managerId = "";
        // With sourceid of zero or less these defaults are sent unchanged: source type 0 and two
        // empty ids. For example, type 1 with sourceid 42 sends managerId "42", an empty matchId
        // and sourceType 2.
        int sourceType = 0;
        // A positive source id picks the source type and which id parameter is sent
        if (channel.sourceid > 0) {
            if (channel.getType() == 1) {
                managerId = String.valueOf(channel.sourceid);
                sourceType = 2;
            } else {
                matchId = String.valueOf(channel.sourceid);
                sourceType = 1;
            }
        }
        subscribeWith2(getApi().getAllHotMatches(sourceType, matchId, managerId, page, SessionStore.getChannelCode()), new BaseObserver<Page<HotMatchDetail>>() {
            @Override
            public void onSuccess(Page<HotMatchDetail> data, String msg) {
                // Headers are inserted into data.data in place before it is delivered.
                // HotMatchDetail::new supplies the objects used for header rows.
                DateSectionHelper.insertDateHeaders(refresh, data.data, seenKeys, HotMatchDetail::new);
                deliverDetails(data.data, refresh, param);
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                // Both failure paths deliver null quietly, with no toast.
                deliverDetails(null, refresh, param);
            }

            @Override
            public void onServerError(int code, String msg) {
                deliverDetails(null, refresh, param);
            }
        });
    }

    private void deliverDetails(List<HotMatchDetail> data, boolean refresh, Object param) {
        if (refresh) {
            ((HotMatchDetailView) getMvpView()).setData(data, param);
        } else {
            ((HotMatchDetailView) getMvpView()).appendData(data, param);
        }
    }

    /**
     * The request body is the JSON object {"type": type, "id": id}. Only success is handled here;
     * failures fall to BaseObserver's defaults.
     */
    public void followTarget(final int type, int id) {
        JSONObject requestData = new JSONObject();
        requestData.put("type", type);
        requestData.put("id", id);
        subscribeWith2(getApi().collectHotMatch(buildBodyFromFastjson(requestData)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                // Type 2 posts a FollowEvent; every other type posts a RefreshEvent.
                if (type == 2) {
                    EventBus.getDefault().post(new FollowEvent());
                } else {
                    EventBus.getDefault().post(new RefreshEvent());
                }
            }
        });
    }
}
