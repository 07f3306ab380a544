/*
 * Hosts one chat room screen. The room arrives as a Parcelable extra, is kept in saved state
 * across recreation, and is handed to a ChatFragment placed in the container. A new intent
 * re-reads the room and rebuilds the fragment. Leaving the room finishes the activity; if no
 * MainActivity is in the stack, it first starts the splash screen as a launcher task.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalbenex.live.ui.livedetail.chat.entity.ChatRoom;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.ui.splash.SplashActivity;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.view.MvpActivity;

import java.util.List;

import chat.ChatMessageHub;

import com.smallnine.live.R;

import app.live.callback.BooleanStateListener;
import app.live.callback.ChatRoomListener;
import app.live.callback.Selectable;
import chatroom.ChatRoomView;

public class ChatRoomActivity extends MvpActivity<ChatRoomPresenter> implements ChatRoomListener, ChatRoomView, Selectable {
    public static String ROOM_BEAN_KEY = "chat_room_bean";
    private ChatRoom room;

    /**
     * Static entry point that stores the room under ROOM_BEAN_KEY, the same key that initData,
     * onNewIntent and onSaveInstanceState use.
     */
    public static void start(Context context, ChatRoom liveRoom) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra(ROOM_BEAN_KEY, liveRoom);
        context.startActivity(intent);
    }


    private Intent createLauncherIntent() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        // With ACTION_MAIN, CATEGORY_LAUNCHER and NEW_TASK, the intent matches the way the
        // launcher opens the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }

    @Override
    public void onChatRoomLeft() {
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            startActivity(createLauncherIntent());
        }
        finish();
    }

    @Override
    public void onChatRoomJoined(ChatRoom room) {

    }


    @Override
    public int getLayoutId() {
        return com.smallnine.live.R.layout.activity_chat_room;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so a recreated activity keeps the room it
        // last stored, including one delivered later through onNewIntent.
        if (savedInstanceState != null) {
            this.room = savedInstanceState.getParcelable(ROOM_BEAN_KEY);
        } else {
            readRoomFromIntent(getIntent());
        }
    }

    @Override
    public void onBackPressed() {
        BooleanStateListener selectable = null;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // If several resumed, visible fragments implement the listener, the last one in the
        // manager's list decides.
        for (Fragment fragment : fragments) {
            if (fragment instanceof BooleanStateListener && fragment.isResumed() && fragment.isVisible()) {
                selectable = (BooleanStateListener) fragment;
            }
        }

        // Back proceeds when no such fragment exists or its isActive() returns true; otherwise the
        // press is consumed.
        if (selectable == null || selectable.isActive()) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.readRoomFromIntent(intent);
        // initViews runs again so the fragment is replaced with one built for the new room.
        this.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatMessageHub.getInstance().onActivityResumed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ROOM_BEAN_KEY, this.room);
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.showChatFragment();
    }

    private void showChatFragment() {
        // replace, rather than add, keeps a single chat fragment in the container across repeated
        // calls.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ChatFragment.createInstance(this.room), "chatFragment")
                .commit();
    }

    private void readRoomFromIntent(Intent intent) {
        this.room = intent.getParcelableExtra(ROOM_BEAN_KEY);
    }


    private void onKickOutConfirmed(View view) {
        finish();
    }

    @Override
    protected ChatRoomPresenter createPresenter() {
        return new ChatRoomPresenter(this);
    }

    @Override
    public boolean isSelected() {
        // Shows the kick-out tip dialog and always returns true. The activity finishes only when
        // the dialog's listener fires.
        DialogUtil.showSimpleTipDialog(this,
                null,
                ResUtils.getAppString(com.smallnine.live.R.string.kick_out_user_tips),
                false,
                view -> onKickOutConfirmed(view));
        return true;
    }
}
