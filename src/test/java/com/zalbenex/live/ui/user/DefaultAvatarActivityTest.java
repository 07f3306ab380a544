/*
 * Exercises DefaultAvatarActivity's list of six default avatars and its save button, for a
 * logged-in user whose cached avatar is set beforehand. open arranges the cached profile, builds
 * the activity and waits until the adapter holds all six entries. The tests then pick entries by
 * position through the adapter's item-click listener. They check the selection, the toast, the
 * server's profile and the cached UserInfo.
 */
package com.zalbenex.live.ui.user;

import static com.zalbenex.live.testing.AccountTesting.latestToast;
import static com.zalbenex.live.testing.MeProfileSupport.login;
import static com.zalbenex.live.testing.MeProfileSupport.serverProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.adapter.DefaultAvatarAdapter;
import com.zalbenex.live.model.AvatarBean;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.core.SessionStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking one of the default avatars and saving it as the profile's avatar. */
@RunWith(RobolectricTestRunner.class)
public class DefaultAvatarActivityTest {

    /**
     * The avatar at position 2 of the list, in the plain form the server stores.
     */
    private static final String DEFAULT_3 = "https://img.example/avatar/default/3.png";

    @Rule
    public final StandInServer server = new StandInServer();

    private DefaultAvatarAdapter open(String cachedAvatar) {
        login("10001");
        UserInfo info = new UserInfo();
        info.setAvatar(cachedAvatar);
        SessionStore.saveUserInfo(info);
        activity = Robolectric.buildActivity(DefaultAvatarActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_avatar);
        DefaultAvatarAdapter adapter = (DefaultAvatarAdapter) list.getAdapter();
        // The avatars arrive asynchronously; waiting for all six keeps the position-based clicks
        // from landing on an unfilled list.
        Waits.until(() -> adapter.getData().size() == 6);
        return adapter;
    }

    private DefaultAvatarActivity activity;

    @Test
    public void theChosenAvatarIsSavedAndTheScreenCloses() {
        DefaultAvatarAdapter adapter = open("https://img.example/a.png");
        activity.findViewById(R.id.tv_save).performClick();
        // Saving before any pick is refused with a toast, and the screen stays open.
        assertEquals("请选择头像", latestToast());

        adapter.getOnItemClickListener().onItemClick(adapter, null, 2);
        activity.findViewById(R.id.tv_save).performClick();
        Waits.until(activity::isFinishing);
        assertEquals("头像修改成功", latestToast());
        // The server keeps the plain URL while the cached profile holds it passed through
        // server.media, so the two checks compare different forms of one address.
        assertEquals(DEFAULT_3, serverProfile(server.get(), "10001").get("avatar").getAsString());
        assertEquals(server.media(DEFAULT_3), SessionStore.getUserInfo().getAvatar());
    }

    @Test
    public void theCurrentAvatarComesSelectedAndOneStaysSelected() {
        // A cached avatar in the server.media form of DEFAULT_3 comes preselected at position 2.
        DefaultAvatarAdapter adapter = open(server.media(DEFAULT_3));
        assertTrue(adapter.getItem(2).isSelect());

        adapter.getOnItemClickListener().onItemClick(adapter, null, 4);
        // Clicking the selected entry again leaves it selected instead of clearing it, so exactly
        // one avatar stays chosen.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 4);
        int selected = 0;
        for (AvatarBean avatar : adapter.getData()) {
            selected += avatar.isSelect() ? 1 : 0;
        }
        assertEquals(1, selected);
        assertTrue(adapter.getItem(4).isSelect());
        assertFalse(adapter.getItem(2).isSelect());
    }
}
