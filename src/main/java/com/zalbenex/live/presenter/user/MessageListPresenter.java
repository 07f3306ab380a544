/*
 * Loads one page of push messages for the current channel and gives it to the view with the
 * caller's isRefresh flag. A server error and an exception both send a new empty list, so the view
 * can end a refresh or a load-more either way.
 */
package com.zalbenex.live.presenter.user;

import android.util.Pair;

import com.zalbenex.live.model.MessageBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.ArrayList;

import app.base.ValueHolder;
import app.core.SessionStore;
import views.MessageListView;

public class MessageListPresenter extends ValueHolder<MessageListView> {
    public MessageListPresenter(MessageListView commonView) {
        super(commonView);
    }

    public void loadMessages(boolean isRefresh, int page) {
        subscribeWith2(getApi().getPushMessages(page, SessionStore.getChannelCode()), new BaseObserver<Page<MessageBean>>() {
            @Override
            public void onException(Pair<Integer, String> info) {
                postShowLoading().showList(isRefresh, new ArrayList<MessageBean>());
            }

            @Override
            public void onServerError(int code, String msg) {
                postShowLoading().showList(isRefresh, new ArrayList<MessageBean>());
            }

            @Override
            public void onSuccess(Page<MessageBean> bean, String msg) {
                // The page's data goes to the view as received; the empty-list substitute is used
                // only in the two failure callbacks.
                postShowLoading().showList(isRefresh, bean.data);
            }
        });
    }
}
