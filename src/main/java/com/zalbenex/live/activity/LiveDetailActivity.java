/*
 * Runs the live-room detail screen: it plays an anchor's stream in sourceWidget, hosts the chat
 * fragment, and acts as the view that LiveDetailPresenter calls back with results. Startup is a
 * chain: initView reads the intent and wires views, initData asks for config, onConfigLoaded asks
 * for room info, and onRoomInfoLoaded starts playback and requests user data. Playback can also
 * move to a cast route through routeCallback, or into a floating window through enterPip. The
 * localPlaybackActive and remotePlaying flags are shared by the audio-focus listener and the route
 * callbacks, which decide whether local playback resumes. Image upload spans the picker dialog,
 * the permission request and onActivityResult, which share the pending* fields.
 */
package com.zalbenex.live.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Presentation;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.b0;
import androidx.mediarouter.media.o;
import androidx.mediarouter.media.p;
import androidx.mediarouter.media.x;

import cn.iwgang.countdownview.CountdownView;

import app.core.SessionStore;
import com.zalbenex.live.custom.audio.AudioStateManager;
import com.zalbenex.live.custom.gift.GiftManager;
import com.zalbenex.live.custom.gift.GiftMessage;
import com.zalbenex.live.custom.o.KeyboardHeightHelper;
import com.zalbenex.live.custom.o.VisibilityListener;
import com.zalbenex.live.d.MessageEvent;
import com.zalbenex.live.e.LiveChatFragment;
import com.zalbenex.live.f.e.LiveDetailPresenter;
import com.zalbenex.live.g.LiveStatusManager;
import com.zalbenex.live.g.ResourceHolder;
import com.zalbenex.live.model.ColorMsgBean;
import com.zalbenex.live.model.GiftBean;
import com.zalbenex.live.model.LiveInRoomBean;
import com.zalbenex.live.model.LiveRoomBean;
import com.zalbenex.live.model.ReportBean;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.util.ActivityUtil;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.FileUtil;
import com.zalbenex.live.util.JsonUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.f.LiveDetailView;
import com.zalbenex.live.widget.WidgetSourceType;
import com.lzf.easyfloat.EasyFloat;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.smallnine.live.R;

