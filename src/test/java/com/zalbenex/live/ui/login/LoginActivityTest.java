/*
 * Exercises the login screen under Robolectric against the StandInServer rule: phone login by
 * password and by SMS code, email login, the local refusals made before any request, the code
 * button's countdown, remember-me, the country prefix popup and the login gate. open() builds a
 * fresh activity and binding, and selectTab and tapLogin act on that binding, so open() must run
 * first in each test. Results are read from toasts, from SessionStore and from the next activity
 * the screen starts.
 */
package com.zalbenex.live.ui.login;

import static com.zalbenex.live.testing.AccountTesting.await;
import static com.zalbenex.live.testing.AccountTesting.awaitToast;
import static com.zalbenex.live.testing.AccountTesting.latestToast;
import static com.zalbenex.live.testing.AccountTesting.registerWays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import app.binding.LoginBinding;
import app.core.SessionStore;
import app.login.LoginHelper;
import standin.api.AccountEndpoints;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Both fields are replaced on each open(), so after a second open() the helpers act on the new
     * screen, as the remember-me test needs.
     */
    private LoginActivity activity;
    private LoginBinding binding;

    @Before
    public void setUp() {
        SessionStore.clearLogin();
        registerWays("1");
    }

    private void open() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        // The binding is made from the content frame's first child, which is the inflated layout.
        binding = LoginBindingOf(activity);
    }

    private static LoginBinding LoginBindingOf(LoginActivity activity) {
        return LoginBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Position 1 is selected before every password login here; the SMS-code tests stay on the tab
     * the screen opens with.
     */
    private void selectTab(int position) {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
    }

    /**
     * The agreement is ticked on each call, so tests call this only for their first attempt and
     * click btnLogin directly for any later one.
     */
    private void tapLogin() {
        binding.ivAgree.performClick();
        binding.btnLogin.performClick();
    }

    @Test
    public void aRegisteredPhoneLogsInWithItsPasswordAndAWrongOneGetsTheServersMessage() {
        open();
        selectTab(1);
        binding.etPhone.setText("13800000001");
        binding.etPwd.setText("wrong-pass");
        tapLogin();
        awaitToast("账号或密码错误");
        assertTrue(SessionStore.isNotLoggedIn());
        // After the refused login the button is clickable again, which is what lets the second
        // attempt follow on the same screen.
        assertTrue(binding.btnLogin.isClickable());

        binding.etPwd.setText("alice-pass");
        binding.btnLogin.performClick();
        awaitToast("登录成功");
        assertTrue(SessionStore.isLoggedIn());
        // The uid 10001 is the one the server holds for the phone 13800000001.
        assertEquals("10001", SessionStore.getUid());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyPhoneOrCodeIsRefusedBeforeAnyRequest() {
        open();
        binding.tvGetCode.performClick();
        assertEquals("请输入手机号", latestToast());

        // The checks run in a fixed order: first the agreement, then an empty phone, then an empty
        // code. No request is made, so each toast is read at once with latestToast instead of
        // being awaited.
        binding.btnLogin.performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", latestToast());
        binding.ivAgree.performClick();
        binding.btnLogin.performClick();
        assertEquals("请输入手机号", latestToast());
        binding.etPhone.setText("13800000001");
        binding.btnLogin.performClick();
        assertEquals("请输入验证码", latestToast());
        assertTrue(binding.btnLogin.isClickable());
    }

    @Test
    public void theSentSmsCodeLogsInWhileTheButtonCountsDown() {
        open();
        binding.etPhone.setText("13800000001");
        binding.tvGetCode.performClick();
        // The countdown starts only once the send request is answered, hence the wait. From then
        // on the main looper is idled by hand so its one-second steps run without real time: 60s,
        // then 59s one second later, and after 60 more seconds the initial label returns and the
        // button is clickable.
        await(() -> binding.tvGetCode.getText().toString().startsWith("重新获取"));
        assertEquals("重新获取(60s)", binding.tvGetCode.getText().toString());
        assertFalse(binding.tvGetCode.isClickable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("重新获取(59s)", binding.tvGetCode.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", binding.tvGetCode.getText().toString());
        assertTrue(binding.tvGetCode.isClickable());

        // The wrong code always differs from the real one: if the server sent "000000" then
        // "111111" is typed, otherwise "000000".
        binding.etCode.setText("000000".equals(code()) ? "111111" : "000000");
        tapLogin();
        awaitToast("验证码错误");
        binding.etCode.setText(code());
        binding.btnLogin.performClick();
        await(SessionStore::isLoggedIn);
    }

    /**
     * Reads the code the server recorded for the phone with country code 86; it is only called
     * after tvGetCode has been tapped.
     */
    private String code() {
        return AccountEndpoints.sentCode(server.get().state(), "86-13800000001");
    }

    @Test
    public void rememberMeKeepsTheChoiceAndTheLoggedInPhoneForTheNextVisit() {
        open();
        assertFalse(binding.ivRemember.isSelected());
        binding.ivRemember.performClick();
        selectTab(1);
        binding.etPhone.setText("13800000001");
        binding.etPwd.setText("alice-pass");
        tapLogin();
        await(SessionStore::isLoggedIn);
        // Remember-me stores the phone once the login succeeds; the second open() builds a new
        // activity, which must show the toggle on, that phone and the +86 prefix.
        assertEquals("13800000001", LoginHelper.getRememberedPhone());

        open();
        assertTrue(binding.ivRemember.isSelected());
        assertEquals("13800000001", binding.etPhone.getText().toString());
        assertEquals("+86", binding.tvPhonePrefix.getText().toString());
    }

    @Test
    public void theCountryCodeListSetsThePhonePrefix() {
        open();
        binding.tvPhonePrefix.performClick();
        PopupWindow popup = shadowOf(AppManager.application).getLatestPopupWindow();
        // The popup's list is measured and laid out by hand at 480 by 800 so the RecyclerView
        // creates row views that can be counted and clicked; the second row sets +852 and closes
        // the popup.
        RecyclerView list = popup.getContentView().findViewById(com.smallnine.live.R.id.rv_prefix);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        assertEquals("+852", binding.tvPhonePrefix.getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void anEmailAccountLogsInWithItsPassword() {
        // This overrides the "1" set in setUp and is called before open(), so the screen is built
        // with two tabs and an email field.
        registerWays("2");
        open();
        assertEquals(2, binding.tabLayout.getTabCount());
        selectTab(1);
        binding.etEmail.setText("bob");
        binding.etPwd.setText("bob-pass");
        tapLogin();
        await(SessionStore::isLoggedIn);
        assertEquals("10002", SessionStore.getUid());
    }

    @Test
    public void theLoginGateOpensThisScreenForAVisitor() {
        // A one-element array lets the lambda record whether the gated action ran; setUp cleared
        // the login, so requireLogin must start LoginActivity instead of running it.
        boolean[] ran = {false};
        AppManager.requireLogin(AppManager.getContext(), () -> ran[0] = true);
        Intent next = shadowOf(AppManager.application).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ran[0]);
    }
}
