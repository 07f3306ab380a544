package com.zalbenex.live.ui.livedetail;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The live room of one anchor (job J32). Only its entry point is written so far: the lists that
 * show anchors open it with the anchor's id. The room itself (player and side tabs) is not built
 * yet.
 */
public class LiveDetailActivity extends AppCompatActivity {

    /** The extra holding the anchor's id, as the older copy of this screen reads it. */
    public static final String EXTRA_ANCHOR_ID = "anchorId";

    /** Opens the live room of this anchor. */
    public static void start(Context context, int anchorId) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra(EXTRA_ANCHOR_ID, anchorId);
        context.startActivity(intent);
    }

    /** The anchor lists' name for {@link #start}. */
    public static void launch(Context context, int anchorId) {
        start(context, anchorId);
    }
}
