package com.zalbenex.live.activity;

import static com.zalbenex.live.testing.MeProfileSupport.serverProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.testing.AccountTesting;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private String balance() {
        return serverProfile(server.get(), "10001").get("balances").getAsString();
    }

    @Test
    public void payingOpensTheOrdersPaymentPageOutsideTheAppAndLeavesTheBalanceUnpaid() {
        AccountTesting.loggedInAsAlice();
        ChargeActivity activity = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        // The profile's balance is the wallet's one figure.
        assertEquals("1200", ((TextView) activity.findViewById(R.id.tv_diamond_count)).getText().toString());
        RecyclerView coins = activity.findViewById(R.id.recyclerview);
        Waits.until(() -> coins.getAdapter().getItemCount() == 3);

        // Picks the first package and the WeChat option; for this choice the URL is expected to
        // end with pay_type=0.
        coins.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.ll_wechat).performClick();
        activity.findViewById(R.id.tv_pay).performClick();
        // The payment intent starts only after the order request returns, so the test waits for
        // it.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        String url = pay.getData().toString();
        assertTrue(url, url.startsWith("https://pay.example/cashier?order=") && url.endsWith("&pay_type=0"));
        // The server balance is still 1200 after the payment page opens.
        assertEquals("1200", balance());
    }
}
