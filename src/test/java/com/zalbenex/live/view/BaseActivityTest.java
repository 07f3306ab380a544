/*
 * Checks BaseActivity's posted loading dialog. postShowLoading queues the show on the main looper,
 * and cancelLoading both drops a queued show and hides one already on screen.
 */
package com.zalbenex.live.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * A minimal subclass that supplies a plain FrameLayout as content, so BaseActivity can be
     * started on its own.
     */
    public static class PlainActivity extends BaseActivity {
        @Override
        protected View createContentView() {
            return new FrameLayout(this);
        }
    }

    @Test
    public void aLoadingShowCancelledBeforeItRunsNeverAppears() {
        PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();

        activity.postShowLoading();
        // Cancelling before the looper runs means the posted show never produces a dialog.
        activity.cancelLoading();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());

        activity.postShowLoading();
        ShadowLooper.idleMainLooper();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertTrue(loading.isShowing());

        // Once the dialog is shown, cancelling hides it at once, without idling the looper.
        activity.cancelLoading();
        assertFalse(loading.isShowing());
    }
}
