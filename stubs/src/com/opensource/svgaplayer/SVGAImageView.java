// Stand-in for SVGAPlayer's view (com.opensource.svgaplayer), which no registry here serves. It
// draws no frames: it keeps the animation it was asked to play, "plays" it for
// SVGAVideoEntity.DURATION_MS, then tells its callback it finished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private boolean animating;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = () -> {
        animating = false;
        if (callback != null) {
            callback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    /** The animation set last, or null after clear(). */
    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        handler.removeCallbacks(finish);
        animating = true;
        handler.postDelayed(finish, SVGAVideoEntity.DURATION_MS);
    }

    public void stopAnimation() {
        handler.removeCallbacks(finish);
        animating = false;
    }

    public void clear() {
        videoItem = null;
    }

    public boolean isAnimating() {
        return animating;
    }
}
