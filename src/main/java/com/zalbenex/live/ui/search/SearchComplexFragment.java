/*
 * Shows the mixed first tab of search results. One list holds go-to-more label, followed-user,
 * headline, live-recommend and match rows, each drawn by its own provider inside MultiTypeAdapter.
 * When the fragment resumes with a new host keyword, it clears page state and asks
 * RelatedContentPresenter to load related content for that keyword. Child clicks are routed by row
 * type and view id to follow, reserve or go-to-more handling; the go-to-more handler asks the
 * TabJumpListener host to switch tabs. Row clicks open the detail screen for the row's type, and
 * reserve results from CollectHelper and from Point2 events on EventBus are written back into
 * matching match rows.
 */
package com.zalbenex.live.ui.search;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core.SessionStore;
import app.live.RecommendItemDecoration;
import app.mvp.AdapterFactory;
import app.mvp.BindingListFragment;
import app.mvp.ItemProvider;
import app.mvp.ListItem;
import app.related.presenter.RelatedContentPresenter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.model.MatchListBean;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.ui.match.model.MatchDetailBase;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;
import com.zalbenex.live.ui.provider.GotoMoreLabelProvider;
import com.zalbenex.live.ui.provider.HeadlineProvider;
import com.zalbenex.live.ui.provider.LiveRecommendProvider;
import com.zalbenex.live.ui.provider.MatchListProvider;
import com.zalbenex.live.ui.provider.MyFollowInnerProvider;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import event.Point2;

import app.related.view.RelatedContentView;

import follow.FollowCallback;
import follow.FollowHelper;
import app.collect.CollectHelper;

import app.common.media.MultiTypeAdapter;

