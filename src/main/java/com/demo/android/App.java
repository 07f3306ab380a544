package com.demo.android;

import android.content.Context;
import android.content.Intent;

import com.demo.android.beans.User;
import com.demo.android.db.Database;
import com.demo.android.service.NotifyService;

/**
 * The health-record screens' shared state: the signed-in user they read as App.user. The screens
 * that sign a user in are not part of this program, so the user is the one the database holds.
 */
public class App {
    public static User user;
    private static Context context;

    /** Opens the database of this application, takes its user and starts the reminder service. */
    public static void init(Context from) {
        Context app = from.getApplicationContext();
        if (app == context) {
            return;
        }
        context = app;
        Database.open(app);
        user = Database.getDao().queryUser();
        app.startService(new Intent(app, NotifyService.class));
    }
}
