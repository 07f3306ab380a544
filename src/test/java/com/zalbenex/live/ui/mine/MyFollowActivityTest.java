/*
 * Tests MyFollowActivity with the StandInServer rule. A logged-in user unfollows an anchor after
 * confirming a dialog, and the test checks both the list and the server state. A visitor with no
 * saved login gets the empty view, whose button starts LoginActivity. followedList reads the one
 * page fragment the activity hosts, which is why each test first waits for exactly one fragment.
 */
package com.zalbenex.live.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.login.LoginActivity;

import app.adapter.FollowAdapter;
import app.core.SessionStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyFollowActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static RecyclerView followedList(MyFollowActivity activity) {
        // Assumes the list page is the activity's only fragment, at index 0.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        return page.requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void unfollowingAnAnchorAfterConfirmingTakesItOffTheList() {
        SessionStore.saveLogin("10001", "token-10001", null);
        MyFollowActivity activity = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        Waits.until(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
        RecyclerView list = followedList(activity);
        FollowAdapter adapter = (FollowAdapter) list.getAdapter();
        // User 10001 follows two anchors in the server state.
        Waits.until(() -> adapter.getData().size() == 2);

        // The second row is unfollowed, which leaves anchor 20001 as the only row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stopFollow).performClick();
        // The confirmation dialog is posted to the main looper. Idling the looper shows it before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Waits.until(() -> adapter.getData().size() == 1);
        assertEquals(20001, adapter.getData().get(0).getAnchorId());
        // Checks the server's follow list for 10001 no longer holds 20002, so the removal went
        // beyond the adapter.
        assertFalse(server.get().state().read(root -> root.getAsJsonObject("meLists")
                .getAsJsonObject("follows").getAsJsonArray("10001").toString().contains("20002")));
    }

    @Test
    public void aVisitorSeesTheEmptyListWhoseButtonAsksForALogin() {
        // No login is saved here, so the screen loads as a visitor.
        MyFollowActivity activity = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        Waits.until(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
        RecyclerView list = followedList(activity);
        // The button belongs to the empty view put in the list after the load, so it is looked up
        // only after this wait.
        Waits.until(() -> list.findViewById(R.id.gotoButton) != null);

        View go = list.findViewById(R.id.gotoButton);
        go.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
