/*
 * Lists match results for the search keyword and fetches them page by page through
 * RelatedMatchPresenter whenever the host keyword changes. It uses one of two row adapters, chosen
 * from the "position" argument. Tapping a row opens the match detail. Tapping the state button of
 * a row that has not started and is not reserved asks CollectHelper to reserve it, and a success
 * writes the new state back into that row. Between its first resume and onDestroyView the fragment
 * is also subscribed to EventBus, so reserve changes posted as Point2 events update these rows
 * too.
 */
package com.zalbenex.live.ui.search;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MatchAdapter;
import app.core.SessionStore;
import app.match.list.MatchListAdapter;
import app.mvp.AdapterFactory;
import app.mvp.BindingGenericListFragment;
import app.related.presenter.RelatedMatchPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.MatchListBean;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.ui.match.model.MatchDetailBase;
import com.zalbenex.live.util.DensityUtils;
import com.smallnine.live.R;

import event.Point2;

import java.util.ArrayList;
import java.util.List;

import app.related.view.RelatedMatchView;

import app.collect.CollectHelper;

public class MatchListFragment extends BindingGenericListFragment<MatchListBean, RelatedMatchView, RelatedMatchPresenter> implements RelatedMatchView, Refreshable {
    private void openMatchDetail(BaseQuickAdapter adapter, View v, int position) {
        MatchListBean bean = this.adapter.getItem(position);
        // A MatchDetailBase built from the row is passed along with the row's type, source id and
        // game id.
        MatchDetailActivity.start(getContext(), bean.getType(), bean.getSourceid(), bean.getGame_id(), new MatchDetailBase(bean));
    }

    /**
     * Stops at the first row with this source id, so at most one row is redrawn; a failure leaves
     * the list untouched.
     */
    private void updateReserveState(boolean success, String message, int sourceId, int type, int reserveState) {
        if (success) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                MatchListBean item = this.adapter.getItem(i);
                if (item.getSourceid() == sourceId) {
                    item.setReserve(reserveState);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    private void onReserveButtonClick(BaseQuickAdapter adapter, View v, int position) {
        if (v.getId() == R.id.tv_state) {
            if (SessionStore.isNotLoggedIn()) {
                LoginActivity.start(requireActivity());
                return;
            }
            // Only a row with status_type 0 and reserve 0 goes on to CollectHelper; taps on rows
            // that are already reserved or have another status do nothing.
            if (this.adapter.getItem(position).getStatus_type() == 0 && this.adapter.getItem(position).getReserve() == 0) {
                MatchListBean resultData = this.adapter.getItem(position);
                CollectHelper.toggleReserve(
                    presenter,
                    resultData.getSourceid(),
                    resultData.getType(),
                    resultData.getReserve(),
                    (success, message, sourceId, type, reserveState) -> updateReserveState(success, message, sourceId, type, reserveState)
                );
            }
        }
    }

    private String getPosition() {
        // Defaults to "live" when the argument is missing.
        return ensureArguments().getString("position", "live");
    }

    public static MatchListFragment newInstance(String position) {
        MatchListFragment fragment = new MatchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void refresh() {
        SearchKeywordProvider match = HostFinder.findMatchHost(this);
        // Requests the first page only for a non-empty host keyword that differs from the stored
        // "content"; otherwise it just clears the spinner.
        if (match != null && !TextUtils.isEmpty(match.getKeyword()) && !ensureArguments().getString("content", "").equals(match.getKeyword())) {
            binding.swipeLayout.setRefreshing(true);
            // The keyword is stored first, so later resumes with the same keyword skip the
            // request.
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
        // Runs on every resume, so a tab that was off screen catches up with a keyword searched
        // while it was hidden.
        refresh();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 10 dp top gap, converted to pixels.
                outRect.top = DensityUtils.dpToPxInt(10);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> openMatchDetail(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onReserveButtonClick(adapter, view, position));

        // The guard prevents a second registration, which EventBus rejects with an exception when
        // the same object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<MatchListBean, BaseViewHolder>> createAdapter() {
        // "match" gives MatchAdapter built with getRequestManager2(); any other value, including
        // the default "live", gives MatchListAdapter.
        if ("match".equals(getPosition())) {
            return () -> createMatchAdapter();
        } else {
            return () -> createLiveAdapter();
        }
    }

    @Override
    protected boolean shouldInterceptData(List<MatchListBean> data, Object any) {
        SearchKeywordProvider match = HostFinder.findMatchHost(this);
        // Returns true only when a host is found and equals the object handed in with the data.
        return match != null && match.equals(any);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected RelatedMatchPresenter createPresenter() {
        return new RelatedMatchPresenter(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops further Point2 events from reaching
        // this fragment's adapter.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onReserveStateChangeEvent(Point2 point2) {
        // Every row whose sourceid equals x is set to reserve y, and only rows whose value
        // actually changes are redrawn. For example, x 7 and y 1 update a row with sourceid 7 and
        // reserve 0 but skip a row already at 1.
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            MatchListBean bean = this.adapter.getData().get(i);
            if (point2.x == bean.getSourceid()) {
                if (point2.y != bean.getReserve()) {
                    bean.setReserve(point2.y);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    private BaseQuickAdapter createMatchAdapter() {
        return new MatchAdapter(new ArrayList<>(), getRequestManager2());
    }

    private static BaseQuickAdapter createLiveAdapter() {
        return new MatchListAdapter(new ArrayList<>());
    }
}
