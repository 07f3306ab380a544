package com.zalbenex.live.activity;

import static com.zalbenex.live.testing.AccountTesting.await;
import static com.zalbenex.live.testing.AccountTesting.awaitToast;
import static com.zalbenex.live.testing.AccountTesting.latestToast;
import static com.zalbenex.live.testing.AccountTesting.loggedInAsAlice;
import static com.zalbenex.live.testing.AccountTesting.passwordLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;

import app.core.SessionStore;
import standin.api.AccountEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Change the bound phone number and cancel the account, on the older screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountChangeScreensTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The wait and the read both query the same state; targets are "86-" plus the number.
     */
    private String codeFor(String target) {
        await(() -> AccountEndpoints.sentCode(server.get().state(), target) != null);
        return AccountEndpoints.sentCode(server.get().state(), target);
    }

    @Test
    public void theNewPhoneAndItsCodeGoBackToTheCaller() {
        Intent intent = new Intent().putExtra("phone", "138****0001");
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class, intent).setup().get();
        assertEquals("138****0001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        activity.findViewById(R.id.tv_save).performClick();
        // Save with an empty number is refused before any request is made.
        assertEquals("请输入手机号", latestToast());

        ((EditText) activity.findViewById(R.id.et_input)).setText("13900000003");
        activity.findViewById(R.id.tv_get_code).performClick();
        String code = codeFor("86-13900000003");
        // Waits for the countdown label before typing the code, so the screen has handled the
        // send.
        await(() -> ((TextView) activity.findViewById(R.id.tv_get_code)).getText().toString().startsWith("重新获取"));
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.tv_save).performClick();

        // 205 is this screen's success result code. The phone comes back with a "+" prefix, though
        // the code target had none.
        assertEquals(205, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("+86-13900000003", result.getStringExtra("phone"));
        assertEquals(code, result.getStringExtra("code"));
    }

    @Test
    public void withoutStoredUserInfoTheCodeButtonSendsNothing() {
        // No loggedInAsAlice call here, so no user info is stored.
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        activity.findViewById(R.id.tv_get_code).performClick();
        ShadowLooper.idleMainLooper();
        // The button stays enabled, so no countdown started.
        assertTrue(activity.findViewById(R.id.tv_get_code).isEnabled());
    }

    @Test
    public void theAccountIsCancelledWithTheCodeSentToItsPhone() {
        loggedInAsAlice();
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        activity.findViewById(R.id.tv_get_code).performClick();
        String code = codeFor("86-13800000001");
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.tv_save).performClick();
        // Idling lets the confirm dialog appear; its positive button carries out the cancellation.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        awaitToast("账号已注销");
        assertTrue(SessionStore.isNotLoggedIn());
        // The account's former password now gets the wrong-credentials message.
        assertEquals("账号或密码错误", passwordLogin("86-13800000001", "alice-pass").getMsg());
    }
}
