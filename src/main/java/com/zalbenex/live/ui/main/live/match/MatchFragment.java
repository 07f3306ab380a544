/*
 * Shows one category of live matches as a pull-to-refresh, paged grid of live cards, with the
 * category code kept in the fragment arguments. A refresh asks MatchPresenter.loadMatchesWithLive
 * to replace the list, while load-more asks loadMatches to append a page, and both send the same
 * code from getType. Chat messages reaching ChatMessageHub call lock() on the refresh throttle,
 * and each resume calls tryRun() on it.
 */
package com.zalbenex.live.ui.main.live.match;

import app.live.RecommendItemDecoration;
import app.live.TabViewProvider;
import app.live.ThrottleRunner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zalbenex.live.message.ChatMessage2;
import com.zalbenex.live.ui.provider.HotAnchorProvider;
import com.zalbenex.live.ui.provider.RecommendLiveCardProvider;
import com.zalbenex.live.ui.provider.RecommendTitleProvider;

import chat.ChatMessageHub;
import chat.RoomMessageListener;

import java.util.ArrayList;
import java.util.Collection;

import app.binding.FragmentLiveMatchBinding;

import app.common.media.MultiTypeAdapter;

import app.mvp.AdapterFactory;
import app.mvp.ItemProvider;
import app.mvp.ListItem;
import app.mvp.RawListFragment;

import ui.host.RecyclerHolderProvider;

public class MatchFragment extends RawListFragment<MatchView, MatchPresenter> implements MatchView {
    protected FragmentLiveMatchBinding binding;
    /**
     * Built around refresh with 1000 * 60 * 10 = 600000, which is ten minutes in milliseconds.
     */
    private final ThrottleRunner refreshTimer = new ThrottleRunner(1000L * 60 * 10, this::refresh);
    /**
     * Registered with ChatMessageHub on first resume and removed in onDestroyView, so it is active
     * only while the view exists.
     */
    private final RoomMessageListener messageListener = new RoomMessageListener() {
        @Override
        public void onChatMessage(ChatMessage2 message) {
            refreshTimer.lock();
        }
    };

    /**
     * Sizes barBackground to end at the tab view's bottom edge in window coordinates: a tab view
     * at y 80 with height 48 gives a height of 128.
     */
    private void alignToParentView(View parentView) {
        int[] position = new int[2];
        parentView.getLocationInWindow(position);
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) binding.barBackground.getLayoutParams();
        margin.height = position[1] + parentView.getHeight();
        binding.barBackground.setLayoutParams(margin);
    }

    /**
     * The condition is stored under "type" and read back by getType, so it survives fragment
     * recreation along with the arguments.
     */
    public static MatchFragment newInstance(int condition) {
        Bundle args = new Bundle();
        MatchFragment fragment = new MatchFragment();
        args.putInt("type", condition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void refresh() {
        // resetPage runs before the request because the presenter reads the page info while
        // building its parameters.
        resetPage();
        presenter.loadMatchesWithLive(getType());
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = FragmentLiveMatchBinding.inflate(inflater);
        if (getParentFragment() instanceof TabViewProvider) {
            View parentView = ((TabViewProvider) getParentFragment()).getTabView();
            // Posted so the measurement runs after the tab view has been laid out; before layout
            // its height is 0.
            parentView.post(() -> alignToParentView(parentView));
        }
        return binding.getRoot();
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        refreshTimer.tryRun();
    }


    @Override
    public void onFirstResume() {
        super.onFirstResume();
        if (getParentFragment() instanceof RecyclerHolderProvider) {
            // Shares the parent's view pool so sibling tabs can reuse each other's card view
            // holders.
            getRecyclerView().setRecycledViewPool(((RecyclerHolderProvider) getParentFragment()).getViewHolder());
        }
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().addItemDecoration(new RecommendItemDecoration(getSpanCount()));
        // Shows the refresh spinner at once for the first load.
        getSwipeRefreshLayout().setRefreshing(true);
        ChatMessageHub.getInstance().addListener(messageListener);
    }

    @Override
    public void onDestroyView() {
        ChatMessageHub.getInstance().removeListener(messageListener);
        super.onDestroyView();
    }

    @Override
    protected AdapterFactory<BaseProviderMultiAdapter<ListItem>> createAdapter() {
        // The adapter is built only when the base class calls this factory.
        return this::createAdapter6;
    }


    private BaseProviderMultiAdapter createAdapter6() {
        Collection<ItemProvider<? extends ListItem<?>>> collection = new ArrayList<ItemProvider<? extends ListItem<?>>>() {{
            add(new HotAnchorProvider(getRequestManager2()));
            add(new RecommendTitleProvider());
            add(new RecommendLiveCardProvider(getRequestManager2()));
        }};
        return new MultiTypeAdapter(this, collection);
    }

    @Override
    protected MatchPresenter createPresenter() {
        return new MatchPresenter(this);
    }


    @Override
    protected void onLoadMore() {
        presenter.loadMatches(getType());
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeLayout;
    }


    @Override
    public int getType() {
        return ensureArguments().getInt("type");
    }
}
