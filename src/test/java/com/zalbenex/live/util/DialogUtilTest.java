package com.zalbenex.live.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {
    private AppCompatActivity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private DialogUtil.PermissionDialogListener recorder() {
        return new DialogUtil.PermissionDialogListener() {
            @Override
            public void onConfirm(Dialog dialog, String content) {
                events.add("confirm " + content);
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        };
    }

    private static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aDialogWithoutCancelStaysUpAfterConfirm() {
        Dialog dialog = new DialogUtil.Builder(activity).setContent("offline").setConfirmText("Settings")
                .setCancelText(null).setCancelable(false).setListener(recorder()).create();
        dialog.show();
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        click(dialog, AlertDialog.BUTTON_POSITIVE);

        assertTrue(dialog.isShowing());
        assertEquals(List.of("confirm Settings"), events);
    }

    @Test
    public void confirmAndCancelCloseATwoButtonDialog() {
        Dialog confirmed = DialogUtil.buildConfirmDialog(activity, null, "unfollow?", "OK", "No", false, recorder());
        ShadowLooper.idleMainLooper();
        click(confirmed, AlertDialog.BUTTON_POSITIVE);
        Dialog cancelled = DialogUtil.buildConfirmDialog(activity, null, "unfollow?", "OK", "No", false, recorder());
        ShadowLooper.idleMainLooper();
        click(cancelled, AlertDialog.BUTTON_NEGATIVE);

        assertFalse(confirmed.isShowing());
        assertFalse(cancelled.isShowing());
        assertEquals(List.of("confirm OK", "cancel"), events);
    }

    @Test
    public void aListChoiceReportsItsLabelAndKey() {
        SparseArray<String> counts = new SparseArray<>();
        counts.put(40, "40 matches");
        counts.put(10, "10 matches");
        List<String> picked = new ArrayList<>();

        Dialog dialog = DialogUtil.showStringArrayDialog(activity, counts, (label, key) -> picked.add(label + "=" + key));
        ((AlertDialog) dialog).getListView().performItemClick(null, 1, 1);

        assertEquals(List.of("40 matches=40"), picked);
    }
}
