/*
 * Covers UserInfoActivity's profile editing against the server's JSON state for user 10001. It
 * checks nickname and introduction results fed into onActivityResult, and the avatar flow from
 * album pick through crop to upload. It also checks the back key on an open crop and
 * ModifyNickNameActivity's refusal of empty input. pickPhoto is shared by the avatar tests: it
 * waits for the profile, picks a generated JPEG through the chooser dialog and returns the crop
 * group once it is visible. Server-side results are read back with serverProfile, and Glide's view
 * tag shows which URL the Me tab's avatar loaded.
 */
package com.zalbenex.live.ui.user;

import static com.zalbenex.live.testing.AccountTesting.latestToast;
import static com.zalbenex.live.testing.MeProfileSupport.login;
import static com.zalbenex.live.testing.MeProfileSupport.serverProfile;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.canhub.cropper.CropImageView;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.testing.WorkspaceTesting;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ui.host.UserProfileFragment;

/** The profile editor: nickname, introduction and a cropped avatar go to the server and back. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void editedNicknameAndIntroductionAreWhatTheServerKeeps() {
        login("10001");
        // Gives the first person a mobile number with an 86- prefix, so the check below can show
        // that the phone label leaves the prefix out.
        server.get().state().write(root -> root.getAsJsonObject("meLists").getAsJsonArray("people").get(0).getAsJsonObject()
                .addProperty("mobile", "86-13812345678"));
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        // The profile loads asynchronously, and Alice is the nickname the server starts with.
        Waits.until(() -> "Alice".contentEquals(name.getText()));
        assertEquals("hello", ((TextView) activity.findViewById(R.id.tv_introduction)).getText().toString());
        assertFalse(((TextView) activity.findViewById(R.id.tv_phone)).getText().toString().contains("86-"));

        // Sends the nickname result straight into onActivityResult with request code 200 and
        // result code 201 instead of opening the editor. The label change is awaited because it
        // does not happen synchronously.
        activity.onActivityResult(200, 201, new Intent().putExtra("nickname", "Dora"));
        Waits.until(() -> "Dora".contentEquals(name.getText()));
        activity.onActivityResult(202, 203, new Intent().putExtra("introduction", "likes football"));
        // On the server the introduction is stored under signature and the nickname under
        // user_nickname.
        Waits.until(() -> "likes football".equals(serverProfile(server.get(), "10001").get("signature").getAsString()));
        assertEquals("Dora", serverProfile(server.get(), "10001").get("user_nickname").getAsString());
    }

    /** Picks a 400x300 photo from the album on the profile screen; answers the crop overlay. */
    private static View pickPhoto(UserInfoActivity activity) throws Exception {
        // A real 400x300 JPEG on disk gives the picker result a file that the crop view can
        // decode.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Waiting for the loaded nickname makes sure the profile is in place before the avatar row
        // is used.
        Waits.until(() -> "Alice".contentEquals(((TextView) activity.findViewById(R.id.tv_name)).getText()));
        View crop = activity.findViewById(R.id.cropGroup);
        assertEquals(View.GONE, crop.getVisibility());

        activity.findViewById(R.id.cl_modify_avatar).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the chooser leads to the album, as the ACTION_PICK check below confirms.
        shadowOf(chooser.getListView()).performItemClick(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked image is handled through the main looper, so the looper is drained before the
        // crop group's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, crop.getVisibility());
        return crop;
    }

    /**
     * The Me tab's avatar opens the profile; a picked photo loads into the crop, save uploads the
     * square and closes the crop, and back on the Me tab the uploaded avatar is shown.
     */
    @Test
    public void aPickedPhotoIsCroppedUploadedAndShownAsTheAvatar() throws Exception {
        login("10001");
        ActivityController<WorkspaceTesting.Host> main = Robolectric.buildActivity(WorkspaceTesting.Host.class).setup();
        // Adds the Me tab fragment to a bare host activity, so its avatar click can be tested on
        // its own.
        main.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserProfileFragment.newInstance()).commitNow();
        ImageView avatar = main.get().findViewById(R.id.avatar_image);
        Waits.until(() -> "Alice".contentEquals(((TextView) main.get().findViewById(R.id.nickname_text)).getText()));
        avatar.performClick();
        Intent profile = shadowOf(main.get()).getNextStartedActivity();
        // Building the profile screen from the intent the avatar click started makes the test
        // follow the same route a tap would.
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        View crop = pickPhoto(activity);
        CropImageView cropView = activity.findViewById(R.id.cropView);
        // The crop view decodes the photo asynchronously, so the test waits until it can produce a
        // cropped image before pressing save.
        Waits.until(() -> cropView.getCroppedImage() != null);

        activity.findViewById(R.id.tv_save).performClick();
        // Once the crop group is hidden again, the server holds a URL under the avatar path of
        // user 10001.
        Waits.until(() -> crop.getVisibility() == View.GONE);
        String url = serverProfile(server.get(), "10001").get("avatar").getAsString();
        assertTrue(url, url.startsWith("https://img.example/avatar/10001/"));

        activity.finish();
        // Pausing and resuming the host makes the fragment show the profile again. Glide's view
        // tag then names the server.media form of the uploaded URL as its model.
        main.pause().resume();
        Waits.until(() -> String.valueOf(avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("[model=" + server.media(url)));
    }

    @Test
    public void aPhotoFromTheAlbumOpensTheCropAndBackClosesIt() throws Exception {
        login("10001");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        View crop = pickPhoto(activity);

        // With the crop open, back only hides the crop, and the profile screen stays open.
        activity.onBackPressed();
        assertEquals(View.GONE, crop.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyNicknameIsRefusedOnTheEditor() {
        ModifyNickNameActivity editor = Robolectric.buildActivity(ModifyNickNameActivity.class,
                new Intent().putExtra("nickname", "Alice")).setup().get();
        assertEquals("Alice", ((TextView) editor.findViewById(R.id.tv_name)).getText().toString());

        // The editor shows the current name in tv_name but saves only what is typed into et_input,
        // so saving at once hits the empty check.
        editor.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入昵称", latestToast());
        assertFalse(editor.isFinishing());

        ((EditText) editor.findViewById(R.id.et_input)).setText("Eve");
        editor.findViewById(R.id.tv_save).performClick();
        assertTrue(editor.isFinishing());
    }
}
