/*
 * Hosts two players in one view and routes a source URL by its file suffix. URLs ending in .m3u8,
 * .mp4 or .rtmp go to the ExoPlayer widget with a type code, and any other URL goes to the WebRTC
 * widget. loadSource must run before the playback controls, because pause, resume, start and reset
 * choose a player from the playerType it stores. Visibility changes from the active player are
 * forwarded to the listener set here. Cancelling, by the button or by an empty URL, resets and
 * stops the players and then reports the URL to the cancel callback when cancellation is enabled.
 */
package com.zalbenex.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbenex.live.custom.listener.VisibilityListener;
import com.smallnine.live.R;

import io.reactivex.functions.Consumer;

// SourceType rtc,mp4,rtmp,hls
public class WidgetSourceType extends ConstraintLayout {

    private WidgetWebRTCPlayer webRtcPlayer;
    private WidgetExoPlayer exoPlayer;

    /**
     * 0 selects WebRTC; 2, 3 and 4 are the codes handed to the ExoPlayer widget for the .m3u8,
     * .rtmp and .mp4 suffixes.
     */
    private int playerType = 0;
    /**
     * Rounded clip outline, built in onSizeChanged only while cancelable is true.
     */
    private Path clipPath;
    private ImageView cancelButton;
    private boolean cancelable = false;
    /**
     * Defaults to a no-op, so notifyCancel can call it without a null check.
     */
    private Consumer<String> cancelCallback = vl -> {
    };

    private VisibilityListener listener;

    public WidgetSourceType(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        @SuppressLint("InflateParams")
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_source_type_page, this, true);
        webRtcPlayer = rootView.findViewById(R.id.widget_webrtc_player);
        exoPlayer = rootView.findViewById(R.id.widgetExoPlayer);
        cancelButton = rootView.findViewById(R.id.cancel_btn);
    }


    private void onCancelClick(String sourceUrl, View view) {
        notifyCancel(sourceUrl);
    }

    /**
     * Both players are hidden first so only the one chosen below ends up visible. The click
     * listener captures this call's sourceUrl, so a later click reports the URL loaded here.
     */
    public void loadSource(Context context, String sourceUrl, boolean showCancel) {
        webRtcPlayer.setVisibility(GONE);
        exoPlayer.setVisibility(GONE);
        cancelable = showCancel;
        cancelButton.setVisibility(showCancel ? VISIBLE : GONE);
        cancelButton.setOnClickListener(view -> onCancelClick(sourceUrl, view));
        // An empty or null URL counts as an immediate cancel: the players are reset and stopped,
        // and if showCancel is true the callback receives that URL.
        if (TextUtils.isEmpty(sourceUrl)) {
            notifyCancel(sourceUrl);
            return;
        }
        // The suffix match is case-sensitive and checked in order, e.g. "live.m3u8" gives 2,
        // "clip.mp4" gives 4, and "room.flv" keeps 0 and plays through WebRTC.
        playerType = 0;
        if (sourceUrl.endsWith(".m3u8")) {
            playerType = 2;
        } else if (sourceUrl.endsWith(".mp4")) {
            playerType = 4;
        } else if (sourceUrl.endsWith(".rtmp")) {
            playerType = 3;
        }
        if (playerType == 0) {
            webRtcPlayer.setVisibility(VISIBLE);
            // The wrapper reads the listener field when the callback fires, so a listener set
            // after loadSource still receives changes.
            webRtcPlayer.setListener(new VisibilityListener() {
                @Override
                public void onChanged(Boolean entity) {
                    if (null != listener) {
                        listener.onChanged(entity);
                    }
                }
            });
            webRtcPlayer.play(context, sourceUrl, showCancel);
        } else {
            exoPlayer.setVisibility(VISIBLE);
            exoPlayer.setListener(new VisibilityListener() {
                @Override
                public void onChanged(Boolean entity) {
                    if (null != listener) {
                        listener.onChanged(entity);
                    }

                }
            });
            exoPlayer.setupPlayer(context, sourceUrl, playerType, showCancel);
        }
    }

    public void setCancelCallback(Consumer<String> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void pause() {
        if (playerType == 0) {
            webRtcPlayer.pause();
        } else {
            exoPlayer.pause();
        }
    }

    /**
     * Stops both players regardless of playerType.
     */
    public void stop() {
        webRtcPlayer.stop();
        exoPlayer.release();
    }

    public void resume() {
        if (playerType == 0) {
            webRtcPlayer.resume();
        } else {
            exoPlayer.resume();
        }
    }

    /**
     * For non-WebRTC sources, start reuses the ExoPlayer resume call.
     */
    public void start() {
        if (playerType == 0) {
            webRtcPlayer.start();
        } else {
            exoPlayer.resume();
        }
    }

    /**
     * Only the WebRTC player gets a real reset; the ExoPlayer is just paused.
     */
    public void reset() {
        if (playerType == 0) {
            webRtcPlayer.reset();
        } else {
            exoPlayer.pause();
        }
    }

    /**
     * Playback is torn down before the callback runs, and any exception the callback throws is
     * caught and ignored, so cancellation still completes.
     */
    private void notifyCancel(String sourceUrl) {
        reset();
        stop();
        if (cancelable) {
            try {
                cancelCallback.accept(sourceUrl);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping applies only when a cancelable source was loaded and a size change has already
        // built the path.
        if (cancelable && clipPath != null) {
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        if (cancelable) {
            clipPath = new Path();
            // Corners have a radius of 6 pixels on both axes over the full bounds, e.g. a 300x200
            // view clips to RectF(0, 0, 300, 200) with rounded corners.
            clipPath.addRoundRect(new RectF(0, 0, w, h), 6, 6, Path.Direction.CW);
        }
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    public WidgetSourceType(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WidgetSourceType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
