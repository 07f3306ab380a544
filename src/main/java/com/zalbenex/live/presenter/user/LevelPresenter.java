/*
 * Fetches the level list for the current channel and passes the list to the view as received. Only
 * onSuccess is overridden here, so this class gives the view nothing on failure.
 */
package com.zalbenex.live.presenter.user;

import com.zalbenex.live.model.LevelBean;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.List;

import app.base.ValueHolder;
import app.core.SessionStore;
import views.LevelView;

/**
 * 等级列表
 */
public class LevelPresenter extends ValueHolder<LevelView> {
    public LevelPresenter(LevelView commonView) {
        super(commonView);
    }

    public void loadLevels() {
        subscribeWith2(getApi().getLevelList(SessionStore.getChannelCode()), new BaseObserver<List<LevelBean>>() {
            @Override
            public void onSuccess(List<LevelBean> bean, String msg) {
                postShowLoading().showLevels(bean);
            }
        });
    }
}
