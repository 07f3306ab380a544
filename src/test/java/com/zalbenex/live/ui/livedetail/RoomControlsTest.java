/*
 * Exercises the live room's controls: reporting, full screen, picture in picture, casting to a TV
 * and watch-time reports. Rooms are opened with LiveRoomTest.open. openedRoom then waits for the
 * tab layout before a test clicks anything. Effects on the backend are read from the StandInServer
 * rule's state. stored returns a deep copy of one array of the room object, and watches keeps only
 * the records of match 3001.
 */
package com.zalbenex.live.ui.livedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.smallnine.live.R;
import com.zalbenex.live.activity.LiveVideoFullScreenActivity;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.testing.AccountTesting;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.SessionStore;

@RunWith(RobolectricTestRunner.class)
public class RoomControlsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The tab layout's presence is the sign this test uses that the room's layout has been
     * inflated.
     */
    private static LiveDetailActivity openedRoom(ActivityController<LiveDetailActivity> controller) {
        LiveDetailActivity room = controller.get();
        Waits.until(() -> room.findViewById(R.id.tabLayout) != null);
        return room;
    }

    private JsonArray stored(String list) {
        // deepCopy gives the test its own copy, so later server changes do not show through it.
        return server.get().state().read(root -> root.getAsJsonObject("room").getAsJsonArray(list).deepCopy());
    }

    /** The report button lists the server's reasons, and the chosen one reports the room. */
    @Test
    public void theRoomIsReportedForTheChosenReason() {
        ConfigurationBean config = new ConfigurationBean();
        config.setReport(1);
        SessionStore.setConfig(config);
        LiveDetailActivity room = openedRoom(LiveRoomTest.open(20001));

        room.findViewById(R.id.btnReport).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ListView reasons = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(4, reasons.getAdapter().getCount());
        // Clicking list position 2, the third reason, is expected to store classify_id 3 in this
        // data.
        reasons.performItemClick(reasons.getAdapter().getView(2, null, reasons), 2, 2);
        AccountTesting.awaitToast("举报成功");
        JsonArray reports = stored("reports");
        assertEquals(1, reports.size());
        // relate_id holds the anchor id as a string.
        assertEquals("20001", reports.get(0).getAsJsonObject().get("relate_id").getAsString());
        assertEquals(3, reports.get(0).getAsJsonObject().get("classify_id").getAsInt());
    }

    /** The player's full-screen button plays the stream full screen, and the room can shrink to picture in picture. */
    @Test
    public void theStreamGoesFullScreenAndTheRoomToPictureInPicture() {
        LiveDetailActivity room = openedRoom(LiveRoomTest.open(20001));
        room.findViewById(R.id.exo_fullscreen).performClick();
        // The started intent is captured, not run, so the full-screen activity is built from it by
        // hand below.
        Intent fullScreen = shadowOf(room).getNextStartedActivity();
        assertEquals(LiveVideoFullScreenActivity.class.getName(), fullScreen.getComponent().getClassName());
        assertEquals("https://live.example/hls/20001.m3u8", fullScreen.getStringExtra("source"));
        LiveVideoFullScreenActivity screen = Robolectric.buildActivity(LiveVideoFullScreenActivity.class, fullScreen).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.playbackPlayerView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.live_stream_layout).getVisibility());

        // The system feature is switched on before the click, so the device reports
        // picture-in-picture support when the button is pressed.
        shadowOf(room.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        room.findViewById(R.id.btnPip).performClick();
        assertTrue(room.isInPictureInPictureMode());
    }

    /** The cast button finds the TV, which is given the room's cast address; stopping brings the room back. */
    @Test
    public void theRoomIsCastToTheTvAndBack() {
        LiveDetailActivity room = openedRoom(LiveRoomTest.open(20001));
        Device tv = ControlPoint.network().get(0);

        room.findViewById(R.id.btnMirror).performClick();
        Waits.until(() -> room.getSupportFragmentManager().findFragmentByTag("dlna_chooser") != null);
        DialogFragment chooser = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("dlna_chooser");
        ListView devices = chooser.requireDialog().findViewById(R.id.dlna_chooser_list);
        // The chooser fills its list after it is shown, so the test waits for the single device
        // before picking it.
        Waits.until(() -> devices.getAdapter().getCount() == 1);
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);

        Waits.until(() -> room.findViewById(R.id.remote_player_controller).getVisibility() == View.VISIBLE);
        // The TV gets the room's separate cast address, ending in -tv, not the player's address.
        assertEquals("https://live.example/hls/20001-tv.m3u8", tv.getCurrentURI());
        room.findViewById(R.id.exitMirrorMode).performClick();
        Waits.until(() -> room.findViewById(R.id.remote_player_controller).getVisibility() == View.GONE);
        assertEquals(View.GONE, room.findViewById(R.id.exitMirrorMode).getVisibility());
    }

    /** The watch time is reported from the room's start (0 minutes); leaving within a minute adds nothing. */
    @Test
    public void aWatchUnderAMinuteReportsOnlyItsStart() {
        ActivityController<LiveDetailActivity> controller = LiveRoomTest.open(20001);
        openedRoom(controller);
        // Opening the room alone produces one watch record, reporting 0 minutes.
        Waits.until(() -> watches().size() == 1);
        assertEquals(0, watches().get(0).getAsJsonObject().get("cum_min").getAsInt());

        // The lifecycle is run through pause, stop and destroy, in that order, as when the user
        // leaves.
        controller.pause().stop().destroy();
        Waits.until(() -> true);
        // Leaving within a minute adds no second record, so the count stays at 1.
        assertEquals(1, watches().size());
    }

    /** The watch-time records of match 3001 (the chat's presence reports go to the same address). */
    private JsonArray watches() {
        JsonArray watches = new JsonArray();
        for (com.google.gson.JsonElement record : stored("watchTimes")) {
            // Records without match_id are skipped before getAsInt is called, so presence reports
            // lacking the field do not fail the filter.
            if (record.getAsJsonObject().has("match_id") && record.getAsJsonObject().get("match_id").getAsInt() == 3001) {
                watches.add(record);
            }
        }
        return watches;
    }
}
