/*
 * A started-only service that just logs its start and destruction; binding is refused by returning
 * null, and START_STICKY asks the system to recreate it after being killed.
 */
package com.zalbenex.live.socket

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.zalbenex.live.util.AppLog

class BackgroundService : Service() {
    companion object {
        private const val TAG = "BackgroundService"
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLog.debug(TAG, "Background service started.")
        return START_STICKY
    }

    override fun onDestroy() {
        AppLog.debug(TAG, "Background service destroyed.")
    }
}
