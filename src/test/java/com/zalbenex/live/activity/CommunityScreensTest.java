/*
 * Exercises three community screens against StandInServer data: a community's post list with its
 * best-only filter and sort toggle, one post with its comments, and an anchor's moving with its
 * comments. Rows are read from the BaseQuickAdapter data as MovingBean content strings, and each
 * check waits for the screens' loads. Likes, favourites, follows and comments are checked by
 * reading user 10001's entries in per-user sets of the server state. Comments are typed into the
 * InputCommentMsgDialogFragment that the input bar opens.
 */
package com.zalbenex.live.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.smallnine.live.R;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.List;
import java.util.stream.Collectors;

import app.core.SessionStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A community's posts, one post with its comments, and an anchor's moving with its comments. */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void logIn() {
        // Logs in as user 10001, whose entries the state() helper reads.
        SessionStore.saveLogin("10001", "token-10001", null);
    }

    @Test
    public void aCommunityListsItsPostsAllOrBestInEitherOrderAndOpensOne() {
        CommunityDetailActivity activity = Robolectric.buildActivity(CommunityDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Waits.until(() -> contents(list).size() == 3);
        // By default the posts come newest id first: 802, 801, 800.
        assertEquals(List.of("视频帖 802", "普通帖 801", "精华帖 800"), contents(list));

        // tv_best keeps only the best posts, 802 and 800, and drops the plain post 801.
        activity.findViewById(R.id.tv_best).performClick();
        Waits.until(() -> contents(list).size() == 2);
        assertEquals(List.of("视频帖 802", "精华帖 800"), contents(list));

        activity.findViewById(R.id.tv_sort).performClick();
        // tv_sort reverses the order so that 800 comes first. The test waits on the first row
        // because the list reloads after the tap.
        Waits.until(() -> contents(list).get(0).equals("精华帖 800"));

        // Tapping the first row, post 800, starts the comment screen with that post's id and its
        // anchor 10002 as int extras.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunityCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(800, next.getIntExtra("communityId", 0));
        assertEquals(10002, next.getIntExtra("anchorId", 0));
    }

    @Test
    public void aPostShowsItsCommentsAndTakesALikeAFavouriteAFollowAndAComment() {
        CommunityCommentActivity activity = Robolectric.buildActivity(CommunityCommentActivity.class,
                new Intent().putExtra("anchorId", 10002).putExtra("communityId", 801)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_comment);
        // The post body and its comments load separately, so the test waits for both the single
        // existing comment and the post text.
        Waits.until(() -> contents(list).size() == 1 && "普通帖 801".equals(text(activity, R.id.tv_content)));

        activity.findViewById(R.id.ll_follow).performClick();
        activity.findViewById(R.id.iv_collect).performClick();
        ((android.view.ViewGroup) activity.findViewById(R.id.iv_collect).getParent()).findViewById(R.id.ll_like).performClick();
        // The three taps write to three different server sets, so one wait covers all of them:
        // postLikes and favorites under community, and follows under meLists.
        Waits.until(() -> state("community", "postLikes").contains("801")
                && state("community", "favorites").contains("801")
                && state("meLists", "follows").contains("10002"));

        activity.findViewById(R.id.ll_input).performClick();
        send(activity, "新回帖");
        Waits.until(() -> contents(list).size() == 2);
        // A new comment goes to the top of the list, so the count becomes two with it at position
        // 0.
        assertEquals("新回帖", contents(list).get(0));
    }

    @Test
    public void aMovingShowsItsCommentsAndTakesALikeAndAComment() {
        LiveMovingCommentActivity activity = Robolectric.buildActivity(LiveMovingCommentActivity.class,
                new Intent().putExtra("anchorId", 10002).putExtra("movingId", 600)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_comment);
        Waits.until(() -> contents(list).size() == 2 && "今晚八点开播".equals(text(activity, R.id.tv_content)));
        // Comments are listed newest first.
        assertEquals(List.of("晚评论", "早评论"), contents(list));

        android.view.ViewGroup bottomBar = (android.view.ViewGroup) activity.findViewById(R.id.ll_input).getParent();
        bottomBar.findViewById(R.id.ll_like).performClick();
        // The like count on screen is checked right after the tap, before the server write is
        // waited for.
        assertEquals("5", ((TextView) bottomBar.findViewById(R.id.tv_like)).getText().toString());
        Waits.until(() -> state("community", "movingLikes").contains("600"));

        activity.findViewById(R.id.ll_input).performClick();
        send(activity, "主播加油");
        Waits.until(() -> contents(list).size() == 3);
        assertEquals("主播加油", contents(list).get(0));
    }

    private static void send(androidx.fragment.app.FragmentActivity activity, String text) {
        // The input dialog fragment is added after the click, so the test waits until its tag is
        // found before typing into its dialog and pressing send.
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("InputCommentMsgDialogFragment") != null);
        Dialog input = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InputCommentMsgDialogFragment")).getDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
    }

    private static List<String> contents(RecyclerView list) {
        // Every row is cast to MovingBean, so this helper fits only lists whose adapter rows are
        // MovingBean.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(row -> ((MovingBean) row).getContent()).collect(Collectors.toList());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The caller's entry of a per-user set in the stand-in's state, as text. */
    private String state(String section, String set) {
        // Returns the user's array as JSON text, or "[]" when the set has no 10001 key, so the
        // callers' contains checks are text matches.
        return server.get().state().read(root -> {
            JsonObject sets = root.getAsJsonObject(section).getAsJsonObject(set);
            JsonArray mine = sets.has("10001") ? sets.getAsJsonArray("10001") : new JsonArray();
            return mine.toString();
        });
    }
}
