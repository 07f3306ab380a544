package com.zalbenex.live.activity;

import static com.zalbenex.live.testing.AccountTesting.latestToast;
import static com.zalbenex.live.testing.AccountTesting.loggedInAsAlice;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.smallnine.live.R;
import com.zalbenex.live.model.AccountBean;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.api.AccountEndpoints;

@RunWith(RobolectricTestRunner.class)
public class BankCardScreensTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The code target as the server stores it: country code and number joined by a dash.
     */
    private static final String PHONE = "86-13800000001";

    private void typeCode(android.app.Activity activity) {
        activity.findViewById(R.id.tv_get_code).performClick();
        Waits.until(() -> AccountEndpoints.sentCode(server.get().state(), PHONE) != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(AccountEndpoints.sentCode(server.get().state(), PHONE));
    }

    @Test
    public void aCardBoundWithTheSmsCodeIsWhatAccountInfoShows() {
        loggedInAsAlice();
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class).putExtra("type", 1);
        BindAccountActivity activity = Robolectric.buildActivity(BindAccountActivity.class, bind).setup().get();
        assertEquals("138****0001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_bank)).setText("工商银行");
        ((EditText) activity.findViewById(R.id.et_account)).setText("6222020200112233");
        ((EditText) activity.findViewById(R.id.et_name)).setText("Alice Li");
        ((EditText) activity.findViewById(R.id.et_idcard)).setText("110101199202024321");
        typeCode(activity);
        activity.findViewById(R.id.tv_confirm).performClick();
        // Confirm sends its request asynchronously; the screen finishing marks success.
        Waits.until(activity::isFinishing);

        // blockingFirst waits for the Observable's first emission, so the card comes straight from
        // the server, not from the screen.
        AccountBean card = ApiClient.getApiStores().getBankAccount("HW02").blockingFirst().getData();
        Intent show = new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity.class).putExtra("data", card);
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class, show).setup().get();
        assertEquals("工商银行", ((TextView) info.findViewById(R.id.tv_bank)).getText().toString());
        // Only the last four digits stay visible, so 6222020200112233 becomes "**** **** ****
        // 2233"; the id card keeps its first four and last four digits.
        assertEquals("**** **** **** 2233", ((TextView) info.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("1101**********4321", ((TextView) info.findViewById(R.id.tv_idcard)).getText().toString());

        // Confirm on the info screen opens the binding screen again.
        info.findViewById(R.id.tv_confirm).performClick();
        assertEquals(BindAccountActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewPayPasswordNeedsTheSmsCodeAndThenOpensTheWithdrawal() {
        loggedInAsAlice();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPwdSettingActivity.class).putExtra("enterType", 1);
        PayPwdSettingActivity activity = Robolectric.buildActivity(PayPwdSettingActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("246810");
        ((EditText) activity.findViewById(R.id.et_pwd_two)).setText("246810");
        ((EditText) activity.findViewById(R.id.et_code)).setText("000000");
        activity.findViewById(R.id.tv_confirm).performClick();
        Waits.until(() -> "验证码错误".equals(latestToast()));

        // Only the code field changes; the passwords typed earlier stay in place.
        typeCode(activity);
        activity.findViewById(R.id.tv_confirm).performClick();
        Waits.until(activity::isFinishing);
        // With enterType 1, a successful save opens the withdrawal screen next.
        assertEquals(WithdrawActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The server keeps pay passwords per user id under wallet.payPasswords; 10001 is the test
        // user.
        assertEquals("246810", server.get().state().read(root -> root.getAsJsonObject("wallet")
                .getAsJsonObject("payPasswords").get("10001").getAsString()));
    }
}
