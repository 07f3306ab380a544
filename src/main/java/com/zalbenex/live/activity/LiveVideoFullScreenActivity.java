/*
 * Plays one media URL full screen, passed in the "source" extra that start() writes and initViews
 * reads back. initViews builds both an ExoPlayer and a live player that renders into the
 * TXCloudVideoView, and wires the controls. initListeners then uses that URL and those players to
 * start exactly one of them. One isPlaying flag is shared by the tap handlers,
 * pausePlayback/resumePlayback and the AudioStateManager listener, so losing and regaining audio
 * focus pauses and resumes playback. onDestroy stops both players and releases the audio manager.
 */
package com.zalbenex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zalbenex.live.custom.audio.AudioStateManager;
import com.zalbenex.live.custom.barrage.BarrageAdapter;
import com.zalbenex.live.custom.barrage.BarrageView;
import com.zalbenex.live.model.BarrageDataBean;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveVideoFullScreenActivity extends BaseActivity {

    /**
     * Null or empty when the extra is absent, in which case initListeners starts neither player.
     */
    private String sourceUrl;
    private TXCloudVideoView videoView;
    private V2TXLivePlayerImpl livePlayer;
    /**
     * Boxed flag starting false; decides the icon shown on a video tap and whether a status-icon
     * tap pauses or resumes.
     */
    private Boolean isPlaying = false;
    private ConstraintLayout liveStreamLayout;
    private ConstraintLayout playerController;
    private AudioStateManager audioStateManager;
    private BarrageView barrageView;
    private BarrageAdapter<BarrageDataBean> barrageAdapter;
    private ImageView barrageButton;
    private EditText inputEditText;
    private TextView sendButton;
    private ImageView backButton;
    private ImageView reverseFullScreenButton;
    private ImageView playerStatusIcon;
    private ExoPlayer exoPlayer;
    private StyledPlayerView playbackPlayerView;

    /**
     * Binds exoPlayer to playbackPlayerView and registers a listener that asks for audio focus
     * whenever playWhenReady turns true, which covers both the play() below and the one in
     * resumePlayback.
     */
    private void startExoPlayback(String videoUrl) {
        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        playbackPlayerView.setPlayer(exoPlayer);
        exoPlayer.addListener(new Player.Listener() {

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
                if (playWhenReady) {
                    audioStateManager.requestAudioFocus();
                }
            }
        });
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        // Set before play() so that a status-icon tap right after start goes to pausePlayback.
        isPlaying = true;
        exoPlayer.play();
    }

    /**
     * The "source" key must match the one initViews reads, or the activity opens with nothing to
     * play.
     */
    public static void start(Context context, String sourceUrl) {
        Intent intent = new Intent(context, LiveVideoFullScreenActivity.class);
        intent.putExtra("source", sourceUrl);
        context.startActivity(intent);
    }

    /**
     * The adapter starts with no data; items arrive only through barrageAdapter.add from the send
     * button, each drawn with item_barrage_normal through NormalBarrageViewHolder.
     */
    private void initBarrage() {
        BarrageView.BarrageOptions options = new BarrageView.BarrageOptions();
        options.setGravity(1);
        options.setInterval(50L);
        options.setSpeed(200, 29);
        options.setModel(1);
        options.setRepeat(1);
        options.setClickable(false);
        barrageView.setOptions(options);
        barrageView.setAdapter(barrageAdapter = new BarrageAdapter<BarrageDataBean>(null, this) {

            @Override
            public BarrageAdapter.BarrageViewHolder<BarrageDataBean> onCreateViewHolder(View view, int itemType) {
                return new NormalBarrageViewHolder(view);
            }

            @Override
            public int getItemLayout(BarrageDataBean item) {
                return R.layout.item_barrage_normal;
            }
        });
    }

    /**
     * Finishes without setResult, unlike onBackPressed, which sets RESULT_OK first.
     */
    private void onReverseClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Finds the content TextView once in the constructor, so bind only sets the item's text on
     * each reuse.
     */
    static class NormalBarrageViewHolder extends BarrageAdapter.BarrageViewHolder<BarrageDataBean> {

        private final TextView contentView;

        NormalBarrageViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content);
        }

        @Override
        protected void bind(BarrageDataBean item) {
            contentView.setText(item.getContent());
        }
    }

    /**
     * The two branches are independent, and initViews creates both players, so both get paused;
     * only the live branch switches the icon to play.
     */
    private void pausePlayback() {
        if (livePlayer != null) {
            isPlaying = false;
            livePlayer.pauseVideo();
            livePlayer.pauseAudio();
            playerStatusIcon.setImageResource(R.drawable.icon_play);
        }
        if (exoPlayer != null) {
            isPlaying = false;
            exoPlayer.pause();
        }
    }

    /**
     * The live branch also needs audioStateManager and asks for audio focus after resuming; the
     * Exo branch gets its focus request from the listener added in startExoPlayback.
     */
    private void resumePlayback() {
        if (livePlayer != null && audioStateManager != null) {
            isPlaying = true;
            livePlayer.resumeAudio();
            livePlayer.resumeVideo();
            playerStatusIcon.setImageResource(R.drawable.icon_pause);
            audioStateManager.requestAudioFocus();
        }
        if (exoPlayer != null) {
            isPlaying = true;
            exoPlayer.play();
        }
    }

    /**
     * RESULT_OK is set before the superclass finishes, so a caller that started this for a result
     * sees OK on the back key.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Players are stopped before the audio manager is released and the render view is torn down,
     * and all of this runs before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (livePlayer != null) {
            livePlayer.stopPlay();
        }
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
        if (audioStateManager != null) {
            audioStateManager.release();
        }
        videoView.onDestroy();
        super.onDestroy();
    }

    /**
     * Sends the back key's release through onBackPressed so the result is set, and returns true so
     * the key goes no further.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                this.onBackPressed();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Runs after initViews (BaseActivity calls initData before the views exist). Picks a player by URL suffix: ".m3u8" and ".mp4" use ExoPlayer, and anything else goes to
     * the live player. The check is case-sensitive, so ".MP4" takes the live path. A null or empty
     * source plays nothing. This relies on the players and views created in initView.
     */
    @Override
    protected void initListeners() {
        if (!TextUtils.isEmpty(sourceUrl)) {
            if (sourceUrl.endsWith(".m3u8") || sourceUrl.endsWith(".mp4")) {
                startExoPlayback(sourceUrl);
                // Shows the Exo view and hides the live layout; the else branch does the reverse.
                playbackPlayerView.setVisibility(View.VISIBLE);
                liveStreamLayout.setVisibility(View.GONE);
            } else {
                // The live path marks isPlaying before startPlay, takes audio focus, and is the
                // only path that calls initBarrage.
                isPlaying = true;
                livePlayer.startPlay(sourceUrl);
                if (audioStateManager != null) {
                    audioStateManager.requestAudioFocus();
                }
                liveStreamLayout.setVisibility(View.VISIBLE);
                playbackPlayerView.setVisibility(View.GONE);
                initBarrage();
            }
        }
    }

    @Override
    protected void initViews() {
        // Keeps the screen awake during playback; the full-screen flag is added at the end of this
        // method.
        getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);
        sourceUrl = getIntent().getStringExtra("source");
        liveStreamLayout = findViewById(R.id.live_stream_layout);
        videoView = findViewById(R.id.txc_view);
        playerController = findViewById(R.id.player_controller);
        playerStatusIcon = findViewById(R.id.player_status);
        reverseFullScreenButton = findViewById(R.id.player_reverse_full_screen);
        backButton = findViewById(R.id.button_back);
        barrageView = findViewById(R.id.barrage);
        inputEditText = findViewById(R.id.et_input);
        sendButton = findViewById(R.id.tv_send);
        barrageButton = findViewById(R.id.player_barrage);
        // Built before sourceUrl is checked, so it exists on both paths; with fit mode the frame
        // is scaled to fit inside videoView.
        livePlayer = new V2TXLivePlayerImpl(this);
        livePlayer.setCacheParams(1, 5);
        livePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit);
        livePlayer.setRenderView(videoView);
        // First syncs the status icon to isPlaying, since the Exo path never sets it, and then
        // toggles the controller overlay.
        videoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    playerStatusIcon.setImageResource(R.drawable.icon_pause);
                } else {
                    playerStatusIcon.setImageResource(R.drawable.icon_play);
                }
                if (playerController.getVisibility() == View.VISIBLE) {
                    playerController.setVisibility(View.GONE);
                } else {
                    playerController.setVisibility(View.VISIBLE);
                }
            }
        });
        playerStatusIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    pausePlayback();
                } else {
                    resumePlayback();
                }
            }
        });
        reverseFullScreenButton.setOnClickListener(this::onReverseClick);
        playbackPlayerView = findViewById(R.id.playbackPlayerView);
        // Built unconditionally, so pausePlayback, resumePlayback and onDestroy always find it
        // non-null.
        exoPlayer = new ExoPlayer.Builder(this).build();
        backButton.setOnClickListener(this::onBackClick);
        // The close icon is shown while the barrage is hidden and the open icon while it is
        // visible.
        barrageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (barrageView.getVisibility() == View.VISIBLE) {
                    barrageView.setVisibility(View.GONE);
                    barrageButton.setImageResource(R.drawable.icon_live_barrage_close);
                } else {
                    barrageView.setVisibility(View.VISIBLE);
                    barrageButton.setImageResource(R.drawable.icon_live_barrage_open);
                }
            }
        });
        // Ignores empty input; otherwise adds the text as a new barrage item, then clears the
        // field and drops focus.
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(inputEditText.getText().toString())) {
                    barrageAdapter.add(new BarrageDataBean(inputEditText.getText().toString(), 1, 1));
                    inputEditText.setText("");
                    inputEditText.clearFocus();
                }
            }
        });
        // Audio focus events drive the same pause and resume paths as the status icon; onAudioStop
        // does nothing.
        audioStateManager = new AudioStateManager(this);
        audioStateManager.setAudioStateListener(new AudioStateManager.AudioStateListener() {

            @Override
            public void onAudioPause() {
                pausePlayback();
            }

            @Override
            public void onAudioResume() {
                resumePlayback();
            }

            @Override
            public void onAudioStop() {
            }
        });
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_video_full_screen;
    }
}
