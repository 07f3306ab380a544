/*
 * Requests the anchor chat history for a uid and checks only its first entry; when that entry is
 * an unread welcome notice, it records the entry's vid in MessageStats and passes it to the view's
 * showToast.
 */
package app.live.presenter;

import app.base.ValueHolder;
import app.core.SessionStore;
import com.zalbenex.live.message.LiveChatMessage;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.MessageStats;

import java.util.List;

import live.detail.MessageView;

public class LiveDetailPresenter extends ValueHolder<MessageView> {
    public LiveDetailPresenter(MessageView view) {
        super(view);
    }

    public void loadLatestNotice(int pageData) {
        subscribeWith2(getApi().getAnchorChatHistory(pageData, "", 10, SessionStore.getChannelCode()),
                new BaseObserver<List<LiveChatMessage>>() {
                    @Override
                    public void onSuccess(List<LiveChatMessage> data, String msg) {
                        // An empty list, a first entry whose getWelcome() isn't 1, or one whose
                        // getReadedCount() isn't 0 ends here without touching the view; later
                        // entries are never checked.
                        if (data.isEmpty()) {
                            return;
                        }
                        LiveChatMessage notice = data.get(0);
                        if (notice.getWelcome() != 1 || notice.getReadedCount() != 0) {
                            return;
                        }
                        String vid = notice.getVid();
                        MessageStats.recordVid(true, vid);
                        postShowLoading().showToast(vid);
                    }

                });
    }
}
