/*
 * Binds a ReportCallback to the base value holder and makes no requests of its own.
 */
package app.presenter;

import app.base.ValueHolder;
import live.detail.ReportCallback;

public class LivePresenter extends ValueHolder<ReportCallback> {
    public LivePresenter(ReportCallback object) {
        super(object);
    }
}
