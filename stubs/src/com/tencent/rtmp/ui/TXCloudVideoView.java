// Stand-in for the Tencent LiteAV render view (com.tencent.rtmp.ui), whose player can't load
// here. It draws no video: it shows the address of the stream its player plays, and keeps it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TXCloudVideoView extends FrameLayout {

    private final TextView label;
    private String streamUrl;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        addView(label);
    }

    /** Called by the stand-in player: the stream it plays (null when stopped). */
    public void showStream(String url) {
        streamUrl = url;
        label.setText(url == null ? "" : url);
    }

    /** The stream shown here, or null. */
    public String getStreamUrl() {
        return streamUrl;
    }

    public void onDestroy() {
        showStream(null);
    }
}
