package com.zalbenex.live.testing;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.smallnine.live.R;
import com.zalbenex.live.util.PrefsStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.api.ApiServer;

/**
 * Shared steps of the room workspace tests: a manager's login, a host for one page (the tests of
 * the room's other pages use it too), its dialogs.
 */
public final class WorkspaceTesting {

    private WorkspaceTesting() {
    }

    /** An app-themed host for one fragment. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Logs in user uid with the manager permission the stand-in holds for him (none for a plain
     * user), stored where SessionStore.getPermission reads it.
     */
    public static void loggedInAs(ApiServer server, String uid) {
        MeProfileSupport.login(uid);
        com.google.gson.JsonObject person = MeProfileSupport.serverProfile(server, uid);
        String permission = person.has("user_manage_permission") ? person.get("user_manage_permission").toString() : "";
        PrefsStore.getInstance().putString("user_manage_permission", permission);
    }

    /** Shows the fragment in a new host; answers the host. */
    public static Host show(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The tabs' page at position (FragmentStateAdapter tags it "f" and its position), once it exists. */
    public static Fragment page(Fragment tabs, int position) {
        Waits.until(() -> tabs.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        return tabs.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** The adapter of a page's list. */
    public static BaseQuickAdapter<?, ?> adapter(Fragment page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.requireView().findViewById(R.id.recyclerView)).getAdapter();
    }

    /** The query that names room-20001. */
    public static Map<String, Object> room20001() {
        Map<String, Object> query = new HashMap<>();
        query.put("vid", "room-20001");
        return query;
    }

    /** Types the text into the open input dialog and presses its confirm button. */
    public static void confirmInput(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.user_manage_dialog_input)).setText(text);
        dialog.findViewById(R.id.user_manage_dialog_button_confirm).performClick();
    }

    /** Taps today in a date picker's calendar, then its confirm button. */
    public static void pickToday(View picker) {
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        ArrayList<View> cells = new ArrayList<>();
        picker.findViewById(R.id.calendarView).findViewsWithText(cells, day, View.FIND_VIEWS_WITH_TEXT);
        for (View cell : cells) {
            if (day.contentEquals(((TextView) cell).getText())) {
                cell.performClick();
            }
        }
        picker.findViewById(R.id.confirmDate).performClick();
    }
}
