package com.zalbenex.live.presenter.user;

import com.zalbenex.live.model.Page;
import com.zalbenex.live.model.SpeakerBean;
import com.zalbenex.live.retrofit.BaseObserver;

import app.base.ValueHolder;
import app.core.SessionStore;
import userview.NoOpViewD;

/**
 * Presenter of the speaker (anchor) application history: the caller's applications page by page.
 */
public class NoOpUserPresenterD extends ValueHolder<NoOpViewD> {

    public NoOpUserPresenterD(NoOpViewD view) {
        super(view);
    }

    /** refresh asks for the list anew (page 1); otherwise page is appended. */
    public void onFlagEvent(boolean refresh, int page) {
        subscribeWith2(getApi().getSpeakerApplications(page, SessionStore.getChannelCode()),
                new BaseObserver<Page<SpeakerBean>>() {
                    @Override
                    public void onSuccess(Page<SpeakerBean> result, String msg) {
                        getView().showSpeakers(refresh, result.data);
                    }
                });
    }
}
