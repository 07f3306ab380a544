package com.zalbenex.live.presenter.user;

import app.base.ValueHolder;
import views.HeadlineTwoView;

public class HeadlineTwoPresenter extends ValueHolder<HeadlineTwoView> {

    /**
     * Both handlers have empty bodies, so calling them changes no state.
     */
    public void onIntEvent(int page) {
    }


    public void onFlagEvent(boolean isFullScreen, int index, int size) {
    }


    public HeadlineTwoPresenter(HeadlineTwoView commonView) {
        super(commonView);
    }
}
