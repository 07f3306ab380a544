package views;

import com.zalbenex.live.model.DataBestRightBean;

import java.util.List;

/**
 * The best-lists page of the basketball competition data as BestRightPresenter sees it.
 */
public interface BestRightView {
    void showRightList(List<DataBestRightBean> rightBeans);
}
