package com.demo.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.demo.android.App;
import com.demo.android.beans.Notify;
import com.demo.android.db.Database;
import com.demo.android.ui.activitys.NotifyActivity;

/**
 * Keeps the user's soonest pending reminder (status 1) due: at its time it opens NotifyActivity
 * with it. The screens that answer, cancel or add a reminder call notifyTask on the running
 * instance, which picks the soonest pending one again.
 */
public class NotifyService extends Service {
    public static NotifyService service;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Notify due;
    private final Runnable remind = () -> startActivity(new Intent(this, NotifyActivity.class)
            .putExtra("notify", due).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

    @Override
    public void onCreate() {
        super.onCreate();
        App.init(this); // a service restarted on its own comes before any screen
        service = this;
        notifyTask();
    }

    public void notifyTask() {
        handler.removeCallbacks(remind);
        due = null;
        for (Notify notify : Database.getDao().queryNotify(App.user.userId)) {
            if (notify.status == 1) {
                due = notify;
                break;
            }
        }
        if (due != null) {
            handler.postDelayed(remind, Math.max(0, due.time - System.currentTimeMillis()));
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(remind);
        service = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
