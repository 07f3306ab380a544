package com.zalbenex.live.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityCenterActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theRunningEventsAreListedAndOneOpensItsPageInTheWebView() {
        ActivityCenterActivity activity = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The list fills only after the request returns, so the test waits for both rows to be
        // laid out instead of asserting at once.
        Waits.until(() -> list.getChildCount() == 2);
        assertEquals("世界杯竞猜", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("注册即送100钻石", ((TextView) list.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());

        list.getChildAt(1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://act.example/newcomer", page.getStringExtra("url"));
    }
}
