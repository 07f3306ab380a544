/*
 * Lists finished approval records with an optional date-range filter. The chosen range is kept in
 * the fragment's arguments bundle under date_start and date_end. ReplayPresenter reads it back
 * through getStartDate and getEndDate on each request. Picking a range or clearing it rewrites
 * those keys and reloads the list, and the clear button is visible only while a range is set.
 */
package app.replay;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.manager.DateRangePickerDialog;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import app.binding.WorkspaceListBinding;

import app.mvp.AdapterFactory;
import app.mvp.BaseGenericListFragment;

import live.approval.ApprovalListAdapter;
import room.ApprovalRecord;

public class ReplayFragment extends BaseGenericListFragment<ApprovalRecord, ReplayView, ReplayPresenter> implements ReplayView {
    /**
     * Assigned in createContentView; the recycler, refresh layout and filter controls are all read
     * from it afterwards.
     */
    private WorkspaceListBinding binding;
    private DateRangePickerDialog dateDialog;

    /**
     * Widens the picked days to full-day bounds: a start and end day D becomes "D 00:00:00" to "D
     * 23:59:59", so the whole end day is included.
     */
    private void onDateRangeSet(DateRangePickerDialog dialog, String startDate, String endDate, long startTimestamp, long endTimestamp) {
        dialog.dismiss();
        binding.startDate.setText(startDate);
        binding.endDate.setText(endDate);
        binding.clearSearchButton.setVisibility(View.VISIBLE);
        setStartDateArg(startDate + " 00:00:00");
        setEndDateArg(endDate + " 23:59:59");
        refresh();
    }

    private void showDateDialog(View anchor) {
        // The dialog and its listener are created on first use and reused for every later open.
        if (dateDialog == null) {
            dateDialog = new DateRangePickerDialog(2);
            dateDialog.setOnDateRangeSetListener(this::onDateRangeSet);
        }
        dateDialog.show(getChildFragmentManager(), "dateRangeDialog");
    }

    /**
     * Empty strings mean no filter. The labels go back to their placeholder texts, and the list
     * reloads unfiltered.
     */
    private void onResetClick(View view) {
        binding.startDate.setText(ResUtils.getAppString(R.string.start_date));
        binding.endDate.setText(ResUtils.getAppString(R.string.end_date));
        binding.clearSearchButton.setVisibility(View.INVISIBLE);
        setEndDateArg("");
        setStartDateArg("");
        refresh();
    }

    /**
     * Stores roomId and vid in the arguments; the date keys are added to this same bundle later.
     */
    public static Fragment newInstance(int roomId, String vid) {
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        args.putString("vid", vid);
        Fragment f = new ReplayFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = WorkspaceListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        if (getRecyclerView().getItemDecorationCount() == 0) {
            getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every row, including the first, gets a 10dp top gap.
                    outRect.top = SizeUtils.dp2px(10.0F);
                }
            });
        }
        binding.searchDateLayout.setOnClickListener(this::showDateDialog);
        binding.clearSearchButton.setOnClickListener(this::onResetClick);
        // Starts the spinner and the first load together. Later reloads here come from picking or
        // clearing a date range.
        getSwipeRefreshLayout().setRefreshing(true);
        refresh();
    }

    private void setEndDateArg(String endDate) {
        ensureArguments().putString("date_end", endDate);
    }

    private void setStartDateArg(String startDate) {
        ensureArguments().putString("date_start", startDate);
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<ApprovalRecord, BaseViewHolder>> createAdapter() {
        // The factory builds a new ApprovalListAdapter each time it is called.
        return ApprovalListAdapter::new;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public String getStartDate() {
        // Returns an empty string when no range has been chosen, and the presenter sends that
        // value as it is.
        return ensureArguments().getString("date_start", "");
    }

    @Override
    protected ReplayPresenter createPresenter() {
        return new ReplayPresenter(this);
    }

    @Override
    public String getEndDate() {
        return ensureArguments().getString("date_end", "");
    }
}
