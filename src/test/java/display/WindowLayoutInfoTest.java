/*
 * Uses Robolectric to show that WindowLayoutInfo reads FLAG_FULLSCREEN once, when it is
 * constructed.
 */
package display;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowLayoutInfoTest {

    @Test
    public void fullscreenIsReadOnceAtConstruction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(new WindowLayoutInfo(activity, activity.getWindow()).isFullscreen());

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowLayoutInfo info = new WindowLayoutInfo(activity, activity.getWindow());
        // Clearing the flag after construction leaves isFullscreen true, so the value is not read
        // from the window again.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(info.isFullscreen());
    }
}
