package com.zalbenex.live.ui.livedetail;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.model.GiftBean;
import com.zalbenex.live.model.LiveBean;
import com.zalbenex.live.model.ReportBean;
import com.zalbenex.live.ui.livedetail.model.LiveParams;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.PipUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.widget.WidgetSourceType;

import org.cybergarage.ui.MediaRouterButton;

import java.util.List;

import app.binding.LiveBottomBarBinding;
import app.binding.LiveRoomBinding;
import app.core.SessionStore;
import app.live.adapter.RecommendAdapter;
import app.live.callback.BooleanResultListener;
import app.live.callback.ListenerRegistry;
import app.live.presenter.LiveDetailFragment;
import app.live.presenter.LiveDetailPresenter2;
import app.live.presenter.SvgaQueuePresenter;
import app.vote.model.VoteRound;
import gift.GiftDialog;
import live.detail.LiveDetailView;

/**
 * The live room of one anchor: the stream on top (the source type picks the ExoPlayer or the
 * WebRTC player by the address), the room's tabs below (LiveDetailFragment), and the gift bar.
 * Gifts play their SVGA animations in turn; the room can be reported, shrunk to picture in
 * picture, and cast to a TV. The room's vote round, which the chat loads, is handed on to the
 * page on screen: the chat, or the room's tabs, which then bring the chat forward.
 */
public class LiveDetailActivity extends MvpActivity<LiveDetailPresenter2> implements LiveDetailView, ListenerRegistry {

    /** The extra holding the anchor's id, as the older copy of this screen reads it. */
    public static final String EXTRA_ANCHOR_ID = "anchorId";
    /** The related video whose comments the room shows (0 for none). */
    public static final String EXTRA_VIDEO_ID = "videoId";

    private int anchorId;
    private int videoId;
    private LiveRoomBinding binding;
    private LiveBottomBarBinding bottomBar;
    private WidgetSourceType player;
    private MediaRouterButton castButton;
    private SvgaQueuePresenter svgaQueue;
    private MediaSessionCompat mediaSession;
    private LiveParams liveParams;
    private long watchStartSeconds;
    private List<GiftBean> gifts;
    private GiftDialog giftDialog;
    private boolean remotePaused;
    private BooleanResultListener voteListener;
    private final Runnable refreshAtStart = () -> presenter.refreshLiveParams(anchorId);

    /** Opens the live room of this anchor. */
    public static void start(Context context, int anchorId) {
        start(context, anchorId, 0);
    }

