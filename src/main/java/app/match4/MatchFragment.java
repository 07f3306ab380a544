/*
 * Shows the signed-in user's reserved matches through MatchAdapter and MatchPresenter, and reloads
 * the list each time the fragment resumes. Tapping a match row opens its detail screen. Tapping
 * the collect button toggles the reservation through CollectHelper, and the callback removes that
 * match, along with its date heading when it was the last match of that date. When nothing is
 * left, or loading fails, an empty view offers a button that either switches the host to the match
 * tab or asks the user to sign in.
 */
package app.match4;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.collect.CollectHelper;
import app.core.SessionStore;
import app.transform.RoomType;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.ui.match.model.MatchDetailBase;
import com.zalbenex.live.util.DensityUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.mvp.AdapterFactory;
import app.mvp.BindingGenericListFragment;

import ui.host.CallbackHost;
import ui.host.HostFinder;

public class MatchFragment extends BindingGenericListFragment<MatchItem, MatchView, MatchPresenter> implements MatchView {
    /**
     * Top spacing in pixels given to every list row by the decoration added in onFirstResume.
     */
    private final int padding = DensityUtils.dpToPxInt(10);

    public static MatchFragment newInstance() {
        MatchFragment matchFragment = new MatchFragment();
        Bundle arg = new Bundle();
        matchFragment.setArguments(arg);
        return matchFragment;
    }

    /**
     * Signed-in users are sent to the match room type, through the host callback when one was
     * found or otherwise by launching the main activity on that tab. Everyone else goes to the
     * login screen.
     */
    private void onGoClick(CallbackHost hostCallback, View view) {
        if (SessionStore.isLoggedIn()) {
            if (hostCallback != null) {
                hostCallback.setCallback(RoomType.MATCH);
            } else {
                MainActivity.launchWithTab(requireActivity(), RoomType.MATCH);
            }
        } else {
            LoginActivity.start(requireActivity());
        }
    }

    /**
     * Removes the entry whose match id equals matchId, then scans the list for any other type 0
     * entry with the same date. If none is found, a new item carrying only that date and type 1 is
     * passed to remove. It matches the real heading because MatchItem.equals compares headings by
     * date alone. Only the first entry with that id is handled before the loop breaks.
     */
    private void onReserveToggled(boolean add, String contentTags, int matchId, int uId, int position) {
        List<MatchItem> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MatchItem item = data.get(i);
            if (matchId == item.getMatchId()) {
                //找到了
                adapter.remove(item);

                boolean isol = true;
                for (int j = 0; j < data.size(); j++) {
                    MatchItem child;
                    child = data.get(j);
                    if (Objects.equals(item.getDate(), child.getDate()) && child.getItemType() == 0) {
                        isol = false;
                        break;
                    }
                }
                // 当天没有其他比赛时移除日期头
                if (isol) {
                    MatchItem head = new MatchItem();
                    head.setDate(item.getDate());
                    head.setItemType(1);
                    adapter.remove(head);
                }

                break;
            }
        }
        // Once the last row is gone, the empty view with its go button takes the list's place.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(createEmptyView());
        }
    }

    private void onCollectClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.reserve_match_collect) {
            // Reads the tapped item from the fragment's own adapter field rather than from the
            // listener's adapter argument.
            MatchItem item = this.adapter.getItem(position);
            CollectHelper.toggleCollect(presenter, item.getMatchId(), item.getType(), 1, (add, contentTags, matchId, uId, pos) -> onReserveToggled(add, contentTags, matchId, uId, pos));
        }
    }

    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        MatchItem item = this.adapter.getData().get(position);
        // Only type 0 rows open the detail screen; taps on date headings do nothing.
        if (item.getItemType() == 0) {
            MatchDetailActivity.start(requireActivity(), item.getType(), item.getMatchId(), item.getGameId(), new MatchDetailBase(item));
        }
    }

    @Override
    protected View createEmptyView() {
        // The host callback is looked up once, when this view is built, and captured by the
        // button's listener.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_reserve, null, false);
        CallbackHost hostCallback = HostFinder.findHostCallback(this);
        Button goButton = emptyView.findViewById(R.id.gotoButton);
        goButton.setOnClickListener(view -> onGoClick(hostCallback,view));
        return emptyView;
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        // Reloads from the first page every time the fragment finishes resuming, not only the
        // first time.
        refresh();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The count check stops a second spacing decoration from being added if this runs again on
        // the same recycler.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.top = padding;
                }
            });
        }
        adapter.setOnItemChildClickListener(this::onCollectClick);
        adapter.setOnItemClickListener(this::onItemClick);
        // Shows the refresh spinner straight away, so the first load appears to be in progress.
        binding.swipeLayout.setRefreshing(true);
    }

    @Override
    protected AdapterFactory<com.chad.library.adapter.base.BaseQuickAdapter<MatchItem, BaseViewHolder>> createAdapter() {
        // The adapter is built once, and the factory returns that same instance on every call.
        MatchAdapter matchAdapter = new MatchAdapter(getRequestManager2(), new ArrayList<>());
        return () -> matchAdapter;
    }

    @Override
    protected View createErrorView() {
        // Load failures reuse the empty layout, so the user sees the same go button in both cases.
        return createEmptyView();
    }

    @Override
    public void onLastPage() {
        // Tells the load-more module that no further pages exist. The presenter calls this when
        // signed out or when the first page already holds the whole total.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected MatchPresenter createPresenter() {
        return new MatchPresenter(this);
    }
}
