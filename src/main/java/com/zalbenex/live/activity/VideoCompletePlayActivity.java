/*
 * Plays one video full screen with ExoPlayer and closes the screen when playback ends. launch puts
 * the URL into the "videoUrl" extra. initViews creates the player and attaches it to the view, and
 * initListeners loads the media. Playback then follows the lifecycle: play on resume, pause on
 * pause and release on destroy.
 */
package com.zalbenex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

public class VideoCompletePlayActivity extends BaseActivity {

    /**
     * Created in initViews, so it must exist before initListeners and every lifecycle callback
     * below use it.
     */
    private ExoPlayer exoPlayer;
    private StyledPlayerView playbackPlayerView;

    private void hideSystemUi() {
        // Sticky immersive mode: hide status and navigation bars
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_complete_play;
    }

    @Override
    protected void initViews() {
        hideSystemUi();
        playbackPlayerView = findViewById(R.id.playbackPlayerView);
        exoPlayer = new ExoPlayer.Builder(this).build();
        // The view renders the video and its controls from this player.
        playbackPlayerView.setPlayer(exoPlayer);
    }

    /**
     * Prepares the "videoUrl" extra, which onResume plays; the screen closes when the video has
     * played to the end.
     */
    @Override
    protected void initListeners() {
        exoPlayer.addListener(new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    // Finishing leads to onDestroy, which releases the player.
                    finish();
                }
            }
        });
        exoPlayer.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("videoUrl")));
        exoPlayer.prepare();
    }

    /**
     * The player is released with the screen; it cannot be reused after release().
     */
    @Override
    protected void onDestroy() {
        exoPlayer.release();
        // The player is released before the base class tears down the activity.
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps the playback position, so the next onResume continues from the same point.
        exoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // prepare alone does not start playback, so the first onResume after setup is what starts
        // the video.
        exoPlayer.play();
    }

    /**
     * Opens the screen for one video URI, passed on as the "videoUrl" extra that initListeners
     * reads.
     */
    public static void launch(Context context, String uri) {
        Intent intent = new Intent(context, VideoCompletePlayActivity.class);
        intent.putExtra("videoUrl", uri);
        context.startActivity(intent);
    }
}
