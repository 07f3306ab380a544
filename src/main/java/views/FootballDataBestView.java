package views;

import com.zalbenex.live.model.FootballDataBestRightBean;

import java.util.List;

/**
 * The best-lists page of the football competition data as FootballBestRightPresenter sees it.
 */
public interface FootballDataBestView {
    void onRightDataLoaded(List<FootballDataBestRightBean> item);
}
