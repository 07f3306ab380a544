package views;

import com.zalbenex.live.model.DataScheduleBean;

import java.util.List;

/**
 * The schedule page of the football competition data as FootballScheduleListPresenter sees it.
 */
public interface FootballDataScheduleView {
    void onScheduleLoaded(List<DataScheduleBean> item);
}
