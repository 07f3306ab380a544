/*
 * Runs a chat room screen: it reads the room id, chat type and optional user name from the
 * launching intent, joins the room through the presenter once socket credentials are available,
 * then pages in history and merges incoming messages into a vertical RecyclerView. History is
 * fetched page by page as the user scrolls near the top, older pages are inserted at the front,
 * and new messages are appended with a jump to the bottom when the user was already there. Typed
 * text is shown at once as a loading item and later matched against an incoming message by sender
 * and text. Images come from the camera or gallery after a permission request, are size-checked
 * and uploaded through the presenter.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.core.SessionStore;
import com.zalbenex.live.adapter.LiveDetailGeneralChatAdapter;
import com.zalbenex.live.custom.listener.ChatMessageListener;
import com.zalbenex.live.custom.listener.KeyboardHeightHelper;
import com.zalbenex.live.event.MessageEvent;
import com.zalbenex.live.event.SocketOpenEvent;
import com.zalbenex.live.event.UnreadChangedEvent;
import com.zalbenex.live.manager.LiveStatusManager;
import com.zalbenex.live.manager.ResourceHolder;
import com.zalbenex.live.model.ChatBean;
import com.zalbenex.live.model.ChatDelMsgBean;
import com.zalbenex.live.model.ChatGeneralBean;
import com.zalbenex.live.presenter.chat.ChatPresenter;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.FileUtil;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.util.TimeFormatter2;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.chat.ChatRoomView;
import com.smallnine.live.R;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the chat view callbacks driven by ChatPresenter, plus the emoji grid's icon and
 * backspace listener interfaces.
 */
