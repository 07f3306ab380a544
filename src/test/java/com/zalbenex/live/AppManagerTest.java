/*
 * Checks AppManager's login gate. With no saved login, requireLogin starts LoginActivity as a new
 * task and does not run its callback. Once SessionStore holds a login, runChecked runs its
 * callback and starts nothing.
 */
package com.zalbenex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    private final List<String> ran = new ArrayList<>();

    @Test
    public void aLoginGateOpensTheLoginScreenUntilSomeoneIsLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();

        AppManager.requireLogin(app, () -> ran.add("follow"));

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zalbenex.live.ui.login.LoginActivity", login.getComponent().getClassName());
        // The flag is required because the intent is started from the application context, not
        // from an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(List.of(), ran);

        SessionStore.saveLogin("10001", "token-10001", null);
        AppManager.runChecked(app, () -> ran.add("collect"));

        // The earlier getNextStartedActivity already removed the login intent, so null here means
        // runChecked started nothing new.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(List.of("collect"), ran);
    }
}
