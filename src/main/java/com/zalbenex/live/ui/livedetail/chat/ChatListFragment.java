/*
 * Shows the rooms the presenter returns in a RoomAdapter and lets a row, or an assistant found by
 * nickname, open through the host. A reload asks the presenter for the list type from the
 * arguments and runs on each resume, on pull-to-refresh, when a room is left, on any presenter
 * message and on each message from ChatMessageHub. The hub listener is added once resuming
 * finishes and removed in onPause, so hub messages reload the list only while the fragment is
 * resumed. Opening a room builds a ChatRoom from the row plus the arguments and hands it to the
 * ChatRoomListener that FragmentHosts finds.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;
import com.zalbenex.live.ui.livedetail.chat.entity.ChatRoom;

import java.util.ArrayList;
import java.util.List;

import app.base2.PresenterFragment;
import app.binding.ChatRoomListBinding;
import app.live.callback.ChatRoomListener;
import app.live.presenter.FragmentHosts;
import chat.ChatMessageHub;
import chat.RoomMessageListener;
import com.zalbenex.live.message.ChatMessage2;
import live.detail.LiveChatView;

/**
 * The user's chat rooms (api/chat/getChatRoomList of one list type): pinned first, then the most
 * recent, each with its last line and unread count, and a search for an assistant by nickname. A
 * room tapped, or the one handed in, opens through the host's ChatRoomListener.
 */
public class ChatListFragment extends PresenterFragment<ChatMessagePresenter>
        implements LiveChatView, ChatRoomListener {

    /**
     * Set in createContentView; every view access below relies on it being inflated first.
     */
    private ChatRoomListBinding binding;
    /**
     * Built with the fragment, but attached to the RecyclerView only in onFirstResume.
     */
    private final RoomAdapter adapter = new RoomAdapter();

    /**
     * pendingRoom may be null, meaning nothing opens on start; a null anchorUid later reads as ""
     * through getString's default.
     */
    public static ChatListFragment newInstance(int listType, int chatBarMode, String anchorUid, ChatRoom pendingRoom) {
        Bundle args = new Bundle();
        args.putInt("list_type", listType);
        args.putInt("chatbar_mode", chatBarMode);
        args.putString("anchor_uid", anchorUid);
        args.putParcelable("pending_room", pendingRoom);
        ChatListFragment fragment = new ChatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = ChatRoomListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    protected ChatMessagePresenter createPresenter() {
        return new ChatMessagePresenter(this);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        binding.rvChat.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvChat.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> open(adapter.getItem(position)));
        binding.swipeLayout.setOnRefreshListener(this::reload);
        binding.btnAssistantSearch.setOnClickListener(v -> search());
        // The room handed in opens once, on the first resume, through the same host path as a
        // tapped row.
        ChatRoom pending = ensureArguments().getParcelable("pending_room");
        if (pending != null) {
            onChatRoomJoined(pending);
        }
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        // Paired with the removal in onPause, so each resume registers the listener once and
        // reloads straight away.
        ChatMessageHub.getInstance().addListener(roomListener);
        reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        ChatMessageHub.getInstance().removeListener(roomListener);
    }

    private void reload() {
        // The list type travels as a string, so a list type of 2 is sent as "2".
        presenter.loadMessages(String.valueOf(ensureArguments().getInt("list_type")));
    }

    private void search() {
        // Trimmed first, so input of only spaces sends no search and leaves the last result panel
        // as it was.
        String nickname = binding.etAssistantSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(nickname)) {
            presenter.searchByNickName(nickname);
        }
    }

    private void open(ChatRoom2 room) {
        // Row values fill roomType, vid, name and uid; chat bar mode, list type (as pmSourceType)
        // and anchor uid (as pmSourceTypeStr, "" when absent or null) come from the arguments.
        onChatRoomJoined(new ChatRoom(room.getRoomType(), room.getVid(), room.getName(), room.getUserId(),
                ensureArguments().getInt("chatbar_mode"), ensureArguments().getInt("list_type"),
                ensureArguments().getString("anchor_uid", "")));
    }

    /** Hands the room to the host, which shows it. */
    @Override
    public void onChatRoomJoined(ChatRoom chatRoom) {
        // With no host found the call does nothing, so the room is simply not opened.
        ChatRoomListener host = FragmentHosts.findChatRoomListener(this);
        if (host != null) {
            host.onChatRoomJoined(chatRoom);
        }
    }

    @Override
    public void onChatRoomLeft() {
        reload();
    }

    @Override
    public void addChatMessages(List<ChatRoom2> rooms) {
        // A copy is handed to the adapter, so the presenter's list and the adapter's backing list
        // are separate objects.
        adapter.setList(new ArrayList<>(rooms));
    }

    /** The answer of the assistant search: that assistant's room, or null when none was found. */
    @Override
    public void addChatMessage(ChatRoom2 room) {
        // The panel shows for both outcomes; exactly one of the success and failure texts is
        // visible, and each found room replaces the click listener so it opens the latest result.
        binding.clAssistantMessage.setVisibility(View.VISIBLE);
        binding.tvAssistantMessageSuccess.setVisibility(room == null ? View.GONE : View.VISIBLE);
        binding.tvAssistantMessageFail.setVisibility(room == null ? View.VISIBLE : View.GONE);
        if (room != null) {
            binding.tvAssistantMessageSuccess.setText(room.getName());
            binding.tvAssistantMessageSuccess.setOnClickListener(v -> open(room));
        }
    }

    @Override
    public void showMessage(String msg) {
        // The message text is not shown; any message from the presenter just triggers a fresh
        // load.
        reload();
    }

    @Override
    public void onReady() {
        // Ends the pull-to-refresh spinner once the presenter reports it is done.
        binding.swipeLayout.setRefreshing(false);
    }

    /**
     * Every hub message reloads the whole room list rather than updating a single row.
     */
    private final RoomMessageListener roomListener = new RoomMessageListener() {
        @Override
        public void onChatMessage(ChatMessage2 message) {
            reload();
        }
    };

    /** One row a room: its name, its last line and the unread count. */
    static class RoomAdapter extends BaseQuickAdapter<ChatRoom2, BaseViewHolder> {
        RoomAdapter() {
            super(R.layout.item_chat_room);
        }

        @Override
        protected void convert(BaseViewHolder holder, ChatRoom2 room) {
            holder.setText(R.id.chat_room_name, room.getName());
            // A room with no last message shows an empty line instead of failing on null.
            holder.setText(R.id.chat_room_last, room.getLastMsg() == null ? "" : room.getLastMsg().getText());
            holder.setText(R.id.chat_room_unread, String.valueOf(room.getUnread()));
            // The count is written even when zero, but then its view is hidden.
            holder.setGone(R.id.chat_room_unread, room.getUnread() == 0);
        }
    }
}
