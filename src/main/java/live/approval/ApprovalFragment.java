/*
 * Shows a paged list of pending approval records that the user can filter by date range and then
 * approve or reject. The chosen range is kept in the fragment's arguments Bundle under
 * "date_start" and "date_end". The presenter reads it back through getStartDate and getEndDate
 * each time it builds a request, so every refresh uses the current filter. Tapping a row opens one
 * input dialog with an agree button and a reject button, and the typed reason goes to
 * ApprovalPresenter.submitApproval. createContentView must run before onFirstResume, because the
 * listeners, the spacing and the first load all reach views through the binding.
 */
package live.approval;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.manager.DateRangePickerDialog;
import com.zalbenex.live.ui.manager.UserManageDialogs;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import app.binding.WorkspaceListBinding;
import app.mvp.AdapterFactory;
import app.mvp.BaseGenericListFragment;
import room.ApprovalRecord;

public class ApprovalFragment
        extends BaseGenericListFragment<ApprovalRecord, ApprovalView, ApprovalPresenter>
        implements ApprovalView {

    /**
     * Assigned in createContentView; every other method dereferences it without a null check, so
     * they rely on the view having been created first.
     */
    private WorkspaceListBinding binding;

    /**
     * Built on the first tap of the date area and then reused, so its listener is set only once.
     */
    private DateRangePickerDialog dateRangeDialog;

    @Override
    protected View createContentView(LayoutInflater layoutInflater) {
        binding = WorkspaceListBinding.inflate(layoutInflater);
        return binding.getRoot();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        adapter.setOnItemClickListener(this::onItemClick);
        // Adds the spacing only when the RecyclerView has no decoration yet, so the 10dp gap is
        // not stacked if this code runs again on the same list.
        if (getRecyclerView().getItemDecorationCount() == 0) {
            getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every row, including the first, gets a 10dp gap above it; the other sides
                    // stay at 0.
                    outRect.top = SizeUtils.dp2px(10.0F);
                }
            });
        }
        binding.searchDateLayout.setOnClickListener(this::showDateRangeDialog);
        binding.clearSearchButton.setOnClickListener(this::resetDateFilter);
        // Shows the spinner before the first load starts.
        getSwipeRefreshLayout().setRefreshing(true);
        refresh();
    }

    private void setDateEnd(String date) {
        // Goes into the arguments Bundle rather than a field, so getEndDate reads it from the same
        // place.
        ensureArguments().putString("date_end", date);
    }

    private void setDateStart(String date) {
        ensureArguments().putString("date_start", date);
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<ApprovalRecord, BaseViewHolder>> createAdapter() {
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
        // Returns "" when no range has been picked or after a reset, and the presenter sends that
        // value as time_start.
        return ensureArguments().getString("date_start", "");
    }

    @Override
    protected ApprovalPresenter createPresenter() {
        return new ApprovalPresenter(this);
    }

    @Override
    public String getEndDate() {
        return ensureArguments().getString("date_end", "");
    }

    /**
     * Stores roomId and the token under "vid"; nothing else in this class reads these two keys.
     */
    public static Fragment newInstance(int roomId, String token) {
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putString("vid", token);
        Fragment fragment = new ApprovalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showActionReasonDialog(ApprovalRecord data) {
        // The same prompt string is formatted twice, once with ":" and once with "", and the
        // dialog's two callbacks share one input.
        UserManageDialogs.showInputDialog(
                requireContext(),
                true,
                getString(R.string.please_input_action_reason, ":"),
                getString(R.string.please_input_action_reason, ""),
                ResUtils.getAppString(R.string.user_manage_action_agree),
                (dialog, input) -> approveRecord(data, dialog, input),
                ResUtils.getAppString(R.string.user_manage_action_reject),
                (dialog, input) -> rejectRecord(data, dialog, input)
        );
    }

    private void approveRecord(ApprovalRecord data, DialogInterface dialog, CharSequence input) {
        // Agree sends status 1 and the reject path sends 2, with the typed text as the comment,
        // which may be empty; the dialog closes at once without waiting for the server.
        presenter.submitApproval(data.getInstanceId(), 1, input.toString());
        KeyboardUtils.hideSoftInput(requireActivity());
        dialog.dismiss();
    }

    private void rejectRecord(ApprovalRecord data, DialogInterface dialog, CharSequence input) {
        presenter.submitApproval(data.getInstanceId(), 2, input.toString());
        KeyboardUtils.hideSoftInput(requireActivity());
        dialog.dismiss();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast relies on the adapter holding ApprovalRecord items, which createAdapter
        // ensures.
        showActionReasonDialog((ApprovalRecord) adapter.getItem(position));
    }

    private void showDateRangeDialog(View view) {
        if (this.dateRangeDialog == null) {
            DateRangePickerDialog dialog = new DateRangePickerDialog(2);
            dialog.setOnDateRangeSetListener(this::onDateRangeSet);
            this.dateRangeDialog = dialog;
        }
        this.dateRangeDialog.show(getChildFragmentManager(), "dateRangeDialog");
    }

    /**
     * Receives both formatted strings and millisecond values; only the strings are used.
     */
    private void onDateRangeSet(DateRangePickerDialog dialog, String start, String end, long startL, long endL) {
        dialog.dismiss();
        binding.startDate.setText(start);
        binding.endDate.setText(end);
        binding.clearSearchButton.setVisibility(View.VISIBLE);
        // Widens the day-only picks to whole days: start gets " 00:00:00" and end gets "
        // 23:59:59", so records from the end day are included.
        setDateStart(start + " 00:00:00");
        setDateEnd(end + " 23:59:59");
        // Reloads the list, and the presenter picks up the new bounds from the arguments.
        refresh();
    }

    private void resetDateFilter(View view) {
        binding.startDate.setText(ResUtils.getAppString(R.string.start_date));
        binding.endDate.setText(ResUtils.getAppString(R.string.end_date));
        // INVISIBLE rather than GONE keeps the button's space, so the date row does not shift.
        binding.clearSearchButton.setVisibility(View.INVISIBLE);
        // Empty strings clear the filter, and the getters then return "".
        setDateEnd("");
        setDateStart("");
        refresh();
    }
}
