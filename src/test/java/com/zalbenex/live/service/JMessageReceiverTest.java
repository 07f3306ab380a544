/*
 * Reads the app's manifest through the package manager. Exactly one receiver must answer a push
 * message intent for the app's own package. A service start must resolve to BackgroundService,
 * which returns START_STICKY.
 */
package com.zalbenex.live.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.zalbenex.live.socket.BackgroundService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages and the keep-alive service, as the manifest declares them. */
@RunWith(RobolectricTestRunner.class)
public class JMessageReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushMessagesReachTheAppsReceiver() {
        // The category and package limit the query to this app's receivers.
        Intent message = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(message, 0);

        // Only one receiver may match, and it must be JMessageReceiver.
        assertEquals(1, receivers.size());
        assertEquals(JMessageReceiver.class.getName(), receivers.get(0).activityInfo.name);
    }

    @Test
    public void theKeepAliveServiceIsDeclaredAndAsksToBeRestarted() {
        Intent start = new Intent(app, BackgroundService.class);
        // resolveService returns null unless the manifest declares the service.
        assertNotNull(app.getPackageManager().resolveService(start, 0));

        BackgroundService service = Robolectric.buildService(BackgroundService.class, start).create().get();
        // START_STICKY asks the system to recreate the service after its process is killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(start, 0, 1));
    }
}
