/*
 * Tests MyMessageActivity's paging without gestures. It takes the listener the screen set on its
 * SmartRefreshLayout by reflection and calls onRefresh and onLoadMore directly. The test checks a
 * full first page, a shorter second page appended, an empty third page ending the list, and a
 * refresh starting again from page one.
 */
package com.zalbenex.live.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.live.adapter.MessageAdapter;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The listener the screen gave its refresh layout: what a pull down or up would call. */
    private static OnRefreshLoadMoreListener gestures(SmartRefreshLayout layout) throws Exception {
        // Reads the library's private field. If it is renamed, getDeclaredField throws
        // NoSuchFieldException and the test fails. The cast assumes the screen set one listener
        // that handles both refresh and load-more.
        Field field = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        field.setAccessible(true);
        return (OnRefreshLoadMoreListener) field.get(layout);
    }

    @Test
    public void messagesComePageByPageUntilAnEmptyPageEndsTheList() throws Exception {
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        MessageAdapter adapter = (MessageAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
        SmartRefreshLayout layout = activity.findViewById(R.id.smart_rl);

        gestures(layout).onRefresh(layout);
        // Page 1 holds 20 messages, newest first, so message 100 leads.
        Waits.until(() -> adapter.getData().size() == 20);
        assertEquals("系统消息 100", adapter.getData().get(0).getContent());

        gestures(layout).onLoadMore(layout);
        // Page 2 appends 5 rows, making 25. Counting down from 100, the 25th row is message 76.
        Waits.until(() -> adapter.getData().size() == 25);
        assertEquals("系统消息 76", adapter.getData().get(24).getContent());

        // Page 3 is empty: the list keeps its rows and stops asking for more.
        gestures(layout).onLoadMore(layout);
        // autoLoadMore() returns false once the layout won't start another load. That marks the
        // end of the list.
        Waits.until(() -> !layout.autoLoadMore());
        assertEquals(25, adapter.getData().size());

        // A refresh starts again from page 1.
        gestures(layout).onRefresh(layout);
        // The refresh replaces all 25 rows with page 1's 20 rather than adding to them.
        Waits.until(() -> adapter.getData().size() == 20);
        assertFalse(adapter.getData().isEmpty());
    }
}
