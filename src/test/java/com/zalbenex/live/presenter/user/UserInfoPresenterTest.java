/*
 * Checks that UserInfoPresenter reports nothing for a visitor and that, after login as 10001, it
 * reports that user's nickname and signature from the server.
 */
package com.zalbenex.live.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserInfoPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final List<UserInfo> shown = new ArrayList<>();
    private final UserInfoPresenter presenter = new UserInfoPresenter(shown::add);

    @Test
    public void theSpaceHeaderShowsTheUserAndNothingForAVisitor() {
        presenter.loadUserInfo();
        // Running the main looper lets any posted callback run, so an empty list afterwards means
        // nothing was reported for the visitor.
        ShadowLooper.idleMainLooper();
        assertTrue(shown.isEmpty());

        SessionStore.saveLogin("10001", "token-10001", null);
        presenter.loadUserInfo();
        // With a login the answer comes from a server reply, so the test waits for it.
        Waits.until(() -> !shown.isEmpty());
        assertEquals("Alice", shown.get(0).getUserNickname());
        assertEquals("hello", shown.get(0).getSignature());
    }
}
