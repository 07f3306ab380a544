package views;

import com.zalbenex.live.model.ActivityBean;

import java.util.List;

/**
 * The activity centre as ActivityListPresenter sees it: a page of events, the first one on refresh.
 */
public interface ActivityView {
    void showActivities(boolean isRefresh, List<ActivityBean> beans);
}
