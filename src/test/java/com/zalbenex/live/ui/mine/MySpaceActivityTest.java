/*
 * Reaches MySpaceActivity the way a user does: it opens a HeadlineDetailActivity and taps the
 * author's avatar, then inspects the pages hosted by the MySpaceHeadlineFragment pager. The first
 * test checks the follow and fan count, the author's headlines and the deletion of one of them in
 * the server's news.headlines array. It also checks the comments tab and opening a commented
 * headline. The second test checks that in another user's space the delete is refused with a toast
 * and the row stays. Rows are compared as lists of strings mapped from HeadlineBean.
 */
package com.zalbenex.live.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.testing.AccountTesting;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.core.SessionStore;
import myspace.HeadlineListFragment;
import myspace.HeadlineTwoListFragment;
import myspace.MySpaceHeadlineFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A user's space, opened from a headline's author, with their headlines and comments. */
@RunWith(RobolectricTestRunner.class)
public class MySpaceActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The space of the author of headline "id", opened by a tap on the author's avatar in its detail. */
    private static MySpaceActivity spaceOfTheAuthorOf(int id) {
        // The avatar is tapped only once the title has loaded, so the detail's data, including its
        // author, is in place before the click.
        HeadlineDetailActivity detail = Robolectric.buildActivity(HeadlineDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        Waits.until(() -> ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        detail.findViewById(R.id.iv_avatar).performClick();
        // getNextStartedActivity gives the intent the avatar click started. Building
        // MySpaceActivity from it carries the author's extras into the space.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(MySpaceActivity.class, opened).setup().get();
    }

    private static <T extends Fragment> T page(MySpaceActivity space, Class<T> type) {
        // The pager is the activity's first fragment, and its pages live in its child fragment
        // manager, so lookups by type go there.
        MySpaceHeadlineFragment pager = (MySpaceHeadlineFragment) space.getSupportFragmentManager().getFragments().get(0);
        for (Fragment fragment : pager.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails with the page class's simple name, which tells which page was not among the
        // pager's children.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment page) {
        return page.requireView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static List<String> rows(Fragment page, Function<HeadlineBean, String> text) {
        BaseQuickAdapter<HeadlineBean, ?> adapter = (BaseQuickAdapter<HeadlineBean, ?>) list(page).getAdapter();
        // An adapter not set yet gives an empty list, so callers can poll on the size without a
        // NullPointerException.
        return adapter == null ? List.of() : adapter.getData().stream().map(text).collect(Collectors.toList());
    }

    @Test
    public void theAuthorsSpaceListsTheirHeadlinesAndCommentsAndDeletesOneOfTheirOwn() {
        SessionStore.saveLogin("10001", "token-10001", null);
        // The space opened belongs to the author of headline 700.
        MySpaceActivity space = spaceOfTheAuthorOf(700);
        // Alice follows three people and two follow her.
        Waits.until(() -> "关注3 | 粉丝2".contentEquals(((TextView) space.findViewById(R.id.tv_count)).getText()));
        HeadlineListFragment headlines = page(space, HeadlineListFragment.class);
        Waits.until(() -> rows(headlines, HeadlineBean::getTitle).size() == 2);
        assertEquals(List.of("头条详情 700", "头条详情 702"), rows(headlines, HeadlineBean::getTitle));

        // Waits on getChildCount so that both rows exist as views before getChildAt(1) is used;
        // adapter data alone does not mean the views are laid out.
        Waits.until(() -> list(headlines).getChildCount() == 2);
        // Child 1 is headline 702, so deleting it leaves 700 on screen. The server then keeps 700,
        // and also 701, which the second test shows belongs to another user.
        list(headlines).getChildAt(1).findViewById(R.id.iv_delete).performClick();
        Waits.until(() -> rows(headlines, HeadlineBean::getTitle).size() == 1);
        assertEquals(List.of(700, 701), server.get().state().read(root -> {
            List<Integer> ids = new ArrayList<>();
            root.getAsJsonObject("news").getAsJsonArray("headlines").forEach(h -> ids.add(h.getAsJsonObject().get("id").getAsInt()));
            return ids;
        }));

        // tv_two switches to the comments tab, and the page is looked up only after the click.
        space.findViewById(R.id.tv_two).performClick();
        HeadlineTwoListFragment comments = page(space, HeadlineTwoListFragment.class);
        Waits.until(() -> rows(comments, HeadlineBean::getContent).size() == 2);
        // Each comment is rendered as content, " @ ", then title, so the headline each comment
        // belongs to is checked as well as its text.
        assertEquals(List.of("晚评论 @ 头条详情 700", "别篇评论 @ 头条详情 701"),
                rows(comments, comment -> comment.getContent() + " @ " + comment.getTitle()));
        // A comment's headline opens its detail.
        Waits.until(() -> list(comments).getChildCount() > 0);
        // Tapping ll_title on the first comment starts the headline detail with that comment's
        // headline id, 700.
        list(comments).getChildAt(0).findViewById(R.id.ll_title).performClick();
        assertEquals(700, shadowOf(space).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void anotherUsersHeadlineIsNotDeleted() {
        SessionStore.saveLogin("10001", "token-10001", null);
        // The author of headline 701 is not the logged-in user 10001.
        MySpaceActivity space = spaceOfTheAuthorOf(701);
        HeadlineListFragment headlines = page(space, HeadlineListFragment.class);
        Waits.until(() -> list(headlines).getChildCount() == 1);

        list(headlines).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // The refusal appears only as a toast, read through AccountTesting.latestToast, and the
        // list keeps its one row.
        Waits.until(() -> "只能删除自己的头条".equals(AccountTesting.latestToast()));
        assertEquals(List.of("头条详情 701"), rows(headlines, HeadlineBean::getTitle));
    }
}
