package com.zalbenex.live.presenter.user;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import android.widget.Toast;

import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import views.HeadlineTwoView;
import views.HeadlineView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeadlinePresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final List<String> shown = new ArrayList<>();

    private final HeadlineView headlines = new HeadlineView() {
        @Override
        public void showHeadlines(boolean isRefresh, List<HeadlineBean> list) {
            list.forEach(headline -> shown.add(String.valueOf(headline.getId())));
            shown.add("|");
        }

        @Override
        public void onHeadlineDeleted(int position) {
            shown.add("deleted " + position);
        }
    };

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aUsersSpaceListsTheirHeadlinesAndDeletesOnlyTheirOwn() {
        SessionStore.saveLogin("10001", "token-10001", null);
        HeadlinePresenter presenter = new HeadlinePresenter(headlines);
        presenter.loadHeadlines(true, 1, 10001);
        Waits.until(() -> shown.contains("|"));
        assertEquals(List.of("500", "501", "502", "|"), shown);

        presenter.deleteHeadline(1, 501);
        Waits.until(() -> shown.contains("deleted 1"));
        presenter.deleteHeadline(0, 503);
        Waits.until(() -> "只能删除自己的头条".equals(latestToast()));

        shown.clear();
        presenter.loadHeadlines(true, 1, 10001);
        Waits.until(() -> shown.contains("|"));
        assertEquals(List.of("500", "502", "|"), shown);
    }

    @Test
    public void aLikedCommentCountsOneMoreOnTheNextRead() {
        SessionStore.saveLogin("10001", "token-10001", null);
        List<String> comments = new ArrayList<>();
        HeadlineTwoPresenter presenter = new HeadlineTwoPresenter((isRefresh, list) ->
                list.forEach(comment -> comments.add(comment.getId() + ":" + comment.getComment_likes() + ":" + comment.getIs_comment_likes())));

        presenter.likeComment(701);
        Waits.until(() -> server.get().state().read(root ->
                root.getAsJsonObject("meLists").getAsJsonObject("commentLikes").has("10001")));
        presenter.loadHeadlines(true, 1, 10001);
        Waits.until(() -> comments.size() == 3);
        assertEquals(List.of("700:0:0", "701:2:1", "702:2:0"), comments);
    }
}
