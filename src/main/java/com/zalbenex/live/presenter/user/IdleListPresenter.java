/*
 * Ties an IdleListView to the ValueHolder base; it sends no requests and does not call the view.
 */
package com.zalbenex.live.presenter.user;

import app.base.ValueHolder;
import views.IdleListView;

public class IdleListPresenter extends ValueHolder<IdleListView> {

    public void onFlagEvent(boolean isVisible, int visibility) {
    }

    public IdleListPresenter(IdleListView commonView) {
        super(commonView);
    }
}
