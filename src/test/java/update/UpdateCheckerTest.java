/*
 * Runs the settings screen's update check end to end: clicking the update row shows a dialog
 * naming version 1.1, and confirming it enqueues a WorkManager download. The test makes
 * WorkManager synchronous and lets the download run by marking its constraints met. It also
 * captures what is written to the first Downloads item. It then checks that the work succeeded,
 * that the saved bytes mention 1.1 and that one notification was posted.
 */
package update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.setting.SettingActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The configured version is newer than the app's own (1.0): the dialog offers it, confirming downloads it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void aNewerVersionIsOfferedAndDownloadedFromTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A SynchronousExecutor runs work on the calling thread, so once the constraints are met
        // the download finishes before the next assertion.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Writes to the Downloads item with id 1 are captured in this buffer, which assumes the
        // download is saved as that item.
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), saved);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.cl_update).performClick();
        // The dialog may appear before its content, so the wait also requires the version field to
        // exist.
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.versionName) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1", ((TextView) dialog.findViewById(R.id.versionName)).getText().toString());

        dialog.findViewById(R.id.confirmBackground).performClick();
        WorkManager workManager = WorkManager.getInstance(app);
        // The download waits on its constraints, so it is found among the ENQUEUED work and the
        // first such entry is taken.
        WorkInfo download = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().get(0);
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(download.getId());

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(download.getId()).get().getState());
        assertTrue(saved.toString(StandardCharsets.UTF_8.name()).contains("1.1"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
