/*
 * Shows a pull-to-refresh list of activities with their vote rounds and keeps the vote counts
 * current from presenter callbacks and room vote messages. On first resume it builds the list,
 * registers a RoomMessageListener and requests the list; showMatchList then fills the adapter.
 * Vote tickets from the listener collect in pendingItems and are applied in one pass. That pass
 * runs either one second after the first ticket arrives while resumed, or when the page next
 * finishes resuming. Presenter callbacks update rows in place with item payloads or open a shared
 * tip dialog.
 */
package app.vote;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.message.VoteUpdateMessage;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.ui.activity.ContainerActivity;
import com.zalbenex.live.ui.livedetail.chat.ChatRoomActivity;
import com.zalbenex.live.ui.livedetail.chat.entity.AssistantRoom;

import chat.ChatMessageHub;
import chat.RoomMessageListener;

import java.util.HashMap;
import java.util.List;

import app.base2.PresenterFragment;
import app.binding.LiveActivitiesBinding;
import app.core.SessionStore;
import app.live.callback.ChatRoomListener;
import app.live.presenter.FragmentHosts;
import app.liveactivity.LiveActivityHeadAdapter;
import app.liveactivity.ItemPayload;
import app.liveactivity.AwardPayload;
import app.vote.model.ActivityDetail;
import app.vote.model.VoteOption;
import app.vote.model.VoteRound;
import app.vote.model.VoteTicket;
import app.vote.model.VoterInfo;

import com.smallnine.live.R;

import com.google.android.material.color.MaterialColors;

public class AssistantListFragment extends PresenterFragment<ActivityPresenter> implements ActivityView {
    private LiveActivitiesBinding binding;
    private LiveActivityHeadAdapter adapter;
    private final Handler handler = new Handler();
    /**
     * Keyed by getCompositeKey, so a later ticket for the same key replaces the earlier one and
     * only the latest total is applied.
     */
    private final HashMap<String, VoteTicket> pendingItems = new HashMap<>();
    private final RoomMessageListener listener = new RoomMessageListener() {
        @Override
        public void onVoteUpdate(VoteUpdateMessage message) {
            if (message.getTickets() != null && !message.getTickets().isEmpty()) {
                // Only the first ticket of a batch schedules a flush; later ones within that
                // second just join the map. While the page is not resumed nothing is posted, and
                // onResumeFinished flushes instead.
                if (pendingItems.isEmpty() && isPageResumed()) {
                    handler.postDelayed(refreshTask, 1000L);
                }
                for (VoteTicket voteMsg : message.getTickets()) {
                    pendingItems.put(voteMsg.getCompositeKey(), voteMsg);
                }
            }
        }
    };
    /**
     * One Runnable shared by the delayed post and the resume path.
     */
    Runnable refreshTask = this::flushPendingItems;

    private void flushPendingItems() {
        if (pendingItems.isEmpty()) return;
        for (VoteTicket voteMessage : pendingItems.values()) {
            applyPendingItem(voteMessage);
        }
        // Clearing after applying makes the next ticket start a new batch that schedules its own
        // flush.
        pendingItems.clear();
    }

