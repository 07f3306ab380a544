package app.presenter;

import app.base.ValueHolder;
import live.detail.GiftCallback;

/**
 * Presenter whose view is a GiftCallback, held through ValueHolder.
 */
public class DetailPresenter extends ValueHolder<GiftCallback> {
    public DetailPresenter(GiftCallback object) {
        super(object);
    }

    public void update(int left, int right) {

    }
}
