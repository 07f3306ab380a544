/*
 * Opens the news screen under Robolectric with the StandInServer rule and waits for its nested
 * fragments. It checks the category tabs, that the banner row opens nothing, and that a headline
 * row opens its detail screen with its id, where the title then loads. The helpers walk the
 * fragment tree from the activity's first fragment into the ThemeTabFragment and on to its
 * HeadlineListFragment. Each helper returns null while a level has no view yet, so the tests poll
 * them with Waits.until.
 */
package com.zalbenex.live.ui.main.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;

import app.news.HeadlineListFragment;
import app.news.ThemeTabFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news screen shows the hot page and one tab per category; a headline opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class HeadlineActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void showsTheCategoriesAndOpensAHeadlineFromTheHotPage() {
        HeadlineActivity activity = Robolectric.buildActivity(HeadlineActivity.class).setup().get();
        // themeTabs is called twice per poll because the first call may still return null.
        Waits.until(() -> themeTabs(activity) != null && themeTabs(activity).getTabCount() == 3);
        assertEquals("足球", themeTabs(activity).getTabAt(1).getText().toString());

        // More than one item means headline rows have arrived after the banner row at position 0.
        // The holder for position 1 is then awaited on its own, because the item count can grow
        // before that row is laid out.
        Waits.until(() -> hotList(activity) != null && hotList(activity).getAdapter().getItemCount() > 1);
        RecyclerView list = hotList(activity);
        Waits.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The banner row on top is no headline: a tap on it opens nothing.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so this null both proves the
        // banner tap started nothing and leaves the headline's intent as the next one read.
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HeadlineDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(700, next.getIntExtra("id", 0));
        // The intent from the click is passed to the detail activity, so it opens with id 700 and
        // the title loaded for that id is awaited.
        HeadlineDetailActivity detail = Robolectric.buildActivity(HeadlineDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        Waits.until(() -> "头条详情 700".contentEquals(title.getText()));
    }

    /** The category strip of the theme pager (the outer strip of the tab is hidden on this screen). */
    private static TabLayout themeTabs(HeadlineActivity activity) {
        // The activity's first fragment is taken as the one holding the theme pager.
        Fragment theme = child(activity.getSupportFragmentManager().getFragments().get(0), ThemeTabFragment.class);
        return theme == null ? null : theme.getView().findViewById(R.id.tabLayout);
    }

    /** The rows of the hot page, the theme pager's first page. */
    private static RecyclerView hotList(HeadlineActivity activity) {
        Fragment theme = child(activity.getSupportFragmentManager().getFragments().get(0), ThemeTabFragment.class);
        Fragment hot = theme == null ? null : child(theme, HeadlineListFragment.class);
        return hot == null || hot.getView() == null ? null : hot.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Only fragments with a view count, so a page that was added but has no view yet is treated as
     * absent; the first match in the manager's order is returned.
     */
    private static Fragment child(Fragment parent, Class<? extends Fragment> type) {
        for (Fragment page : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page) && page.getView() != null) {
                return page;
            }
        }
        return null;
    }
}