import f.a.a0.g_2;
import f.a.l;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveDetailActivity extends MvpActivity<LiveDetailPresenter> implements View.OnClickListener, LiveDetailView {

    /**
     * Shared preference store for this class; the static methods and instances read and write the
     * "pip_source", "unread" and "pin_str" keys through it.
     */
    private static final PrefsStore prefs = PrefsStore.getInstance();
    private String roomId;
    private int anchorId;
    private ImageView backButton;
    private ImageView reportButton;
    private ImageView pipButton;
    private ImageView logoView;
    /**
     * Stream URL of the current room, set by applyRoomInfo. It is reused by startRemotePlayback
     * and enterPip, both of which return early while it is empty.
     */
    private String pullUrl;
    private WidgetSourceType sourceWidget;
    private LinearLayout countdownLayout;
    private CountdownView countdownView;
    public LiveRoomBean roomInfo;
    private String videoId;
    private LiveChatFragment chatFragment;
    /**
     * Set by showImagePickerDialog and passed to uploadImage in onActivityResult, so it must
     * outlive the picker or camera round trip.
     */
    private String pendingTag;
    /**
     * Boxed Boolean that starts false, so unboxing it in the route callback never meets null. It
     * is true only while sourceWidget has been told to play locally.
     */
    private Boolean localPlaybackActive = false;
    /**
     * Set by saveImage's camera branch before result code 5001 arrives, or from the picked Uri in
     * the 5002 branch.
     */
    private String pendingImagePath;
    /**
     * Cached from LiveStatusManager by sendChatMessage and requestRoomUserData.
     * sendMessageWithExtra and the uploads in onActivityResult use whatever value was cached last
     * and do not fetch it again.
     */
    private String token;
    private String userId;
    /**
     * Built from the creation time, so each activity instance passes its own tag to EasyFloat.a
     * when going back or stopping.
     */
    private String floatTag;
    private String pendingExtra;
    private b0 remoteSession;
    private AudioStateManager audioManager;
    private p mediaRouter;
    private o routeSelector;
    private p.h_2 selectedRoute;
    private p.a routeCallback;
    private Presentation presentation;
    private MediaRouteButton mirrorButton;
    private ConstraintLayout remoteController;
    private ImageView remoteStatusIcon;
    /**
     * Tracks whether the cast session was last told to play. It drives which icon remoteStatusIcon
     * shows and which call a tap makes.
     */
    private Boolean remotePlaying = false;
    private SVGAImageView svgaView;
    private SVGAParser svgaParser;
    private f.a.y.b pollDisposable;
    private f.a.y.b loadDisposable;
    private ResourceHolder resourceHolder;
    /**
     * Clears presentation only when the dialog being dismissed is the current one. A presentation
     * that is dismissed late therefore cannot wipe out one that replaced it.
     */
    private final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (dialog == presentation) {
                presentation = null;
            }
        }
    };

    /**
     * Links audio focus to local playback: losing focus pauses sourceWidget and clears
     * localPlaybackActive, gaining focus resumes it. Ducking is ignored.
     */
    private void initAudioManager() {
        audioManager = new AudioStateManager(this);
        audioManager.setListener(new AudioStateManager.AudioStateListener() {
            @Override
            public void onFocusLoss() {
                // onDestroy nulls audioManager, so a focus event that arrives after teardown does
                // nothing.
                if (sourceWidget == null || audioManager == null) return;
                localPlaybackActive = false;
                sourceWidget.pause();
            }

            @Override
            public void onFocusGain() {
                if (sourceWidget == null || audioManager == null) return;
                localPlaybackActive = true;
                sourceWidget.play();
                // Focus is asked for again after resuming so the stream keeps it for further
                // playback.
                audioManager.requestAudioFocus();
            }

            @Override
            public void onFocusDuck() {
            }
        });
    }

    /**
     * Builds the chat fragment from roomId, anchorId and videoId, which initView must have set
     * before this runs, and commits it into R.id.main_page.
     */
    private void setupChatFragment() {
        // When the config's chat_msg_close is "1", the container is hidden, but the fragment is
        // still created and committed so later calls on chatFragment keep working.
        if ("1".equals(SessionStore.getConfig().getChat_msg_close())) {
            findViewById(R.id.main_page).setVisibility(View.GONE);
        }
        chatFragment = LiveChatFragment.newInstance(roomId, anchorId, videoId);
        s transaction = a1().k();
        transaction.q(R.id.main_page, chatFragment);
        transaction.i();
    }

    /**
     * Depends on mirrorButton and remoteStatusIcon, which initView assigns, so initView must run
     * first. onStart then uses the mediaRouter, routeSelector and routeCallback built here.
     */
    private void setupMediaRouter() {
        // 初始化 MediaRouter 和 RouteSelector，用于投屏
        mediaRouter = p.h(this);
        o.a builder = new o.a();
        builder.b("android.media.intent.category.REMOTE_PLAYBACK");
        builder.b("android.media.intent.category.LIVE_VIDEO");
        routeSelector = builder.d();
        mirrorButton.setRouteSelector(routeSelector);

        // 远程播放时点击切换播放/暂停状态
        remoteStatusIcon.setOnClickListener(view -> {
            if (remoteSession == null) return;
            // The flag and icon flip before the cast call completes, and the callbacks only
            // delegate to super. After a pause the icon shows icon_play, the action the next tap
            // will take.
            if (remotePlaying) {
                remotePlaying = false;
                remoteStatusIcon.setImageResource(R.drawable.icon_play);
                remoteSession.j(null, new b0.g_2() {
                    public void a(String mediaItemId, int resultCode, Bundle result) {
                        super.a(mediaItemId, resultCode, result);
                    }

                    public void b(Bundle extras, String sessionId, x sessionStatus) {
                        super.b(extras, sessionId, sessionStatus);
                    }
                });
            } else {
                remotePlaying = true;
                remoteStatusIcon.setImageResource(R.drawable.icon_pause);
                remoteSession.p(null, new b0.g_2() {
                    public void a(String mediaItemId, int resultCode, Bundle result) {
                        super.a(mediaItemId, resultCode, result);
                    }

                    public void b(Bundle extras, String sessionId, x sessionStatus) {
                        super.b(extras, sessionId, sessionStatus);
                    }
                });
            }
        });
        // Both methods check the route against the two categories added to the selector. One route
        // can match both, in which case both branches run.
        routeCallback = new p.a() {
            @Override
            public void i(p router, p.h_2 route, int type) {
                super.i(router, route, type);
                // 选中远程播放类型路由设备，开始远程播放
                if (route.M("android.media.intent.category.REMOTE_PLAYBACK")) {
                    // Local playback is paused before the remote session starts, so the stream
                    // does not play in both places.
                    if (sourceWidget != null) {
                        localPlaybackActive = false;
                        sourceWidget.pause();
                    }
                    selectedRoute = route;
                    remoteController.setVisibility(View.VISIBLE);
                    remoteSession = new b0(LiveDetailActivity.this, selectedRoute);
                    startRemotePlayback();
                }

                // 选中直播类型路由设备，显示直播演示
                if (route.M("android.media.intent.category.LIVE_VIDEO")) {
                    // Opens a Presentation on the route's Display. An existing presentation stays
                    // only if it is already on that same display.
                    selectedRoute = route;
                    Display display = selectedRoute.p();
                    if (presentation != null && presentation.getDisplay() != display) {
                        presentation.dismiss();
                        presentation = null;
                    }
                    if (presentation == null && display != null) {
                        presentation = new Presentation(LiveDetailActivity.this, display);
                        presentation.setOnDismissListener(dismissListener);
                        // Presentation.show throws InvalidDisplayException when the display has
                        // gone. The field is then reset so the next selection can try again.
                        try {
                            presentation.show();
                        } catch (WindowManager.InvalidDisplayException ex) {
                            presentation = null;
                        }
                    }
                }
            }

            @Override
            public void l(p router, p.h_2 route, int reason) {
                super.l(router, route, reason);
                // The remote session is ended through o() and dropped, so the controller's play
                // and pause taps become no-ops through their null check.
                if (route.M("android.media.intent.category.REMOTE_PLAYBACK")) {
                    if (remoteSession != null) {
                        remoteSession.o();
                        remoteSession = null;
                    }
                }
                // The presentation is dismissed only if it sits on a different display than the
                // previously selected route's.
                if (route.M("android.media.intent.category.LIVE_VIDEO")) {
                    if (selectedRoute != null) {
                        Display display = selectedRoute.p();
                        if (presentation != null && presentation.getDisplay() != display) {
                            presentation.dismiss();
                            presentation = null;
                        }
                    }
                }
                selectedRoute = route;
                // For any reason other than 3, if nothing is playing locally, local playback
                // resumes with audio focus and the remote controller is hidden. With reason 3,
                // neither happens.
                if (reason != 3 && !localPlaybackActive) {
                    if (sourceWidget != null) {
                        localPlaybackActive = true;
                        sourceWidget.play();
                        if (audioManager != null) {
                            audioManager.requestAudioFocus();
                        }
                    }
                    remotePlaying = false;
                    remoteController.setVisibility(View.GONE);
                }
            }
        };
    }

    // 将当前拉流地址推送到远程播放设备，按扩展名推断 MIME 类型
    private void startRemotePlayback() {
        if (TextUtils.isEmpty(pullUrl) || remoteSession == null) return;
        String mimeType = null;
        // getFileExtensionFromUrl drops any query, so ".../live.m3u8?t=1" gives "m3u8". When there
        // is no extension, mimeType stays null and is sent as null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(pullUrl);
        if (!TextUtils.isEmpty(extension)) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // The contains checks replace whatever MimeTypeMap returned, so m3u8 always maps to
            // application/x-mpegurl and mp4 to video/mp4.
            if (extension.contains("m3u8")) {
                mimeType = "application/x-mpegurl";
            }
            if (extension.contains("mp4")) {
                mimeType = "video/mp4";
            }
        }
        // remotePlaying becomes true even when h() is false and no media is sent. The remote
        // icon's next tap will then take the pause branch.
        remotePlaying = true;
        if (remoteSession.h()) {
            remoteSession.m(Uri.parse(pullUrl), mimeType, null, 0L, null, new b0.e_2() {
                public void a(String error, int code, Bundle data) {
                    super.a(error, code, data);
                    ToastUtils.showShortToast(error);
                }

                public void b(Bundle data, String sessionId, x sessionStatus, String itemId, androidx.mediarouter.media.h_2 itemStatus) {
                    super.b(data, sessionId, sessionStatus, itemId, itemStatus);
                }
            });
        }
    }

    /**
     * Passes the URL last saved under "pip_source" by enterPip to EasyFloat.a before opening the
     * room. Of the extras, initView reads only anchorId here and vId in launchWithVid, so without
     * a vId the first room load counts as a new session.
     */
    public static void launch(Context context, int anchorId, int source, int entry) {
        EasyFloat.a(prefs.getString("pip_source"), true);
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("type", source);
        intent.putExtra("matchId", entry);
        context.startActivity(intent);
    }

    public static void launchWithVid(Context context, int anchorId, int source, int entry, String vid) {
        EasyFloat.a(prefs.getString("pip_source"), true);
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("type", source);
        intent.putExtra("matchId", entry);
        intent.putExtra("vId", vid);
        context.startActivity(intent);
    }

    @Override
    public void onResendMessage(String videoId, String messageText, int messageType) {
        sendChatMessage(videoId, messageText, messageType);
    }

    public void loadReportOptions() {
        mvpPresenter.getReportList();
    }

    /**
     * Takes the window token from the decor root rather than from a focused view, so it works
     * whichever child holds the focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focusView = getWindow().getDecorView().getRootView();
        if (imm != null && focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * An empty videoId falls back to the room's videoId, and empty text falls back to pendingExtra
     * set by showImagePickerDialog. Nothing is sent unless both token and userId are non-empty.
     */
    public void sendChatMessage(String videoId, String messageText, int messageType) {
        if (TextUtils.isEmpty(videoId)) {
            videoId = this.videoId;
        }
        if (TextUtils.isEmpty(messageText)) {
            messageText = this.pendingExtra;
        }
        // Reread on each send, so a login or logout during the session applies without reopening
        // the screen.
        this.token = LiveStatusManager.getInstance().getToken();
        this.userId = LiveStatusManager.getInstance().getUserId();
        if (TextUtils.isEmpty(this.token) || TextUtils.isEmpty(this.userId)) return;
        mvpPresenter.sendMessage(this.token, this.userId, messageText, videoId, messageType);
    }

    @Override
    public void onConfigLoaded(String response) {
        // A null or empty response, an empty JSON object, an empty JSON array, or any parse
        // exception clears the session config. Any other response leaves the config as it was.
        try {
            if (TextUtils.isEmpty(response)) {
                SessionStore.setConfig(null);
            }
            if (JsonUtils.isJsonObject(response) && e.a.a.a.parseObject(response).isEmpty()) {
                SessionStore.setConfig(null);
            }
            if (JsonUtils.isJsonArray(response) && e.a.a.a.parseArray(response).isEmpty()) {
                SessionStore.setConfig(null);
            }
        } catch (Exception parseException) {
            SessionStore.setConfig(null);
        }
        // Room info is requested whatever the config outcome, so a failed config never stalls
        // startup.
        mvpPresenter.getRoomInfo(this.anchorId);
    }

    @Override
    public void onInRoomInfoLoaded(LiveInRoomBean liveInRoom) {
        // Does nothing until the chat fragment exists.
        if (chatFragment == null) return;
        chatFragment.setInRoomInfo(liveInRoom.getVid(), liveInRoom.getType(), liveInRoom.getPage());
        String unreadStr = prefs.getString("unread");
        if (!TextUtils.isEmpty(unreadStr)) {
            chatFragment.setUnreadInfo(liveInRoom.getVid(), unreadStr);
            // "unread" holds a JSON object keyed by video id. The entry for this vid is removed
            // and written back, so its count is cleared once the room is entered; other rooms'
            // entries stay.
            e.a.a.e_2 unreadMap = e.a.a.a.parseObject(unreadStr);
            if (unreadMap.getInteger(liveInRoom.getVid()) != null) {
                unreadMap.remove(liveInRoom.getVid());
                prefs.putString("unread", unreadMap.toString());
            }
        }
        refreshChat();
        refreshPinBackground();
    }

    public void refreshPinBackground() {
        // Falls back to white when "pin_str" is empty. onDestroy removes that key, so the next
        // room starts white until a pin is stored again.
        String pinData = prefs.getString("pin_str");
        if (TextUtils.isEmpty(pinData)) {
            getWindow().getDecorView().setBackgroundColor(androidx.core.content.b.b(mContext, R.color.white));
        } else {
            // The stored pin is read as LiveInRoomBean, and only a pinType of "1" switches the
            // background to c_CCE7DC.
            LiveInRoomBean pinInfo = ApiClient.gson.j(pinData, new e.d.b.y.a<LiveInRoomBean>() {
            }.e());
            if (pinInfo != null && pinInfo.getPinType().equals("1")) {
                getWindow().getDecorView().setBackgroundColor(androidx.core.content.b.b(mContext, R.color.c_CCE7DC));
            } else {
                getWindow().getDecorView().setBackgroundColor(androidx.core.content.b.b(mContext, R.color.white));
            }
        }
    }

    /**
     * Requires roomInfo and its info, and a logged-in token and userId. notifyChat is passed
     * through to the presenter unchanged.
     */
    public void requestRoomUserData(boolean notifyChat) {
        if (roomInfo == null) return;
        int uid = roomInfo.getInfo().getUid();
        token = LiveStatusManager.getInstance().getToken();
        userId = LiveStatusManager.getInstance().getUserId();
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) return;
        mvpPresenter.getRoomUserData(token, userId, String.valueOf(uid), notifyChat);
    }

    public void resetSession() {
        LiveStatusManager.getInstance().disconnect();
    }

    @Override
    protected LiveDetailPresenter createPresenter() {
        return new LiveDetailPresenter(this);
    }

    public void loadRoomDetail() {
        mvpPresenter.refreshRoom(this.anchorId);
    }

    /**
     * A malformed URL is only logged. On success the view is shown and started, and the svgaView
     * callback set in initView hides it again.
     */
    public void playSvgaUrl(String url) {
        try {
            svgaParser.s(new URL(url), new SVGAParser.d_2() {
                @Override
                public void b(com.opensource.svgaplayer.j_2 videoItem) {
                    svgaView.setVisibility(View.VISIBLE);
                    svgaView.setVideoItem(videoItem);
                    svgaView.r();
                }

                @Override
                public void a() {
                }
            }, new SVGAParser.e_2() {
                @Override
                public void a(List<? extends File> files) {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores tag and extra so the later upload in onActivityResult can attach them. The choice
     * between camera and gallery flows on through requestStoragePermission.
     */
    public void showImagePickerDialog(String tag, String extra) {
        this.pendingTag = tag;
        this.pendingExtra = extra;
        DialogUtil.showPhotoSelectDialog(this, new DialogUtil.AvatarCallback() {
            @Override
            public void onSelect(boolean isCamera) {
                requestStoragePermission(isCamera);
            }
        });
    }

    public void sendGift(int giftId, int count, int key, String type) {
        mvpPresenter.sendGift(giftId, count, key, type);
    }

    public void sendBroadcast(String text) {
        mvpPresenter.sendBroadcast(text);
    }

    /**
     * Empty text is dropped before reaching the presenter.
     */
    public void sendMessageWithExtra(String vid, String text, int type, String extra, String key) {
        if (TextUtils.isEmpty(text)) return;
        mvpPresenter.sendMessageWithExtra(token, userId, vid, text, type, extra, key);
    }

    public void updateChatBadge(String vid, int count) {
        if (chatFragment != null) {
            chatFragment.updateBadge(vid, count);
        }
    }

    public void shareRoomLink() {
        String roomUrl = "";
        if (roomInfo != null) {
            // Built from ApiClient.BASE_URL and the anchor uid. Before room info arrives, the
            // share dialog gets an empty string, and onCopy ignores empty strings.
            roomUrl = ApiClient.BASE_URL + "room/" + roomInfo.getInfo().getUid();
        }
        DialogUtil.showShareDialog(this, roomUrl, new DialogUtil.ShareCallback() {
            @Override
            public void onCopy(String str) {
                if (!TextUtils.isEmpty(str)) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("link", str);
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showShortToast(getString(R.string.copy_success));
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void requestStoragePermission(boolean useCamera) {
        e.g.a.b rxPermissions = new e.g.a.b(this);
        rxPermissions.o(false);
        // Only a true result continues to saveImage. A denial ends silently with no toast.
        rxPermissions.l(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(isGranted -> {
            if (isGranted) {
                saveImage(useCamera);
            }
        });
    }

    /**
     * Both branches use "image_" plus the current millis as the name. Only the camera branch
     * returns a path to keep, because a gallery pick is resolved later from the result Uri.
     */
    private void saveImage(boolean useCamera) {
        long timestamp = System.currentTimeMillis();
        if (useCamera) {
            pendingImagePath = FileUtil.takePhoto(mContext, "image_" + timestamp);
        } else {
            FileUtil.pickImage(mContext, "image_" + timestamp);
        }
    }

    public void showRedEnvelopeDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_new_red_envelope);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.bottomToTopAnim);
        // Stretches the dialog to full width and anchors it to the bottom, where the
        // bottomToTopAnim animation slides it in.
        WindowManager.LayoutParams wm = dialog.getWindow().getAttributes();
        wm.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        wm.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(wm);

        // With no session token, the login and register section shows; otherwise the member
        // section shows. Both buttons dismiss the dialog before starting their activity.
        String token = SessionStore.getCurrentToken();
        if (TextUtils.isEmpty(token)) {
            dialog.findViewById(R.id.cl_login).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.cl_member).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.cl_login).setVisibility(View.GONE);
            dialog.findViewById(R.id.cl_member).setVisibility(View.VISIBLE);
        }

        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_register).setOnClickListener(v -> goRegister(dialog, v));
        dialog.findViewById(R.id.tv_login).setOnClickListener(v -> goLogin(dialog, v));
        dialog.show();
    }

    private void goRegister(Dialog dialog, View v) {
        dialog.dismiss();
        RegisterActivity.start(this);
    }

    private void goLogin(Dialog dialog, View v) {
        dialog.dismiss();
        LoginActivity.start(this);
    }

    public void onGiftSent(GiftBean gift, String targetId, String targetName) {
        broadcastGift(gift, targetId, targetName);
    }

    /**
     * Builds the on-screen gift message with a fixed count of 1 and type "1", using the receiver's
     * id and name, and hands it to GiftManager.show.
     */
    private void broadcastGift(GiftBean gift, String targetId, String targetName) {
        GiftMessage message = new GiftMessage();
        message.userId = targetId;
        message.userName = targetName;
        message.giftIcon = gift.getGifticon();
        gift.getSwf();
        message.giftCount = 1;
        message.giftName = gift.getGiftname();
        message.type = "1";
        GiftManager.show(message);
    }

    @Override
    public void onReportOptionsLoaded(List<ReportBean> items) {
        if (items == null || items.size() < 1) return;
        // Maps id to name. If two items share an id, the later name replaces the earlier one.
        SparseArray<String> reportMap = new SparseArray<>();
        for (int i = 0; i < items.size(); i++) {
            reportMap.put(items.get(i).getId(), items.get(i).getName());
        }
        DialogUtil.showReportDialog(mContext, reportMap, new DialogUtil.OnItemSelectListener() {
            @Override
            public void onItemSelected(String name, int id) {
                // roomId is the anchor id as a string, set in initView.
                mvpPresenter.report(roomId, id);
            }
        });
    }

    @Override
    public void onReportSucceeded() {
        ToastUtils.showShortToast(getString(R.string.tip_report_success));
    }

    @Override
    public void onLoadError() {
        hideLoading();
    }

    @Override
    public void onRoomInfoLoaded(LiveRoomBean roomData) {
        if (roomData == null) return;
        // Must be read before videoId is overwritten. The chat fragment gets the new vid only when
        // no vId came from the intent or an earlier load.
        boolean isNewSession = TextUtils.isEmpty(videoId);
        roomInfo = roomData;
        videoId = roomInfo.getVid();
        if (chatFragment != null) {
            chatFragment.resetRoom();
            if (isNewSession) {
                chatFragment.setVideoId(roomInfo.getVid());
            }
            chatFragment.updateRoomInfo();
        }
        // canShowRoomInfo always returns true, so the back button is shown only when the room has
        // no info block.
        if (roomData.getInfo() != null && canShowRoomInfo()) {
            applyRoomInfo(roomData);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
        requestRoomUserData(true);
    }

    private boolean canShowRoomInfo() {
        return true;
    }

    private void applyRoomInfo(LiveRoomBean roomData) {
        int startTime = roomData.getInfo().getStarttime();
        int serverTime = roomData.getInfo().getServertime();
        // Times are in seconds. A start in the future shows the countdown, and when it ends, room
        // info is fetched again only if the pull URL was still empty.
        if (startTime > serverTime) {
            countdownLayout.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            countdownView.setOnCountdownEndListener(new CountdownView.b() {
                @Override
                public void a(CountdownView cv) {
                    countdownLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(roomData.getInfo().getPull_tc())) {
                        mvpPresenter.getRoomInfo(anchorId);
                    }
                }
            });
            // The difference is widened to long before multiplying. For example, start 1060 and
            // server 1000 give 60 × 1000 = 60000 ms on the timer.
            long countdownMs = (long) (startTime - serverTime) * 1000;
            countdownView.f(countdownMs);
        } else {
            countdownLayout.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
        }

        // The URL is set and played even while the countdown is showing.
        pullUrl = roomData.getInfo().getPull_tc();
        sourceWidget.setVideoUrl(this, pullUrl, false);
        sourceWidget.play();
        if (audioManager != null) {
            audioManager.requestAudioFocus();
        }
    }

    private void enterPip() {
        // pip_source is written even when pullUrl is empty, so a later launch passes that empty
        // value to EasyFloat.a.
        sourceWidget.pause();
        prefs.putString("pip_source", pullUrl);
        if (TextUtils.isEmpty(pullUrl)) return;


        WidgetSourceType pipWidget = new WidgetSourceType(this);
        // Sizes are in pixels: 660 × 396, a 5:3 box.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(660, 396);
        pipWidget.setLayoutParams(layoutParams);
        pipWidget.setVideoUrl(this, pullUrl, true);
        pipWidget.play();
        // Closing the floating player passes its tag to EasyFloat.a and resumes the in-page widget
        // that was paused above.
        pipWidget.setOnCloseListener(new g_2<String>() {
            @Override
            public void accept(String s) {
                EasyFloat.a(s, true);
                sourceWidget.play();
            }
        });

        com.lzf.easyfloat.f.d_2 screenUtil = com.lzf.easyfloat.f.d_2.a;
        EasyFloat.Builder builder = EasyFloat.b(this);
        builder.j(pipWidget);
        builder.n(com.lzf.easyfloat.c.a.ALL_TIME);
        builder.o(com.lzf.easyfloat.c.b.RESULT_HORIZONTAL);
        builder.h(true);
        builder.d(false);
        builder.i(Gravity.START | Gravity.BOTTOM, 36, -36);
        builder.g(36, -screenUtil.g(this), screenUtil.f(this) - 36, screenUtil.d(this) - 36);
        builder.m(Gravity.START | Gravity.BOTTOM);
        builder.f(new com.lzf.easyfloat.a.c());
        builder.p(pullUrl);
        builder.q();
    }

    private void refreshChat() {
        chatFragment.refresh();
    }

    /**
     * Calls checkLiveStatus every 60 seconds for at most 10000 ticks. Ticks that arrive while the
     * activity is not in the foreground are filtered out but still count toward the 10000.
     */
    private void startRoomPolling() {
        this.pollDisposable = l.interval(60L, TimeUnit.SECONDS).take(10000L).filter(new f.a.a0.p<Long>() {
            @Override
            public boolean a(Long tick) {
                return ActivityUtil.isForeground(LiveDetailActivity.this);
            }
        }).subscribeOn(f.a.f0.a.d()).subscribe(new g_2<Long>() {
            @Override
            public void accept(Long tick) {
                mvpPresenter.checkLiveStatus(anchorId);
            }
        }, new g_2<Throwable>() {
            @Override
            public void accept(Throwable e) {
            }
        });
    }

    @Override
    public void onRoomStatus(int status, int type, int uid, String state, String flow) {
    }

    @Override
    public void onRoomRefreshed() {
    }

    @Override
    public void onBroadcastSent(boolean success, String errorMessage) {
        if (success) {
            ToastUtils.showShortToast(getString(R.string.tip_send_broadcast_success));
        } else {
            ToastUtils.showShortToast(errorMessage);
        }
    }

    public void onNoticeChanged(String content) {
    }

    public void onGiftReceived(GiftBean gift) {
    }

    @Override
    public void onRequestFailed(String error) {
        hideLoading();
    }

    @Override
    public void onFollowChanged() {
        // Toggles is_attention and adjusts the follower count locally without reloading. For
        // example, 10 followers with is_attention 0 become 11 with 1, and the toast shows only on
        // follow.
        if (roomInfo == null || roomInfo.getUserData() == null) {
            return;
        }
        int count = roomInfo.getUserData().getAttention();
        if (roomInfo.getUserData().getIs_attention() == 0) {
            roomInfo.getUserData().setIs_attention(1);
            count++;
            ToastUtils.showShortToast(getString(R.string.followed));
        } else {
            roomInfo.getUserData().setIs_attention(0);
            count--;
        }
        roomInfo.getUserData().setAttention(count);
        if (chatFragment != null) {
            chatFragment.updateRoomInfo();
        }
    }

    @Override
    public void onDeleteTempMessage(String uid, String tempId, String id) {
        // The event carries tempId under "sender" and id under "text", and the uid argument is not
        // included. The chat side receives it through the greenrobot EventBus call below.
        e.a.a.e_2 eventMap = new e.a.a.e_2();
        eventMap.put("sender", tempId);
        eventMap.put("text", id);
        MessageEvent event = new MessageEvent("delTemp", eventMap.toString());
        org.greenrobot.eventbus.c.c().j(event);
    }

    public void onColorMsg(ColorMsgBean colorMsg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the path comes from the returned Uri, and a null intent or an unresolved
        // path ends without a message.
        if (requestCode == 5002) {
            if (data == null) {
                return;
            }
            pendingImagePath = FileUtil.getPathFromUri(data.getData(), mContext);
            if (TextUtils.isEmpty(pendingImagePath)) return;
            // The size in KB (the file size divided by 1024) must not exceed 2 MB to be uploaded.
            // Otherwise a toast is shown and nothing is sent.
            float imageSize = FileUtil.getFileSize(new File(pendingImagePath)) / 1024f;
            // For example, a getFileSize of 3,145,728 gives 3072, which is above 2048, so the
            // toast is shown.
            if (imageSize > 2 * 1024) {
                ToastUtils.showShortToast(getString(R.string.chat_room_photo_size_too_big));
            } else {
                showLoading();
                mvpPresenter.uploadImage(token, userId, SessionStore.getUid(), new File(pendingImagePath), pendingTag, pendingExtra);
            }
        } else if (requestCode == 5001 && resultCode == RESULT_OK && !TextUtils.isEmpty(pendingImagePath)) {
            // Camera result: requires RESULT_OK and the path saved earlier by saveImage, and
            // applies the same 2048 limit as the gallery branch.
            float imageSize = FileUtil.getFileSize(new File(pendingImagePath)) / 1024f;
            if (imageSize > 2 * 1024) {
                ToastUtils.showShortToast(getString(R.string.chat_room_photo_size_too_big));
            } else {
                showLoading();
                mvpPresenter.uploadImage(token, userId, SessionStore.getUid(), new File(pendingImagePath), pendingTag, pendingExtra);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void initData() {
        initAudioManager();
        setupMediaRouter();
        mvpPresenter.getConfig();
    }

    @Override
    protected void initView() {
        // Keeps the screen on while the activity's window is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        refreshPinBackground();
        // Without the extra, anchorId is 0, and room requests go out with 0.
        anchorId = getIntent().getIntExtra("anchorId", 0);
        videoId = getIntent().getStringExtra("vId");
        roomId = String.valueOf(anchorId);
        floatTag = String.valueOf(System.currentTimeMillis());

        sourceWidget = findViewById(R.id.widget_source_type);
        backButton = findViewById(R.id.button_back);
        logoView = findViewById(R.id.iv_logo);
        pipButton = findViewById(R.id.iv_pip);
        reportButton = findViewById(R.id.iv_report);
        ImageView settingsButton = findViewById(R.id.iv_settings);
        mirrorButton = findViewById(R.id.btn_mirror);
        svgaView = findViewById(R.id.iv_svga);
        // The parser gets this activity as its context before playSvgaUrl first uses it.
        svgaParser = SVGAParser.h.b();
        svgaParser.w(this);
        svgaView.setCallback(new com.opensource.svgaplayer.c() {
            @Override
            public void a() {
                svgaView.setVisibility(View.GONE);
            }

            @Override
            public void b(int frameIndex, double percentage) {
            }

            @Override
            public void c() {
            }
        });

        // The keyboard showing or hiding is forwarded to the chat fragment. Hiding also closes its
        // emoji and more panels and clears input focus.
        KeyboardHeightHelper.register(this, new KeyboardHeightHelper.KeyboardHeightListener() {
            @Override
            public void onKeyboardShow(int height) {
                if (chatFragment != null) {
                    chatFragment.onKeyboardShow();
                }
            }

            @Override
            public void onKeyboardHide(int height) {
                if (chatFragment != null) {
                    chatFragment.hideEmojiPanel();
                    chatFragment.hideMorePanel();
                    chatFragment.clearInputFocus();
                }
            }
        });

        logoView = findViewById(R.id.iv_logo);
        countdownLayout = findViewById(R.id.countdown_view);
        countdownView = findViewById(R.id.countdown_timer);
        remoteController = findViewById(R.id.remote_player_controller);
        remoteStatusIcon = findViewById(R.id.remote_player_status);

        // The outline's top lies 48 px above the view with a radius of 48, so only the bottom
        // corners are visibly rounded.
        sourceWidget.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, -48, view.getWidth(), view.getHeight(), 48.0F);
            }
        });
        sourceWidget.setClipToOutline(true);
        countdownLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, -48, view.getWidth(), view.getHeight(), 48.0F);
            }
        });
        countdownLayout.setClipToOutline(true);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EasyFloat.a(floatTag, true);
                onBackPressed();
            }
        });
        // The report button shows only when the config's report value is "1". It depends on the
        // config loaded from the session store before this runs.
        reportButton.setVisibility("1".equals(SessionStore.getConfig().getReport()) ? View.VISIBLE : View.GONE);
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadReportOptions();
            }
        });
        pipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterPip();
            }
        });
        logoView.setOnClickListener(this);
        // The widget's visibility events show or hide the back button, the logo and the cast
        // button together.
        sourceWidget.setListener(new VisibilityListener() {
            @Override
            public void onVisibilityChanged(Boolean visible) {
                if (visible) {
                    backButton.setVisibility(View.VISIBLE);
                    logoView.setVisibility(View.VISIBLE);
                    mirrorButton.setAlwaysVisible(true);
                    mirrorButton.setVisibility(View.VISIBLE);
                } else {
                    backButton.setVisibility(View.GONE);
                    logoView.setVisibility(View.GONE);
                    mirrorButton.setAlwaysVisible(false);
                    mirrorButton.setVisibility(View.GONE);
                }
            }
        });
        // The chat fragment needs the ids read above. Polling starts here, before any room info
        // has arrived.
        setupChatFragment();
        startRoomPolling();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        // floatTag is passed to EasyFloat.a before leaving. onKeyUp and the back button both lead
        // here.
        EasyFloat.a(floatTag, true);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Disconnects the live status link that onResume connected, and releases playback, audio
        // focus, the cast session and the subscriptions before super.onDestroy.
        LiveStatusManager.getInstance().disconnect();
        // Clearing the pin key stops the next room from inheriting this room's pinned background.
        PrefsStore.getInstance().removeKeys("pin_str");
        if (sourceWidget != null) {
            sourceWidget.stop();
            sourceWidget.release();
        }
        if (audioManager != null) {
            audioManager.release();
            audioManager = null;
        }
        if (remoteSession != null) {
            remoteSession.o();
            remoteSession = null;
        }
        if (resourceHolder != null) {
            resourceHolder.release();
            resourceHolder = null;
        }
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        if (chatFragment != null) {
            chatFragment.d2();
            chatFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 4 and 1 are KEYCODE_BACK and ACTION_UP. Handling the release here routes the hardware
        // back key through onBackPressed and consumes it.
        if (keyCode == 4 && event.getAction() == 1) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the widget and connects LiveStatusManager each time the screen returns.
        // onDestroy disconnects it.
        if (sourceWidget != null) {
            sourceWidget.resume();
        }
        LiveStatusManager.getInstance().connect();
    }

    @Override
    protected void onStart() {
        // Registers routeCallback with the selector when the activity starts, and onStop removes
        // it. Route events are therefore handled only between the two.
        mediaRouter.b(routeSelector, routeCallback, 4);
        super.onStart();
    }

    @Override
    protected void onStop() {
        EasyFloat.a(floatTag, true);
        // Removes routeCallback so route events stop after the activity is no longer visible, and
        // passes floatTag to EasyFloat.a.
        mediaRouter.q(routeCallback);
        super.onStop();
    }

    public void setChatIndex(int index) {
        if (chatFragment != null) {
            chatFragment.setIndex(index);
        }
    }
}
