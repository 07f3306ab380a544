package app.presenter2;

import app.base.ValueHolder;

import app.view.ScheduleView;

/**
 * Presenter for a ScheduleView; it adds nothing beyond ValueHolder.
 */
public class SchedulePresenter extends ValueHolder<ScheduleView> {

    public SchedulePresenter(ScheduleView v) {
        super(v);
    }
}
