/*
 * Drives the register, forgotten-password and change-password screens under Robolectric against
 * the StandInServer rule, filling their bound views and clicking as a user would. Each test reads
 * the SMS code the server recorded for the phone and waits for the asynchronous reply through
 * toasts and the session. It then proves the result with a fresh password login against the same
 * server. setUp clears any saved login and sets the register ways before each test, so the tests
 * do not depend on their order.
 */
package com.zalbenex.live.ui.login;

import static com.zalbenex.live.testing.AccountTesting.await;
import static com.zalbenex.live.testing.AccountTesting.awaitToast;
import static com.zalbenex.live.testing.AccountTesting.loggedInAsAlice;
import static com.zalbenex.live.testing.AccountTesting.passwordLogin;
import static com.zalbenex.live.testing.AccountTesting.registerWays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.ui.main.MainActivity;

import app.binding.ChangePwdBinding;
import app.binding.ForgetPwdBinding;
import app.binding.RegisterBinding;
import app.core.SessionStore;
import standin.api.AccountEndpoints;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Register, reset a forgotten password and change the password against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own
     * StandInServer, which codeFor reads and passwordLogin logs in against.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() {
        // SessionStore is reached through static calls, so a login saved by an earlier test could
        // otherwise still be present here.
        SessionStore.clearLogin();
        // Every test starts with the register ways set to "1".
        registerWays("1");
    }

    /**
     * The activity's content frame holds the inflated layout as its first child, and the generated
     * binding classes bind from that root view.
     */
    private static View root(android.app.Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The code request is answered asynchronously, so this polls until the server has recorded a
     * code for the target and then reads it again. The target is the country code, a dash and the
     * number, e.g. "86-13900000002" for the typed "13900000002".
     */
    private String codeFor(String target) {
        await(() -> AccountEndpoints.sentCode(server.get().state(), target) != null);
        return AccountEndpoints.sentCode(server.get().state(), target);
    }

    @Test
    public void aNewPhoneRegistersWithItsSmsCodeAndIsLoggedIn() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterBinding binding = RegisterBinding.bind(root(activity));
        binding.etPhone.setText("13900000002");
        binding.tvGetCode.performClick();
        // The code can only be read after the tap on tvGetCode, because that tap is what asks the
        // server to send one.
        binding.etCode.setText(codeFor("86-13900000002"));
        binding.etPwdOne.setText("new-pass");
        binding.etPwdTwo.setText("new-pass");
        binding.ivAgree.performClick();
        binding.btnRegister.performClick();

        // The register reply logs the new phone in, so the session is awaited before the toast and
        // the next started screen are checked.
        await(SessionStore::isLoggedIn);
        awaitToast("登录成功");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Logging in with the chosen password shows the server stored it; a reply code of 0 is
        // what these tests treat as success.
        assertEquals(0, passwordLogin("86-13900000002", "new-pass").getCode());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        // The screen is launched with an intent carrying register_type set to 1, as its caller
        // would pass it.
        Intent intent = new Intent().putExtra("register_type", 1);
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        ForgetPwdBinding binding = ForgetPwdBinding.bind(root(activity));
        binding.etPhone.setText("13800000001");
        binding.tvGetCode.performClick();
        binding.etCode.setText(codeFor("86-13800000001"));
        binding.etPwdOne.setText("reset-pass");
        binding.etPwdTwo.setText("reset-pass");
        binding.tvSave.performClick();

        awaitToast("密码修改成功");
        assertTrue(activity.isFinishing());
        // The old password must now get the server's wrong-credentials message and the new one
        // must succeed, so the reset replaced the password.
        assertEquals("账号或密码错误", passwordLogin("86-13800000001", "alice-pass").getMsg());
        assertEquals(0, passwordLogin("86-13800000001", "reset-pass").getCode());
    }

    @Test
    public void aLoggedInUserChangesThePasswordWithTheCodeSentToItsPhone() {
        loggedInAsAlice();
        ChangePwdActivity activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ChangePwdBinding binding = ChangePwdBinding.bind(root(activity));
        // Alice's session is set up before the screen is built, and the phone field group is still
        // shown to her.
        assertEquals(View.VISIBLE, binding.phoneGroup.getVisibility());
        binding.etPhone.setText("13800000001");
        binding.tvGetCode.performClick();
        // The code is read once and reused: the wrong try appends a digit, e.g. "123456" becomes
        // "1234560", and the second try sends it unchanged.
        String code = codeFor("86-13800000001");
        binding.etPwd.setText("changed-pass");
        // A wrong code is refused and the screen stays open for another try.
        binding.etCode.setText(code + "0");
        binding.tvSave.performClick();
        awaitToast("验证码错误");
        // Because the screen stays open after the refusal, the same binding can be reused for the
        // second try.
        assertFalse(activity.isFinishing());

        binding.etCode.setText(code);
        binding.tvSave.performClick();
        awaitToast("密码修改成功");
        assertTrue(activity.isFinishing());
        assertEquals(0, passwordLogin("86-13800000001", "changed-pass").getCode());
    }
}
