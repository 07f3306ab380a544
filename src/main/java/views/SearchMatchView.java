package views;

import com.zalbenex.live.model.Channel;
import com.zalbenex.live.model.MatchListBean;

import java.util.List;

/**
 * The match search screen: search results, hot channels as keywords, and failures.
 */
public interface SearchMatchView {
    void showMatches(List<MatchListBean> data);

    void showChannels(List<Channel> channels);

    void showError(String msg);
}
