/*
 * Drives the post composer against StandInServer and checks what reached the server's community
 * posts and uploads. A group comes back from GroupSelectActivity with result code 207. Images come
 * back from a multiple-choice pick intent as ClipData. Publishing then writes a post carrying the
 * text, circle_id and uid. Both tests log in as user 10001 first, and the first test relies on the
 * server starting with four posts to prove that a post without a group is not sent.
 */
package com.zalbenex.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.core.SessionStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A post is written, given a group from the group picker, and published into it. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPublishActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void logIn() {
        // Every test runs as user 10001, which is the uid the published post is expected to carry.
        SessionStore.saveLogin("10001", "token-10001", null);
    }

    @Test
    public void thePickedGroupGoesBackToTheComposerWhichPublishesThePostIntoIt() {
        CommunityPublishActivity composer = Robolectric.buildActivity(CommunityPublishActivity.class).setup().get();
        ((EditText) composer.findViewById(R.id.et_input)).setText("新帖子");
        composer.findViewById(R.id.tv_confirm).performClick();
        // The server state starts with four posts, so still having four after the confirm click
        // shows that confirming without a group sent nothing.
        assertEquals("no group yet: nothing is sent", 4, posts().size());

        composer.findViewById(R.id.tv_select_group).performClick();
        // The composer starts the picker for a result. The captured intent is used both to build
        // the picker and to hand its result back to the composer.
        ShadowActivity.IntentForResult asked = shadowOf(composer).getNextStartedActivityForResult();
        assertEquals(GroupSelectActivity.class.getName(), asked.intent.getComponent().getClassName());

        GroupSelectActivity picker = Robolectric.buildActivity(GroupSelectActivity.class, asked.intent).setup().get();
        RecyclerView groups = picker.findViewById(R.id.recyclerView);
        // The picker loads its groups after setup, so the test waits for two rows and a bound view
        // holder at position 1 before tapping the second group.
        Waits.until(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        Waits.until(() -> groups.findViewHolderForAdapterPosition(1) != null);
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(207, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertTrue(picker.isFinishing());

        // Robolectric does not pass results between separately built activities, so the picker's
        // code 207 and result intent are delivered to the composer by hand; the composer then
        // shows the group name.
        shadowOf(composer).receiveResult(asked.intent, 207, picked);
        assertEquals("篮球圈", ((TextView) composer.findViewById(R.id.tv_select_group)).getText().toString());
        composer.findViewById(R.id.tv_confirm).performClick();
        // The composer finishes only after publishing, so the test waits for isFinishing before
        // reading posts. The newest post is the last element of the posts array.
        Waits.until(composer::isFinishing);
        JsonObject post = posts().get(posts().size() - 1).getAsJsonObject();
        assertEquals("新帖子", post.get("content").getAsString());
        assertEquals(2, post.get("circle_id").getAsInt());
        assertEquals(10001, post.get("uid").getAsInt());
    }

    @Test
    public void twoPickedImagesAreUploadedAndPublishedWithThePost() throws IOException {
        CommunityPublishActivity composer = Robolectric.buildActivity(CommunityPublishActivity.class).setup().get();
        // Calls onActivityResult directly with code 207 and the id and name extras, the same shape
        // the picker returns, to choose group 2 without opening the picker.
        composer.onActivityResult(0, 207, new Intent().putExtra("id", 2).putExtra("name", "篮球圈"));
        composer.findViewById(R.id.iv_img).performClick();
        Intent pick = shadowOf(composer).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The clip holds two real JPEG files of different sizes: newRawUri gives the first item
        // and addItem the second.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photo(400, 300)));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo(300, 500))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(composer).receiveResult(pick, Activity.RESULT_OK, picked);
        RecyclerView grid = composer.findViewById(R.id.recyclerView);
        // The grid shows each picked image plus one add cell, so two images make three items.
        assertEquals("two images and the add cell", 3, grid.getAdapter().getItemCount());

        composer.findViewById(R.id.iv_video).performClick();
        // getNextStartedActivityForResult returns null when nothing was started, so the video
        // button opened no picker while images are chosen.
        assertNull("no video while images are picked", shadowOf(composer).getNextStartedActivityForResult());

        ((EditText) composer.findViewById(R.id.et_input)).setText("两张图");
        composer.findViewById(R.id.tv_confirm).performClick();
        Waits.until(composer::isFinishing);
        JsonObject post = posts().get(posts().size() - 1).getAsJsonObject();
        assertEquals("两张图", post.get("content").getAsString());
        assertEquals(2, post.get("circle_id").getAsInt());
        // Each name in the post's img array must be a key in the server's uploads object, which
        // shows the published image references came from the two uploads.
        JsonObject uploads = server.get().state().read(root -> root.getAsJsonObject("community").getAsJsonObject("uploads").deepCopy());
        assertEquals(2, post.getAsJsonArray("img").size());
        for (int i = 0; i < 2; i++) {
            assertTrue(uploads.has(post.getAsJsonArray("img").get(i).getAsString()));
        }
    }

    /**
     * Writes a real JPEG of the given size to a temp file so that the composer can read it as a
     * picked photo.
     */
    private static File photo(int width, int height) throws IOException {
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /**
     * The deepCopy detaches the returned array from the server state read inside the callback.
     */
    private JsonArray posts() {
        return server.get().state().read(root -> root.getAsJsonObject("community").getAsJsonArray("posts").deepCopy());
    }
}
