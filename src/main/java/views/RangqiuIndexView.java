package views;

import com.zalbenex.live.model.BasketballIndexListBean;

import java.util.List;

/**
 * The odds index screen as BasketballIndexPresenter sees it: the companies with their odds
 * changes.
 */
public interface RangqiuIndexView {
    void showIndexList(List<BasketballIndexListBean> data);

    void showToast(String str);
}
