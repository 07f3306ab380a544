/*
 * Shows the current user's follow list through the generic binding list fragment, supplying its
 * adapter and presenter and reacting to taps inside each row. On first resume it registers the
 * row-child click handler, removes the swipe layout's side margins and starts a refresh with the
 * spinner already showing. Tapping the follow control sends a logged-in user's toggle through
 * FollowHelper. Its callback flips that user's follow flag in the list on success, or shows the
 * returned message on failure. Tapping the live-state icon opens that row's live detail screen.
 */
package myspace;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.core.SessionStore;
import app.mvp.AdapterFactory;
import app.mvp.BindingGenericListFragment;

import views.FollowView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.presenter.user.UserListPresenter;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import live.follow.FollowListAdapter;

import java.util.ArrayList;

import follow.FollowHelper;

public class FollowListFragment extends BindingGenericListFragment<UserInfo, FollowView, UserListPresenter> implements FollowView {
    /**
     * The arguments bundle is empty; no parameters are passed in.
     */
    public static FollowListFragment newInstance() {
        FollowListFragment fragment = new FollowListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<UserInfo, BaseViewHolder>> createAdapter() {
        // Each call of the factory yields a new adapter over an empty list; rows only arrive
        // through the inherited refresh.
        return () -> new FollowListAdapter(new ArrayList<>());
    }

    @Override
    protected UserListPresenter createPresenter() {
        return new UserListPresenter(this);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Child clicks from every row go to onFollowItemChildClick, which tells the follow control
        // and the live icon apart by view id.
        adapter.setOnItemChildClickListener(this::onFollowItemChildClick);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.swipeLayout.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        binding.swipeLayout.setLayoutParams(layoutParams);
        // The spinner is switched on by hand before refresh() so that progress shows from the
        // start of the first load.
        binding.swipeLayout.setRefreshing(true);
        refresh();
    }

    /**
     * Flips the follow flag between 1 and 0 for every row whose uid matches, and redraws each such
     * row; if no row matches, nothing changes. Example: a matching row with isWatchlist 1 becomes
     * 0, and one with 0 becomes 1.
     */
    public void updateFollowState(int uid) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            UserInfo info = adapter.getData().get(i);
            if (info.getUid() == uid) {
                info.setIsWatchlist(info.getIsWatchlist() == 1 ? 0 : 1);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void onFollowItemChildClick(BaseQuickAdapter itemAdapter, View v, int pos) {
        if(v.getId() == R.id.tv_item_my_follow_inner_follow){
            // A logged-out user is sent to login, and no toggle is sent.
            if (SessionStore.isNotLoggedIn()) {
                LoginActivity.start(requireActivity());
                return;
            }
            final UserInfo info = adapter.getItem(pos);
            // Rows are updated by the uid handed to the callback, so updateFollowState finds the
            // user by uid rather than by pos.
            FollowHelper.toggleFollow(presenter, info.getUid(), (success, message, uid) -> handleFollowResult(success, message, uid));
        }
        if(v.getId() == R.id.iv_item_my_follow_inner_live_state){
            LiveDetailActivity.start(getActivity(), adapter.getItem(pos).getId());

        }
    }

    private void handleFollowResult(boolean success, String message, int uid) {
        if (success) {
            updateFollowState(uid);
        } else {
            ToastUtils.showShortToast(message);
        }
    }

}
