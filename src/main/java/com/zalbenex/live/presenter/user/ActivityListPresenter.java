package com.zalbenex.live.presenter.user;

import com.zalbenex.live.model.ActivityBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import app.base.ValueHolder;
import app.core.SessionStore;
import views.ActivityView;

/**
 * 活动介绍
 */
public class ActivityListPresenter extends ValueHolder<ActivityView> {
    public ActivityListPresenter(ActivityView commonView) {
        super(commonView);
    }

    /**
     * Only a successful response reaches the view; isRefresh and the page's data are passed to
     * showActivities unchanged.
     */
    public void loadActivities(boolean isRefresh, int page) {
        subscribeWith2(getApi().getActivityConfigs(page, SessionStore.getChannelCode()), new BaseObserver<Page<ActivityBean>>() {
            @Override
            public void onSuccess(Page<ActivityBean> bean, String msg) {
                postShowLoading().showActivities(isRefresh, bean.data);
            }
        });
    }
}
