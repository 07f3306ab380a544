/*
 * Drives SettingActivity under Robolectric against the server from the StandInServer rule. It
 * covers log-out, what a visitor sees, the beep switch, cache clearing and the update check. Each
 * test first arranges SessionStore or the server's JSON state and then builds a fresh activity. It
 * clicks a row by its view id, and where the row asks for confirmation, confirmLatestDialog
 * presses the positive button. Results that arrive asynchronously are awaited with Waits.until
 * instead of being read straight after the click.
 */
package com.zalbenex.live.ui.setting;

import static com.zalbenex.live.testing.AccountTesting.latestToast;
import static com.zalbenex.live.testing.MeProfileSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.smallnine.live.R;
import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.util.RequestUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.core.SessionStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Logging out, and the settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Runs pending main-looper work first so a dialog posted by the click exists. It then takes
     * the most recent dialog Robolectric recorded and presses its positive button, failing if no
     * dialog was shown.
     */
    private static void confirmLatestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void loggingOutEndsTheSessionOnBothSides() {
        login("10001");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_sign_out).performClick();
        confirmLatestDialog();
        // Log-out completes asynchronously, so the test polls SessionStore until the local session
        // is gone before checking which screen was started.
        Waits.until(SessionStore::isNotLoggedIn);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Putting the old token back into SessionStore and asking for member info checks the
        // server side: the reply code must then be 700.
        SessionStore.saveLogin("10001", "token-10001", null);
        BaseResp<UserInfo> reply = ApiClient.getApiStores()
                .getMemberInfo(RequestUtils.toGsonBody(new JsonObject())).blockingFirst();
        assertEquals(700, reply.getCode());
    }

    @Test
    public void aVisitorSeesNoPasswordOrLogOutAndTheBeepSwitchIsStored() {
        SessionStore.clearLogin();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.cl_change_pwd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sign_out).getVisibility());

        Switch beep = activity.findViewById(R.id.btn_beep);
        boolean before = SessionStore.isNotificationBeep();
        // Flipping whatever value was stored before keeps the test independent of the default. The
        // new value must be stored as soon as the switch changes, with no save step.
        beep.setChecked(!before);
        assertEquals(!before, SessionStore.isNotificationBeep());
    }

    @Test
    public void clearingTheCacheEmptiesItAfterConfirming() throws IOException {
        // A 4096-byte file in the app cache directory makes the size label read "4K" when the
        // activity opens.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("4K", ((TextView) activity.findViewById(R.id.tv_cache_size)).getText().toString());

        activity.findViewById(R.id.cl_clear_cache).performClick();
        // The click alone only asks; nothing is deleted until the dialog is confirmed.
        assertTrue(cached.exists());
        confirmLatestDialog();
        assertFalse(cached.exists());
        assertEquals("0K", ((TextView) activity.findViewById(R.id.tv_cache_size)).getText().toString());
        assertEquals("缓存已清除", latestToast());
    }

    @Test
    public void theUpdateCheckOffersANewerVersionOnly() {
        // Sets the installed version name to 1.4.9 through the package manager shadow, so the
        // update check compares against a known value.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.4.9";
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.cl_update).performClick();
        Waits.until(() -> "当前已是最新版本".equals(latestToast()));

        // Raises the server's androidVersionMumber to 1.4.10. Compared piece by piece, 10 > 9
        // makes it newer, although as plain text "1.4.10" sorts before "1.4.9". The dialog awaited
        // below shows that the check compares the numbers.
        server.get().state().write(root -> root.getAsJsonObject("configuration").getAsJsonObject("default")
                .addProperty("androidVersionMumber", "1.4.10"));
        activity.findViewById(R.id.cl_update).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The update check also stored the server's refreshed configuration in SessionStore.
        assertEquals("1.4.10", SessionStore.getConfig().getAndroidVersionNumber());
    }
}
