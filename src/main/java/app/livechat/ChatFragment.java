/*
 * A manager's list of a room's deleted chat lines, loaded in pages of 20 from
 * getChatRoomUserDelete and shown through ChatAdapter. newInstance stores the room id and vid in
 * the arguments, and the nested presenter reads them back on every request. The first resume shows
 * the refresh spinner and calls refresh. The presenter's requestPage loads a page that replaces
 * the rows, and onLoadMore loads one that is appended. Both go through load, which hands the
 * result to setData or appendData.
 */
package app.livechat;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.message.ChatMessage;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.ui.livedetail.chat.ChatAdapter;
import com.zalbenex.live.ui.manager.RecordMapperKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.binding.FragmentUserManageDeletedMsgBinding;
import app.mvp.AdapterFactory;
import app.mvp.BaseGenericListFragment;
import app.mvp.BaseGenericListPresenter;
import app.mvp.GenericListView;
import livechat.ChatRecord;

/**
 * The deleted-messages tab of a room a manager sees: the room's deleted lines, newest first, shown
 * as chat rows (RecordMapper), 20 a page.
 */
public class ChatFragment extends BaseGenericListFragment<ChatMessage, GenericListView<ChatMessage>, ChatFragment.DeletedLinesPresenter> {

    private FragmentUserManageDeletedMsgBinding binding;

    /**
     * The keys roomId and vid must match the ones load reads; missing keys fall back to room 0 and
     * an empty vid there.
     */
    public static Fragment newInstance(int roomId, String vid) {
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        args.putString("vid", vid);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = FragmentUserManageDeletedMsgBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The first load starts here, with the spinner shown, instead of at view creation.
        getSwipeRefreshLayout().setRefreshing(true);
        refresh();
    }

    @Override
    protected DeletedLinesPresenter createPresenter() {
        return new DeletedLinesPresenter(this);
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<ChatMessage, BaseViewHolder>> createAdapter() {
        // Each call of the factory builds a new ChatAdapter with its own empty list.
        return () -> new ChatAdapter(new ArrayList<>(), getRequestManager2());
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.refreshLayout;
    }

    /** Loads the pages of api/chat_room_manager/getChatRoomUserDelete for the fragment's room. */
    static class DeletedLinesPresenter extends BaseGenericListPresenter<ChatMessage, GenericListView<ChatMessage>> {
        private final ChatFragment fragment;

        DeletedLinesPresenter(ChatFragment fragment) {
            super(fragment);
            this.fragment = fragment;
        }

        @Override
        public void requestPage(int page, Object loadBy) {
            // true marks a first page, whose rows replace the list; false appends them.
            load(page, true);
        }

        @Override
        public void onLoadMore(int page, Object loadBy) {
            load(page, false);
        }

        private void load(int page, boolean first) {
            Map<String, Object> params = new HashMap<>();
            params.put("room_id", fragment.ensureArguments().getInt("roomId", 0));
            params.put("vid", fragment.ensureArguments().getString("vid", ""));
            params.put("page", page);
            params.put("page_size", 20);
            // The three outcomes differ. Success maps the page's records to chat messages, an
            // exception passes null rows and a server error passes an empty list. Each goes to
            // show with the same page and mode.
            subscribeWith2(getApi().getChatRoomUserDelete(params), new BaseObserver<Page<ChatRecord>>() {
                @Override
                public void onSuccess(Page<ChatRecord> data, String msg) {
                    show(RecordMapperKt.toMessages(data.data), page, first);
                }

                @Override
                public void onException(Pair<Integer, String> error) {
                    show(null, page, first);
                }

                @Override
                public void onServerError(int code, String msg) {
                    show(new ArrayList<>(), page, first);
                }
            });
        }

        /**
         * first chooses setData for a fresh load and appendData for a later page; page is passed
         * through either way.
         */
        private void show(java.util.List<ChatMessage> rows, int page, boolean first) {
            if (first) {
                getView().setData(rows, page);
            } else {
                getView().appendData(rows, page);
            }
        }
    }
}
