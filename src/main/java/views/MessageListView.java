package views;

import com.zalbenex.live.model.MessageBean;

import java.util.List;

/**
 * The message list as MessageListPresenter sees it: one page of messages, first page or next.
 */
public interface MessageListView {
    /** isRefresh: the first page (replaces the list); otherwise the next page. Never null. */
    void showList(boolean isRefresh, List<MessageBean> messages);
}
