/*
 * Shows one tab's operation records with pull-to-refresh and load-more, and feeds its
 * HistoryPresenter the tab type and the host's date. On first resume it finds the nearest
 * HistoryHost by walking up parent fragments, then the activity. Each resume loads once, reloads
 * if the host's date differs from the date last copied into its own arguments, and registers as a
 * refresh listener. It unregisters on pause. The date is copied into the arguments only when the
 * presenter calls getApplyTime, so the arguments hold the date of the last request.
 */
package com.zalbenex.live.ui.manager.history;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

import app.mvp.AdapterFactory;
import app.mvp.BindingGenericListFragment;

public class HistoryListFragment extends BindingGenericListFragment<ApprovalRecord, HistoryView, HistoryPresenter> implements HistoryView, HistoryRefreshListener {
    /**
     * This turns true on the first resume, so later resumes reload only when the date has changed.
     */
    private boolean loaded = false;
    private HistoryHost host;

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        if (!loaded) {
            loaded = true;
            getSwipeRefreshLayout().setRefreshing(true);
            refresh();
        } else if (host != null && !Objects.equals(host.getDate(), getDate())) {
            getSwipeRefreshLayout().setRefreshing(true);
            refresh();
        }

        if (host != null) {
            // Adding here pairs with the removal in onPause, so the host's list does not gather
            // this fragment twice.
            host.addRefreshListener(this);
        }
    }

    @Override
    public String getType() {
        // Returns the tab key set by newInstance, or "" if it is absent, which maps to no action
        // in actionByTab.
        return ensureArguments().getString("type", "");
    }

    @Override
    public String getApplyTime() {
        Bundle arguments = ensureArguments();
        // Copies the host's current date into the arguments before reading it back, so this date
        // is the one onResumeFinished compares against. With no host it stores "".
        arguments.putString("date", host != null ? host.getDate() : "");
        return getDate();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        host = findHost(this);

        // This guard keeps a second decoration off the RecyclerView if onFirstResume runs again,
        // which would double the gap.
        if (getRecyclerView().getItemDecorationCount() == 0) {
            getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Adds a 10dp gap above every item.
                    outRect.top = SizeUtils.dp2px(10.0F);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (host != null) {
            host.removeRefreshListener(this);
        }
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<ApprovalRecord, BaseViewHolder>> createAdapter() {
        return new AdapterFactory<BaseQuickAdapter<ApprovalRecord, BaseViewHolder>>() {
            public BaseQuickAdapter<ApprovalRecord, BaseViewHolder> get() {
                return new WorkspaceHistoryAdapter();
            }
        };
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Load-more is on, so the presenter's onLoadMore gets the later page numbers.
        return true;
    }

    @Override
    public void refresh2() {
        // The host calls this when its date changes, and it simply reloads from the first page
        // through refresh().
        refresh();
    }

    /**
     * Walks up the parent fragments recursively until one implements HistoryHost. At the top it
     * falls back to the activity, and returns null if that is not a host either. Inside the tab
     * pager it returns HistoryTabsFragment.
     */
    public static HistoryHost findHost(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        if (parent != null) {
            if (parent instanceof HistoryHost) {
                return (HistoryHost) parent;
            } else {
                return findHost(parent);
            }
        } else {

            if (fragment.getActivity() instanceof HistoryHost) {
                return (HistoryHost) fragment.getActivity();
            } else {
                return null;
            }
        }
    }

    /**
     * The type should be one of the tab keys. It is kept in the arguments so it survives fragment
     * recreation.
     */
    public static Fragment newInstance(String type) {
        Bundle bundle = new Bundle();
        Fragment fragment = new HistoryListFragment();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the date last copied in by getApplyTime, or "" before any request.
     */
    private String getDate() {
        return ensureArguments().getString("date", "");
    }
}
