/*
 * Loads pages of the headline comments a given uid wrote and likes comments by id. loadHeadlines
 * swaps a null page list, a server error and an exception for a new empty ArrayList, so the view
 * always gets a list together with the caller's isRefresh flag. likeComment sends {"id": id} and
 * does not call the view on any outcome.
 */
package com.zalbenex.live.presenter.user;

import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.ArrayList;

import app.base.ValueHolder;
import app.core.SessionStore;
import views.HeadlineTwoView;

public class HeadlineTwoPresenter extends ValueHolder<HeadlineTwoView> {

    public void onIntEvent(int page) {
    }


    public void onFlagEvent(boolean isFullScreen, int index, int size) {
    }


    public HeadlineTwoPresenter(HeadlineTwoView commonView) {
        super(commonView);
    }

    /**
     * One page of the headline comments the user wrote. On any failure the view gets an empty list
     * with the same isRefresh flag.
     */
    public void loadHeadlines(boolean isRefresh, int page, int uid) {
        subscribeWith2(getApi().getUserHeadlineComments(page, uid, SessionStore.getChannelCode()), new BaseObserver<Page<HeadlineBean>>() {
            @Override
            public void onSuccess(Page<HeadlineBean> bean, String msg) {
                // A null bean.data becomes an empty list; for example, a first page with nothing
                // gives showHeadlines(true, []).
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

    /** Switches the like of a comment; the row already shows the new state. */
    public void likeComment(int id) {
        // Only the comment id goes to the server, as a one-field Gson body.
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        subscribeWith2(getApi().likeHeadlineComment(buildBodyFromGson(body)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement bean, String msg) {
            }
        });
    }
}
