/*
 * Pages through a user list built from getWatchlist for the uid in SessionStore and the current
 * channel. BaseGenericListPresenter decides when to call requestPage, for the first page or a
 * refresh, and onLoadMore, for later pages. Both send the same request with the given pageNo. On a
 * server error or an exception they pass null data to the view. The cursor is never sent to the
 * server; it is returned to the view unchanged with every result.
 */
package com.zalbenex.live.presenter.user;

import android.util.Pair;

import com.zalbenex.live.model.Page;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.BaseObserver;

import app.core.SessionStore;
import app.mvp.BaseGenericListPresenter;
import views.FollowView;

/**
 * 用户列表
 */
public class UserListPresenter extends BaseGenericListPresenter<UserInfo, FollowView> {

    public UserListPresenter(FollowView view) {
        super(view);
    }


    @Override
    public void onLoadMore(final int pageNo, final Object cursor) {
        // Always requests the logged-in user's list; the uid comes from SessionStore, not from the
        // caller.
        subscribeWith2(getApi().getWatchlist(pageNo, SessionStore.getUid(), SessionStore.getChannelCode()), new BaseObserver<Page<UserInfo>>() {
            @Override
            public void onException(Pair<Integer, String> info) {
                // On failure, null data together with the unchanged cursor is how the view learns
                // this load-more ended with nothing.
                postShowLoading().showMore(null, cursor);
            }

            @Override
            public void onServerError(int code, String msg) {
                postShowLoading().showMore(null, cursor);
            }

            @Override
            public void onSuccess(Page<UserInfo> bean, String msg) {
                postShowLoading().showMore(bean.data, cursor);
            }
        });
    }

    @Override
    public void requestPage(final int pageNo, final Object cursor) {
        // The same request as onLoadMore, but results go to showPage, so the view can replace its
        // list instead of appending to it.
        subscribeWith2(getApi().getWatchlist(pageNo, SessionStore.getUid(), SessionStore.getChannelCode()), new BaseObserver<Page<UserInfo>>() {
            @Override
            public void onException(Pair<Integer, String> info) {
                // A failed first load or refresh hands showPage null data with the cursor it was
                // given.
                postShowLoading().showPage(null, cursor);
            }

            @Override
            public void onServerError(int code, String msg) {
                postShowLoading().showPage(null, cursor);
            }

            @Override
            public void onSuccess(Page<UserInfo> bean, String msg) {
                postShowLoading().showPage(bean.data, cursor);
            }
        });
    }
}
