/*
 * Wraps an ExoPlayer and its styled view in a layout that can play a URL as a progressive file, an
 * HLS stream or an RTMP stream. setupPlayer must run first: it picks a media source from the media
 * type, replaces any earlier player, and wires up error retry, the play icon, controller
 * visibility and fullscreen handling. It does not load or start the media. resume then hands the
 * stored mediaSource to the player and starts it, pause stops it, and release frees it. The player
 * and mediaSource fields are shared by these methods and by the listeners, which read them when
 * each event fires.
 */
package com.zalbenex.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory;
import com.zalbenex.live.activity.LiveVideoFullScreenActivity;
import com.zalbenex.live.custom.listener.VisibilityListener;
import com.smallnine.live.R;

public class WidgetExoPlayer extends ConstraintLayout {
    private StyledPlayerView playerView;
    private ExoPlayer player;
    private ImageView playPauseButton;
    private ImageView fullscreenButton;
    private VisibilityListener controlListener;
    private MediaSource mediaSource;

    public WidgetExoPlayer(Context context) {
        super(context);
        initViews();
    }

    public WidgetExoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WidgetExoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // 控件初始化
    @SuppressLint("InflateParams")
    private void initViews() {
        // Inflating with attachToRoot true makes the returned view this layout itself. The
        // fullscreen button is looked up inside playerView and starts on the enter icon.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_exoplayer_page, this, true);
        playerView = view.findViewById(R.id.exoplayer_view);
        fullscreenButton = playerView.findViewById(R.id.exo_fullscreen);
        fullscreenButton.setImageResource(R.drawable.exo_icon_fullscreen_enter);
        playPauseButton = view.findViewById(R.id.exo_play_pause);
    }

    /**
     * mediaType picks the source: 1 and 4 play a progressive file, 2 plays HLS and 3 plays RTMP.
     * Any other value keeps the previous mediaSource, which is null on the first call, so resume()
     * then returns without playing.
     */
    public void setupPlayer(Context context, String url, int mediaType, boolean canSeek) {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);

        String userAgent = Util.getUserAgent(context, context.getApplicationInfo().name);
        // 按媒体类型创建媒体源，其他类型不创建
        switch (mediaType) {
            case 1:
            case 4:
                // This factory opens both HTTP and local URIs, sending the app user agent on HTTP
                // requests.
                DefaultDataSourceFactory dataSourceFactory =
                        new DefaultDataSourceFactory(
                                context,
                                userAgent,
                                new DefaultBandwidthMeter.Builder(context).build());

                // This is the MediaSource representing the media to be played.
                MediaSource videoSource =
                        new ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
                mediaSource = videoSource;
                break;
            case 2:
                // hls 文件播放
                DefaultHttpDataSource.Factory httpDataSourceBackupFactory = new DefaultHttpDataSource.Factory();
                // HLS requests carry the user agent, may follow redirects between http and https,
                // and report their transfers to a bandwidth meter.
                httpDataSourceBackupFactory.setUserAgent(userAgent);
                //允许直接跨协议重定向
                httpDataSourceBackupFactory.setAllowCrossProtocolRedirects(true);
                httpDataSourceBackupFactory.setTransferListener(new DefaultBandwidthMeter.Builder(context).build());

                // Wrapping the HTTP factory lets non-HTTP URIs still be opened, while HTTP ones
                // use the settings above.
                DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(
                        context, new DefaultBandwidthMeter.Builder(context).build(), httpDataSourceBackupFactory);
                final MediaSource hlsMediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
                mediaSource = hlsMediaSource;
                break;
            case 3:
                // RTMP bytes are fetched by the RTMP extension's data source and then read by the
                // same progressive source type used for files.
                RtmpDataSourceFactory upstreamFactory = new RtmpDataSourceFactory(new DefaultBandwidthMeter.Builder(context).build());
                ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(upstreamFactory);
                final ProgressiveMediaSource.Factory mediaSourceFactory = factory;
                // Set the media item to be played.
                final MediaSource mediaMediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(url)));
                mediaSource = mediaMediaSource;
                break;
            default:
                break;
        }

        // 播放器创建+初始化
        if (player != null) {
            // Releasing the old player before building a new one lets setupPlayer be called again,
            // for example with another URL, without the earlier player keeping its decoders and
            // connections.
            player.release();
        }
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        builder.setTrackSelector(trackSelector);
        player = builder.build();

        // 播放出错时重新加载播放
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // Each playback error stops the player and reloads the same mediaSource from the
                // start. There is no retry count, so a source that keeps failing is reloaded on
                // every error.
                if (player != null && mediaSource != null) {
                    player.stop();
                    player.setMediaSource(mediaSource);
                    player.prepare();
                    player.setPlayWhenReady(true);
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // The icon follows the real playing state, so it also flips when playback stops on
                // its own or through pause().
                if (isPlaying) {
                    //更改图标
                    playPauseButton.setImageResource(R.drawable.icon_pause);
                } else {
                    playPauseButton.setImageResource(R.drawable.icon_play);
                }
            }

        });

        // 播放器控件显示
        playerView.setControllerVisibilityListener(new StyledPlayerView.ControllerVisibilityListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                // The listener is read when the event fires, so setListener may be called before
                // or after setupPlayer. With no listener set, visibility changes are ignored.
                if (controlListener != null) {
                    controlListener.onChanged(visibility == View.VISIBLE);
                }
            }
        });

        // 全屏按钮切换
        playerView.setFullscreenButtonClickListener(new StyledPlayerView.FullscreenButtonClickListener() {
            @Override
            public void onFullscreenButtonClick(boolean isFullScreen) {
                // Fullscreen is shown in a separate activity that receives only the url, so this
                // player is stopped rather than kept. The button is reset to the enter icon
                // whatever isFullScreen holds.
                if (player != null) {
                    player.stop();
                }
                fullscreenButton.setImageResource(R.drawable.exo_icon_fullscreen_enter);
                LiveVideoFullScreenActivity.start(getContext(), url);
            }
        });

        playerView.requestFocus();
        playerView.setUseController(true);

        // The view now drives the new player, which has no media until resume() sets mediaSource.
        playerView.setPlayer(player);
    }

    /**
     * 释放播放器
     */
    public void release() {
        if (player == null) {
            return;
        }
        // The field keeps the released instance, so setupPlayer must run again before this widget
        // can play anything.
        player.stop();
        player.setPlayWhenReady(false);// 视频源停止
        player.release();
    }

    /**
     * 恢复播放
     */
    public void resume() {
        if (player == null || mediaSource == null) {
            return;
        }
        // stop() in pause() leaves the player idle, so resume has to prepare and set the source
        // again rather than only setting playWhenReady. With playWhenReady true, playback starts
        // once enough is buffered.
        player.prepare();
        player.setMediaSource(mediaSource);
        player.setPlayWhenReady(true);
    }

    /**
     * 暂停
     */
    public void pause() {
        if (player == null) {
            return;
        }

        // 1 为空闲状态
        if (player.getPlaybackState() != 1) {
            player.stop();
            player.setPlayWhenReady(false);// 视频源停止
        }
    }

    public void setListener(VisibilityListener listener) {
        controlListener = listener;
    }
}