    /** Opens the live room of this anchor with the comments of one of its related videos. */
    public static void start(Context context, int anchorId, int videoId) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra(EXTRA_ANCHOR_ID, anchorId);
        intent.putExtra(EXTRA_VIDEO_ID, videoId);
        context.startActivity(intent);
    }

    /** The anchor lists' name for {@link #start}. */
    public static void launch(Context context, int anchorId) {
        start(context, anchorId);
    }

    @Override
    protected LiveDetailPresenter2 createPresenter() {
        return new LiveDetailPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        anchorId = getIntent().getIntExtra(EXTRA_ANCHOR_ID, 0);
        videoId = getIntent().getIntExtra(EXTRA_VIDEO_ID, 0);
    }

    @Override
    protected void initViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = LiveRoomBinding.bind(contentView);
        bottomBar = LiveBottomBarBinding.bind(findViewById(R.id.live_bottom_bar));
        player = findViewById(R.id.widget_source_type);
        castButton = findViewById(R.id.btnMirror);
        svgaQueue = new SvgaQueuePresenter(binding.svgaImage);
        mediaSession = new MediaSessionCompat(this, "LiveRoom");
        mediaSession.setCallback(new MediaSessionCallback(binding.widgetExoPlayer));
        mediaSession.setActive(true);
        // The report button shows only when the configuration's report flag is 1.
        findViewById(R.id.btnReport).setVisibility(SessionStore.getConfig().getReport() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListeners() {
        binding.buttonBack.setOnClickListener(v -> finish());
        // The room's buttons show and hide with the player's own controls.
        player.setListener(visible -> {
            int visibility = visible ? View.VISIBLE : View.GONE;
            binding.buttonBack.setVisibility(visibility);
            binding.liveActions.setVisibility(visibility);
        });
        findViewById(R.id.btnPip).setOnClickListener(v -> enterPip());
        findViewById(R.id.btnReport).setOnClickListener(v -> presenter.loadReports());
        bottomBar.llBtnGift.setOnClickListener(v -> openGifts());
        castButton.setMediaRouteCallback(new MediaRouterButton.MediaRouteCallback() {
            @Override
            public void connected() {
                onCastConnected();
            }

            @Override
            public void disconnected() {
                onCastDisconnected();
            }
        });
        binding.remotePlayerStatus.setOnClickListener(v -> toggleRemotePlayback());
        binding.exitMirrorMode.setOnClickListener(v -> castButton.stop());
        presenter.joinLive();
    }

    @Override
    public void onLiveParams(LiveParams params) {
        // LiveParams keeps the room's answer under names of its own (see LiveParams.copyFrom):
        // the pull address is pushUrl, the title cover, the avatar url, the anchor's
        // id mode, the room id status, the chat room id title, the match type fps, the match id
        // bitrate, the game id price, the record flag roomId and the robot flag enabled.
        liveParams = params;
        bottomBar.tvAnchorName.setText(params.getNickname());
        bottomBar.tvLiveName.setText(params.getCover());
        GlideUtils.loadAvatar(this, params.getUrl(), bottomBar.ivAnchorAvatar);
        play(params);
        if (getSupportFragmentManager().findFragmentById(R.id.main_page) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_page, LiveDetailFragment.newInstance(params.getRoomId(), params.isEnabled(),
                            params.getStatus(), params.getMode(), params.getTitle(), params.getFps(),
                            params.getBitrate(), params.getPrice(), videoId))
                    .commitNow();
        }
        watchStartSeconds = System.currentTimeMillis() / 1000;
        presenter.reportWatchStart(params.getBitrate());
        presenter.loadRemoteStream();
        // A broadcast that has not begun is asked for again when its start time comes.
        if (params.getStartTime() > params.getEndTime()) {
            handler.removeCallbacks(refreshAtStart);
            handler.postDelayed(refreshAtStart, (params.getStartTime() - params.getEndTime()) * 1000L);
        }
    }

    @Override
    public void updateLiveParams(LiveParams params) {
        boolean newStream = liveParams == null || !TextUtils.equals(liveParams.getPushUrl(), params.getPushUrl());
        liveParams = params;
        if (newStream) {
            play(params);
        }
    }

    private void play(LiveParams params) {
        String url = params.getPushUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        player.loadSource(this, url, false);
        player.start();
    }

    /** The time the viewer began watching, in seconds: the presenter reports the watch time from it. */
    @Override
    public long getRoomId() {
        return watchStartSeconds;
    }

    /** The anchor whose room this is: the presenter loads the room and sends gifts by it. */
    @Override
    public int getOnlineCount() {
        return anchorId;
    }

    /** The page on screen that shows the vote round (null when it leaves). */
    @Override
    public void addResultListener(BooleanResultListener listener) {
        voteListener = listener;
    }

    /** The chat has the room's vote round (null: there is none). */
    @Override
    public void setDataListener(VoteRound voteRound) {
        if (voteListener != null) {
            voteListener.onResult(voteRound != null);
        }
    }

    private void openGifts() {
        if (gifts == null) {
            presenter.loadGifts();
        } else {
            showGifts(gifts);
        }
    }

    @Override
    public void showGifts(List<GiftBean> giftBeans) {
        gifts = giftBeans;
        if (giftDialog == null) {
            giftDialog = new GiftDialog(this, giftBeans, presenter);
        }
        giftDialog.show();
        giftDialog.showBalance();
        presenter.loadUserInfo();
    }

    /** The user info was loaded again: the gift panel shows the balance it holds. */
    @Override
    public void onRefresh() {
        if (giftDialog != null) {
            giftDialog.showBalance();
        }
    }

    @Override
    public void showGift(GiftBean giftBean) {
        if (!TextUtils.isEmpty(giftBean.getSwf())) {
            svgaQueue.enqueue(giftBean.getSwf());
        }
    }

    @Override
    public void showReports(List<ReportBean> reports) {
        String[] names = new String[reports.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = reports.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.room_report)
                .setItems(names, (dialog, which) -> presenter.reportUser(String.valueOf(anchorId), reports.get(which).getId()))
                .show();
    }

    /** The room could not be opened: other live rooms to choose from take the tabs' place. */
    @Override
    public void showLiveList(List<LiveBean> liveBeans) {
        RecyclerView list = findViewById(R.id.rv_live_anchor);
        RecommendAdapter adapter = new RecommendAdapter(liveBeans, 2);
        adapter.setOnItemClickListener((a, view, position) -> {
            start(this, liveBeans.get(position).getUid());
            finish();
        });
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        list.setVisibility(View.VISIBLE);
        binding.mainPage.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showRoomNotice(String castUrl) {
        castButton.setRemoteVideoUrl(castUrl);
    }

    private void onCastConnected() {
        player.pause();
        remotePaused = false;
        binding.remotePlayerStatus.setImageResource(R.drawable.icon_pause);
        binding.remotePlayerController.setVisibility(View.VISIBLE);
        binding.exitMirrorMode.setVisibility(View.VISIBLE);
    }

    private void onCastDisconnected() {
        binding.remotePlayerController.setVisibility(View.GONE);
        binding.exitMirrorMode.setVisibility(View.GONE);
        player.resume();
    }

    private void toggleRemotePlayback() {
        if (remotePaused) {
            castButton.resume();
            binding.remotePlayerStatus.setImageResource(R.drawable.icon_pause);
        } else {
            castButton.pause();
            binding.remotePlayerStatus.setImageResource(R.drawable.icon_play);
        }
        remotePaused = !remotePaused;
    }

    /** Shrinks the room to its player; without the system's permission the settings open instead. */
    private void enterPip() {
        if (!PipUtils.isPipSupported(this)) {
            ToastUtils.showShortToast(getString(R.string.room_pip_unsupported));
            return;
        }
        if (!PipUtils.isPipAllowed(this)) {
            PipUtils.openPipSettings(this);
            return;
        }
        enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(new Rational(16, 9)).build());
    }

    @Override
    public void onPictureInPictureModeChanged(boolean inPip, Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPip, newConfig);
        int visibility = inPip ? View.GONE : View.VISIBLE;
        binding.buttonBack.setVisibility(visibility);
        binding.liveActions.setVisibility(visibility);
        binding.mainPage.setVisibility(visibility);
        bottomBar.getRoot().setVisibility(visibility);
    }

    @Override
    protected void onStart() {
        super.onStart();
        player.resume();
    }

    @Override
    protected void onStop() {
        // In picture in picture the room keeps playing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInPictureInPictureMode()) {
            player.pause();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(refreshAtStart);
        if (liveParams != null) {
            presenter.reportWatchEnd(liveParams.getBitrate());
        }
        castButton.setMediaRouteCallback(null);
        svgaQueue.clear();
        player.stop();
        mediaSession.release();
        super.onDestroy();
    }
}
