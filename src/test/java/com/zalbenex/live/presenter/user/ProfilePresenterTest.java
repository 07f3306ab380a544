package com.zalbenex.live.presenter.user;

import static com.zalbenex.live.testing.MeProfileSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import views.ProfileView;

/** The "Me" tab's profile card as ProfilePresenter fills it. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final List<UserInfo> shown = new ArrayList<>();
    /**
     * The presenter's view is the list's add method, so the list size counts how many times it has
     * reported.
     */
    private final ProfilePresenter presenter = new ProfilePresenter(shown::add);

    @Test
    public void aChangedNicknameIsWhatTheNextRefreshShows() {
        login("10001");
        presenter.refresh();
        Waits.until(() -> shown.size() == 1);
        assertEquals("Alice", shown.get(0).getUserNickname());
        assertEquals(3, shown.get(0).getExp());

        presenter.updateNickname("Carol");
        Waits.until(() -> shown.size() == 2);
        assertEquals("Carol", SessionStore.getUserInfo().getUserNickname());

        presenter.refresh();
        Waits.until(() -> shown.size() == 3);
        // Index 2 is the third report: the first refresh, the nickname update, then this refresh.
        assertEquals("Carol", shown.get(2).getUserNickname());
    }

    @Test
    public void anExpiredLoginShowsNoUserAndAVisitorNeedsNoRequest() {
        login("10001");
        SessionStore.saveToken("token-revoked");
        presenter.refresh();
        Waits.until(() -> shown.size() == 1);
        assertNull(shown.get(0));

        SessionStore.clearLogin();
        presenter.refresh();
        // There is no wait here: with no login, the null is added during refresh itself, before
        // any looper run.
        assertEquals(2, shown.size());
        assertNull(shown.get(1));
    }
}
