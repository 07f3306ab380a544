package app.presenter2;

import app.base.ValueHolder;

import communityview.CreatorApplyView;

/**
 * Presenter for a CreatorApplyView; it adds nothing beyond ValueHolder.
 */
public class SchedulePresenter extends ValueHolder<CreatorApplyView> {

    public SchedulePresenter(CreatorApplyView v) {
        super(v);
    }
}
