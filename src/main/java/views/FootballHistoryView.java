package views;

import com.zalbenex.live.model.HistoryIndexDetailBean;

/**
 * The football odds history screen as FootballHistoryPresenter sees it.
 */
public interface FootballHistoryView {
    void onDetailLoaded(HistoryIndexDetailBean detail);

    void onError(String message);
}
