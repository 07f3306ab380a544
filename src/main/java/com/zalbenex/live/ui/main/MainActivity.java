package com.zalbenex.live.ui.main;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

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
}
