package views;

import com.zalbenex.live.model.DataScheduleBean;

import java.util.List;

/**
 * The schedule page of the basketball competition data as BasketballDataPresenter sees it: a
 * page of matches, isFirst for the first page of a new list.
 */
public interface BasketballDataView {
    void showScheduleList(boolean isFirst, List<DataScheduleBean> dataSchedules);
}