public class ChatRoomActivity extends MvpActivity<ChatPresenter> implements ChatRoomView,
        EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Room id and chat type come from the intent and are required; initData closes the screen when
     * either is empty.
     */
    private String roomId;
    private String userName;
    private String chatType;
    /**
     * Socket credentials read from LiveStatusManager in requestSocketInfo and passed with the
     * join, text and image requests.
     */
    private String socketUid;
    private String socketToken;
    private ResourceHolder socketManager;
    /**
     * Path of the image being sent: set by the camera branch before capture, or resolved from the
     * gallery result URI, and read by both result callbacks.
     */
    private String imagePath;

    /**
     * Intent extra keys written by start and read back in initData.
     */
    public static String EXTRA_VID = "vid";
    public static String EXTRA_TYPE = "type";
    public static String EXTRA_USER_NAME = "user_name";

    private RecyclerView chatRecyclerView;
    private LiveDetailGeneralChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    private EmojiconEditText inputEditText;
    private ImageView sendButton;
    private ImageView emojiButton;
    private ImageView photoButton;
    private FrameLayout emojiIconsLayout;
    private FrameLayout emojiRootLayout;
    private ConstraintLayout privateTopBar;
    private ImageView backArrow;
    private TextView userNameView;
    private ImageView bottomArrow;
    private TextView dateView;

    /**
     * Paging state: firstLoad makes the first history page replace the list, loadingMore blocks
     * overlapping history requests, pageIndex is the next page to ask for, and noMoreData stops
     * paging once a page comes back empty.
     */
    private boolean firstLoad = true;
    private boolean loadingMore;
    private int pageIndex = 1;
    private boolean noMoreData = false;
    /**
     * Registered in registerActivityLaunchers; the gallery launcher gets its path from the
     * returned URI, while the camera launcher relies on imagePath set before launch.
     */
    ActivityResultLauncher<Intent> pickImageLauncher;
    ActivityResultLauncher<Intent> captureImageLauncher;

    /**
     * Pending timer that hides the date bubble; replaced by each bubble shown during scrolling and
     * disposed in onDestroy.
     */
    private Disposable hideTimerDisposable;

    @Override
    protected void initData() {
        if (getIntent() != null) {
            roomId = getIntent().getStringExtra(EXTRA_VID);
            chatType = getIntent().getStringExtra(EXTRA_TYPE);
            userName = getIntent().getStringExtra(EXTRA_USER_NAME);
        }
        // Without a room id and type nothing can be joined, so the screen toasts and closes;
        // RESULT_OK is still set, the same result the back arrow returns.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(chatType)) {
            ToastUtils.showShortToast(getString(R.string.chat_room_data_error));
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        // A non-empty user name shows the top bar with that name; otherwise the bar stays hidden.
        if (!TextUtils.isEmpty(userName)) {
            privateTopBar.setVisibility(View.VISIBLE);
            userNameView.setText(userName);
        } else {
            privateTopBar.setVisibility(View.GONE);
        }

        // Joins now if socket credentials already exist; otherwise the join waits for a
        // SocketOpenEvent.
        requestSocketInfo();
    }

    /**
     * Either confirms a pending local message or appends a new one. An incoming non-loading bean
     * whose sender and text equal those of a loading item updates that item in place, clears its
     * loading flag and redraws only that row. For example, sending "hi" adds a loading item; when
     * a bean from the same sender with text "hi" arrives, that item is filled in instead of a
     * second copy being added.
     */
    @Override
    public void onChatMessage(ChatGeneralBean chatGeneralBean, boolean smoothScroll) {
        List<ChatGeneralBean> items = chatAdapter.getData();
        // Scanning from the end finds the most recent pending item first when the same text was
        // sent more than once.
        for (int index = items.size() - 1; index >= 0; index--) {
            ChatGeneralBean current = items.get(index);
            if (chatGeneralBean.isLoading()
                    || !current.isLoading()
                    || chatGeneralBean.getSender() == null
                    || current.getSender() == null
                    || chatGeneralBean.getText() == null
                    || current.getText() == null
                    || !chatGeneralBean.getSender().equals(current.getSender())
                    || !chatGeneralBean.getText().equals(current.getText())) {
                continue;
            }
            current.setAction(chatGeneralBean.getAction());
            current.setName(chatGeneralBean.getName());
            current.setSenderExp(chatGeneralBean.getSenderExp());
            current.setMsgType(chatGeneralBean.getMsgType());
            current.setPic(chatGeneralBean.getPic());
            current.setTimestamp(chatGeneralBean.getTimestamp());
            current.setLoading(false);
            chatAdapter.notifyItemChanged(index);
            return;
        }

        // No pending match: the bean gets its view type and is appended at the end.
        if (chatAdapter != null) {
            chatGeneralBean.setItemType(resolveItemType(chatGeneralBean.getMsgType(), chatGeneralBean.getSender()));
            chatAdapter.addData(chatGeneralBean);
            // Follows new messages only when the user was at the last row before the append: with
            // 10 items, a last fully visible position of 9 equals the new count 11 minus 2, so the
            // list moves to position 10; a user reading older messages stays where they are.
            if (layoutManager.findLastCompletelyVisibleItemPosition() == chatAdapter.getItemCount() - 2) {
                chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
            // smoothScroll forces the jump regardless of position; the send button passes true for
            // the user's own messages.
            if (smoothScroll) {
                chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Shows the formatted date of the given item and hides it two seconds after the latest call.
     * Any earlier timer is disposed first, so each scroll restarts the two-second window and an
     * older timer can't hide a newer date. Nothing happens when the formatted date is empty.
     */
    private void showTimestampBubble(ChatGeneralBean bean) {
        String formatted = TimeFormatter2.formatDate(bean.getTimestamp());
        if (!TextUtils.isEmpty(formatted)) {
            dateView.setText(formatted);
            dateView.setVisibility(View.VISIBLE);
            if (hideTimerDisposable != null) {
                hideTimerDisposable.dispose();
                hideTimerDisposable = null;
            }
            hideTimerDisposable = Observable.timer(2L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.a())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            dateView.setText("");
                            dateView.setVisibility(View.GONE);
                        }
                    });
        }
    }

    @Override
    public void onJoinRoomSuccess() {
        // Resets paging and requests page 1 on each successful join, so a rejoin after a socket
        // reopen reloads the list through the firstLoad branch of appendChatBeans.
        firstLoad = true;
        loadingMore = true;
        noMoreData = false;
        pageIndex = 1;
        mvpPresenter.getHistoryMessages(roomId, pageIndex, chatType);

        // Unread counts are kept as a JSON object keyed by room id plus a separate total; entering
        // a room subtracts its count from the total and removes its key. For example,
        // {"a":3,"b":2} with total 5 becomes {"b":2} with total 2 when joining room a.
        String unreadData = PrefsStore.getInstance().getString("unread");
        int totalUnread = PrefsStore.getInstance().getInt("total_unread");
        if (!TextUtils.isEmpty(unreadData)) {
            JSONObject json = JSON.parseObject(unreadData);
            if (json.getInteger(roomId) != null) {
                totalUnread -= json.getInteger(roomId);
                json.remove(roomId);
                PrefsStore.getInstance().putString("unread", json.toString());
                PrefsStore.getInstance().putInt("total_unread", totalUnread);
                EventBus.getDefault().j(new UnreadChangedEvent());
            }
        }
    }

    @Override
    public void onHistoryLoaded(List<ChatBean> chatBeans) {
        // A null list is treated as empty, which marks history as exhausted.
        appendChatBeans(chatBeans == null ? new ArrayList() : chatBeans);
    }

    /**
     * Converts one history page into list items sorted by timestamp. An empty page only clears
     * loadingMore and sets noMoreData, which stops the scroll listener from asking again. The
     * first page replaces the adapter data and scrolls to the newest message; later pages hold
     * older messages and are inserted at position 0. pageIndex grows by one per non-empty page, so
     * after pages 1 and 2 it is 3.
     */
    private void appendChatBeans(List<ChatBean> source) {
        loadingMore = false;
        if (source.isEmpty()) {
            noMoreData = true;
            return;
        }

        List<ChatGeneralBean> items = new ArrayList();
        for (ChatBean chatBean : source) {
            ChatGeneralBean item = new ChatGeneralBean();
            item.setAction("");
            item.setName(chatBean.getSender_nickname());
            item.setSender(chatBean.getSender());
            item.setSenderExp(chatBean.getSender_exp());
            item.setText(chatBean.getText().replace("\n", ""));
            item.setMsgType(chatBean.getMsg_type());
            item.setMsgId(chatBean.getMsg_id());
            item.setPic(chatBean.getPic());
            item.setAvatar(chatBean.getAvatar());
            // Converted through TimeFormatter2.toTimestamp so the sort below and the date bubble
            // read the same field that live messages fill.
            item.setTimestamp(TimeFormatter2.toTimestamp(chatBean.getTime()));
            item.setItemType(resolveItemType(chatBean.getMsg_type(), chatBean.getSender()));
            items.add(item);
        }

        // Ascending order puts the oldest message of the page first, matching the list's
        // top-to-bottom order; pages are sorted only within themselves.
        Collections.sort(items, new Comparator<ChatGeneralBean>() {
            @Override
            public int compare(ChatGeneralBean o1, ChatGeneralBean o2) {
                return o1.getTimestamp().compareTo(o2.getTimestamp());
            }
        });

        if (chatAdapter != null) {
            if (firstLoad) {
                pageIndex++;
                firstLoad = false;
                chatAdapter.setNewData(items);
                chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            } else {
                pageIndex++;
                chatAdapter.addData(0, items);
            }
        }
    }

    /**
     * Removes the first item whose message id equals the deleted id parsed as an int; nothing
     * changes when no item matches, and a non-numeric id makes Integer.parseInt throw.
     */
    @Override
    public void onMessageDeleted(ChatDelMsgBean chatDel) {
        List<ChatGeneralBean> items = chatAdapter.getData();
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).getMsgId() == Integer.parseInt(chatDel.getMsg_id())) {
                chatAdapter.remove(index);
                return;
            }
        }
    }

    @Override
    protected void initView() {
        // Keeps the screen on while the chat is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setStatusBar(R.color.c_C41D48);
        EventBus.getDefault().n(this);
        registerActivityLaunchers();

        chatRecyclerView = (RecyclerView) findViewById(R.id.ry_chat);
        inputEditText = (EmojiconEditText) findViewById(R.id.et_input);
        sendButton = (ImageView) findViewById(R.id.iv_send);
        emojiButton = (ImageView) findViewById(R.id.iv_emoji);
        emojiIconsLayout = (FrameLayout) findViewById(R.id.fl_emoji_icons);
        emojiRootLayout = (FrameLayout) findViewById(R.id.fl_emoji_root);
        photoButton = (ImageView) findViewById(R.id.iv_photo);
        privateTopBar = (ConstraintLayout) findViewById(R.id.cl_private_top_bar);
        backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        bottomArrow = (ImageView) findViewById(R.id.iv_bottom_arrow);
        dateView = (TextView) findViewById(R.id.tv_date);

        inputEditText.setUseSystemDefault(true);
        // The adapter starts empty and is filled by appendChatBeans and onChatMessage.
        chatAdapter = new LiveDetailGeneralChatAdapter(new ArrayList());
        // Top-to-bottom vertical list, so the newest message sits at position getItemCount() - 1,
        // which every scroll-to-bottom call targets.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        chatRecyclerView.setLayoutManager(layoutManager);
        chatRecyclerView.setAdapter(chatAdapter);

        // The emoji grid sends icon and backspace clicks to this activity's onEmojiconClicked and
        // onEmojiconBackspaceClicked.
        getSupportFragmentManager()
                .beginTransaction()
                .q(R.id.fl_emoji_icons, EmojiconsFragment.newInstance(true))
                .i();

        // When the soft keyboard appears the emoji panel closes so the two never overlap, and the
        // list jumps to the newest message; a hidden keyboard changes nothing.
        KeyboardHeightHelper.setListener(this, new KeyboardHeightHelper.KeyboardHeightListener() {
            @Override
            public void onKeyboardHide(int keyboardHeight) {
            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                emojiIconsLayout.setVisibility(View.GONE);
                emojiRootLayout.setVisibility(View.GONE);
                scrollToBottom();
            }
        });

        bindListeners();
    }

    private void bindListeners() {
        // Tapping a message passes the sender's user id to the presenter.
        chatAdapter.setChatListener(new ChatMessageListener() {
            @Override
            public void onMessageClick(String userId) {
                mvpPresenter.handleMessageClick(userId);
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a hint toast.
                if (TextUtils.isEmpty(inputEditText.getText())) {
                    ToastUtils.showShortToast(getString(R.string.chat_send_message_hint));
                    return;
                }

                String content = inputEditText.getText().toString();
                if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(chatType)) {
                    return;
                }
                // Text longer than 500 characters is refused before anything is sent, so the field
                // keeps its text for editing.
                if (content.length() > 500) {
                    ToastUtils.showShortToast(getString(R.string.chat_send_message_size_too_big));
                    return;
                }

                // The request is sent first, then a local copy marked loading is added so it
                // appears at once; onChatMessage later finds it by sender and text and clears the
                // flag.
                sendMessage(content);
                inputEditText.setText("");

                ChatGeneralBean bean = new ChatGeneralBean();
                bean.setAction("");
                bean.setName(SessionStore.getDisplayName());
                bean.setSender(SessionStore.getUid());
                bean.setSenderExp(SessionStore.getUserInfo().getExp());
                bean.setText(content);
                bean.setMsgType("1");
                bean.setPic("");
                // Local timestamp in seconds, e.g. 12,345,678 ms becomes 12,345.
                bean.setTimestamp(System.currentTimeMillis() / 1000L);
                bean.setItemType(resolveItemType(bean.getMsgType(), bean.getSender()));
                bean.setLoading(true);
                // isSelfSender is true here whenever the session uid is non-empty, so the user's
                // own message scrolls into view.
                onChatMessage(bean, isSelfSender(bean.getSender()));
            }
        });

        // Toggles the emoji panel: an open panel is closed; a closed one first has the keyboard
        // hidden through hideEmojiPanel, which also hides both layouts, then both layouts are
        // shown and the list moves to the bottom.
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiIconsLayout.getVisibility() == View.VISIBLE) {
                    emojiIconsLayout.setVisibility(View.GONE);
                    emojiRootLayout.setVisibility(View.GONE);
                } else {
                    hideEmojiPanel();
                    emojiIconsLayout.setVisibility(View.VISIBLE);
                    emojiRootLayout.setVisibility(View.VISIBLE);
                    scrollToBottom();
                }
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        // Image sending starts with a permission request; the source dialog opens only when it is
        // granted.
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMediaPermissions();
            }
        });

        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the last row is out of view, the date of the top fully visible item is
                // shown; at the last row no bubble appears.
                if (!chatAdapter.getData().isEmpty()
                        && layoutManager.findFirstCompletelyVisibleItemPosition() >= 0
                        && layoutManager.findLastVisibleItemPosition() != chatAdapter.getItemCount() - 1) {
                    showTimestampBubble(chatAdapter.getData().get(layoutManager.findFirstCompletelyVisibleItemPosition()));
                }

                // Prefetch trigger: once the first visible position is 5 or lower and no request
                // is running and history isn't exhausted, the next page is requested. loadingMore
                // is set before the call so further scroll events don't send duplicates;
                // appendChatBeans clears it.
                if (layoutManager.findFirstVisibleItemPosition() <= 5 && !loadingMore && !noMoreData) {
                    loadingMore = true;
                    mvpPresenter.getHistoryMessages(roomId, pageIndex, chatType);
                }

                // The jump-to-bottom arrow shows when more than one row sits below the last
                // visible one: with 20 items it shows while the last visible position is 17 or
                // lower and hides at 18 or 19.
                if (layoutManager.findLastVisibleItemPosition() < chatAdapter.getItemCount() - 2) {
                    bottomArrow.setVisibility(View.VISIBLE);
                } else {
                    bottomArrow.setVisibility(View.GONE);
                }
            }
        });

        // Focusing the input hides the emoji grid; losing focus shows the grid layout again, while
        // the root layout is left as it is.
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    emojiIconsLayout.setVisibility(View.GONE);
                } else {
                    emojiIconsLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        bottomArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        });

        // Tapping the emoji root layout closes the panel.
        emojiRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiIconsLayout.setVisibility(View.GONE);
                emojiRootLayout.setVisibility(View.GONE);
            }
        });
    }

    private void registerActivityLaunchers() {
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Gallery result: a cancelled result, missing data or a URI that yields no
                        // path ends here without sending.
                        if (result.getResultCode() != Activity.RESULT_OK) {
                            return;
                        }
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }

                        Uri uri = data.getData();
                        imagePath = FileUtil.getPathFromUri(uri, ChatRoomActivity.this);
                        if (TextUtils.isEmpty(imagePath)) {
                            return;
                        }

                        // The value from FileUtil.getFileSize is divided by 1024 and compared with
                        // 2048, so 2,200,000 gives about 2148 and is refused with a toast.
                        float sizeInKb = FileUtil.getFileSize(new File(imagePath)) / 1024.0f;
                        if (sizeInKb > 2.0f * 1024.0f) {
                            ToastUtils.showShortToast(getString(R.string.chat_room_photo_size_too_big));
                            return;
                        }

                        // The loading dialog stays until onUploadFinished dismisses it.
                        showLoadingDialog();
                        mvpPresenter.sendImageMessage(socketUid, socketToken, SessionStore.getUid(), new File(imagePath), roomId, chatType);
                    }
                }
        );

        captureImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Camera result: the file path was chosen before the camera opened, so
                        // only the result code and that stored path are checked.
                        if (result.getResultCode() != Activity.RESULT_OK || TextUtils.isEmpty(imagePath)) {
                            return;
                        }

                        float sizeInKb = FileUtil.getFileSize(new File(imagePath)) / 1024.0f;
                        if (sizeInKb > 2.0f * 1024.0f) {
                            ToastUtils.showShortToast(getString(R.string.chat_room_photo_size_too_big));
                            return;
                        }

                        showLoadingDialog();
                        mvpPresenter.sendImageMessage(socketUid, socketToken, SessionStore.getUid(), new File(imagePath), roomId, chatType);
                    }
                }
        );
    }

    /**
     * Maps message type and sender to the adapter's view type: "1" gives 1 for own messages and 0
     * for others, "2" gives 3 or 2, "4" gives 5 for any sender, and any other type gives 0.
     * msgType must be non-null since equals is called on it.
     */
    private int resolveItemType(String msgType, String sender) {
        if (msgType.equals("1")) {
            return isSelfSender(sender) ? 1 : 0;
        }
        if (msgType.equals("2")) {
            return isSelfSender(sender) ? 3 : 2;
        }
        if (msgType.equals("4")) {
            return 5;
        }
        return 0;
    }

    /**
     * An empty or null sender is never treated as the user's own.
     */
    private boolean isSelfSender(String sender) {
        return !TextUtils.isEmpty(sender) && SessionStore.getUid().equals(sender);
    }

    /**
     * Does nothing until initView has created the layout manager and adapter.
     */
    private void scrollToBottom() {
        if (layoutManager != null && chatAdapter != null) {
            chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Builds the intent with the three extras initData reads; a null user name leaves the top bar
     * hidden.
     */
    public static void start(Context context, String vid, String type, String userName) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra(EXTRA_VID, vid);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_USER_NAME, userName);
        context.startActivity(intent);
    }

    /**
     * Requests camera and storage permissions; the Boolean delivered to the consumer decides
     * whether the source dialog opens.
     */
    @SuppressLint("CheckResult")
    private void requestMediaPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(false);
        rxPermissions.l("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        onPermissionResult(result);
                    }
                });
    }

    /**
     * A denied request ends silently, with no message.
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            showImageSourceDialog();
        }
    }

    /**
     * The camera branch stores the path returned by FileUtil.openCamera, which the capture
     * callback reads later; the album branch leaves imagePath to be set from the result URI. Both
     * name the file from the current milliseconds, e.g. image_1234.
     */
    public void showImageSourceDialog() {
        DialogUtil.showAvatarDialog(this, new DialogUtil.AvatarCallback() {
            @Override
            public void onSelect(boolean takePhoto) {
                long timestamp = System.currentTimeMillis();
                if (takePhoto) {
                    imagePath = FileUtil.openCamera(ChatRoomActivity.this, captureImageLauncher, "image_" + timestamp);
                    return;
                }
                FileUtil.openAlbum(pickImageLauncher, "image_" + timestamp);
            }
        });
    }

    /**
     * Sends the text through the presenter with message type 1, the stored socket credentials and
     * the session uid; empty content is ignored.
     */
    public void sendMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String uid = SessionStore.getUid();
        mvpPresenter.sendTextMessage(socketUid, socketToken, uid, content, 1, chatType, roomId);
    }

    /**
     * Hides the soft keyboard for the focused view, if there is one, and collapses both emoji
     * layouts.
     */
    public void hideEmojiPanel() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getWindow().getCurrentFocus();
        if (imm != null && currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        emojiIconsLayout.setVisibility(View.GONE);
        emojiRootLayout.setVisibility(View.GONE);
    }

    /**
     * Reads socket credentials from LiveStatusManager; when either is empty it returns without
     * joining and a later SocketOpenEvent calls it again.
     */
    public void requestSocketInfo() {
        socketUid = LiveStatusManager.getInstance().getSocketUid();
        socketToken = LiveStatusManager.getInstance().getSocketToken();
        if (TextUtils.isEmpty(socketUid) || TextUtils.isEmpty(socketToken)) {
            return;
        }
        mvpPresenter.joinRoom(socketUid, socketToken, chatType, roomId);
    }

    /**
     * Runs on the main thread when the socket opens, retrying the join with the current
     * credentials.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSocketOpen(SocketOpenEvent event) {
        requestSocketInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dispatchMessage(MessageEvent event) {
        // Only events whose roomId equals this room's id reach the presenter; messages for other
        // rooms are dropped.
        if (event == null || !event.roomId.equals(roomId)) {
            return;
        }
        mvpPresenter.handleSocketMessage(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to LiveStatusManager; onDestroy reports the matching teardown.
        LiveStatusManager.getInstance().onChatRoomResume();
    }

    @Override
    protected void onDestroy() {
        LiveStatusManager.getInstance().onChatRoomDestroy();
        if (EventBus.getDefault().h(this)) {
            EventBus.getDefault().p(this);
        }
        ResourceHolder holder = socketManager;
        if (holder != null) {
            holder.release();
            socketManager = null;
        }
        // Disposing the timer stops its callback from touching the date view after the activity is
        // destroyed.
        if (hideTimerDisposable != null) {
            hideTimerDisposable.dispose();
            hideTimerDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputEditText, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEditText);
    }

    /**
     * Send, join and error results from the presenter change nothing on this screen; only upload
     * completion is handled.
     */
    @Override
    public void onMessageSent() {
    }

    @Override
    public void onMessageSendFailed() {
    }

    @Override
    public void onJoinRoomFailed() {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onUploadFinished() {
        // Closes the dialog opened before an image upload.
        dismissLoadingDialog();
    }

    @Override
    public void openUrl(String url) {
        // Opens the URL in whichever app handles a VIEW intent for it.
        startActivity(new Intent("android.intent.action.VIEW", android.net.Uri.parse(url)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_room;
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }
}
