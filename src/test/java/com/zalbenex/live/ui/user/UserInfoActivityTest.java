package com.zalbenex.live.ui.user;

import static com.zalbenex.live.testing.AccountTesting.latestToast;
import static com.zalbenex.live.testing.MeProfileSupport.login;
import static com.zalbenex.live.testing.MeProfileSupport.serverProfile;
import static com.zalbenex.live.testing.MeProfileSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J17: the profile editor: nickname and introduction go to the server and back. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void editedNicknameAndIntroductionAreWhatTheServerKeeps() {
        login("10001");
        server.get().state().write(root -> root.getAsJsonObject("meLists").getAsJsonArray("people").get(0).getAsJsonObject()
                .addProperty("mobile", "86-13812345678"));
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        waitFor(() -> "Alice".contentEquals(name.getText()));
        assertEquals("hello", ((TextView) activity.findViewById(R.id.tv_introduction)).getText().toString());
        assertFalse(((TextView) activity.findViewById(R.id.tv_phone)).getText().toString().contains("86-"));

        activity.onActivityResult(200, 201, new Intent().putExtra("nickname", "Dora"));
        waitFor(() -> "Dora".contentEquals(name.getText()));
        activity.onActivityResult(202, 203, new Intent().putExtra("introduction", "likes football"));
        waitFor(() -> "likes football".equals(serverProfile(server.get(), "10001").get("signature").getAsString()));
        assertEquals("Dora", serverProfile(server.get(), "10001").get("user_nickname").getAsString());
    }

    @Test
    public void aPhotoFromTheAlbumOpensTheCropAndBackClosesIt() throws Exception {
        login("10001");
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> "Alice".contentEquals(((TextView) activity.findViewById(R.id.tv_name)).getText()));
        View crop = activity.findViewById(R.id.cropGroup);
        assertEquals(View.GONE, crop.getVisibility());

        activity.findViewById(R.id.cl_modify_avatar).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(chooser.getListView()).performItemClick(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, crop.getVisibility());

        activity.onBackPressed();
        assertEquals(View.GONE, crop.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyNicknameIsRefusedOnTheEditor() {
        ModifyNickNameActivity editor = Robolectric.buildActivity(ModifyNickNameActivity.class,
                new Intent().putExtra("nickname", "Alice")).setup().get();
        assertEquals("Alice", ((TextView) editor.findViewById(R.id.tv_name)).getText().toString());

        editor.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入昵称", latestToast());
        assertFalse(editor.isFinishing());

        ((EditText) editor.findViewById(R.id.et_input)).setText("Eve");
        editor.findViewById(R.id.tv_save).performClick();
        assertTrue(editor.isFinishing());
    }
}
