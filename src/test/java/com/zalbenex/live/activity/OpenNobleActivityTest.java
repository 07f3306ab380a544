/*
 * Buys noble tiers for an anchor as the account set up by loggedInAsAlice, whose server profile is
 * 10001, and checks the balance and guard stored by StandInServer. The tiers come from the
 * server's wallet nobles array, wrapped under "goard" so that Gson builds a NobelBean. They are
 * passed to the activity with the anchor as intent extras. buy() turns the ViewPager to a tab,
 * taps that page's open button and confirms the AlertDialog. The tab 0 tier costs more than the
 * 1200 balance, and the tab 4 tier costs 100.
 */
package com.zalbenex.live.activity;

import static com.zalbenex.live.testing.AccountTesting.latestToast;
import static com.zalbenex.live.testing.AccountTesting.loggedInAsAlice;
import static com.zalbenex.live.testing.MeProfileSupport.serverProfile;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.smallnine.live.R;
import com.zalbenex.live.model.LiveUserBean;
import com.zalbenex.live.model.NobelBean;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OpenNobleActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Reads the balances field of the 10001 server profile as text, for example "1200".
     */
    private String balance() {
        return serverProfile(server.get(), "10001").get("balances").getAsString();
    }

    /** Opens the tier on the given tab and confirms the purchase. */
    private static void buy(OpenNobleActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab, false);
        // Page fragments are created as the pager moves, so the test waits until the fragment for
        // this tab has a view.
        Waits.until(() -> page(activity, tab) != null);
        page(activity, tab).findViewById(R.id.tv_open).performClick();
        // Idling the main looper lets the confirm dialog shown by the click be created before
        // getLatestDialog is read.
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Finds a page by its "position" argument rather than its place in the fragment manager, and
     * returns null until that page has a view.
     */
    private static android.view.View page(OpenNobleActivity activity, int tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("position") == tab && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void aTierDearerThanTheBalanceIsRefusedAndAnAffordableOneIsBoughtForTheAnchor() {
        loggedInAsAlice();
        Gson gson = new Gson();
        // The nobles array is deep-copied under the key goard, the field NobelBean reads the tiers
        // from.
        NobelBean tiers = gson.fromJson(server.get().state().<JsonObject>read(root -> {
            JsonObject bean = new JsonObject();
            bean.add("goard", root.getAsJsonObject("wallet").getAsJsonArray("nobles").deepCopy());
            return bean;
        }), NobelBean.class);
        // The anchor's nickname is passed with the tiers and comes back in the bought page's
        // tv_desc text.
        LiveUserBean anchor = gson.fromJson("{\"uid\":20002,\"user_nickname\":\"Anchor Chen\"}", LiveUserBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenNobleActivity.class)
                .putExtra("bean", tiers).putExtra("user", anchor);
        OpenNobleActivity activity = Robolectric.buildActivity(OpenNobleActivity.class, intent).setup().get();

        buy(activity, 0);
        Waits.until(() -> "钻石余额不足，请先充值".equals(latestToast()));
        // The refused purchase leaves the balance at 1200.
        assertEquals("1200", balance());

        buy(activity, 4);
        Waits.until(() -> "开通成功".equals(latestToast()));
        // The affordable tier takes 1200 down to 1100 and stores its name as the profile's guard.
        assertEquals("1100", balance());
        assertEquals("雄狮", serverProfile(server.get(), "10001").getAsJsonObject("guard").get("name").getAsString());
        assertEquals("为主播Anchor Chen开通", ((android.widget.TextView) page(activity, 4).findViewById(R.id.tv_desc)).getText().toString());
    }
}
