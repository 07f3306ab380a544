/*
 * Shows the user results of a search as a list, fetched a page at a time through
 * RelatedUserPresenter for the keyword held by the host that HostFinder.findMatchHost returns.
 * Each time the fragment resumes, refresh() compares that keyword with the last one saved in the
 * arguments under "content", and only when they differ does it reset paging and request data.
 * Tapping the follow button goes through FollowHelper, and on success toggleWatchlist flips the
 * row's watch flag in place. Tapping the live badge, or tapping a row whose user is live, opens
 * the live room.
 */
package com.zalbenex.live.ui.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.SessionStore;
import app.mvp.AdapterFactory;
import app.mvp.BindingGenericListFragment;
import app.related.presenter.RelatedUserPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import live.follow.FollowListAdapter;

import app.related.view.RelatedUserView;

import follow.FollowHelper;

public class FollowListFragment extends BindingGenericListFragment<UserInfo, RelatedUserView, RelatedUserPresenter> implements RelatedUserView, Refreshable {
    /**
     * On success the flag is flipped for the id of the tapped row's user; on failure the returned
     * message is shown as a short toast and the list stays as it is.
     */
    private void onFollowResult(UserInfo userInfo, boolean success, String message, int userId) {
        if (success) {
            toggleWatchlist(userInfo.getId());
        } else {
            ToastUtils.showShortToast(message);
        }
    }

    private void onFollowChildClick(BaseQuickAdapter adapter, View v, int position) {
        if (v.getId() == R.id.tv_item_my_follow_inner_follow) {
            // A guest is sent to login and no follow request is made.
            if (SessionStore.isNotLoggedIn()) {
                LoginActivity.start(requireActivity());
                return;
            }
            // The lambda captures this UserInfo object, so the callback later works on the same
            // row object that was tapped.
            UserInfo userInfo = this.adapter.getItem(position);
            FollowHelper.follow(
                presenter,
                userInfo.getId(),
                (success, message, userId) -> onFollowResult(userInfo, success, message, userId)
            );
        }
        // This check is separate from the follow button check, so each child view id is handled on
        // its own; this tap opens the live room without looking at the live state.
        if (v.getId() == R.id.iv_item_my_follow_inner_live_state) {
            LiveDetailActivity.start(getActivity(), this.adapter.getItem(position).getId());
        }
    }

    private void onLiveItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Only a user whose isLive is 1 opens the live room; taps on other rows do nothing.
        if (this.adapter.getItem(position).getIsLive() == 1) {
            LiveDetailActivity.start(getActivity(), this.adapter.getItem(position).getId());
        }
    }

    public static FollowListFragment newInstance() {
        FollowListFragment fragment = new FollowListFragment();
        // Starts with empty arguments; refresh() later stores the searched keyword in them under
        // "content".
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void refresh() {
        SearchKeywordProvider match = HostFinder.findMatchHost(this);
        // Fetches only when the host has a non-empty keyword that differs from the stored one. For
        // example, stored "abc" with host "abc" only stops the spinner, while host "abd" reloads
        // from a reset page.
        if (match != null && !TextUtils.isEmpty(match.getKeyword()) && !ensureArguments().getString("content", "").equals(match.getKeyword())) {
            binding.swipeLayout.setRefreshing(true);
            // The keyword is saved before the request, so the next resume with the same keyword
            // does not fetch again.
            ensureArguments().putString("content", match.getKeyword());
            getPageInfo().resetPage();
            presenter.requestPage(getPageInfo().currentPage, ensureArguments().getString("content", ""));
        } else {
            binding.swipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        // Checking on every resume lets a tab pick up a keyword that was searched while it was
        // hidden.
        refresh();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each row a 10 dp gap above it, converted to pixels.
                outRect.top = DensityUtils.dpToPxInt(10);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> onFollowChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onLiveItemClick(adapter, view, position));
        // Shows the spinner at once; refresh() turns it off again when there is no new keyword to
        // load.
        binding.swipeLayout.setRefreshing(true);
    }

    @Override
    protected boolean shouldInterceptData(List<UserInfo> data, Object any) {
        SearchKeywordProvider match = HostFinder.findMatchHost(this);
        // Returns true only when a host is found and equals the extra object that came with the
        // data.
        return match != null && match.equals(any);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected RelatedUserPresenter createPresenter() {
        return new RelatedUserPresenter(this);
    }

    /**
     * Flips isWatchlist on every row with this id (1 becomes 0, any other value becomes 1) and
     * redraws just those rows. When no row matches, nothing changes.
     */
    public void toggleWatchlist(int userId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            UserInfo userInfo = adapter.getItem(i);
            if (userId == userInfo.getId()) {
                userInfo.setIsWatchlist(userInfo.getIsWatchlist() == 1 ? 0 : 1);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private static BaseQuickAdapter createFollowAdapter() {
        return new FollowListAdapter(new ArrayList<>());
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<UserInfo, BaseViewHolder>> createAdapter() {
        return () -> createFollowAdapter();
    }
}
