package com.zalbenex.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.core.SessionStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J68: a post is written, given a group from the group picker, and published into it. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPublishActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void logIn() {
        SessionStore.saveLogin("10001", "token-10001", null);
    }

    @Test
    public void thePickedGroupGoesBackToTheComposerWhichPublishesThePostIntoIt() {
        CommunityPublishActivity composer = Robolectric.buildActivity(CommunityPublishActivity.class).setup().get();
        ((EditText) composer.findViewById(R.id.et_input)).setText("新帖子");
        composer.findViewById(R.id.tv_confirm).performClick();
        assertEquals("no group yet: nothing is sent", 4, posts().size());

        composer.findViewById(R.id.tv_select_group).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(composer).getNextStartedActivityForResult();
        assertEquals(GroupSelectActivity.class.getName(), asked.intent.getComponent().getClassName());

        GroupSelectActivity picker = Robolectric.buildActivity(GroupSelectActivity.class, asked.intent).setup().get();
        RecyclerView groups = picker.findViewById(R.id.recyclerView);
        Waits.until(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        Waits.until(() -> groups.findViewHolderForAdapterPosition(1) != null);
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(207, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertTrue(picker.isFinishing());

        shadowOf(composer).receiveResult(asked.intent, 207, picked);
        assertEquals("篮球圈", ((TextView) composer.findViewById(R.id.tv_select_group)).getText().toString());
        composer.findViewById(R.id.tv_confirm).performClick();
        Waits.until(composer::isFinishing);
        JsonObject post = posts().get(posts().size() - 1).getAsJsonObject();
        assertEquals("新帖子", post.get("content").getAsString());
        assertEquals(2, post.get("circle_id").getAsInt());
        assertEquals(10001, post.get("uid").getAsInt());
    }

    private JsonArray posts() {
        return server.get().state().read(root -> root.getAsJsonObject("community").getAsJsonArray("posts").deepCopy());
    }
}
