/*
 * Wraps a Tencent V2TXLive player around a TXCloudVideoView, with a controller that a tap shows or
 * hides and that holds a play/pause button and a full-screen button. play() only configures a
 * fresh player and wires the buttons. Playback begins when start() calls startPlay with the stored
 * URL, so play must come before the other control methods. The playing flag is the state that each
 * control method and click handler reads and updates. It keeps the status icon in step: the pause
 * icon while playing, the play icon otherwise. Controller visibility changes are reported through
 * the VisibilityListener.
 */
package com.zalbenex.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbenex.live.activity.LiveVideoFullScreenActivity;
import com.zalbenex.live.custom.listener.VisibilityListener;
import com.smallnine.live.R;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class WidgetWebRTCPlayer extends ConstraintLayout {
    private TXCloudVideoView renderView;
    private ConstraintLayout controllerView;
    private ImageView statusButton;
    private ImageView scaleButton;

    private V2TXLivePlayerImpl livePlayer;
    /**
     * Boxed Boolean starting at false; it is unboxed in conditions, so it must never be set to
     * null.
     */
    private Boolean playing = false;
    /**
     * Stored so that start and the full-screen button can use the URL after play returns.
     */
    private String playUrl;

    private VisibilityListener listener;

    public WidgetWebRTCPlayer(Context context) {
        super(context);
        initViews();

    }

    @SuppressLint("InflateParams")
    private void initViews() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.widget_webrtc_player_page, this, true);
        renderView = view.findViewById(R.id.txc_view);
        controllerView = findViewById(R.id.player_controller);
        statusButton = findViewById(R.id.player_status);
        scaleButton = findViewById(R.id.player_scale);
    }

    public void play(Context context, String sourceUrl, boolean isFull) {
        // Stops the player from any earlier call before a new instance replaces it.
        reset();
        playUrl = sourceUrl;
        livePlayer = new V2TXLivePlayerImpl(context);
        // Buffering bounds of 1 and 5 seconds (minimum, maximum).
        livePlayer.setCacheParams(1, 5);
        livePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeScaleFill);
        livePlayer.setRenderView(renderView);

        // A tap on the video toggles the controller and first refreshes the status icon from
        // playing, so the icon is correct whenever the controller appears.
        renderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                statusButton.setImageResource(playing ? R.drawable.icon_pause : R.drawable.icon_play);
                if (controllerView.getVisibility() == View.VISIBLE) {
                    controllerView.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onChanged(false);
                    }
                } else {
                    controllerView.setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onChanged(true);
                    }
                }
            }
        });

        // Pausing stops video before audio, and resuming restores audio before video.
        statusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playing) {
                    statusButton.setImageResource(R.drawable.icon_play);
                    playing = false;
                    livePlayer.pauseVideo();
                    livePlayer.pauseAudio();
                } else {
                    statusButton.setImageResource(R.drawable.icon_pause);
                    playing = true;
                    livePlayer.resumeAudio();
                    livePlayer.resumeVideo();

                }
            }
        });

        scaleButton.setVisibility(isFull ? GONE : VISIBLE);
        scaleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses local playback first and then opens the full-screen activity with the
                // same URL; nothing happens when no URL is stored.
                if (!TextUtils.isEmpty(playUrl)) {
                    if (playing) {
                        statusButton.setImageResource(R.drawable.icon_play);
                        playing = false;
                        livePlayer.pauseVideo();
                        livePlayer.pauseAudio();
                    }
                    LiveVideoFullScreenActivity.start(getContext(), playUrl);
                }
            }
        });
    }


    /**
     * Acts only while playing, so repeated calls do not pause the native player again.
     */
    public void pause() {
        if (livePlayer != null && playing) {
            statusButton.setImageResource(R.drawable.icon_play);
            playing = false;
            livePlayer.pauseVideo();
            livePlayer.pauseAudio();
        }
    }

    /**
     * Also hides the controller and destroys the render view; livePlayer itself stays assigned.
     */
    public void stop() {
        if (livePlayer != null && renderView != null) {
            statusButton.setImageResource(R.drawable.icon_play);
            controllerView.setVisibility(GONE);
            playing = false;
            livePlayer.stopPlay();
            renderView.onDestroy();
        }
    }


    /**
     * Only resumes a paused player that has a stored URL; it does nothing while already playing.
     */
    public void resume() {
        if (livePlayer != null && !TextUtils.isEmpty(playUrl) && !playing) {
            statusButton.setImageResource(R.drawable.icon_pause);
            playing = true;
            livePlayer.resumeAudio();
            livePlayer.resumeVideo();
        }
    }

    /**
     * Unlike resume, this starts the stream from playUrl, which is what actually begins playback
     * after play() or after reset().
     */
    public void start() {
        if (livePlayer != null && !TextUtils.isEmpty(playUrl)) {
            playing = true;
            livePlayer.startPlay(playUrl);
        }
    }


    /**
     * Stops the stream but keeps the player and URL so start can begin again; it does nothing
     * before the first play.
     */
    public void reset() {
        if (livePlayer == null) {
            return;
        }
        statusButton.setImageResource(R.drawable.icon_play);
        playing = false;
        livePlayer.stopPlay();
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    public WidgetWebRTCPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WidgetWebRTCPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }
}
