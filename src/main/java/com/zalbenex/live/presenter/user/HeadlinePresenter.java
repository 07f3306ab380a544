/*
 * Loads pages of the headlines a given uid published and deletes one by id. loadHeadlines never
 * gives the view a null list: a null page list, a server error and an exception all become a new
 * empty ArrayList. The view can then finish a refresh or a load-more the same way in every case.
 * deleteHeadline sends only the id; the list position stays on the client and is handed back to
 * the view.
 */
package com.zalbenex.live.presenter.user;

import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ToastUtils;

import java.util.ArrayList;

import app.base.ValueHolder;
import app.core.SessionStore;
import views.HeadlineView;

public class HeadlinePresenter extends ValueHolder<HeadlineView> {

    public void onIntEvent(int remainTime, int total) {
    }




    public void onFlagEvent(boolean isWatched, int remainTime, int countdownTime) {
    }



    public HeadlinePresenter(HeadlineView commonView) {
        super(commonView);
    }

    /**
     * One page of the headlines the user published. On any failure the view gets an empty list
     * with the same isRefresh flag.
     */
    public void loadHeadlines(boolean isRefresh, int page, int uid) {
        subscribeWith2(getApi().getUserHeadlines(page, uid, SessionStore.getChannelCode()), new BaseObserver<Page<HeadlineBean>>() {
            @Override
            public void onSuccess(Page<HeadlineBean> bean, String msg) {
                // bean.data may be null, and it is turned into an empty list. For example, an
                // empty second page becomes showHeadlines(false, []).
                postShowLoading().showHeadlines(isRefresh, bean.data == null ? new ArrayList<>() : bean.data);
            }

            @Override
            public void onServerError(int code, String msg) {
                postShowLoading().showHeadlines(isRefresh, new ArrayList<>());
            }

            @Override
            public void onException(Pair<Integer, String> info) {
                postShowLoading().showHeadlines(isRefresh, new ArrayList<>());
            }
        });
    }

    /** Deletes one of the user's own headlines; the row goes only when the server agrees. */
    public void deleteHeadline(int position, int id) {
        // The body is the single Gson field {"id": id}; position is never sent and is only used to
        // tell the view which row went.
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        subscribeWith2(getApi().deleteHeadline(buildBodyFromGson(body)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement bean, String msg) {
                postShowLoading().onHeadlineDeleted(position);
            }

            @Override
            public void onServerError(int code, String msg) {
                // On a server refusal the row stays and only the server's message is shown.
                ToastUtils.showShortToast(msg);
            }
        });
    }
}
