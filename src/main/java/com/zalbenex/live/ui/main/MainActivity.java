package com.zalbenex.live.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.transform.RoomType;

/**
 * The main screen with the bottom tabs (job J03). Only its entry point is written so far: the
 * login, register and account-cancel screens come back to it on a fresh task. The tab host itself
 * is not built yet.
 */
public class MainActivity extends AppCompatActivity {

    /** Opens the main screen as the only screen of a new task (after a login or a logout). */
    public static void startClearTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** The extra holding the RoomType of the tab to show. */
    public static final String EXTRA_TAB = "tab";

    /**
     * Brings the main screen back on the given tab (an empty list's button: go and watch), closing
     * the screens above it.
     */
    public static void launchWithTab(Activity activity, RoomType tab) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
