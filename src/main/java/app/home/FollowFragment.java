/*
 * Shows a paged list of followed anchors, with FollowPresenter loading the pages and this fragment
 * acting as its FollowView. Every resume resets paging and requests the first page. The first
 * resume also adds spacing between rows, wires child clicks and starts the refresh indicator.
 * Tapping a row whose status is 1 opens the live detail screen. Tapping the unfollow control asks
 * for confirmation, calls FollowHelper.unfollow, and on success removes that anchor from the list.
 * An emptied list or a failed load shows a prompt that leads to live rooms.
 */
package app.home;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.FollowAdapter;
import app.binding.PageFragmentBinding;
import app.core.SessionStore;
import app.follow.FollowView;
import app.mvp.AdapterFactory;
import app.mvp.GenericListFragment;
import app.follow.FollowPresenter;
import follow.FollowHelper;
import app.transform.RoomType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.MyFollowBean;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import ui.host.CallbackHost;
import ui.host.HostFinder;

public class FollowFragment extends GenericListFragment<MyFollowBean, FollowView, FollowPresenter> implements FollowView {
    /**
     * Assigned in createContentView and dereferenced by getSwipeRefreshLayout, getRecyclerView and
     * onFirstResume, so those must run after the content view is created.
     */
    private PageFragmentBinding binding;

    /**
     * Logged-in users are sent to live rooms. Inside a CallbackHost this goes through the host
     * callback; otherwise MainActivity is relaunched on the live tab. Logged-out users go to the
     * login screen instead. The View argument is not read.
     */
    private void onGoLiveClick(CallbackHost callbackHost, View ignore) {
        if (SessionStore.isLoggedIn()) {
            if (callbackHost != null) {
                callbackHost.setCallback(RoomType.LIVE);
            } else {
                MainActivity.launchWithTab(requireActivity(), RoomType.LIVE);
            }
        } else {
            LoginActivity.start(requireActivity());
        }
    }

    public static FollowFragment newInstance() {
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Scans the whole list and keeps the last matching index, so only one row is removed per call.
     * Example: anchor ids [5, 7, 5] with removeAnchor(5) give removed = 2 and leave [5, 7].
     */
    public void removeAnchor(int anchorId) {
        int removed = -1;
        for (int i = 0; i < adapter.getData().size(); i ++) {
            if (adapter.getItem(i).getAnchorId() == anchorId) {
                removed = i;
            }
        }

        // 找到则移除
        if (removed >= 0) {
            adapter.removeAt(removed);
            // After the last row is removed the empty view is installed again, so the list shows
            // the go-live prompt rather than a blank area.
            if (adapter.getData().isEmpty()) {
                adapter.setEmptyView(createEmptyView());
            }
        }
    }

    /**
     * Marks load-more as finished so the list footer stops asking for further pages.
     */
    @Override
    public void onLastPage() {
        // 没有更多了
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    protected View createEmptyView() {
        // Inflated without a parent, so the layout root's own layout params are not applied at
        // this point.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_follow, null, false);

        // The host is looked up once, when the view is built, and captured by the click lambda. A
        // null host is handled in onGoLiveClick.
        CallbackHost callbackHost = HostFinder.findHostCallback(this);

        Button gotoButton = view.findViewById(R.id.gotoButton);
        gotoButton.setOnClickListener(inner -> onGoLiveClick(callbackHost, inner));
        return view;
    }

    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    protected final View createContentView(LayoutInflater inflater) {
        binding = PageFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Runs on every resume, so coming back to this page always reloads from the first page.
     */
    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        getPageInfo().resetPage();
        presenter.requestPage(getPageInfo().currentPage, null);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        setHasMore(false);

        // 添加分隔
        if (getRecyclerView().getItemDecorationCount() == 0) {
            getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every row, including the first, gets a 12dp gap above it.
                    outRect.top = com.blankj.utilcode.util.SizeUtils.dp2px(12);
                }
            });
        }

        // The lambda parameter named adapter shadows the field. onItemChildClick reads rows from
        // the field, not from this parameter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        binding.swipeLayout.setRefreshing(true);
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The two checks are independent ifs. A row tap only opens the detail screen when status
        // is 1, and any other status ignores the tap.
        if (view.getId() == R.id.itemLayout) {
            MyFollowBean item = adapter.getItem(position);
            if (item.getStatus() == 1) {
                LiveDetailActivity.start(getContext(), item.getAnchorId());
            }
        }

        if (view.getId() == R.id.stopFollow) {
            // The position is captured at click time, and the anchor at that position is read only
            // when the user confirms.
            DialogUtil.buildConfirmDialog(requireContext(), null, ResUtils.getAppString(R.string.stop_follow_tips),
                    ResUtils.getAppString(R.string.confirm), ResUtils.getAppString(R.string.cancel), false,
                    (dialog, s) -> confirmStopFollow(position, dialog, s))
                    .show();
        }
    }

    private void confirmStopFollow(int position, Dialog dialog, String ignore) {
        // The unfollow result carries the anchor id, so removeAnchor finds the row by id rather
        // than by the old position.
        FollowHelper.unfollow(presenter, adapter.getItem(position).getAnchorId(),
                (success, message, anchorId) -> onUnfollowResult(success, message, anchorId));
    }

    private void onUnfollowResult(boolean success, String message, int anchorId) {
        // 更新UI
        if (success) {
            removeAnchor(anchorId);
        } else {
            // 错误吐司
            ToastUtils.showShortToast(message);
        }
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<MyFollowBean, BaseViewHolder>> createAdapter() {
        // One adapter is created up front, and the factory returns that same instance on every
        // call.
        FollowAdapter followAdapter = new FollowAdapter(null);
        return () -> followAdapter;
    }

    @Override
    protected View createErrorView() {
        // A failed load reuses the empty layout, so it offers the same go-live button.
        return createEmptyView();
    }
}
