/*
 * Logged in as user 10001, the test likes comment 902 through HeadlineTwoPresenter. It waits until
 * the server's comment likes hold an entry for that user. It then loads the first page for user
 * 10001 and checks the like count and liked flag of both comments.
 */
package com.zalbenex.live.presenter.user;

import static org.junit.Assert.assertEquals;

import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comments of a user's space (the lists and the delete: MySpaceActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class HeadlinePresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void aLikedCommentCountsOneMoreOnTheNextRead() {
        SessionStore.saveLogin("10001", "token-10001", null);
        List<String> comments = new ArrayList<>();
        // Each row becomes "id:likes:liked", so a whole page can be compared as one list.
        HeadlineTwoPresenter presenter = new HeadlineTwoPresenter((isRefresh, list) ->
                list.forEach(comment -> comments.add(comment.getId() + ":" + comment.getComment_likes() + ":" + comment.getIs_comment_likes())));

        presenter.likeComment(902);
        Waits.until(() -> server.get().state().read(root ->
                root.getAsJsonObject("news").getAsJsonObject("commentLikes").has("10001")));
        presenter.loadHeadlines(true, 1, 10001);
        Waits.until(() -> comments.size() == 2);
        // Comment 901 is not liked by this user, so its flag is 0; comment 902 now counts one like
        // with flag 1.
        assertEquals(List.of("901:1:0", "902:1:1"), comments);
    }
}
