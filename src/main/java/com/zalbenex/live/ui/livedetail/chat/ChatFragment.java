/*
 * Runs one chat room screen: a message list, an input bar with emoji and keyboard panels, a
 * two-option vote card with floating number animations, rotating system greetings, entry banners
 * and an ad image. Room identity comes from the argument Bundle that createInstance fills, and
 * room types 0, 1, 2 and -2 switch features through isPublicRoom, isPrivateRoom, isAssistantRoom
 * and isPreviewRoom. Live messages reach chatListener from ChatMessageHub, are batched for 1000 ms
 * and handed to ChatPresenter, which calls back through LiveChatView methods such as
 * appendMessages, showMessageList and addMessage. The list keeps the newest row at data index 0
 * and treats that end as its bottom. onFirstResume builds the adapter and listeners,
 * onResumeFinished re-enters the room on each resume, and onPause and onDestroyView undo that
 * work.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.PresenterFragment;

import app.live.callback.BooleanResultListener;
import app.live.callback.ChatRoomListener;
import app.live.callback.ListenerRegistry;
import app.live.callback.Selectable;
import callback.StatusHost;
import app.live.callback.StatusListener;
import app.live.callback.StringResultListener;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.message.ChatMessage;
import com.zalbenex.live.message.ChatMessage2;
import com.zalbenex.live.message.DefaultMessageColors;
import com.zalbenex.live.message.DeleteMessage;
import com.zalbenex.live.message.KickOutMessage;
import com.zalbenex.live.message.LiveChatMessage;
import com.zalbenex.live.message.PinMessage;
import com.zalbenex.live.message.RecallMessage;
import com.zalbenex.live.message.RoomStatusMessage;
import com.zalbenex.live.message.RoomUserMessage;
import com.zalbenex.live.message.SimpleMessage;
import com.zalbenex.live.message.VideoIdentifiable;
import com.zalbenex.live.message.VideoReadMessage;
import com.zalbenex.live.message.VoteUpdateMessage;
import com.zalbenex.live.message.WelcomeMessage;
import com.zalbenex.live.message.UserInfoMessage;
import com.zalbenex.live.model.AdsBean;
import com.zalbenex.live.model.EmojiModel;
import com.zalbenex.live.model.SystemMessageRecord;
import com.zalbenex.live.model.inroom.InRoomData;
import com.zalbenex.live.recyclerview.SmoothScrollingLinearLayoutManager;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.ui.emoji.EmojiCallback;
import com.zalbenex.live.ui.emoji.EmojiTabFragment;
import com.zalbenex.live.ui.livedetail.chat.entity.AssistantRoom;
import com.zalbenex.live.ui.livedetail.chat.entity.ChatRoom;
import com.zalbenex.live.ui.livedetail.chat.entity.GroupRoom;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.RoomStats;
import com.zalbenex.live.util.TextValidator;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.ViewAnimUtils;
import com.zalbenex.live.widget.NumberAnimTextView;
import com.smallnine.live.R;
import com.tencent.bugly.crashreport.CrashReport;

import app.binding.ChatFragmentBinding;
import app.binding.ChatHeaderBinding;
import app.binding.VoteBinding;

import emoji.EmojiconInputListener;
import emoji.ViewClickListener;

import app.live.presenter.FragmentHosts;

import chat.ChatMessageHub;
import chat.RoomMessageListener;

import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Queue;

import app.common.media.ImageCompressor;
import loadmore.QuickLoadMoreView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

import app.picker.ImagePickerHelper;

import app.vote.model.BonusRule;
import app.vote.model.VoteOption;
import app.vote.model.VoteRound;
import app.vote.model.VoteTicket;

import room.ChatHost;

import app.core.SessionStore;

import app.vote.ValueProvider;
import app.vote.VoteTextFormatter;

/**
 * Acts as the presenter's view (LiveChatView), the emoji panel's input, delete and GIF target, and
 * a StatusListener and BooleanResultListener toward its hosts. Every host it talks to is looked up
 * through FragmentHosts on each call, and each lookup may return null, so every host call is
 * guarded.
 */
