/*
 * Exercises HeadlineDetailActivity for headline 700 with user 10001 logged in. The @Before opens
 * it and waits for its two comments. One test adds comments in the server state to check hot
 * sorting and paging, then checks like, collect and following the author of headline 701. The
 * other test posts a comment and a reply through the input dialog. Results are checked both on
 * screen and in the server's JSON state, through the comments, inNews and posted helpers.
 */
package com.zalbenex.live.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.testing.AccountTesting;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.List;
import java.util.stream.Collectors;

import app.core.SessionStore;
import app.live.adapter.MovingAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A headline's detail with its comments, likes, collect, and writing comments and replies. */
@RunWith(RobolectricTestRunner.class)
public class HeadlineDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private HeadlineDetailActivity activity;

    @Before
    public void openHeadline700() {
        SessionStore.saveLogin("10001", "token-10001", null);
        Intent intent = new Intent().putExtra("id", 700);
        activity = Robolectric.buildActivity(HeadlineDetailActivity.class, intent).setup().get();
        // Every test starts with both comments loaded, so the activity's first fetch is done
        // before any state is changed.
        Waits.until(() -> comments().size() == 2);
    }

    @Test
    public void showsTheHeadlineSortsAndPagesItsCommentsLikesAndCollectsItAndFollowsAnAuthor() {
        assertEquals("头条详情 700", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("晚评论", "早评论"), comments());

        // Adds ten comments, ids 950 to 959, to headline 700 directly in server state. All have
        // like 0 and the same timestamp, giving 12 comments in all.
        server.get().state().write(root -> {
            for (int i = 0; i < 10; i++) {
                JsonObject comment = new JsonObject();
                comment.addProperty("id", 950 + i);
                comment.addProperty("uid", 10002);
                comment.addProperty("headline_id", 700);
                comment.addProperty("content", "评论" + i);
                comment.addProperty("addtime", "2024-12-01 10:00");
                comment.addProperty("like", 0);
                root.getAsJsonObject("news").getAsJsonArray("comments").add(comment);
            }
        });
        activity.findViewById(R.id.tv_hot_sort).performClick();
        // After the hot sort, 早评论 comes first and 10 rows are shown. Loading more then brings the
        // list to all 12 comments.
        Waits.until(() -> comments().get(0).equals("早评论") && comments().size() == 10);
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_rl)).autoLoadMore();
        Waits.until(() -> comments().size() == 12);

        // The bottom bar is taken as the third child of the scroll view's parent rather than found
        // by id.
        ViewGroup bottomBar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.scroll_view).getParent()).getChildAt(2);
        bottomBar.findViewById(R.id.ll_like).performClick();
        // The like count reads 13 right after the click, with no wait for the server.
        assertEquals("13", ((TextView) bottomBar.findViewById(R.id.tv_like)).getText().toString());
        bottomBar.findViewById(R.id.iv_collect).performClick();
        // Both the like and the collect must reach the server's likes and favorites sets for user
        // 10001.
        Waits.until(() -> inNews("likes") && inNews("favorites"));

        // A second activity, for headline 701, checks following: the follow icon turns selected,
        // and the follows list for 10001 on the server then contains 10002.
        HeadlineDetailActivity other = Robolectric.buildActivity(HeadlineDetailActivity.class, new Intent().putExtra("id", 701)).setup().get();
        Waits.until(() -> ((TextView) other.findViewById(R.id.tv_title)).getText().length() > 0);
        other.findViewById(R.id.iv_title_follow).performClick();
        Waits.until(() -> other.findViewById(R.id.iv_title_follow).isSelected());
        assertTrue(server.get().state().read(root -> root.getAsJsonObject("meLists").getAsJsonObject("follows")
                .getAsJsonArray("10001").contains(new JsonPrimitive(10002))));
    }

    @Test
    public void refusesAnEmptyCommentThenPostsACommentAndAReply() {
        // ll_input opens the InputCommentMsgDialogFragment, which inputDialog waits for by its
        // tag.
        activity.findViewById(R.id.ll_input).performClick();
        Dialog input = inputDialog();
        // Sending with an empty field gives the 请输入内容 toast.
        input.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入内容", AccountTesting.latestToast());

        ((EditText) input.findViewById(R.id.et_input)).setText("新评论");
        input.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> posted("新评论") != null);
        // A top-level comment is stored without a cid.
        assertFalse(posted("新评论").has("cid"));
        // The new comment is listed first, ahead of the two earlier ones.
        Waits.until(() -> comments().equals(List.of("新评论", "晚评论", "早评论")));

        RecyclerView list = activity.findViewById(R.id.rv_comment);
        // Position 1 is 晚评论. Its tv_reply opens a dialog whose own tv_reply button then opens the
        // input dialog for the reply.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_reply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reply).performClick();
        Dialog reply = inputDialog();
        ((EditText) reply.findViewById(R.id.et_input)).setText("回复");
        reply.findViewById(R.id.tv_send).performClick();
        Waits.until(() -> posted("回复") != null);
        // Unlike the plain comment, the reply is stored with cid 901.
        assertEquals(901, posted("回复").get("cid").getAsInt());
    }

    /**
     * Reads the adapter's data rather than the views, so rows not laid out yet still count.
     */
    private List<String> comments() {
        RecyclerView list = activity.findViewById(R.id.rv_comment);
        return ((MovingAdapter) list.getAdapter()).getData().stream().map(MovingBean::getContent).collect(Collectors.toList());
    }

    private Dialog inputDialog() {
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("InputCommentMsgDialogFragment") != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InputCommentMsgDialogFragment")).getDialog();
    }

    /**
     * Returns true only if user 10001 has an entry in the given news set whose serialized array
     * contains "700". A missing entry gives false rather than a NullPointerException.
     */
    private boolean inNews(String set) {
        return server.get().state().read(root -> {
            JsonObject sets = root.getAsJsonObject("news").getAsJsonObject(set);
            return sets.has("10001") && sets.getAsJsonArray("10001").toString().contains("700");
        });
    }

    private JsonObject posted(String content) {
        return server.get().state().read(root -> {
            for (JsonElement comment : root.getAsJsonObject("news").getAsJsonArray("comments")) {
                if (comment.getAsJsonObject().get("content").getAsString().equals(content)) {
                    // Returns a deep copy, so the caller gets a detached object instead of the
                    // server state's own. null means no comment has that content yet, which the
                    // waits poll on.
                    return comment.getAsJsonObject().deepCopy();
                }
            }
            return null;
        });
    }
}