    public static AssistantListFragment newInstance(int anchorId, int matchId) {
        Bundle args = new Bundle();
        AssistantListFragment fragment = new AssistantListFragment();
        // 主播 id
        args.putInt("anchorId", anchorId);
        // 比赛 id
        args.putInt("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    private int getAnchorId() {
        // Missing keys read as 0.
        return ensureArguments().getInt("anchorId", 0);
    }

    private int getMatchId() {
        return ensureArguments().getInt("matchId", 0);
    }

    /**
     * Walks every activity, round and option with no early exit, so every matching row is updated.
     * reset is true only from onVoteSubmitted, where an empty logId gets a placeholder value.
     */
    private void updateMatchItem(int activityId, int roundId, int voteOptionId, int optionNum, boolean reset) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ActivityDetail match = adapter.getData().get(i);
            if (activityId == match.getActivityId()) {
                for (int j = 0; j < match.getVoteList().size(); j++) {
                    VoteRound curRound = match.getVoteList().get(j);
                    if (curRound.getRoundId() == roundId) {
                        for (int k = 0; k < curRound.getOptions().size(); k++) {
                            VoteOption voteOption = curRound.getOptions().get(k);
                            if (voteOption.getOptionId() == voteOptionId) {
                                // logId 为空时填入占位值
                                if (reset && TextUtils.isEmpty(voteOption.getLogId())) {
                                    voteOption.setLogId("logId");
                                }
                                applyItemUpdate(optionNum, curRound, voteOption, i, j);
                            }
                        }
                    }
                }
            }
        }
    }

    private void applyItemUpdate(int optionNum, VoteRound curRound, VoteOption voteOption, int i, int j) {
        // 更新总数
        curRound.setVoteNums(curRound.getVoteNums() - voteOption.getOptionNums() + optionNum);
        // 更新选项数
        voteOption.setOptionNums(optionNum);
        // 局部刷新
        ItemPayload payload = new ItemPayload(j);
        adapter.notifyItemChanged(i, payload);
    }

    private void applyPendingItem(VoteTicket voteMessage) {
        // The ticket's total replaces the option count; reset is false, so logId is left as it is.
        updateMatchItem(voteMessage.getActivityId(), voteMessage.getVoteId(), voteMessage.getVoteOptionId(), voteMessage.getTotalNum(), false);
    }

    /**
     * roomId is compared with activity ids; this is called from onActivityJoined with the joined
     * id.
     */
    private void refreshRoomItems(int roomId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ActivityDetail curRound = adapter.getData().get(i);
            if (roomId == curRound.getActivityId()) {
                // The award asked for counts as received for every row with this id, and
                // AwardPayload limits the rebind to the bonus lines.
                curRound.setBonusReceived(curRound.getBonus());

                adapter.notifyItemChanged(i, new AwardPayload());
            }
        }
    }

    /** 列表未到顶部时不触发下拉刷新 */
    private boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
        // Both parameters are ignored; the RecyclerView itself is checked, and -1 asks whether it
        // can still scroll up.
        return binding.recyclerView.canScrollVertically(-1);
    }

    private void requestRecords() {
        presenter.loadMatchList(getAnchorId(), getMatchId());
    }

    @Override
    public void hideLoading() {
        binding.swipeRefresh.setRefreshing(false);
    }

    private void onBackClicked(View v) {
        presenter.loadXcAccount();
    }

    private void showTipDialog(TipDialogConsumer consumer) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // One dialog is kept under the tag TipDialog. If it is showing, the consumer changes it
        // and showByType redraws it in place. If it exists but is hidden, it is shown again;
        // otherwise a new one is created. The consumer always runs before showing.
        Fragment fragment = childFragmentManager.findFragmentByTag("TipDialog");
        if (fragment instanceof VoteAboutDialog) {
            VoteAboutDialog dialog = (VoteAboutDialog) fragment;
            if (dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                consumer.apply(dialog);
                dialog.showByType();
            } else {
                consumer.apply(dialog);
                dialog.show(childFragmentManager, "TipDialog");
            }
        } else {
            VoteAboutDialog dialog = VoteAboutDialog.FACTORY.newInstance();
            consumer.apply(dialog);
            dialog.show(childFragmentManager, "TipDialog");
        }
    }

    @Override
    public void showAssistantInfo(VoterInfo assistant) {
        AssistantRoom assistantRoom = new AssistantRoom(
            2, assistant.getVideoId(), assistant.getUserName(), assistant.getUserId(),
            2, 6, "", 1
        );
        // The room goes to an enclosing ChatRoomListener if FragmentHosts finds one; otherwise
        // ChatRoomActivity is opened.
        ChatRoomListener find = FragmentHosts.findChatRoomListener(this);
        if (find != null) {
            find.onChatRoomJoined(assistantRoom);
        } else {
            ChatRoomActivity.start(requireActivity(), assistantRoom);
        }
    }

    private void openContainer() {
        ContainerActivity.start(requireActivity(), 1);
    }

    private void onLoginCheck(View v) {
        AppManager.runWhenLoggedIn(requireActivity(), this::openContainer);
    }

    private static void showTipWithValues(int matchId, double handling, double investPoint, double orderPoint, VoteAboutDialog d) {
        d.setAwardsArgs(matchId, handling, investPoint, orderPoint);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = LiveActivitiesBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    protected void onResumeFinished() {
        // Applies any tickets that arrived while paused as soon as resuming finishes;
        // flushPendingItems returns at once if there are none.
        super.onResumeFinished();
        // 处理暂存的消息
        refreshTask.run();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // 列表展示
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // adapter is created only here, so the update and list methods assume onFirstResume has
        // already run.
        adapter = new LiveActivityHeadAdapter(getRequestManager2(), presenter);
        binding.recyclerView.setAdapter(adapter);
        // 添加间隔
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            int offset = com.blankj.utilcode.util.SizeUtils.dp2px(8.0F);
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = offset;
                    if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                        outRect.bottom = offset;
                    }
                }
            });
        }

        // 下拉刷新初始化
        binding.swipeRefresh.setColorSchemeColors(MaterialColors.getColor(binding.swipeRefresh, R.attr.colorAccent));
        // 下拉刷新回调
        binding.swipeRefresh.setOnRefreshListener(this::requestRecords);
        // 列表未到顶部时不触发下拉刷新
        binding.swipeRefresh.setOnChildScrollUpCallback(this::canChildScrollUp);

        binding.aboutButton.setOnClickListener(this::onBackClicked);
        // Visibility is set once here, from the login state at first resume.
        binding.goVoteRecordButton.setVisibility(SessionStore.isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.goVoteRecordButton.setOnClickListener(this::onLoginCheck);
        // 添加消息监听
        ChatMessageHub.getInstance().addListener(listener);
        // 开始加载
        binding.swipeRefresh.setRefreshing(true);
        // 请求列表
        requestRecords();
    }


    @Override
    public void reloadData() {
        presenter.loadAssistantInfo();
    }

    @Override
    public void onLoginRequired() {
        showTipDialog(VoteAboutDialog::setRegisterType);
    }

    @Override
    public void setXcAccountBound(boolean boundXc) {
        // true selects setHelpType and false selects setBindXcType, both on the same reused
        // dialog.
        if (boundXc) {
            showTipDialog(VoteAboutDialog::setHelpType);
        } else {
            showTipDialog(VoteAboutDialog::setBindXcType);
        }
    }

    @Override
    public void submitRequest(int activityId, BaseObserver<com.google.gson.JsonElement> ob) {
        ((ActivityPresenter) presenter).joinActivity(activityId, ob);
    }

    @Override
    public void showLocation(int matchId, double handling, double investPoint, double orderPoint) {
        showTipDialog(d -> showTipWithValues(matchId, handling, investPoint, orderPoint, d));
    }

    @Override
    public void onSubsequentResume() {
        super.onSubsequentResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the listener registration in onFirstResume, and removing the posted
        // callbacks keeps a queued flush from touching the adapter after the view is gone.
        handler.removeCallbacksAndMessages(null);
        ChatMessageHub.getInstance().removeListener(listener);
    }

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    public void onActivityJoined(int matchId) {
        refreshRoomItems(matchId);
    }

    @Override
    public void onVoteSubmitted(int matchId, int roundId, int optionId, int optionNum) {
        updateMatchItem(matchId, roundId, optionId, optionNum, true);
    }

    @Override
    public void showMatchList(List<ActivityDetail> matches) {
        // Results that arrive after the fragment is detached are dropped.
        if (isDetached()) return;
        // null marks a failed load and clears the list behind the error view; an empty list shows
        // the empty view instead.
        if (matches == null) {
            // 加载失败，显示错误视图
            adapter.setList(null);
            adapter.setEmptyView(createErrorView());
        } else if (matches.isEmpty()) {
            adapter.setList(matches);
            // 设置空视图
            adapter.setEmptyView(createEmptyView());
        } else {
            // 保留旧数据中的状态
            for (int i = 0; i < matches.size(); i++) {
                ActivityDetail futureRound = matches.get(i);
                for (int j = 0; j < adapter.getData().size(); j++) {
                    ActivityDetail oldRound = adapter.getData().get(j);
                    // The visible flag of an old row with the same activity id carries over, so
                    // rows keep their visibility across a reload.
                    if (futureRound.getActivityId() == oldRound.getActivityId()) {
                        futureRound.setVisible(oldRound.isVisible());
                    }
                }
            }
            adapter.setList(matches);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Configures a VoteAboutDialog before showTipDialog shows or redraws it.
     */
    interface TipDialogConsumer {
        void apply(VoteAboutDialog dialog);
    }
}
