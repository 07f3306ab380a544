/*
 * Logs in as user 10002, hands AvatarPresenter a 1000 by 600 bitmap, and records the view
 * callbacks it triggers as strings in call order. After the upload, the server's stored profile
 * must hold an avatar URL under that user's upload path, and its upload entry must be non-empty. A
 * fresh ProfilePresenter refresh must then show the avatar in the form server.media gives for that
 * URL.
 */
package com.zalbenex.live.presenter.user;

import static com.zalbenex.live.testing.MeProfileSupport.login;
import static com.zalbenex.live.testing.MeProfileSupport.serverProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import views.AvatarView;

/** A cropped avatar is uploaded (multipart, signed) and becomes the profile's avatar. */
@RunWith(RobolectricTestRunner.class)
public class AvatarPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Filled by the fake view in call order, so the test can compare the whole sequence at once.
     */
    private final List<String> events = new ArrayList<>();

    private final AvatarView view = new AvatarView() {
        @Override
        public void showLoading(long delayMillis) {
            events.add("loading");
        }

        @Override
        public void hideLoading() {
            events.add("hidden");
        }

        @Override
        public void showUserInfo(UserInfo info) {
            events.add("avatar " + info.getAvatar());
        }

        // Nicknames play no part here, so this callback records nothing.
        @Override
        public void showNickname(String nickname) {
        }

        @Override
        public void hideCropView() {
            events.add("uploaded");
        }
    };

    @Test
    public void theUploadedAvatarIsWhatTheNextMemberInfoReturns() {
        login("10002");
        AvatarPresenter presenter = new AvatarPresenter(view);
        presenter.uploadAvatar(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888));
        // "hidden" is the last expected callback, so waiting for it covers the whole upload path.
        Waits.until(() -> events.contains("hidden"));
        assertEquals("[loading, uploaded, hidden]", events.toString());

        String url = serverProfile(server.get(), "10002").get("avatar").getAsString();
        assertTrue(url, url.startsWith("https://img.example/avatar/10002/"));
        assertTrue(server.get().state().read(root -> root.getAsJsonObject("profile")
                .getAsJsonObject("uploads").get(url).getAsString().length() > 0));

        List<UserInfo> shown = new ArrayList<>();
        new ProfilePresenter(shown::add).refresh();
        Waits.until(() -> shown.size() == 1);
        // The shown avatar is compared with what server.media makes of the stored URL, not with
        // the raw URL.
        assertEquals(server.media(url), shown.get(0).getAvatar());
    }
}
