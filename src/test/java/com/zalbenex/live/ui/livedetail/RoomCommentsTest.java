/*
 * Drives the live room's comments tab under Robolectric, with a StandInServer rule as the backend.
 * roomOnItsCommentsTab starts the room through LiveDetailActivity.start and selects the comments
 * tab. page then finds a comment page in the room's fragment tree, and comments reads the texts
 * held by that page's list adapter. Tests call these in that order, because each helper waits for
 * what the previous one set up. A comment's effect on the server is checked by reading the
 * comments array of the server's room state.
 */
package com.zalbenex.live.ui.livedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;
import com.zalbenex.live.testing.AccountTesting;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.relate.model.RelatedVideoComment;

import java.util.ArrayList;
import java.util.List;

import app.related.adapter.RelatedCommentAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomCommentsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The comment page shown last in the room's comments tab (the list, then a comment's replies). */
    private static <T extends Fragment> T page(FragmentActivity room, Class<T> type) {
        // Filled inside the wait. It is cleared on every check, so a repeated check never keeps
        // matches from an earlier one, and found.get(0) is the first match of the latest walk.
        List<T> found = new ArrayList<>();
        Waits.until(() -> {
            found.clear();
            collect(room.getSupportFragmentManager().getFragments(), type, found);
            // A match counts only once its view exists, so callers can use requireView on the
            // result at once.
            return !found.isEmpty() && found.get(0).getView() != null;
        });
        return found.get(0);
    }

    /**
     * Depth-first walk. A fragment is added before anything it hosts, so among matches of one type
     * an outer page comes before a nested one.
     */
    private static <T> void collect(List<Fragment> fragments, Class<T> type, List<T> found) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                found.add(type.cast(fragment));
            }
            // Recursing into each child fragment manager reaches pages hosted at any depth, not
            // only those of the activity itself.
            collect(fragment.getChildFragmentManager().getFragments(), type, found);
        }
    }

    private static List<String> comments(Fragment page) {
        // The list view is looked up once, but its adapter is read on every check because it may
        // be set only after the data arrives.
        RecyclerView list = page.requireView().findViewById(R.id.commentList);
        List<String> texts = new ArrayList<>();
        Waits.until(() -> {
            texts.clear();
            if (list.getAdapter() != null) {
                for (RelatedVideoComment comment : ((RelatedCommentAdapter) list.getAdapter()).getData()) {
                    texts.add(comment.getContent());
                }
            }
            // An empty list keeps the wait going, so this helper only suits pages that do show
            // comments.
            return !texts.isEmpty();
        });
        return texts;
    }

    private static LiveDetailActivity roomOnItsCommentsTab() {
        // A bare FragmentActivity serves as the caller, so the intent that start builds can be
        // captured and then used to build the room directly.
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // These are the anchor and video ids that RoomTabsTest expects a related video to put in
        // the room's intent.
        LiveDetailActivity.start(list, 20001, 801);
        Intent intent = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        LiveDetailActivity room = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        // The tab index is looked up by title after the title appears, rather than assumed at a
        // fixed position.
        Waits.until(() -> LiveRoomTest.tabTitles(room).contains("评论"));
        TabLayout tabs = room.findViewById(R.id.tabLayout);
        tabs.getTabAt(LiveRoomTest.tabTitles(room).indexOf("评论")).select();
        return room;
    }

    /** A video's comments, most liked first; one comment's replies; and a comment posted on top. */
    @Test
    public void theCommentsOfAVideoAreReadRepliedToAndPosted() {
        AccountTesting.loggedInAsAlice();
        LiveDetailActivity room = roomOnItsCommentsTab();
        app.relatedcomment.RelatedCommentFragment list = page(room, app.relatedcomment.RelatedCommentFragment.class);
        assertEquals("[The keeper had no chance, What a goal that was!]", comments(list).toString());

        RecyclerView rows = list.requireView().findViewById(R.id.commentList);
        // Measuring and laying out inside 1000 by 2000 lets the RecyclerView bind rows. Without
        // it, findViewHolderForAdapterPosition would have no holder to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The control on the second row (position 1) opens that comment's replies.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dalnoLiaMore).performClick();
        // The reply page has the same simple class name as the list page but lives in another
        // package, hence the fully qualified names.
        video.comment.RelatedCommentFragment replies = page(room, video.comment.RelatedCommentFragment.class);
        assertEquals("[Best of the season, Agreed, top corner]", comments(replies).toString());
        assertEquals("共2条回复", ((TextView) replies.requireView().findViewById(R.id.commentAmount)).getText().toString());

        // The input and send button sit on the list page, not on the reply page that was opened
        // over it.
        EditText input = list.requireView().findViewById(R.id.commentEditText);
        input.setText("Red deserved the win");
        list.requireView().findViewById(R.id.sendCommentButton).performClick();
        // comments is re-run inside the wait, so the check sees the reloaded list, where the new
        // comment is expected at index 0.
        Waits.until(() -> "Red deserved the win".equals(comments(list).get(0)));
        assertTrue(server.get().state().read(root -> root.getAsJsonObject("room").getAsJsonArray("comments").toString()
                .contains("Red deserved the win")));
    }

    /** An empty comment is not sent: the input asks for text. */
    @Test
    public void anEmptyCommentIsNotSent() {
        AccountTesting.loggedInAsAlice();
        LiveDetailActivity room = roomOnItsCommentsTab();
        app.relatedcomment.RelatedCommentFragment list = page(room, app.relatedcomment.RelatedCommentFragment.class);
        // Waiting for the list first makes sure the stored count below is taken after the room has
        // loaded.
        comments(list);
        int stored = server.get().state().read(root -> root.getAsJsonObject("room").getAsJsonArray("comments").size());

        list.requireView().findViewById(R.id.sendCommentButton).performClick();
        AccountTesting.awaitToast(room.getString(R.string.chat_send_message_hint));
        // The cast unboxes the value read from the server state, so the two counts are compared as
        // numbers.
        assertEquals(stored, (int) server.get().state().read(root -> root.getAsJsonObject("room").getAsJsonArray("comments").size()));
    }
}