public class SearchComplexFragment extends BindingListFragment<RelatedContentView, RelatedContentPresenter> implements RelatedContentView, Refreshable {
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each handler checks the row type and view id itself, so calling all three in turn is
        // harmless; the type checks decide which one acts.
        ListItem listItem = this.adapter.getItem(position);
        onFollowClick(view, listItem);
        onReserveClick(view, listItem);
        onGotoMoreClick(view, listItem);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ListItem listItem = this.adapter.getItem(position);
        // Live recommendations open the room by uid, while followed users open it by id and only
        // when isLive is 1. Go-to-more labels and other types do nothing on a row tap.
        if (listItem instanceof LiveRecommendProvider.LiveRecommendItem) {
            LiveRecommendProvider.LiveRecommendItem liveItem = (LiveRecommendProvider.LiveRecommendItem) listItem;
            LiveDetailActivity.start(requireContext(), liveItem.getData().getUid());
        } else if (listItem instanceof MatchListProvider.MatchListItem) {
            MatchListBean data = ((MatchListProvider.MatchListItem) listItem).getData();
            // The match detail gets the same arguments as in the match tab: type, source id, game
            // id and a MatchDetailBase built from the row.
            MatchDetailActivity.start(getContext(), data.getType(), data.getSourceid(), data.getGame_id(), new MatchDetailBase(data));
        } else if (listItem instanceof HeadlineProvider.HeadlineItem) {
            HeadlineProvider.HeadlineItem headlineItem = (HeadlineProvider.HeadlineItem) listItem;
            HeadlineDetailActivity.start(getContext(), headlineItem.getData().getId());
        } else if (listItem instanceof MyFollowInnerProvider.MyFollowInnerItem) {
            MyFollowInnerProvider.MyFollowInnerItem followInnerItem = (MyFollowInnerProvider.MyFollowInnerItem) listItem;
            if (followInnerItem.getData().getIsLive() == 1) {
                LiveDetailActivity.start(getActivity(), followInnerItem.getData().getId());
            }
        }
    }

    /**
     * On success, updates the first match row with this sourceId, then stops.
     */
    private void updateReserveState(boolean success, String message, int sourceId, int type, int reserveState) {
        if (!success) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem adapterItem = this.adapter.getItem(i);
            // Rows of other types are skipped, so sourceId is compared only against match data.
            if (adapterItem instanceof MatchListProvider.MatchListItem) {
                MatchListProvider.MatchListItem listItem = (MatchListProvider.MatchListItem) adapterItem;
                if (listItem.getData().getSourceid() == sourceId) {
                    listItem.getData().setReserve(reserveState);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public static SearchComplexFragment newInstance() {
        SearchComplexFragment fragment = new SearchComplexFragment();
        // Empty arguments give refresh() a place to keep the last searched keyword under
        // "content".
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void onFollowClick(View v, ListItem item) {
        if (item instanceof MyFollowInnerProvider.MyFollowInnerItem) {
            MyFollowInnerProvider.MyFollowInnerItem followInnerItem = (MyFollowInnerProvider.MyFollowInnerItem) item;
            // Only the follow button of a followed-user row starts a request; other child views of
            // that row are ignored here.
            if (v.getId() == R.id.tv_item_my_follow_inner_follow) {
                // A guest is sent to login instead of following.
                if (SessionStore.isNotLoggedIn()) {
                    LoginActivity.start(requireActivity());
                    return;
                }
                // On success, the callback flips isWatchlist (1 becomes 0, any other value becomes 1)
                // on the first anchor row whose id equals userId.
                FollowHelper.follow(
                    presenter,
                    followInnerItem.getData().getId(),
                    new FollowCallback() {
                        @Override
                        public void onResult(boolean success, String message, int userId) {
                            if (!success) {
                                return;
                            }
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                ListItem item = adapter.getItem(i);
                                if (item instanceof MyFollowInnerProvider.MyFollowInnerItem) {
                                    MyFollowInnerProvider.MyFollowInnerItem innerItem = (MyFollowInnerProvider.MyFollowInnerItem) item;
                                    if (userId == innerItem.getData().getId()) {
                                        innerItem.getData().setIsWatchlist(innerItem.getData().getIsWatchlist() == 1 ? 0 : 1);
                                        adapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                );
            }
        }
    }

    private void onGotoMoreClick(View v, ListItem item) {
        if (item instanceof GotoMoreLabelProvider.GotoMoreLabelItem) {
            GotoMoreLabelProvider.GotoMoreLabelItem gotoLabelItem = (GotoMoreLabelProvider.GotoMoreLabelItem) item;
            if (v.getId() == R.id.goto_more) {
                // If no host implementing TabJumpListener is found, the tap is ignored.
                TabJumpListener tabJumpListener = HostFinder.findSelectionHost(this);
                if (tabJumpListener != null) {
                    // The label's data string is the keyword matched against tab titles, so its
                    // text decides which tab opens.
                    tabJumpListener.selectTabByKeyword(gotoLabelItem.getData());
                }
            }
        }
    }

    private void onReserveClick(View v, ListItem item) {
        if (item instanceof MatchListProvider.MatchListItem) {
            MatchListProvider.MatchListItem reserveItem = (MatchListProvider.MatchListItem) item;
            if (v.getId() == R.id.tv_state) {
                if (SessionStore.isNotLoggedIn()) {
                    LoginActivity.start(requireActivity());
                    return;
                }
                // Any reserve value passes this check, and the current value goes to CollectHelper
                // along with the source id and type.
                if (reserveItem.getData().getStatus_type() == 0) {
                    CollectHelper.toggleReserve(
                        presenter,
                        reserveItem.getData().getSourceid(),
                        reserveItem.getData().getType(),
                        reserveItem.getData().getReserve(),
                        (success, message, sourceId, type, reserveState) -> updateReserveState(success, message, sourceId, type, reserveState)
                    );
                }
            }
        }
    }

    @Override
    public void refresh() {
        SearchKeywordProvider match = HostFinder.findMatchHost(this);
        // Loads only when the host keyword is non-empty and differs from the stored one. For
        // example, after "abc" has been loaded, resuming with "abc" again only stops the spinner.
        if (match != null && !TextUtils.isEmpty(match.getKeyword()) && !ensureArguments().getString("content", "").equals(match.getKeyword())) {
            binding.swipeLayout.setRefreshing(true);
            ensureArguments().putString("content", match.getKeyword());
            // This tab calls loadRelated with just the keyword and no page number, after clearing
            // the page state.
            resetPage();
            presenter.loadRelated(ensureArguments().getString("content", ""));
        } else {
            binding.swipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        // Runs on every resume, so a keyword searched while this tab was hidden is loaded on
        // return.
        refresh();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        binding.recyclerView.addItemDecoration(new RecommendItemDecoration(2));
        // Child clicks are reported only for the view ids registered here, and these three are the
        // ids the click handlers check.
        adapter.addChildClickViewIds(R.id.tv_state);
        adapter.addChildClickViewIds(R.id.tv_item_my_follow_inner_follow);
        adapter.addChildClickViewIds(R.id.goto_more);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Shows the spinner at once; refresh() clears it when there is nothing new to load.
        binding.swipeLayout.setRefreshing(true);

        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard prevents a second registration, which EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected boolean shouldInterceptData(List<? extends ListItem> data, Object any) {
        SearchKeywordProvider match = HostFinder.findMatchHost(this);
        // Returns true when a host is found whose keyword differs from the object handed in with
        // the data. For example, keyword "b" with "a" gives true, and with "b" gives false.
        return match != null && !match.getKeyword().equals(any);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected RelatedContentPresenter createPresenter() {
        return new RelatedContentPresenter(this);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering here stops Point2 events from reaching this fragment after its view is
            // gone.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onReserveStateChangeEvent(Point2 point2) {
        // Only match rows are examined. Every row whose sourceid equals x takes reserve y, and a
        // row is redrawn only if its value changed.
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            ListItem item = this.adapter.getData().get(i);
            if (item instanceof MatchListProvider.MatchListItem) {
                MatchListProvider.MatchListItem listItem = (MatchListProvider.MatchListItem) item;
                MatchListBean bean = listItem.getData();
                if (point2.x == bean.getSourceid()) {
                    if (point2.y != bean.getReserve()) {
                        bean.setReserve(point2.y);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    private BaseProviderMultiAdapter createMultiAdapter() {
        // Each provider draws one row type. The headline, live and match providers share
        // getRequestManager2(), and the match provider also receives the presenter.
        return new MultiTypeAdapter(this, new ArrayList<ItemProvider<? extends ListItem<?>>>() {{
            add(new GotoMoreLabelProvider());
            add(new MyFollowInnerProvider());
            add(new HeadlineProvider(getRequestManager2()));
            add(new LiveRecommendProvider(getRequestManager2()));
            add(new MatchListProvider(presenter, getRequestManager2()));
        }});
    }

    @Override
    protected AdapterFactory<BaseProviderMultiAdapter<ListItem>> createAdapter() {
        return () -> createMultiAdapter();
    }
}
