/*
 * Presenter with no behavior of its own, bound to a PlainView through ValueHolder.
 */
package app.task;

import app.base.ValueHolder;

public class PlainPresenter extends ValueHolder<PlainView> {
    public PlainPresenter(PlainView subActivityView) {
        super(subActivityView);
    }
}
