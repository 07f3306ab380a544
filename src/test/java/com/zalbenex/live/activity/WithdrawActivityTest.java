package com.zalbenex.live.activity;

import static com.zalbenex.live.testing.AccountTesting.latestToast;
import static com.zalbenex.live.testing.AccountTesting.loggedInAsAlice;
import static com.zalbenex.live.testing.MeProfileSupport.serverProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.smallnine.live.R;
import com.zalbenex.live.testing.DataScreens;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.api.AccountEndpoints;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private WithdrawActivity open() {
        loggedInAsAlice();
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView rate = activity.findViewById(R.id.tv_radio);
        // The rate text comes from a server reply, so waiting for "10%" gives the screen its rate
        // before any amount is entered.
        Waits.until(() -> "10%".contentEquals(rate.getText()));
        return activity;
    }

    /** Types into the dialog that the tapped field opens and confirms it. */
    private static void enter(WithdrawActivity activity, int field, String text) {
        activity.findViewById(field).performClick();
        // The dialog appears only after the click is handled, and the latest dialog may still be
        // an earlier, dismissed one. The wait therefore checks both the type and that it is
        // showing.
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first EditText in the dialog's view tree takes the text.
        DataScreens.views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void submit(WithdrawActivity activity, String amount, String password) {
        enter(activity, R.id.tv_withdraw_amount, amount);
        enter(activity, R.id.tv_pwd, password);
        activity.findViewById(R.id.tv_get_code).performClick();
        Waits.until(() -> AccountEndpoints.sentCode(server.get().state(), "86-13800000001") != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(AccountEndpoints.sentCode(server.get().state(), "86-13800000001"));
        activity.findViewById(R.id.tv_confirm).performClick();
    }

    private String balance() {
        // Reads the balance from the server's stored profile of user 10001, not from the screen.
        return serverProfile(server.get(), "10001").get("balances").getAsString();
    }

    @Test
    public void aWithdrawalTakesTheAmountFromTheBalanceAndPaysItLessTheFee() {
        WithdrawActivity activity = open();
        TextView account = activity.findViewById(R.id.tv_account);
        // The bound card comes with its own call.
        Waits.until(() -> account.getText().length() > 0);
        assertEquals("**** **** **** 5678", account.getText().toString());

        submit(activity, "150", "123456");
        assertEquals("150", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
        // Worked fee: 150 at the 10% rate is a fee of 15, leaving 135 to pay out.
        assertEquals("135", ((TextView) activity.findViewById(R.id.tv_actual_amount)).getText().toString());
        Waits.until(activity::isFinishing);
        assertEquals("1050", balance());
        // The newest wallet record is the last element of the records array. It must be type 4 and
        // carry the paid amount and the fee in its text.
        String record = server.get().state().read(root -> root.getAsJsonObject("wallet").getAsJsonArray("records")
                .get(root.getAsJsonObject("wallet").getAsJsonArray("records").size() - 1).toString());
        assertTrue(record, record.contains("\"type\":4") && record.contains("到账135（手续费15）"));
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndKeepsTheBalance() {
        WithdrawActivity activity = open();
        submit(activity, "150", "654321");
        // The refusal arrives as a toast with the server's message, and the balance stays at its
        // seeded 1200.
        Waits.until(() -> "支付密码错误".equals(latestToast()));
        assertEquals("1200", balance());
    }

    @Test
    public void anAmountOverTheBalanceIsNotTaken() {
        WithdrawActivity activity = open();
        enter(activity, R.id.tv_withdraw_amount, "5000");
        // 5000 is over the 1200 balance, so the field is left empty and a toast explains why.
        assertEquals("提现金额不能大于余额", latestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_withdraw_amount)).getText().toString());
    }
}
