/*
 * Wraps a ListView2 in a ValueHolder; onLoadFinished has an empty body.
 */
package live.presenter;

import app.base.ValueHolder;

import app.mvp.ListView2;

public class LiveListPresenter extends ValueHolder<ListView2> {

    public LiveListPresenter(ListView2 view) {
        super(view);
    }

    public void onLoadFinished() {

    }

}