public class ChatFragment extends PresenterFragment<ChatPresenter>
        implements LiveChatView, EmojiconInputListener, ViewClickListener, EmojiCallback, StatusListener, BooleanResultListener {

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private ChatFragmentBinding binding;
    private PanelSwitchHelper panelSwitchHelper;
    private ChatHeaderBinding headerBinding;
    private ChatAdapter adapter;

    private SmoothScrollingLinearLayoutManager layoutManager;

    private Drawable selectedIcon;
    private VoteBinding voteBinding;

    /**
     * Holds the paging key for older history. showHistory stores the msgId of the last message of
     * each page and clears it on refresh, and loadMore hands the stored key back to the presenter.
     */
    private final ChatPageInfo pageInfo = new ChatPageInfo();

    /**
     * Makes presenter.onFirstEnter run at most once for a public room, from whichever of
     * onFirstResume or showRoomData gets there first.
     */
    private boolean firstLoad = true;

    ImagePickerHelper imagePicker;

    /**
     * Start times, in SystemClock.uptimeMillis, of the last award, left and right floating
     * numbers. Each channel keeps its own so bursts are spaced 300 ms apart per channel; the
     * uptime base matches Handler.postAtTime.
     */
    private long lastNumberAnimTime;
    private long lastLeftAnimTime;
    private long lastRightAnimTime;

    private ImageCompressor mediaHelper;

    /**
     * Installed on the list only when insertOrMoveMessage moves an existing row; appendMessages
     * and onFirstResume set the animator back to null so bulk inserts appear without animation.
     */
    private final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();

    /**
     * Built once on the first banner and restarted for each later one; banners that arrive while
     * it runs wait in giftQueue.
     */
    private AnimatorSet welcomeAnimatorSet;

    private AnimatorSet waveAnimatorSet;

    private static final int LOAD_DIRECTION_DOWN = 1;
    /**
     * Also the value scrollState is reset to when the list goes idle; between resets scrollState
     * holds the last dy from onScrolled.
     */
    private static final int SCROLL_STATE_IDLE = 0;

    /**
     * Heartbeat, welcome rotation, message flush and staggered vote numbers are all posted here,
     * so removeCallbacksAndMessages(null) in onDestroyView cancels them together.
     */
    private final Handler handler = new Handler();
    private io.reactivex.disposables.Disposable disposable;
    private final LinkedList<ChatMessage> pendingMessages = new LinkedList<>();
    /**
     * True while an input panel or the keyboard is up. isActive then returns false so a back press
     * is consumed. onNone clears it only after 500 ms.
     */
    private boolean panelVisible;
    /**
     * Height of the open panel plus the navigation bar inset, set in onPanelSizeChange and read in
     * onPanel to push the host's chat margin up.
     */
    private int panelHeight;
    /**
     * True from the moment a flush is posted until flushBuffer runs. onDestroyView resets it
     * because clearing the Handler drops the pending flush, and a stale true would stop any later
     * flush from being scheduled.
     */
    private boolean flushPending;

    /**
     * One fixed Runnable instance, so removeCallbacks in sendHeartbeat can find and replace the
     * pending heartbeat.
     */
    private final Runnable heartbeatRunnable = this::sendHeartbeat;

    private int scrollState = SCROLL_STATE_IDLE;

    private final int initialVisibleCount = 4;
    /**
     * First visible position above which onScrolled asks the presenter for older history. It
     * starts at 4, drops to 1 after appendMessages receives more than four messages, and returns
     * to 4 once the list reaches the bottom.
     */
    private int loadThreshold = initialVisibleCount;

    /**
     * Greeting rotation state: the records from showSystemRecords, a running index taken modulo
     * the record count, and one ChatMessage reused for every greeting shown in pinView.
     */
    private final List<SystemMessageRecord> welcomeRecords = new ArrayList<>();
    Runnable welcomeRunnable = this::postWelcomeMessage;
    int welcomeIndex = 0;
    ChatMessage welcomeMessage;

    /**
     * Fed by onCountedMessage and stopped in onDestroy.
     */
    private final CounterTimer mainCounter = new CounterTimer("main_counter", 1000L);

    /**
     * Rounds the share to a whole percent; a zero total yields 0 for both options. With 1 and 7
     * votes the results are 13 and 88, since 12.5 and 87.5 both round up, so the two labels can
     * add to 101.
     */
    private static int calcPercent(int votes, int total) {
        if (total == 0) return 0;
        return Math.round(votes * 1.0f / total * 100);
    }

    /**
     * Copies the room's fields into the arguments Bundle, which every later getter reads through
     * ensureArguments. live_room_id starts as the room type here; createInstanceWithId overwrites
     * it, and showTip later rewrites vid.
     */
    public static ChatFragment createInstance(ChatRoom room) {
        ChatFragment fragment = new ChatFragment();

        Bundle args = new Bundle();

        args.putInt("room_type",           room.roomType);
        args.putInt("live_room_id",        room.roomType);
        args.putInt("uid",                 room.uid);
        args.putInt("chatbar_mode",        room.chatBarMode);
        args.putString("vid",              room.vid);
        args.putInt("pm_source_type",      room.pmSourceType);
        args.putString("pm_source_type_str", room.pmSourceTypeStr);

        // 把整个 room 对象也塞进去，方便需要时还原
        args.putParcelable("room_info", room);

        fragment.setArguments(args);

        // The identity hash tells separate instances apart in debug logs.
        if (AppManager.isDebug()) {
            AppLog.debug(
                    "ChatFragment",
                    Integer.toHexString(System.identityHashCode(fragment)) + "  newInstance");
        }
        return fragment;
    }

    /**
     * Replaces rather than adds, so calling it again leaves a single EmojiTabFragment, with a text
     * tab and a GIF tab, in the fl_emoji_icons container.
     */
    private void initEmojiFragment() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(ResUtils.getAppString(R.string.emoji_text));
        titles.add(ResUtils.getAppString(R.string.emoji_gif));
        EmojiTabFragment emojiTabFragment = EmojiTabFragment.newInstance(titles);
        getChildFragmentManager()
                .beginTransaction().replace(R.id.fl_emoji_icons, emojiTabFragment, "emojiFragment")
                .commit();
    }

    /**
     * getArguments is non-null here because createInstance has just set it.
     */
    public static ChatFragment createInstanceWithId(int id, ChatRoom room) {
        var chatFragment = createInstance(room);
        chatFragment.getArguments().putInt("live_room_id", id);
        return chatFragment;
    }

    /**
     * onPause recycles the panel layout and clears panelSwitchHelper, so each resume builds a
     * fresh helper here; the null check stops a second build within one resume. The helper's
     * callbacks move the host's chat margin and hide or restore the vote switcher.
     */
    private void initPanelSwitch() {
        if (panelSwitchHelper != null) return;

        PanelSwitchHelper helper = panelSwitchHelper = new PanelSwitchHelper.Builder(this)
                .addEditTextFocusChangeListener((view, hasFocus) -> onFocusChanged(view, hasFocus))
                .addViewClickListener(view -> onPanelClick(view))
                .addKeyboardStateListener((visible, height) -> onPanelSizeChanged(visible, height))
                .addPanelChangeListener(new OnPanelChangeListener() {

                    private void resetPanelVisible() {
                        panelVisible = false;
                    }

                    @Override
                    public void onPanel(IPanelView panel) {
                        if (AppManager.isDebug())
                            Log.d(tag, "唤起面板 : " + panel);

                        // Only PanelView panels count. The emotion button shows selected only for
                        // the emoji panel, and onRefresh hides the vote switcher while the panel
                        // is open.
                        if (panel instanceof PanelView) {
                            binding.emotionButton.setSelected(((PanelView) panel).getId() == R.id.panel_emotion);
                            panelVisible = true;
                            onRefresh();

                            // Margin is the panel plus navigation bar plus the input container: a
                            // 800 px panel, a 48 px bar and a 120 px container give 968 px.
                            setMarginBottom(panelHeight + binding.panelContainer.getHeight());
                        }
                    }

                    @Override
                    public void onNone() {
                        if (AppManager.isDebug())
                            Log.d(tag, "隐藏所有面板");

                        binding.emotionButton.setSelected(false);
                        // Delaying the reset keeps isActive reporting a visible panel for 500 ms
                        // after panels close, so a back press in that window is still consumed.
                        binding.emotionButton.postDelayed(this::resetPanelVisible, 500L);
                        // onLoadFinished restores the switcher that onPanel or onKeyboard hid, and
                        // the margin drops back to the container alone.
                        onLoadFinished();
                        setMarginBottom(binding.panelContainer.getHeight());
                    }

                    @Override
                    public void onPanelSizeChange(IPanelView panel, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
                        // The emoji container is resized to the panel's new size, and panelHeight
                        // is refreshed for the next onPanel call.
                        if (panel instanceof PanelView) {
                            if (((PanelView) panel).getId() == R.id.panel_emotion) {
                                View emojiPanel = binding.getRoot().findViewById(R.id.fl_emoji_icons);
                                ViewGroup.LayoutParams layoutParams = emojiPanel.getLayoutParams();
                                layoutParams.width = width;
                                layoutParams.height = height;
                                emojiPanel.setLayoutParams(layoutParams);
                            }

                            // 面板高度加上导航栏高度
                            WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(requireActivity().getWindow().getDecorView());
                            // Insets are null before the decor view is attached, in which case the
                            // bar counts as 0.
                            int navigationBarH = rootInsets == null ? 0 : rootInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                            AppLog.debug(tag, "navigationBarH:" + navigationBarH);
                            panelHeight = navigationBarH + height;
                        }
                    }

                    @Override
                    public void onKeyboard() {
                        if (AppManager.isDebug())
                            Log.d(tag, "唤起系统输入法");

                        // The keyboard also sets panelVisible, but its margin comes from
                        // onPanelSizeChanged, which receives the keyboard height.
                        binding.emotionButton.setSelected(false);
                        panelVisible = true;
                        onRefresh();
                    }
                })
                .logTrack(false)
                .build();

        binding.chatList.setPanelSwitchHelper(helper);
    }

    /**
     * Does nothing when the presenter holds no vote round. Labels, progress and click handlers are
     * bound only when the round has at least two options, and the first two are treated as home
     * and away.
     */
    private void setupVoteView() {
        var voteInfo = getVoteInfo();
        if (voteInfo == null) {
            return;
        }

        voteBinding.closeButton.setOnClickListener(this::onVoteLeftAbort);

        if (voteInfo.getOptions().size() >= 2) {
            VoteOption leftOption = voteInfo.getOptions().get(0);
            VoteOption rightOption = voteInfo.getOptions().get(1);
            voteBinding.voteHomeOption.setText(leftOption.getOptionName());
            voteBinding.voteAwayOption.setText(rightOption.getOptionName());
            voteBinding.voteTitle.setText(voteInfo.getTitle());

            // Created once; bounds are set because setCompoundDrawables draws nothing for a
            // drawable without bounds.
            if (selectedIcon == null) {
                initSelectedIcon();
            }

            VoteTextFormatter.bindVoteStatus(voteBinding.voteDeadline, voteInfo, R.color.textColorSecondaryOnDark);

            refreshVoteProgress(voteInfo, true);

            startWaveAnimation();

            voteBinding.homeOptionLayout.setOnClickListener(v ->
                    onVoteLeftClick(leftOption, rightOption, v));
            voteBinding.awayOptionLayout.setOnClickListener(v ->
                    onVoteRightClick(leftOption, rightOption, v));
        }

        // Listeners are cleared first so repeated setup does not stack them; the Lottie view fades
        // out when its animation ends or is cancelled.
        binding.voteLottieView.removeAllAnimatorListeners();
        binding.voteLottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewAnimUtils.fadeOut(binding.voteLottieView, 200);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ViewAnimUtils.fadeOut(binding.voteLottieView, 200);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The popup is centred on the progress bar's bottom edge, shifted left by SizeUtils.dp2px(8.0F). It then
     * floats right by a third of the bar and up by the home option's bottom.
     */
    private void playAwardNumberAnimation(TextView animView) {

        // With the progress bar at left 40 px and 600 px wide, a 100 px number and 8 dp as 24 px,
        // the left margin is 40 + 300 - 50 - 24 = 266 px.
        var topMargin = voteBinding.voteProgressLayout.getBottom() - animView.getHeight();
        var leftMargin = voteBinding.voteProgressLayout.getLeft() + voteBinding.voteProgressLayout.getWidth() / 2 - animView.getWidth() / 2 - SizeUtils.dp2px(8.0F);

        AppLog.debug("NumberAnimationMarin", "playAwardNumberAnimation topMargin:" + topMargin + "leftMargin:" + leftMargin);

        // Assumes the view's parent uses margin layout params; the new margins place the view at
        // its start point before translation begins from 0.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) animView.getLayoutParams();
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = leftMargin;
        animView.setLayoutParams(layoutParams);

        animateFloatingView(animView, voteBinding.voteProgressLayout.getWidth() / 3f, -voteBinding.homeOptionLayout.getBottom());
    }

    /**
     * Loads the selected-option icon for the current theme and gives it its intrinsic size as
     * bounds.
     */
    private void initSelectedIcon() {
        var drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.svg_live_activity_option_selected, requireContext().getTheme());
        var size = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), size);
        selectedIcon = drawable;
    }

    /**
     * Left margin is relative to the vote group: with a 300 px home option and a 60 px number it
     * is 120 px.
     */
    private void playLeftAwardAnimation(TextView animView) {
        var topMargin = voteBinding.homeOptionLayout.getBottom() - animView.getHeight();
        var leftMargin = voteBinding.homeOptionLayout.getWidth() / 2 - animView.getWidth() / 2;

        AppLog.debug("NumberAnimationMarin", "playLeftAwardAnimation topMargin:" + topMargin + "leftMargin:" + leftMargin);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) animView.getLayoutParams();
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = leftMargin;
        animView.setLayoutParams(layoutParams);

        // Drift right is half the option less 16 dp: 150 - 48 = 102 px at 3x density, then up by
        // the option's bottom.
        animateFloatingView(animView, voteBinding.homeOptionLayout.getWidth() / 2f - SizeUtils.dp2px(16.0F), -voteBinding.homeOptionLayout.getBottom());
    }

    /**
     * Returns only the offset from startValue, which equals the value because every caller starts
     * at 0. At fraction 0, 1/3, 2/3 and 1 the factor is 0, 0.5, 1 and 0.5, so the view swings out
     * to the full distance and settles halfway back.
     */
    private static final TypeEvaluator<Float> evaluator = (fraction, startValue, endValue) -> {
        var percent = (Math.sin(-Math.PI * (0.5 + 1.5 * fraction)) + 1) / 2;
        return (float) ((endValue - startValue) * percent);
    };

    /**
     * Does nothing when no ChatHost is found.
     */
    private void setMarginBottom(int marginBottom) {
        AppLog.debug(tag, "marginBottom:" + marginBottom);
        ChatHost chatHost = FragmentHosts.findChatHost(this);
        if (chatHost != null) {
            chatHost.setChatMarginBottom(marginBottom);
        }
    }

    /**
     * Starts centred over the away option and drifts right a third of the gap between the away
     * option's left and the close button's left.
     */
    private void playRightAwardAnimation(TextView animView) {
        var topMargin = voteBinding.awayOptionLayout.getBottom() - animView.getHeight();
        var leftMargin = voteBinding.awayOptionLayout.getLeft() + voteBinding.awayOptionLayout.getWidth() / 2 - animView.getWidth() / 2;

        AppLog.debug("NumberAnimationMarin", "playRightAwardAnimation topMargin:" + topMargin + "leftMargin:" + leftMargin);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) animView.getLayoutParams();
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = leftMargin;
        animView.setLayoutParams(layoutParams);

        // With the away option at left 400 and the close button at left 700, the drift is 100 px.
        animateFloatingView(animView, (voteBinding.closeButton.getLeft() - voteBinding.awayOptionLayout.getLeft()) / 3f, -voteBinding.awayOptionLayout.getBottom());
    }

    /**
     * Skipped when the fragment is not visible or gift effects are blocked in SessionStore.
     */
    private void showLottieAnimation() {
        if (!isVisible()) return;
        if (SessionStore.isBlockLiveGiftShown()) return;
        // Restarts playback only when hidden or idle, so a burst of matching tickets does not
        // restart the animation each time.
        if (binding.voteLottieView.getVisibility() != View.VISIBLE || !isLottieRunning()) {
            binding.voteLottieView.setVisibility(View.VISIBLE);
            binding.voteLottieView.setSpeed(0.5f);
            binding.voteLottieView.playAnimation();
        }
    }

    /**
     * Only public rooms beat. The next beat is always rescheduled 60000 ms out, but room info and
     * presence are sent only while the page is resumed; removing first keeps at most one beat
     * pending.
     */
    private void sendHeartbeat() {
        if (isPublicRoom()) {
            if (isPageResumed()) {
                presenter.loadRoomInfo();
                presenter.reportPresence(getMessageCount(), getUserLevel());
            }
            // Removing before posting keeps a single pending heartbeat even when this is called
            // again from onFirstResume.
            handler.removeCallbacks(heartbeatRunnable);
            handler.postDelayed(heartbeatRunnable, 60000L);
        }
    }

    /**
     * Shows one stored greeting every 2000 ms while resumed. When not resumed, or when there are
     * no records, it does not reschedule; onResumeFinished and showSystemRecords restart it.
     */
    private void postWelcomeMessage() {
        if (isPageResumed()) {
            if (welcomeRecords.isEmpty()) {
                return;
            }

            // With three records and welcomeIndex 7, record 1 is shown next.
            int index = welcomeIndex % welcomeRecords.size();
            SystemMessageRecord record = welcomeRecords.get(index);
            if (welcomeMessage == null) {
                welcomeMessage = new ChatMessage(new LiveChatMessage(), getMessageCount());
                welcomeMessage.setLocalId("");
            }

            LiveChatMessage message = welcomeMessage.getLiveMessage();
            message.setText(DefaultMessageColors.DEFAULT_TEXT);
            message.setUserId(record.getUserId());
            message.setSenderUserType(record.getSenderUserType());
            message.setSenderExp(record.getSenderExp());
            message.setSenderNickname(record.getSenderNickname());
            message.setDesignation(record.getDesignation());
            message.setDesignationColor(record.getDesignationColor());
            message.setTime(record.getCreateTime());
            message.setAction("system");
            message.setMsgType(4);

            welcomeMessage.setLiveMessage(message);

            if (AppManager.isDebug())
                AppLog.debug(tag, "postWelcomeMessage : 进入直播间展示");

            binding.pinView.showSystemMessage(welcomeMessage, 1000);
            welcomeIndex++;
            // The pin view is given 1000 ms for the greeting, and the next one follows 2000 ms
            // after this call.
            handler.postDelayed(welcomeRunnable, 2000);

        } else {

            if (AppManager.isDebug())
                AppLog.debug(tag, "postWelcomeMessage : doing nothing");

        }
    }

    /**
     * False only when both the first and last rows are fully visible, that is when the whole list
     * fits on screen; onScrolled then leaves the date label alone.
     */
    private boolean isNotAtEdge(LinearLayoutManager layoutManager) {
        return (layoutManager.findLastCompletelyVisibleItemPosition() + 1) != adapter.getItemCount() ||
                layoutManager.findFirstCompletelyVisibleItemPosition() != 0;
    }

    /**
     * Fed by presenter.liveEvents through the subscription made in onFirstResume; drives the
     * jump-down button's unread count and visibility.
     */
    private void updateScrollState(ChatScrollState state) {
        if (AppManager.isDebug())
            AppLog.debug(tag, "Update scroll state" + state);

        binding.fabDown.setUnreadCount(state.getUnreadCount());
        binding.fabDown.setShown(state.shouldShowScrollButton());
    }

    /**
     * Matches messages whose sender is "0" and whose nickname equals the agent-left string
     * resource. It shows the message text, or a fallback text when empty, as a toast, and
     * returning true keeps the message out of the list.
     */
    private boolean handleAgentLeft(ChatMessage2 message) {
        if ("0".equals(message.getSender()) &&
                ResUtils.getAppString(R.string.when_agnent_left_sender_nickname).contentEquals(message.getSenderNickname())) {
            String tipsMessage = message.getText();
            ToastUtils.showShortToast(TextUtils.isEmpty(tipsMessage) ? ResUtils.getAppString(R.string.when_agnent_left_tips_message) : tipsMessage);
            return true;
        }
        return false;
    }

    /**
     * Only in a resumed direct room with a vid. The local read count is set to 1 before the API
     * call, so repeated calls for the same message send markRead once.
     */
    private void markMessageRead(ChatMessage message) {
        AppLog.debug(tag, "readMessage");
        if (isPageResumed() && isDirectRoom() && !TextUtils.isEmpty(getUserId())) {
            LiveChatMessage liveChatMessage = message.getLiveMessage();
            if (liveChatMessage.getReadedCount() == 0) {
                liveChatMessage.setReadedCount(1);
                AppLog.debug(tag, "readMessage Api");

                presenter.markRead(liveChatMessage.getMsgId());
            }
        }
    }

    /**
     * Index 0 holds the newest message, so this marks the newest of a batch as read.
     */
    private void markFirstMessageRead(List<ChatMessage> messageList) {
        if (messageList == null || messageList.isEmpty() || !isDirectRoom()) return;
        markMessageRead(messageList.get(0));
    }

    /**
     * A GroupRoom whose maxMembers is 1 counts as muted; this gates setMuted, emoji input,
     * backspace and GIF sends.
     */
    private boolean isGroupRoomMuted() {
        ChatRoom chatRoom = getChatRoom();
        return chatRoom instanceof GroupRoom && ((GroupRoom) chatRoom).maxMembers == 1;
    }

    /**
     * The bounds check covers an empty list, where the first visible position is -1.
     */
    private void markVisibleMessagesRead() {
        AppLog.debug(tag, "readMessageIDLE");
        if (isDirectRoom()) {
            int itemPosition = getLayoutManager().findFirstVisibleItemPosition();
            if (itemPosition >= 0 && itemPosition < adapter.getData().size()) {
                markMessageRead(adapter.getData().get(itemPosition));
            }
        }
    }

    /**
     * The children of voteLayoutGroup form a pool of TextViews; a non-null tag marks one in
     * flight, and animateFloatingView clears it. Returns null when all are busy, and callers then
     * drop the number. Every child is cast to TextView.
     */
    private TextView findUnusedTextView() {
        int childCount = voteBinding.voteLayoutGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) voteBinding.voteLayoutGroup.getChildAt(i);
            if (textView.getTag() == null) {
                return textView;
            }
        }
        return null;
    }

    /**
     * Also counts a view Animation that has started and not ended, such as a fade applied to the
     * Lottie view.
     */
    private boolean isLottieRunning() {
        if (binding.voteLottieView.isAnimating()) {
            return true;
        }
        Animation animation = binding.voteLottieView.getAnimation();
        if (animation == null) {
            return false;
        }
        return animation.hasStarted() && !animation.hasEnded();
    }

    /**
     * Moves the date label to the date of the message at the last visible position.
     */
    private void updateNoticeText() {
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int firstChildIndex = adapter.getHeaderLayoutCount();
        int lastChildIndex = adapter.getItemCount() - 1;

        // Positions below adapter.getHeaderLayoutCount() and the final position are skipped, so the date label only
        // follows ordinary rows.
        if (lastVisibleItemPosition >= 0 && lastVisibleItemPosition >= firstChildIndex && lastVisibleItemPosition < lastChildIndex) {
            ChatMessage chatMessage = adapter.getItem(lastVisibleItemPosition);
            binding.dateText.setText(chatMessage.getDateText());
        }
    }

    /**
     * isCustom is true when either option already carries a log id; the user is then told they
     * have voted and no request is sent.
     */
    private void voteAfterLogin(boolean isCustom, VoteOption option) {
        if (isCustom) {
            ToastUtils.showResourceToast(R.string.have_voted_already);
            return;
        }

        presenter.submitVote(option);
    }

    /**
     * Sets the bonus level, wave height and both option texts for a round, which must have at
     * least two options. won is passed on inverted as showNumberAnimate.
     */
    private void refreshVoteProgress(VoteRound round, boolean won) {
        List<BonusRule> rules = round.getRules();
        if (rules != null && !rules.isEmpty()) {

            // The chosen level is the last rule whose threshold the total reaches. When none is
            // reached it stays -1. With thresholds 100, 500 and 1000 and 600 votes, the index is 1,
            // the next level needs 400 more, and the wave sits at 600/1000 = 0.6.
            int index = -1;
            for (int i = 0; i < rules.size(); i++) {
                var rule = rules.get(i);
                if (round.getVoteNums() >= rule.getNum()) {
                    index = i;
                }
            }

            // Odds are computed only when a level is reached, else 0.00. The value is written back
            // into the round, and onVoteUpdate compares it before and after to size the floating
            // award.
            double curOdd = index >= 0 ? VoteTextFormatter.calculateOdds(round,rules,index) : 0.00;
            round.setBonus(curOdd);
            voteBinding.receivedAwards.setText(ResUtils.getAppStringFormatted(R.string.bonus_2f, curOdd));

            // Below the top level the next threshold is shown; with index -1 that is the first
            // rule, so 50 votes against a first threshold of 100 show 50 remaining.
            if (index < rules.size() - 1) {

                var nextLevel = rules.get(index + 1);
                var lastLevel = rules.get(rules.size() - 1);

                voteBinding.votePercent.setText(ResUtils.getAppStringFormatted(R.string.next_level_remain_vote_num, nextLevel.getLevel(), nextLevel.getNum() - round.getVoteNums()));

                // The wave is clamped to between 0.1 and 1 of the last threshold: 50 votes against
                // 1000 give 0.05, shown as 0.1.
                var sharkRatio = Math.max(Math.min(round.getVoteNums() * 1f / lastLevel.getNum(), 1), 0.1f);
                voteBinding.waveView.setWaterLevelRatio(sharkRatio);

            } else {
                voteBinding.votePercent.setText(ResUtils.getAppString(R.string.biggest_level_current_vote_num));
                voteBinding.waveView.setWaterLevelRatio(1f);
            }
        } else {
            voteBinding.waveView.setWaterLevelRatio(0);
        }

        VoteOption leftOption = round.getOptions().get(0);
        VoteOption rightOption = round.getOptions().get(1);

        // A non-empty log id on an option marks the user's choice, and the selected icon is drawn
        // beside that option's name.
        if (hasVoteIcon(leftOption, rightOption)) {
            if (!TextUtils.isEmpty(leftOption.getLogId())) {
                voteBinding.voteHomeOption.setCompoundDrawables(selectedIcon, null, null, null);
            }

            if (!TextUtils.isEmpty(rightOption.getLogId())) {
                voteBinding.voteAwayOption.setCompoundDrawables(selectedIcon, null, null, null);
            }

            updateVoteTexts(leftOption, rightOption, !won);
        } else {
            updateVoteTexts(leftOption, rightOption, !won);
        }
    }

    /**
     * The percent comes from calcPercent over the shared total. With 3 of 8 votes the text begins
     * "38% ". The count argument is used only if the vote_num string carries its own format
     * specifier, since String.format ignores extra arguments.
     */
    private void setVoteText(NumberAnimTextView textView, VoteOption voteOption, int total, boolean showNumberAnimate) {
        String baseText = "%d%% " + ResUtils.getAppString(R.string.vote_num);
        var voteNum = voteOption.getOptionNums();
        var text = String.format(baseText, calcPercent(voteOption.getOptionNums(), total), voteNum);
        textView.setText(text);
    }

    /**
     * Both texts use the same total so their percentages share one denominator.
     */
    private void updateVoteTexts(VoteOption leftOption, VoteOption rightOption, boolean showNumberAnimate) {
        int total = leftOption.getOptionNums() + rightOption.getOptionNums();
        setVoteText(voteBinding.voteAwayResult, rightOption, total, showNumberAnimate);
        setVoteText(voteBinding.voteHomeResult, leftOption, total, showNumberAnimate);
    }

    /**
     * Acts only while the vote layout is showing: it switches to the pin and tells the host true.
     */
    private void onVoteLeftAbort(View v) {
        if (!isPinShown()) return;
        binding.viewSwitcher.showNext();
        BooleanResultListener booleanResultListener = FragmentHosts.findBooleanResultListener(this);
        if (booleanResultListener != null) {
            booleanResultListener.onResult(true);
        }
    }

    /**
     * Any earlier wave is cancelled first so only one infinite 2000 ms linear shift runs;
     * onDestroyView cancels it too. The property name relies on waveView exposing
     * setWaveShiftRatio.
     */
    private void startWaveAnimation() {
        if (waveAnimatorSet != null) {
            waveAnimatorSet.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(voteBinding.waveView, "waveShiftRatio", 0f, 1);
        waveShiftAnim.setRepeatCount(ObjectAnimator.INFINITE);
        waveShiftAnim.setDuration(2000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(waveShiftAnim);
        animatorSet.playTogether(animatorList);
        animatorSet.start();
        waveAnimatorSet = animatorSet;
    }

    /**
     * Builds a focusable, wrap-content popup with delete and copy actions. Delete sends the live
     * room id, vid, sender, message id, seed and text to the presenter.
     */
    private void showMessagePopup(View parentView, ChatMessage chatMessage) {
        View contentView = getLayoutInflater().inflate(R.layout.view_user_manage_popup_delete_copy, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, -2, -2, true);
        contentView.findViewById(R.id.deleteMsg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteMessage(getLiveRoomId(),getUserId(),chatMessage.getLiveMessage().getSender(),chatMessage.getLiveMessage().getMsgId(),chatMessage.getLiveMessage().getSeed(),chatMessage.getLiveMessage().getText());
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.copyMsg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(chatMessage.getCopyText());
                popupWindow.dismiss();
            }
        });

        // Anchored below the row and shifted right by half its width; a touch on the popup outside
        // its buttons dismisses it.
        popupWindow.showAsDropDown(parentView, parentView.getWidth() / 2, 0);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });
    }

    /**
     * Shows one entry banner at a time. A banner arriving mid-animation is queued; each end polls
     * the next, and a null poll ends the chain. A cancel hides the layout without draining the
     * queue.
     */
    private void showWelcomeAnimation(WelcomeMessage message) {
        if (message == null) return;

        if (welcomeAnimatorSet != null && welcomeAnimatorSet.isRunning()) {
            giftQueue.add(message);
            return;
        }
        binding.levelLimitLayout.setVisibility(View.VISIBLE);
        binding.levelLimitLevel.setText(String.format(Locale.getDefault(), "LV.%d", message.getLevel()));
        if (getRoomType() == 0) {
            binding.levelLimitWelcomeText.setText(ResUtils.getAppStringFormatted(R.string.welcome_user_coming_live, message.getNickname()));
        } else {
            binding.levelLimitWelcomeText.setText(ResUtils.getAppStringFormatted(R.string.welcome_user_coming_group, message.getNickname()));
        }
        // The set is built on first use with the list width at that moment. The content slides in
        // from the right over 1200 ms, then after 1000 ms the whole layout slides out left over
        // 800 ms.
        if (welcomeAnimatorSet == null) {
            ObjectAnimator showAnimator = ObjectAnimator.ofFloat(binding.limitLevelContentLayout, "translationX", binding.chatList.getWidth(), 0f);
            showAnimator.setDuration(1200).setInterpolator(new OvershootInterpolator());
            showAnimator.start();

            ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(binding.levelLimitLayout, "translationX", 0f, -binding.chatList.getWidth());
            hideAnimator.setInterpolator(new AccelerateInterpolator());
            hideAnimator.setStartDelay(1000);
            hideAnimator.setDuration(800);

            welcomeAnimatorSet = new AnimatorSet();
            welcomeAnimatorSet.playSequentially(showAnimator, hideAnimator);
            welcomeAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.levelLimitLayout.setVisibility(View.GONE);
                    showWelcomeAnimation(giftQueue.poll());
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    binding.levelLimitLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        welcomeAnimatorSet.start();
    }

    /**
     * The picked image is compressed first; the loading indicator shows on start, and on any
     * result it is cancelled and the target file is sent.
     */
    private void onImagePicked(ActivityResult result) {
        if (ImagePickerHelper.isResultOk(result)) {
            mediaHelper.compress(ImagePickerHelper.getResultPath(result), new ImageCompressor.CompressCallback() {
                @Override
                public void onResult(boolean success, File src, File target) {
                    cancelLoading();
                    sendImage(target);
                }

                @Override
                public void onStart() {
                    postShowLoading();
                }
            });
        }
    }

    /**
     * A picked video goes through the same compressor and the same sendImage path as an image.
     */
    private void onVideoPicked(ActivityResult result) {
        if (ImagePickerHelper.isResultOk(result)) {
            String videoFilePath = ImagePickerHelper.getResultPath(result);
            mediaHelper.compress(videoFilePath, new ImageCompressor.CompressCallback() {
                @Override
                public void onResult(boolean success, File src, File target) {
                    cancelLoading();
                    sendImage(target);
                }

                @Override
                public void onStart() {
                    postShowLoading();
                }
            });
        }
    }

    /**
     * Runs only while the vote layout is visible and a pooled TextView is free; the tag is set at
     * once so the next call picks another view. choiceIndex 0 uses the left colour and path, 1 the
     * right.
     */
    private void showVoteNumberAnimation(int num, int choiceIndex) {
        if (voteBinding.voteLayout.getVisibility() != View.VISIBLE) return;

        var animView = findUnusedTextView();
        if (animView == null) return;

        animView.setTag(true);

        if (choiceIndex == 0) {
            int leftColor = getResources().getColor(R.color.live_activity_left_vote_option_number_animation_color, requireContext().getTheme());
            animView.setTextColor(leftColor);

            animView.setText(String.format(Locale.getDefault(), "+%d", num));

            // Spaces starts 300 ms apart: numbers at 1000, 1050 and 1100 ms start at 1000, 1300
            // and 1600 ms, because each early one is booked 300 ms after the last booked start.
            if (SystemClock.uptimeMillis() - lastLeftAnimTime < 300) {
                lastLeftAnimTime += 300;
                handler.postAtTime(() -> animateLeftVoteNumber(animView), lastLeftAnimTime);
            } else {
                lastLeftAnimTime = SystemClock.uptimeMillis();
                handler.post(() -> animateLeftVoteNumberDelayed(animView));
            }
        }

        if (choiceIndex == 1) {
            int rightColor = getResources().getColor(R.color.live_activity_right_vote_option_number_animation_color, requireContext().getTheme());
            animView.setTextColor(rightColor);

            animView.setText(String.format(Locale.getDefault(), "+%d", num));

            if (SystemClock.uptimeMillis() - lastRightAnimTime < 300) {
                lastRightAnimTime += 300;
                handler.postAtTime(() -> animateRightVoteNumberDelayed(animView), lastRightAnimTime);
            } else {
                lastRightAnimTime = SystemClock.uptimeMillis();
                handler.post(() -> animateRightVoteNumber(animView));
            }


        }


    }

    private void animateLeftVoteNumber(TextView animView) {
        playLeftAwardAnimation(animView);
    }

    private void animateLeftVoteNumberDelayed(TextView animView) {
        playLeftAwardAnimation(animView);
    }

    private void animateRightVoteNumberDelayed(TextView animView) {
        playRightAwardAnimation(animView);
    }

    private void animateRightVoteNumber(TextView animView) {
        playRightAwardAnimation(animView);
    }

    /**
     * X sways through the sine evaluator while Y moves straight, both under one decelerating 2000
     * ms set. The view becomes visible on start; on end or cancel it is hidden and its tag
     * cleared, returning it to the pool. Both animators start from 0, so a reused view needs no
     * reset.
     */
    private void animateFloatingView(View animView, float translateX, float translateY) {
        ObjectAnimator animFrame = ObjectAnimator.ofFloat(animView, "translationX", 0, translateX);
        animFrame.setEvaluator(evaluator);
        ObjectAnimator animYFrame = ObjectAnimator.ofFloat(animView, "translationY", 0, translateY);

        // 动画集合
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(2000);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animView.setTag(null);
                animView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animView.setTag(null);
                animView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.playTogether(new ArrayList<Animator>() {
            {
                add(animFrame);
                add(animYFrame);
            }
        });
        set.start();
    }

    private static boolean hasVoteIcon(VoteOption leftOption, VoteOption rightOption) {
        return !TextUtils.isEmpty(leftOption.getLogId()) || !TextUtils.isEmpty(rightOption.getLogId());
    }

    /**
     * The vote is sent from inside runAfterLogin, after login when the user is logged out.
     */
    private void requestVote(boolean hasVoted, VoteOption option) {
        AppManager.runAfterLogin(requireActivity(), () -> voteAfterLogin(hasVoted, option));
    }

    private void voteLeft(VoteOption leftOption, VoteOption rightOption) {
        requestVote(hasVoteIcon(leftOption, rightOption), leftOption);
    }

    /**
     * This path goes through runAfterLogin twice, once here and once inside requestVote.
     */
    private void onVoteLeftClick(VoteOption leftOption, VoteOption rightOption, View v) {
        AppManager.runAfterLogin(requireActivity(), () -> voteLeft(leftOption, rightOption));
    }

    private void onVoteRightClick(VoteOption leftOption, VoteOption rightOption, View v) {
        requestVote(hasVoteIcon(leftOption, rightOption), rightOption);
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if (AppManager.isDebug()) {
            Log.d(tag, "输入框是否获得焦点 : " + hasFocus);
        }
    }

    private void onPanelClick(View view) {
        if (AppManager.isDebug()) {
            Log.d(tag, "点击了View : " + view);
        }
    }

    /**
     * While the keyboard is shown the chat margin is raised by its height; hiding is handled by
     * onNone.
     */
    private void onPanelSizeChanged(boolean visible, int height) {
        if (visible) {
            setMarginBottom(binding.panelContainer.getHeight() + height);
        }
    }

    /**
     * Opens the media picker only outside public rooms, and only for preview rooms or rooms with a
     * vid.
     */
    private void onInputClick(View v) {
        if (this.isPreviewRoom() || !TextUtils.isEmpty(getUserId())) {
            if (!this.isPublicRoom()) {
                this.imagePicker.openPicker(requireActivity());
            }
        }
    }

    /**
     * The row's status is set and redrawn before the resend, so the retry shows at once.
     */
    private void onMessageRetry(BaseQuickAdapter<?, ?> baseQuickAdapter, View childView, int position) {
        if (childView.getId() == R.id.message_retry_send) {
            Object object = baseQuickAdapter.getItem(position);
            if (object instanceof ChatMessage) {
                ChatMessage chatMessage = (ChatMessage) object;
                chatMessage.setStatus(32);
                adapter.notifyItemChanged(position);
                presenter.resendMessage(chatMessage.getLiveMessage());
            }
        }
    }

    /**
     * Settled item type 4 rows open the delete menu for users with delete permission and are
     * copied otherwise; types 1 and 8 are copied. Returning true consumes the long press. Every
     * item is cast to ChatMessage.
     */
    private boolean onMessageLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        ChatMessage chatMessage = (ChatMessage) baseQuickAdapter.getItem(position);
        if (chatMessage.getItemType() == 4 && !chatMessage.isSending() && !chatMessage.isFailed()) {
            // 判断权限，如果有权限就弹出删除菜单，如果没有权限就直接复制文本
            var manager = SessionStore.getPermission();
            if (manager != null && manager.hasDeletePermission()) {
                showMessagePopup(view, chatMessage);
            } else {
                copyToClipboard(chatMessage.getCopyText());
            }
            return true;
        }

        if (chatMessage.getItemType() == 8 || chatMessage.getItemType() == 1) {
            copyToClipboard(chatMessage.getCopyText());
            return true;
        }

        return false;
    }

    /**
     * 0 when no host ValueProvider is found.
     */
    private int getUserLevel() {
        ValueProvider provider = FragmentHosts.findValueProvider(this);
        return provider != null ? provider.getValue() : 0;
    }

    /**
     * Checks run in order: login in public rooms, empty or rejected text, a vid outside preview
     * rooms, then at most 500 characters. The box is cleared only when a send goes out.
     */
    private void onSendClick(View v) {
        if (this.isPublicRoom() && SessionStore.isNotLoggedIn()) {
            ToastUtils.showShortToast(getString(R.string.chat_send_message_no_login));
            return;
        }

        if (TextUtils.isEmpty(this.binding.editText.getText()) || TextValidator.isIllegal(this.binding.editText.getText())) {
            ToastUtils.showShortToast(getString(R.string.chat_send_message_hint));
            return;
        }

        String userId = this.getUserId();
        if (!this.isPreviewRoom() && TextUtils.isEmpty(userId)) {
            ToastUtils.showShortToast(getString(R.string.input_params_error));
            return;
        }

        String inputText = this.binding.editText.getText().toString();
        if (inputText.length() > 500) {
            ToastUtils.showShortToast(getString(R.string.chat_send_message_size_too_big));
            return;
        }

        // Typed text goes through sendChatMessage, which has no 3000 ms limit; only GIF sends go
        // through sendText.
        sendChatMessage(inputText);
        this.binding.editText.setText("");
    }

    /**
     * Stopping a fling first keeps it from carrying the list away from the bottom.
     */
    private void onScrollToBottomClick(View v) {
        binding.chatList.stopScroll();
        scrollToBottom(0);
    }

    /**
     * Places a message the user sent or a server echo of it. A known message (found by indexOf)
     * gets its time, id and status updated and is moved to the bottom; a new one is inserted there
     * and the view follows by the rules below.
     */
    private void insertOrMoveMessage(ChatMessage chatMessage) {
        var messages = getMessages();
        int oldIndex = messages.indexOf(chatMessage);
        var bottomIndex = adapter.getHeaderLayoutCount();
        // Headers come first, so bottomIndex, the header count, is the newest row's position.
        if (oldIndex > -1) {
            // move old to bottom
            if (oldIndex == bottomIndex) {
                var oldMessage = messages.get(oldIndex);
                if (chatMessage.hasSender()) {
                    oldMessage.setTimeText(chatMessage.getLiveMessage().getTime());
                    oldMessage.getLiveMessage().setMsgId(chatMessage.getLiveMessage().getMsgId());
                }
                oldMessage.setStatus(chatMessage.getStatus());
                adapter.notifyItemChanged(bottomIndex);
            } else {
                // The row is taken out and reinserted at the bottom, with the item animator on so
                // the move animates.
                ChatMessage oldMessage = messages.remove(oldIndex - bottomIndex);
                if (chatMessage.hasSender()) {
                    oldMessage.setTimeText(chatMessage.getLiveMessage().getTime());
                    oldMessage.getLiveMessage().setMsgId(chatMessage.getLiveMessage().getMsgId());
                }
                oldMessage.setStatus(chatMessage.getStatus());
                binding.chatList.setItemAnimator(itemAnimator);
                adapter.getData().add(bottomIndex, oldMessage);
                adapter.notifyItemMoved(oldIndex, bottomIndex);
                adapter.notifyItemChanged(bottomIndex);
            }
            binding.chatList.scrollToPosition(bottomIndex);
        } else {
            // Own messages scroll into view: a jump when the first visible row is beyond 50,
            // smooth otherwise. Someone else's is followed and marked read only when the bottom
            // row was showing; when scrolled up it adds one to the unread count.
            adapter.addData(bottomIndex, chatMessage);
            var firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();
            if (chatMessage.isSelfMessage()) {
                if (firstVisibleItemIndex > 50) {
                    binding.chatList.scrollToPosition(bottomIndex);
                } else {
                    binding.chatList.smoothScrollToPosition(bottomIndex);
                }
            } else if (firstVisibleItemIndex == bottomIndex) {
                // Read visible message.
                binding.chatList.scrollToPosition(bottomIndex);
                markMessageRead(chatMessage);
            } else if (firstVisibleItemIndex > bottomIndex) {
                presenter.notifyNewMessages(1);
            }
        }
    }

    /**
     * Empty text is ignored. Any exception is swallowed, so a failed copy shows no toast.
     */
    private void copyToClipboard(String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                ClipboardManager manager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("message", text);
                manager.setPrimaryClip(clipData);
                ToastUtils.showShortToast(ResUtils.getAppString(R.string.copy_success));
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns the "uid" argument, -1 when absent; it is passed to reportPresence, loadVoteRound
     * and the greeting ChatMessage.
     */
    @Override
    public int getMessageCount() {
        return ensureArguments().getInt("uid", -1);
    }

    public String getLastPageKey() {
        return pageInfo.value;
    }

    @Override
    public List<ChatMessage> getMessages() {
        return adapter.getData();
    }

    /**
     * Only within this room, and only the first matching row is removed.
     */
    public void removeMessageById(DeleteMessage deleteMessage) {
        if (isSameRoom(deleteMessage)) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if ((adapter.getData().get(i)).matchesDelete(deleteMessage)) {
                    adapter.removeAt(i);
                    break;
                }
            }
        }
    }

    /**
     * Reload failures are silent; other failures are shown as a toast.
     */
    @Override
    public void onLoadFailed(boolean isReload, String message) {
        if (!isReload) {
            ToastUtils.showShortToast(message);
        }
    }

    @Override
    public void showUserInfo(UserInfoMessage user) {
    }

    /**
     * Any failure to open the link, such as no app for it, is reported to Bugly as a handled
     * exception with the link rather than crashing.
     */
    public void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            CrashReport.postCatchedException(new IllegalStateException("\"" + url + "\" is not correct url", e));
            e.printStackTrace();
        }
    }

    /**
     * Finds the option by id, replaces its count with the server total and shifts the round total
     * by the difference: a round of 100 with the option at 40 and a new total of 45 becomes 105.
     * An unknown id changes nothing.
     */
    @Override
    public void showRoomStatus(boolean isDefaultOption, int optionId, int currentRise, int incrNum) {
        var voteInfo = getVoteInfo();
        if (voteInfo == null) {
            return;
        }

        for (var i = 0; i < voteInfo.getOptions().size(); ++i) {
            VoteOption option = voteInfo.getOptions().get(i);
            if (option.getOptionId() != optionId) {
                continue;
            }

            // Floating numbers play only for real increments on a non-default option while
            // resumed.
            if (!isDefaultOption && incrNum > 0 && isPageResumed()) {
                showVoteNumberAnimation(incrNum, i);
            }

            // Progress is redrawn only while resumed; when paused the data is updated and the next
            // setupVoteView draws it.
            voteInfo.setVoteNums(voteInfo.getVoteNums() - option.getOptionNums() + currentRise);
            option.setOptionNums(currentRise);
            break;
        }

        if (isPageResumed()) {
            refreshVoteProgress(voteInfo, isDefaultOption);
        }
    }

    /**
     * atBottom replaces the whole list and jumps to the newest row. Otherwise an empty batch is
     * ignored, fromEnd batches go in at index 0 and count as new messages, and others are appended
     * after the oldest row.
     */
    @Override
    public void showMessageList(boolean fromEnd, boolean atBottom, List<ChatMessage> messages) {
        if (atBottom) {
            adapter.setList(messages);
            scrollToBottom(0);
            markFirstMessageRead(messages);
        } else if (!messages.isEmpty()) {
            if (fromEnd) {
                adapter.addData(0, messages);
                presenter.notifyNewMessages(messages.size());
            } else {
                adapter.addData(messages);
            }
        }
    }

    /**
     * Batches from flushBuffer land at index 0 without animation. The list follows them when at
     * the bottom, or when settling after a positive dy; otherwise their count feeds the unread
     * badge.
     */
    @Override
    public void appendMessages(List<ChatMessage> messages) {
        if (AppManager.isDebug()) {
            AppLog.debug(tag, "onProcessReceiveMessageList ItemCount:" + this.adapter.getItemCount());
            AppLog.debug(tag, "onProcessReceiveMessageList chatHistories size:" + messages.size());
            AppLog.debug(tag, "onProcessReceiveMessageList chatHistories ScrollState:" + this.binding.chatList.getScrollState());
            AppLog.debug(tag, "onProcessReceiveMessageList chatHistories isAtBottomOfScroller:" + this.isAtBottom());
            AppLog.debug(tag, "onProcessReceiveMessageList chatHistories isSmoothScrolling:" + this.layoutManager.isSmoothScrolling());
        }
        binding.chatList.setItemAnimator(null);
        // A batch of more than four makes the history threshold 1 until the list next reaches the
        // bottom.
        if (messages.size() > 4) {
            loadThreshold = 1;
        }
        adapter.addData(0, messages);

        if (isAtBottom()
                || (binding.chatList.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING&&scrollState>0)
        ) {
            layoutManager.smoothScrollToPositionWithSize(binding.chatList, 0, messages.size());
            markFirstMessageRead(messages);
        } else {
            presenter.notifyNewMessages(messages.size());
        }
    }

    /**
     * true disables the four input controls and centres the mute hint; false restores them with an
     * empty hint.
     */
    public void setMuted(boolean isEnable) {
        binding.addButton.setEnabled(!isEnable);
        binding.emotionButton.setEnabled(!isEnable);
        binding.editText.setEnabled(!isEnable);
        binding.sendButton.setEnabled(!isEnable);

        if (isEnable) {
            binding.editText.setHint(ResUtils.getContextString(AppManager.appContext,R.string.mute_room_hint));
            binding.editText.setGravity(Gravity.CENTER);
        } else {
            binding.editText.setHint("");
            binding.editText.setGravity(Gravity.START);
        }
    }

    /**
     * Applied only when the pin message's vid equals this room's vid.
     */
    public void updatePinData(PinMessage message) {
        if (TextUtils.isEmpty(getUserId())) {
            return;
        }

        if (!Objects.equals(getUserId(), message.getVid())) {
            return;
        }
        binding.pinView.setPinData(message.buildRoomData());
    }


    @Override
    public void onEmojiconInput(Emojicon emojicon) {
        if (this.isGroupRoomMuted()) return;

        EmojiconsFragment.input(binding.editText, emojicon);
    }


    /**
     * A refresh clears the page key; a non-empty page stores its last message id as the next key.
     * The load-more state is completed even for a null or empty page.
     */
    @Override
    public void showHistory(boolean refresh, List<LiveChatMessage> list) {
        if (refresh) {
            pageInfo.resetValue();
        }

       if (list!=null &&!list.isEmpty()) {
           pageInfo.setValue(list.get(list.size() - 1).getMsgId());
       }
        presenter.refreshMessageList(false,refresh,list);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * The header and vote bindings are bound onto views inside the same root.
     */
    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = ChatFragmentBinding.inflate(inflater);
        headerBinding = ChatHeaderBinding.bind(binding.getRoot());
        voteBinding = VoteBinding.bind(binding.getRoot().findViewById(R.id.voteLayout));
        // Stops the root's layout transitions from animating parent views as well.
        LayoutTransition layoutTransition = binding.getRoot().getLayoutTransition();
        if (layoutTransition != null) {
            layoutTransition.setAnimateParentHierarchy(false);
        }
        return binding.getRoot();
    }

    /**
     * An empty list keeps the current rotation running; a new list replaces the records and
     * restarts from index 0 at once.
     */
    @Override
    public void showSystemRecords(List<SystemMessageRecord> records) {
        if (records == null || records.isEmpty()) return;
        handler.removeCallbacks(welcomeRunnable);
        welcomeRecords.clear();
        welcomeRecords.addAll(records);
        welcomeIndex = 0;
        postWelcomeMessage();
    }

    /**
     * Runs on every resume: rebuild the panel helper, register this vid with ChatMessageHub
     * (cleared in onPause and onStop), tell hosts, enter the room and restart greetings. Public
     * rooms also set up and reload the vote and register as the registry's result listener, undone
     * in onPause.
     */
    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        initPanelSwitch();

        var vid = getUserId();
        if (!TextUtils.isEmpty(vid)) {
            // From here the hub treats this vid and room type as current.
            ChatMessageHub.getInstance().setCurrentRoom(vid, getRoomType());
            RoomStats.markEntered(vid);

            StatusHost statusHost = FragmentHosts.findStatusHost(this);
            if (statusHost != null) {
                statusHost.onChatEntered();
            }
        } else if (this.getRoomType()  == -2) {
            StatusHost statusHost = FragmentHosts.findStatusHost(this);
            if (statusHost != null) {
                statusHost.onPreviewEntered();
                statusHost.onChatEntered();
            }
        }

        presenter.enterRoom(getRoomType() );
        markVisibleMessagesRead();
        // Removing first leaves a single greeting loop pending.
        handler.removeCallbacks(welcomeRunnable);
        handler.post(welcomeRunnable);
        if (this.getRoomType()  == 0) {
            setupVoteView();
            // The anchor's and the match's vote round (the match comes from the room's ValueProvider).
            presenter.loadVoteRound(getMessageCount(), getUserLevel());

            if (getVoteInfo() != null && binding.viewSwitcher.getVisibility() == View.VISIBLE) {
                BooleanResultListener booleanResultListener = FragmentHosts.findBooleanResultListener(this);
                if (booleanResultListener != null) {
                    booleanResultListener.onResult(!isPinShown());
                }
            }

            // onPause passes null to this registry to unregister.
            ListenerRegistry listenerRegistry = FragmentHosts.findListenerRegistry(this);
            if (listenerRegistry != null) {
                listenerRegistry.addResultListener(this);
            }
        }
    }

    /**
     * A batch whose first message belongs to another vid moves this fragment to that room through
     * showTip and loads it as refreshed history. A null or empty batch goes straight to the
     * presenter.
     */
    @Override
    public void showNewMessages(List<LiveChatMessage> liveChatMessages) {
        if (liveChatMessages != null && !liveChatMessages.isEmpty()) {
            LiveChatMessage liveChatMessage = liveChatMessages.get(0);
            if (!Objects.equals(liveChatMessage.getUserId(), getUserId())) {
                this.showTip(liveChatMessage.getUserId());
                this.showHistory(true, liveChatMessages);
                return;
            }
        }
        presenter.refreshMessageList(true, false, liveChatMessages);
    }

    /**
     * One-time view setup: picker results, chat bar size, header, adapter and layout manager,
     * scroll handling, presenter events, hub listener and the first heartbeat.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onFirstResume() {
        super.onFirstResume();

        imagePicker.registerImageResult(this::onImagePicked);
        imagePicker.registerVideoResult(this::onVideoPicked);

        binding.addButton.setOnClickListener(this::onInputClick);

        ViewGroup.LayoutParams params = binding.chatBar.getLayoutParams();
        var visibility = View.GONE;
        // Mode 2 gives the bar the action bar height and mode 1 wraps content; for mode 0 or any
        // other value the bar ends up GONE, since visibility is applied after the branch.
        if (getChatBarMode() == 2) {
            final TypedValue tv = new TypedValue();
            requireActivity().getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, tv, true);
            params.height = requireActivity().getResources().getDimensionPixelSize(tv.resourceId);
            visibility = View.VISIBLE;
        } else if (getChatBarMode() == 1) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            visibility = View.VISIBLE;
        } else if (getChatBarMode() == 0) {
            binding.chatBar.setVisibility(View.VISIBLE);
        }

        binding.chatBar.setVisibility(visibility);
        binding.chatBar.setLayoutParams(params);

        initHeader();

        // Up-fetch is enabled and auto load-more calls loadMore with the stored page key.
        adapter = new ChatAdapter(new ArrayList<>(), getRequestManager2());
        adapter.getUpFetchModule().setUpFetchEnable(true);
        adapter.getLoadMoreModule().setLoadMoreView(new QuickLoadMoreView());
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);

        adapter.setOnItemChildClickListener(this::onMessageRetry);
        adapter.setOnItemLongClickListener(this::onMessageLongClick);

        layoutManager = new SmoothScrollingLinearLayoutManager(
                getContext(),
                true
        );
        binding.chatList.setLayoutManager(layoutManager);
        binding.chatList.setAdapter(adapter);
        // No item animator for routine updates; insertOrMoveMessage turns one on only for moves.
        binding.chatList.setItemAnimator(null);
        binding.editText.setUseSystemDefault(true);

        binding.extraLayout.setVisibility(View.GONE);
        updateInputVisibility();

        binding.sendButton.setOnClickListener(this::onSendClick);

        // The check stops a second decoration being added when this runs again. Every row gets
        // SizeUtils.dp2px(8.0F) above it, and the last adapter position, the topmost row, gets the pin
        // view's height instead.
        if (binding.chatList.getItemDecorationCount() == 0) {
            binding.chatList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = SizeUtils.dp2px(8.0F);

                    int pos = parent.getChildAdapterPosition(view);
                    if (adapter.getItemCount() == pos + 1) {
                        outRect.top = binding.pinView.getPinHeight();
                    }
                }
            });
        }

        // Dragging toggles the date label; going idle schedules its hiding, resets scrollState and
        // marks the visible message read. Every scroll also decides which page the presenter
        // loads.
        binding.chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.dateText.toggleVisibility();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.dateText.scheduleHide();
                    scrollState = SCROLL_STATE_IDLE;
                    markVisibleMessagesRead();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The last dy is kept so appendMessages can tell the direction of a settling
                // scroll.
                scrollState = dy;
                if (adapter.getData().isEmpty()) return;
                if (isNotAtEdge(layoutManager)) {
                    updateNoticeText();
                }

                var firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();

                // At the bottom the threshold resets and the newest page is requested from offset
                // 0.
                if (isAtBottom()) {
                    loadThreshold = initialVisibleCount;
                    presenter.loadMessages(false, true, 0);
                } else if (isScrolledPastThreshold()) {
                    // Both branches compute min(first visible, load offset): with offset 30 and
                    // first visible 12, 30 + min(-18, 0) = 12; with first visible 45 the start is
                    // 30.
                    var startIndex = presenter.getLoadOffset() + Math.min(firstVisibleItemPos - presenter.getLoadOffset(), 0);
                    presenter.loadMessages(true, false, startIndex);
                } else {
                    var startIndex = presenter.getLoadOffset() + Math.min(firstVisibleItemPos - presenter.getLoadOffset(), 0);
                    var atBottom = shouldAutoScroll();
                    presenter.loadMessages(false, atBottom, startIndex);
                }
            }
        });
        // The subscription lives in the presenter's disposables; the error and complete handlers
        // are empty.
        presenter.getDisposables().add(presenter.liveEvents.subscribe(this::updateScrollState, ChatFragment::onRxError, ChatFragment::onRxComplete));

        binding.fabDown.setOnClickListener(this::onScrollToBottomClick);

        setMuted(isGroupRoomMuted());

        // The media button is hidden in public rooms, matching onInputClick.
        if (!isPublicRoom()) {
            binding.addButton.setVisibility(View.VISIBLE);
        } else {
            binding.addButton.setVisibility(View.GONE);
        }

        if (isPublicRoom() && firstLoad) {
            firstLoad = false;
            presenter.onFirstEnter();
        }
        initEmojiFragment();
        // Starts the 60000 ms heartbeat loop for public rooms.
        sendHeartbeat();
        // Removed again in onDestroyView.
        ChatMessageHub.getInstance().addListener(chatListener);

        // 注册直播间置顶消息 view
        getLifecycle().addObserver(binding.pinView);

        // Posted so the container has been laid out; before layout its height reads 0.
        binding.panelContainer.post(this::onRxComplete2);
    }

    private void onRxComplete2() {
        setMarginBottom(binding.panelContainer.getHeight());
    }

    /**
     * True when the list cannot scroll toward the newest end, including a list shorter than the
     * screen.
     */
    private boolean isAtBottom() {
        return !binding.chatList.canScrollVertically(LOAD_DIRECTION_DOWN);
    }

    /**
     * Returns the "pm_source_type" argument, 0 when absent.
     */
    @Override
    public int getCount() {
        return ensureArguments().getInt("pm_source_type", 0);
    }

    @Override
    public String getTitle() {
        return ensureArguments().getString("pm_source_type_str", "0");
    }

    /**
     * A fixed "0".
     */
    @Override
    public String getRoomId() {
        return "0";
    }

    /** The room's id (vid). */
    @Override
    public String getUserId() {
        return ensureArguments().getString("vid", "");
    }

    /**
     * -1 when no id was stored.
     */
    public int getLiveRoomId() {
        return ensureArguments().getInt("live_room_id", -1);
    }

    /**
     * -1 when absent, which matches none of the room-type checks.
     */
    private int getRoomType() {
        return ensureArguments().getInt("room_type", -1);
    }

    /**
     * This tests whether showNext would bring in the pin: it is true while the vote layout is
     * showing and the pin layout is next. It reads the view on screen, which the switcher's
     * displayed index names on every host (Robolectric's switcher moves that index but not the
     * one getNextView reads). showGift, onVoteLeftAbort and onResult all depend on this reading.
     */
    public boolean isPinShown() {
        return binding.viewSwitcher.getCurrentView().getId() == R.id.voteLayout;
    }

    private SmoothScrollingLinearLayoutManager getLayoutManager() {
        return (SmoothScrollingLinearLayoutManager) binding.chatList.getLayoutManager();
    }

    private VoteRound getVoteInfo() {
        return presenter.getVoteInfo();
    }

    /**
     * Compared with loadThreshold, which appendMessages and onScrolled adjust.
     */
    private boolean isScrolledPastThreshold() {
        return layoutManager.findFirstVisibleItemPosition() > loadThreshold;
    }

    /**
     * Also true for an empty list, where the first visible position is -1.
     */
    private boolean shouldAutoScroll() {
        return isAtBottom() || layoutManager.findFirstVisibleItemPosition() <= 0;
    }

    private static void onRxError(Throwable throwable) throws Exception {
    }

    private static void onRxComplete() throws Exception {
    }

    private void loadMore() {
        presenter.loadMoreMessages(getLastPageKey(), getRoomType() );
    }


    /**
     * begin is the distance in rows from the target. Between 1 and 49 it scrolls smoothly;
     * otherwise it jumps. With threshold 0, first visible 30 scrolls smoothly, 200 jumps, and 0 or
     * -1 jump in place.
     */
    public void scrollToBottom(int scrollThreshold) {
        var begin = layoutManager.findFirstVisibleItemPosition() - scrollThreshold;
        if (begin > 0 && begin < 50) {
            if (AppManager.isDebug()) {
                Log.d(tag, "scrollToBottom: Smooth scrolling to bottom of screen.");
            }
            binding.chatList.smoothScrollToPosition(scrollThreshold);
        } else {
            if (AppManager.isDebug()) {
                Log.d(tag, "scrollToBottom: Scrolling to bottom of screen.");
            }
            binding.chatList.scrollToPosition(scrollThreshold);
        }
    }

    /**
     * Hides the vote and pin switcher and tells the hosts, reporting false to the result listener;
     * onLoadFinished undoes this.
     */
    @Override
    public void onRefresh() {
        binding.viewSwitcher.setVisibility(View.GONE);

        StatusListener statusListener = FragmentHosts.findStatusListener(this);
        if (statusListener != null) {
            statusListener.onRefresh();
        }

        BooleanResultListener booleanResultListener = FragmentHosts.findBooleanResultListener(this);
        if (booleanResultListener != null) {
            booleanResultListener.onResult(false);
        }
    }

    /**
     * At most one send per 3000 ms of elapsedRealtime, and the first always passes: a send at
     * 10000 ms blocks one at 12000 ms and allows one at 13001 ms. Rejected sends do not move the
     * timer.
     */
    public void sendText(String chatText) {
        if (this.lastSendTime == 0 || SystemClock.elapsedRealtime() - this.lastSendTime > 3000) {
            this.lastSendTime = SystemClock.elapsedRealtime();
            presenter.sendMessage(getRoomType(), chatText);
        } else {
            ToastUtils.showShortToast(ResUtils.getAppString(R.string.send_message_too_quickly));
        }
    }

    /**
     * Refused with a toast when there is no network.
     */
    public void sendImage(File imageMessage) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast(getString(R.string.network_error));
            return;
        }
        presenter.sendImageFile(getRoomType(), imageMessage);
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    /**
     * Muted group rooms ignore GIFs, public rooms need a login, and the GIF's URL is sent as text
     * through the throttled sendText.
     */
    @Override
    public void onGifClick(EmojiModel emojiModel) {
        if (isGroupRoomMuted()) return;

        if (this.isPublicRoom() && SessionStore.isNotLoggedIn()) {
            ToastUtils.showShortToast(getString(R.string.chat_send_message_no_login));
            return;
        }
        sendText(emojiModel.getEmojiUrl());
    }

    @Override
    public void onGifLongClick(EmojiModel emojiModel) {
        isGroupRoomMuted();
    }

    /**
     * Matches room type 2 and -2, so preview rooms count as direct here; isAssistantRoom matches
     * only 2.
     */
    public boolean isDirectRoom() {
        return 2 == Math.abs(this.getRoomType() );
    }

    public boolean isAssistantRoom() {
        return 2 == this.getRoomType();
    }

    /**
     * The back button routes through isActive. Outside chat bar mode 0, the online indicator is
     * shown only for an AssistantRoom, online when its rank is 1.
     */
    public void initHeader() {
        headerBinding.ivChatBack.setOnClickListener(this::onInputBarClick);
        if (this.getChatBarMode() != 0) {
            var chatRoom = getChatRoom();
            String nickname = chatRoom.name;
            int status = 0;
            var visibility = View.GONE;
            if (chatRoom instanceof AssistantRoom) {
                status = ((AssistantRoom) chatRoom).rank;
                visibility = View.VISIBLE;
            }
            headerBinding.llOnline.setVisibility(visibility);
            if (status == 1) {
                headerBinding.ivOnline.setImageResource(R.drawable.bg_chat_online);
                headerBinding.tvOnline.setText(R.string.chat_online);
                headerBinding.tvOnline.setTextColor(ContextCompat.getColor(AppManager.getAppContext(), R.color.onLineColor));
            } else {
                headerBinding.ivOnline.setImageResource(R.drawable.bg_chat_offline);
                headerBinding.tvOnline.setText(R.string.chat_offline);
                headerBinding.tvOnline.setTextColor(ContextCompat.getColor(AppManager.getAppContext(), R.color.offLineColor));
            }

            // The room name is written only when the field is empty, so a name set earlier stays.
            if (TextUtils.isEmpty(headerBinding.tvUserName.getText())) {
                headerBinding.tvUserName.setText(nickname);
            }
        }
    }

    private ChatRoom getChatRoom() {
        return ensureArguments().getParcelable("room_info");
    }

    private int getChatBarMode() {
        return ensureArguments().getInt("chatbar_mode", 0);
    }

    /**
     * Called for its side effect of closing panels or leaving the room; the result is ignored.
     */
    private void onInputBarClick(View v) {
        isActive();
    }

    public boolean isPublicRoom() {
        return this.getRoomType() == 0;
    }

    /**
     * Such messages pass onChatMessage's room filter even when their vid differs.
     */
    public boolean isSystemNotice(ChatMessage2 message) {
        return isPublicRoom() && 3 == message.getMsgType();
    }

    public boolean isPrivateRoom() {
        return 1 == this.getRoomType();
    }

    public boolean isSameRoom(VideoIdentifiable message) {
        return getUserId() != null && Objects.equals(getUserId(), message.getVid());
    }

    public boolean isPreviewRoom() {
        return -2 == this.getRoomType();
    }

    public void sendChatMessage(String chatText) {
        presenter.sendText(getRoomType(), chatText);
    }

    @Override
    public void onViewClick(View view) {
        if (isGroupRoomMuted()) return;
        EmojiconsFragment.backspace(binding.editText);
    }

    /**
     * Publishes the round to the registry, shows the vote layout when a round exists and the pin
     * when it is null, then rebinds the vote card.
     */
    @Override
    public void showGift(VoteRound round) {
        ListenerRegistry listenerRegistry = FragmentHosts.findListenerRegistry(this);
        if (listenerRegistry != null) {
            listenerRegistry.setDataListener(round);
        }

        if (round != null) {
            if (!isPinShown()) {
                binding.viewSwitcher.showNext();
            }
        } else {
            if (isPinShown()) {
                binding.viewSwitcher.showNext();
            }
        }

        setupVoteView();
    }

    /**
     * The switcher is shown only in public and private rooms.
     */
    void updateInputVisibility() {
        if (!isPublicRoom() && !isPrivateRoom()) {
            binding.viewSwitcher.setVisibility(View.GONE);
        } else {
            binding.viewSwitcher.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Private rooms get the pin data only; public rooms may also trigger the first-enter call.
     */
    @Override
    public void showRoomData(InRoomData roomData) {
        if (isPublicRoom()) {
            if (firstLoad) {
                firstLoad = false;
                presenter.onFirstEnter();
            }
            setPinDataFromRoom(roomData);

        } else if (isPrivateRoom()) {
            setPinDataFromRoom(roomData);
        }
    }

    private void setPinDataFromRoom(InRoomData roomData) {
        binding.pinView.setPinData(roomData);
    }

    /**
     * The picker helper exists before onFirstResume registers its result callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        imagePicker = new ImagePickerHelper(this);
    }

    /**
     * The compressor is tied to this fragment's lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaHelper = new ImageCompressor(getLifecycle());
    }

    /**
     * Non-public rooms log here; public rooms log in onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mainCounter.stop();
        if (!isPublicRoom()) {
            ChatLogger.logError(getUserId());
        }
    }

    /**
     * Detaches from the hub first so no new message schedules work, then drops all Handler work,
     * including any unflushed buffer, before cancelling the wave, disposing and removing scroll
     * listeners.
     */
    @Override
    public void onDestroyView() {
        ChatMessageHub.getInstance().removeListener(chatListener);
        handler.removeCallbacksAndMessages(null);
        flushPending = false;
        if (waveAnimatorSet != null) {
            waveAnimatorSet.cancel();
            waveAnimatorSet = null;
        }

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        binding.chatList.clearOnScrollListeners();
        super.onDestroyView();
    }

    /**
     * Clears the hub's current room, recycles the panel layout and drops the helper that
     * onResumeFinished rebuilds; public rooms also unregister from the registry.
     */
    @Override
    public void onPause() {
        super.onPause();

        ChatMessageHub.getInstance().setCurrentRoom("", -1);
        if (isPublicRoom()) {
            ChatLogger.logError(getUserId());
        }
        binding.panelSwitchLayout.recycle();
        panelSwitchHelper = null;

        // 注销房间管理器
        if (this.getRoomType() == 0) {
            ListenerRegistry listenerRegistry = FragmentHosts.findListenerRegistry(this);
            if (listenerRegistry != null) {
                listenerRegistry.addResultListener(null);
            }
        }
    }

    /**
     * Clears the current room again, so it is also cleared when onStop is reached without onPause
     * having cleared it.
     */
    @Override
    public void onStop() {
        super.onStop();
        ChatMessageHub.getInstance().setCurrentRoom("", -1);
    }

    /**
     * Receives hub events for every room and filters them to this one.
     */
    private final RoomMessageListener chatListener = new RoomMessageListener() {

        // Newest first, matching the list, where index 0 is the bottom.
        private final List<LiveChatMessage> buffer = new LinkedList<>();

        // A status change for this exact room and type makes the presenter refresh with an empty
        // list.
        @Override
        public void onRoomStatus(RoomStatusMessage message) {
            if (getRoomType() == message.getRoomType() &&
                    getUserId().equals(message.getVid())) {
                presenter.refreshMessageList(false, true, new ArrayList<>());
            }
        }

        @Override
        public void onPinMessage(PinMessage message) {
            if (isPrivateRoom()) {
                updatePinData(message);
            }
        }

        @Override
        public void onChatMessage(ChatMessage2 message) {
            if (!isSameRoom(message) && !isSystemNotice(message)) {
                return;
            }

            if (handleAgentLeft(message)) return;

            // Above 5000 rows, the 4500 oldest rows at the end are removed: 5001 rows become 501.
            if (adapter.getData().size() > 5000) {
                List<ChatMessage> data = adapter.getData();
                int count = data.size();
                for (int i = 0; i < 4500; i++) {
                    data.remove(data.size() - 1);
                }
                adapter.notifyItemRangeRemoved(count - 4500, 4500);
            }

            // A flush is scheduled only when none is pending, so every
            // message arriving within that 1000 ms window is delivered in one addLiveMessages
            // call.
            if (!flushPending) {
                flushPending = true;
                handler.postDelayed(this::flushBuffer, 1000);
            }

            // Each message is converted and placed at the head, so the batch stays newest first.
            buffer.add(0, toLiveMessage(message));
        }

        // Shown only for this user in this room, and only when no Selectable host is found or the
        // host is not selected.
        @Override
        public void onKickOut(KickOutMessage message) {
            if (Objects.equals(getUserId(), message.getVid()) && Objects.equals(SessionStore.getUid(), message.getUserId())) {
                Selectable selectable = FragmentHosts.findSelectable(ChatFragment.this);
                if (selectable == null || !selectable.isSelected()) {
                    ToastUtils.showResourceToast(R.string.kick_out_user_tips);
                }
            }
        }

        @Override
        public void onRoomUser(RoomUserMessage roomUserMessage) {
            super.onRoomUser(roomUserMessage);
            //当前客服在线状态
            if (2 == roomUserMessage.getRoomType() && isAssistantRoom() && roomUserMessage.getUserId() > 0) {
                // Updates the online badge only for the assistant whose uid matches; getText()
                // equal to 1 shows online.
                ChatRoom room = getChatRoom();
                if (room instanceof AssistantRoom && room.uid == (roomUserMessage.getUserId())) {
                    if (roomUserMessage.getText() == 1) {
                        headerBinding.ivOnline.setImageResource(R.drawable.bg_chat_online);
                        headerBinding.tvOnline.setText(R.string.chat_online);
                        headerBinding.tvOnline.setTextColor(ContextCompat.getColor(AppManager.getAppContext(), R.color.onLineColor));
                    } else {
                        headerBinding.ivOnline.setImageResource(R.drawable.bg_chat_offline);
                        headerBinding.tvOnline.setText(R.string.chat_offline);
                        headerBinding.tvOnline.setTextColor(ContextCompat.getColor(AppManager.getAppContext(), R.color.offLineColor));
                    }
                }
            }
        }

        // Marks every loaded row as read in place; no adapter notification is sent here.
        @Override
        public void onVideoRead(VideoReadMessage videoReadMessage) {
            super.onVideoRead(videoReadMessage);
            if (isDirectRoom() && isSameRoom(videoReadMessage)) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).getLiveMessage().setReadedCount(1);
                }
            }
        }

        // Counted messages take the same path as ordinary ones after being recorded.
        @Override
        public void onCountedMessage(ChatMessage2 message) {
            super.onCountedMessage(message);
            mainCounter.recordMessage(message);
            onChatMessage(message);
        }

        // Public rooms only. Each ticket matching this round's anchor, activity and round id plays
        // the Lottie effect and is applied through showRoomStatus; then the rise in bonus is
        // floated as an award number.
        @Override
        public void onVoteUpdate(VoteUpdateMessage voteUpdateMessage) {
            if (getRoomType() != 0) {
                return;
            }

            if (voteUpdateMessage.getTickets() == null) {
                return;
            }

            var voteInfo = getVoteInfo();
            if (voteInfo == null) {
                return;
            }

            // Bonus before the tickets, compared below with the value refreshVoteProgress stores.
            var curOdd = voteInfo.getBonus();
            var won = false;
            for (VoteTicket ticket : voteUpdateMessage.getTickets()) {
                if (voteInfo.getAnchorId() == ticket.getAnchorId() &&
                        voteInfo.getActivityId() == ticket.getActivityId() &&
                        voteInfo.getRoundId() == ticket.getVoteId()) {
                    ChatFragment.this.showLottieAnimation();
                    showRoomStatus(false, ticket.getVoteOptionId(), ticket.getTotalNum(), ticket.getNum());
                    won = true;
                }
            }

            if (!won) {
                return;
            }

            // When paused, showRoomStatus skips refreshVoteProgress, the bonus does not change,
            // and the round's getBonusDelta is used instead.
            var curVal = voteInfo.getBonus() - curOdd;
            if (curVal == 0) {
                curVal = voteInfo.getBonusDelta();
            }

            if (curVal > 0
                    && voteBinding.voteLayout.getVisibility() == View.VISIBLE) {
                var animView = findUnusedTextView();
                if (animView == null) {
                    return;
                }

                animView.setTag(true);
                animView.setTextColor(getResources().getColor(R.color.white, requireContext().getTheme()));

                // Whole values print without decimals: 2.0 to 3.0 shows 1, while 1.50 to 1.75
                // shows 0.25.
                if (Double.valueOf(curVal).intValue() - curVal == 0) {
                    animView.setText(ResUtils.getAppStringFormatted(R.string.increase_award_number_with_symbol, VoteTextFormatter.roundTo(curVal, 0)));
                } else {
                    animView.setText(ResUtils.getAppStringFormatted(R.string.increase_award_number_with_symbol_2, VoteTextFormatter.roundTo(curVal, 2)));
                }

                // Same 300 ms spacing as the vote numbers, on its own timestamp.
                if (SystemClock.uptimeMillis() - lastNumberAnimTime < 300) {
                    lastNumberAnimTime += 300;
                    handler.postAtTime(() -> playAwardAnimationDelayed(animView), lastNumberAnimTime);
                } else {
                    lastNumberAnimTime = SystemClock.uptimeMillis();
                    handler.post(() -> playAwardAnimationNow(animView));
                }
            }
        }

        private void playAwardAnimationDelayed(TextView animView) {
            playAwardNumberAnimation(animView);
        }

        private void playAwardAnimationNow(TextView animView) {
            playAwardNumberAnimation(animView);
        }

        // The reload waits until the presenter is ready and happens only while visible and
        // resumed.
        @Override
        public void onSimpleMessage(SimpleMessage message) {
            presenter.runWhenReady(this::reloadRoomIfVisible);
        }

        private void reloadRoomIfVisible() {
            if (isVisible() && isResumed()) {
                presenter.enterRoom(getRoomType() );
            }
        }

        @Override
        public void onDeleteMessage(DeleteMessage message) {
            removeMessageById(message);
        }

        @Override
        public void onRecallMessage(RecallMessage message) {
            removeRecalled(message);
        }

        // Banners play only in room types 0 and 1.
        @Override
        public void onWelcomeMessage(WelcomeMessage message) {
            if (getRoomType() == 0 || getRoomType() == 1) {
                showWelcomeAnimation(message);
            }
        }

        // A copy is handed over before the buffer is cleared, so the presenter keeps its own list.
        private void flushBuffer() {
            flushPending = false;
            presenter.addLiveMessages(new ArrayList<>(buffer));
            buffer.clear();
        }

        // Copies the fields the list needs; the message's vid becomes the user id.
        private LiveChatMessage toLiveMessage(ChatMessage2 message) {
            LiveChatMessage liveChatMessage = new LiveChatMessage();
            liveChatMessage.setDesignation(message.getDesignation());
            liveChatMessage.setDesignationColor(message.getDesignationColor());
            liveChatMessage.setAvatar(message.getAvatar());
            liveChatMessage.setSender(message.getSender());
            liveChatMessage.setSenderNickname(message.getSenderNickname());
            liveChatMessage.setSenderExp(message.getSenderExp());
            liveChatMessage.setSenderUserType(message.getSenderUserType());
            liveChatMessage.setLink(message.getLink());
            liveChatMessage.setPic(message.getPic());
            liveChatMessage.setPicBnc(message.getPicBnc());
            liveChatMessage.setTitle(message.getTitle());
            liveChatMessage.setText(message.getText());
            liveChatMessage.setUserId(message.getVid());
            liveChatMessage.setSeed(message.getSeed());
            liveChatMessage.setSeedsy(message.getSeedsy());
            liveChatMessage.setType(message.getType());
            liveChatMessage.setMsgType(message.getMsgType());
            liveChatMessage.setMsgId(message.getMsgId());
            liveChatMessage.setTime(message.getTime());
            liveChatMessage.setAction(message.getAction());
            return liveChatMessage;
        }
    };

    /**
     * Rewrites the stored vid, so getUserId and isSameRoom follow the new room from now on; direct
     * rooms also re-register with the hub and report the vid to the host.
     */
    @Override
    public void showTip(String vid) {
        ensureArguments().putString("vid", vid);
        if (isDirectRoom()) {
            ChatMessageHub.getInstance().setCurrentRoom(vid, getRoomType());

            StringResultListener stringResultListener = FragmentHosts.findStringResultListener(ChatFragment.this);
            if (stringResultListener != null) {
                stringResultListener.onResult(vid);
            }
        }
    }

    /**
     * Restores the switcher's visibility, tells the hosts, and reports whether the pin is hidden.
     */
    @Override
    public void onLoadFinished() {
        updateInputVisibility();

        StatusListener statusListener = FragmentHosts.findStatusListener(this);
        if (statusListener != null) {
            statusListener.onLoadFinished();
        }

        BooleanResultListener booleanResultListener = FragmentHosts.findBooleanResultListener(this);
        if (booleanResultListener != null) {
            booleanResultListener.onResult(!isPinShown());
        }
    }

    /**
     * Unbounded; drained one banner per finished animation.
     */
    private final Queue<WelcomeMessage> giftQueue = new LinkedList<>();
    private long lastSendTime = 0L;

    /**
     * Loads the ad twice: a bitmap preload to learn its size, then a load sized to fit. Disk cache
     * ALL lets the second load reuse the first. A failure hides the ad area.
     */
    @Override
    public void showAd(AdsBean adsBean) {
        binding.image.setOnClickListener(v -> onAdClick(adsBean, v));
        binding.closeAdsIcon.setOnClickListener(this::onAdClose);

        getRequestManager2()
                .asBitmap()
                .load(ApiClient.resolveUrl(adsBean.getImgAddress()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        binding.adsPage.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Scales to screen width keeping the ratio: a 750 x 300 image on a 1080 px
                        // screen is shown at 1080 x 432.
                        float w = resource.getWidth();
                        float h = resource.getHeight();
                        ViewGroup.LayoutParams layoutParams = binding.image.getLayoutParams();
                        float screenWidth = ScreenUtils.getScreenWidth() * 1f;
                        layoutParams.width = (int) screenWidth;
                        layoutParams.height = (int) ((screenWidth / w) * h);
                        binding.image.setLayoutParams(layoutParams);
                        binding.adsPage.setVisibility(View.VISIBLE);

                        getRequestManager2()
                                .load(ApiClient.resolveUrl(adsBean.getImgAddress()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(layoutParams.width, layoutParams.height)
                                .into(binding.image);
                        return false;
                    }
                })
                .preload();
    }

    private void onAdClick(AdsBean adsBean, View view) {
        openUrl(adsBean.getAdvertisingUrl());
    }

    private void onAdClose(View view) {
        binding.adsPage.setVisibility(View.GONE);
    }

    @Override
    public void onResult(boolean a2) {
        // Whether the pin is on screen (the vote layout next) decides whether this switch happens.
        if (a2 && !isPinShown()) {
            binding.viewSwitcher.showNext();
        }
    }

    @Override
    public void showAds(List<AdsBean> adsBean) {
        presenter.loadAds(adsBean);
    }

    /**
     * Posted so the insert runs after the work already queued on the Handler.
     */
    @Override
    public void addMessage(ChatMessage chatMessage) {
        handler.post(() -> insertOrMoveMessage(chatMessage));
    }

    /** Nothing of a page's success shows in the chat itself. */
    @Override
    public void onSuccess(boolean hasMore, String msg) {
    }

    /**
     * Shown only when the flag is false.
     */
    @Override
    public void onUpdate(boolean a2, String message) {
        if (!a2) {
            ToastUtils.showShortToast(message);
        }
    }

    @Override
    public void onFailure(boolean a2, String message) {
        if (!a2) {
            ToastUtils.showShortToast(message);
        }
    }

    /**
     * Back handling: false means handled, either by the panel helper, by an open panel or by the
     * host leaving the room; true only when no ChatRoomListener is found.
     */
    @Override
    public boolean isActive() {
        if (panelSwitchHelper != null && panelSwitchHelper.hookSystemBackByPanelSwitcher())
            return false;

        if (this.panelVisible)
            return false;

        ChatRoomListener chatRoomListener = FragmentHosts.findChatRoomListener(this);
        if (chatRoomListener == null)
            return true;

        chatRoomListener.onChatRoomLeft();
        return false;
    }

    /**
     * Removes every row in this room whose id matches, not just the first.
     */
    public void removeRecalled(RecallMessage recallMessage) {
        if (isSameRoom(recallMessage)) {
            ListIterator<ChatMessage> iterator = adapter.getData().listIterator();
            while (iterator.hasNext()) {
                var message = iterator.next();
                // nextIndex minus one is the current row's index, recomputed on each step, so it
                // stays right after earlier removals.
                int index = Math.max(iterator.nextIndex() - 1, 0);
                if (message.matchesId(recallMessage.getMsgId())) {
                    if (AppManager.isDebug()) {
                        AppLog.debug(tag, "remove index:" + index + "  " + message.getCopyText());
                    }
                    iterator.remove();
                    adapter.notifyItemRemoved(index);
                }
            }
        }
    }

}
