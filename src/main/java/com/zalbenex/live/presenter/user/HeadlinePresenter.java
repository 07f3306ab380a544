package com.zalbenex.live.presenter.user;

import app.base.ValueHolder;
import views.HeadlineView;

public class HeadlinePresenter extends ValueHolder<HeadlineView> {

    /**
     * Both handlers have empty bodies, so calling them changes no state.
     */
    public void onIntEvent(int remainTime, int total) {
    }




    public void onFlagEvent(boolean isWatched, int remainTime, int countdownTime) {
    }



    public HeadlinePresenter(HeadlineView commonView) {
        super(commonView);
    }
}
