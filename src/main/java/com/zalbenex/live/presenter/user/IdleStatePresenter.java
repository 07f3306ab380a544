/*
 * Ties an IdleStateView to the ValueHolder base; neither of its two event methods sends a request
 * or calls the view.
 */
package com.zalbenex.live.presenter.user;

import app.base.ValueHolder;
import views.IdleStateView;

public class IdleStatePresenter extends ValueHolder<IdleStateView> {

    public void onStateEvent(boolean isFullScreen, int index) {
    }


    public void onFlagEvent(boolean isFullScreen, int index, int size) {
    }


    public IdleStatePresenter(IdleStateView commonView) {
        super(commonView);
    }
}
