/*
 * Runs the whole app under Robolectric, with native graphics on a 360x640 dp xhdpi screen, against
 * a local ApiServer. Each stage uses Waits.until to wait for the next sign of progress, a dialog
 * or a started activity, before acting on it. The server is stopped in finally whatever happens.
 * Output goes to standard out as APP, DIALOG, SCREEN, VIEW and SCREENSHOT lines.
 */
package com.zalbenex.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalbenex.live.testing.Waits;

import java.io.FileOutputStream;

import app.core.SessionStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.api.ApiServer;

/**
 * Not a test: starts the program as its users do. It starts the API stand-in, saves its address as
 * the API base the splash races, launches the manifest's launcher activity, accepts the privacy
 * dialog, follows the screen it opens, then prints the view tree and writes target/screenshot.png.
 * Run: mvn -q test -Dtest=AppMain   (surefire leaves it out of normal runs)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppMain {

    @Test
    public void launch() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl reports the one chosen.
        ApiServer server = ApiServer.start(0);
        try {
            SessionStore.setApiBaseStrs(server.baseUrl());
            Application app = RuntimeEnvironment.getApplication();
            // The launcher component comes from the manifest, so its class is loaded by name and
            // not referenced directly.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
            System.out.println("APP " + app.getClass().getName() + " started " + splash.getClass().getName());

            // The splash either shows the privacy dialog or moves straight to the next activity;
            // either one ends the wait.
            Waits.until(() -> ShadowDialog.getLatestDialog() != null || shadowOf(splash).peekNextStartedActivity() != null);
            Dialog privacy = ShadowDialog.getLatestDialog();
            // Only an AlertDialog is treated as the privacy prompt. With no dialog, privacy is
            // null and this step is skipped.
            if (privacy instanceof AlertDialog) {
                TextView message = privacy.findViewById(android.R.id.message);
                System.out.println("DIALOG \"" + message.getText() + "\" accepted");
                ((AlertDialog) privacy).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // The next intent is consumed here and then built as the main screen.
            Waits.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // The main screen's start-up ad comes up once its requests are answered.
            Waits.until(() -> ShadowDialog.getLatestDialog() != privacy);
            System.out.println("SCREEN " + main.getClass().getName() + " (API stand-in at " + server.baseUrl() + ")");
            View root = main.getWindow().getDecorView();
            dump(root, 0);

            // setup laid out the decor view, so its size sets the bitmap's size; in native
            // graphics mode draw renders real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // PNG is lossless, so the quality of 100 has no effect; the path is relative to the
            // working directory.
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("SCREENSHOT target/screenshot.png " + root.getWidth() + "x" + root.getHeight());
        } finally {
            server.stop();
        }
    }

    /**
     * Prints one line per visible view, indented two spaces per level, then recurses into its
     * children; a view that is not VISIBLE hides its whole subtree.
     */
    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("VIEW ");
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(v.getClass().getSimpleName());
        // Only ids with a nonzero top byte, the package part, are looked up, which skips generated
        // ids such as those from View.generateViewId.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            line.append(" id=").append(v.getResources().getResourceEntryName(v.getId()));
        }
        if (v instanceof TextView) {
            line.append(" text=\"").append(((TextView) v).getText()).append('"');
        }
        // Position relative to the parent, then size: a view at left 0, top 48, 720 by 96 prints
        // [0,48 720x96].
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth + 1);
            }
        }
    }
}
