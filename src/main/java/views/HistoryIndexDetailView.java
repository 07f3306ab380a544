package views;

import com.zalbenex.live.model.HistoryIndexDetailBean;

/**
 * The basketball odds history screen as HistoryIndexPresenter sees it.
 */
public interface HistoryIndexDetailView {
    void onDetailLoaded(HistoryIndexDetailBean bean);

    void showMessage(String message);
}
