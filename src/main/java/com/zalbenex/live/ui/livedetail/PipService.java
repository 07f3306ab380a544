/*
 * Bound service whose onBind gives each client a new, empty PipBinder that carries no methods or
 * state.
 */
package com.zalbenex.live.ui.livedetail;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class PipService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new PipBinder();
    }

    public class PipBinder extends Binder {
    }
}
