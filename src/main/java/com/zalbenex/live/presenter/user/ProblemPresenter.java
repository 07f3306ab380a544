/*
 * Requests portal posts for the current channel with the fixed first argument 2 and passes the
 * returned list to the view. Only onSuccess is overridden here, so this class gives the view
 * nothing on failure.
 */
package com.zalbenex.live.presenter.user;

import com.zalbenex.live.model.ProblemBean;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.List;

import app.base.ValueHolder;
import app.core.SessionStore;
import views.ProblemView;

/**
 * 常见问题
 */
public class ProblemPresenter extends ValueHolder<ProblemView> {
    public ProblemPresenter(ProblemView commonView) {
        super(commonView);
    }
    public void loadProblems(){
        subscribeWith2(getApi().getPortalPosts(2, SessionStore.getChannelCode()), new BaseObserver<List<ProblemBean>>() {
            @Override
            public void onSuccess(List<ProblemBean> bean, String msg) {
                postShowLoading().showProblems(bean);
            }
        });
    }
}
