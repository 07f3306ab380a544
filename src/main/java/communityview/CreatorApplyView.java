package communityview;

/**
 * View of the creator application screen (app.presenter2.SchedulePresenter), which takes no
 * callbacks.
 */
public interface CreatorApplyView {
}
