/*
 * Shows the paged vote history list under a header where the user picks a date range on a calendar
 * to filter it. onFirstResume inflates the header into the view stub, wires the calendar listeners
 * and makes the first refresh. Calendar picks land in startDate/endDate and their millisecond
 * values, but nothing is filtered until the confirm button copies them into the two date text
 * views. VoteHistoryPresenter then reads those texts through getStartDateParam and getEndDateParam
 * whenever it loads a page.
 */
package app.vote;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;
import com.zalbenex.live.util.AppLog;
import com.smallnine.live.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.liveactivity.VoteRecordAdapter;
import app.mvp.AdapterFactory;
import app.mvp.BindingGenericListFragment;
import app.vote.model.VoteDetail;

public class VoteHistoryFragment extends BindingGenericListFragment<VoteDetail, VoteHistoryView, VoteHistoryPresenter> implements VoteHistoryView, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener {

    private TextView monthLabel;
    private CalendarView calendarView;
    private View dateRangeLayout;
    private TextView startDateText;
    private TextView endDateText;
    private Button confirmButton;
    /**
     * Pending picks from the calendar, formatted as yyyy-MM-dd; they only affect the query after
     * confirmDateRange copies them into the text views.
     */
    private String startDate;
    private String endDate;
    /**
     * Millisecond values of the pending picks, used only to compare end against start; endMillis
     * is reset to 0 whenever a new start day is picked.
     */
    private long startMillis;
    private long endMillis;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private final String endOfDaySuffix = " 23:59:59";
    private final String startOfDaySuffix = " 00:00:00";

    public static VoteHistoryFragment newInstance() {
        Bundle args = new Bundle();
        VoteHistoryFragment fragment = new VoteHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the confirmed label, not the pending pick, and appends midnight, so a yyyy-MM-dd label
     * becomes yyyy-MM-dd 00:00:00. An empty label yields "", and the presenter then leaves out the
     * start filter.
     */
    @Override
    public String getStartDateParam() {
        if (TextUtils.isEmpty(startDateText.getText())) {
            return "";
        }
        return startDateText.getText().toString() + startOfDaySuffix;
    }

    /**
     * Same as the start parameter but with 23:59:59 appended, so the whole end day is included.
     */
    @Override
    public String getEndDateParam() {
        if (TextUtils.isEmpty(endDateText.getText())) {
            return "";
        }
        return endDateText.getText().toString() + endOfDaySuffix;
    }

    private void setupCalendar() {
        calendarView.setOnCalendarRangeSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        // Days before the start of 2000 or after today fall outside the range and cannot be
        // selected.
        calendarView.setRange(2000, 1, 1, calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
        // Posted so the scroll runs after the calendar has been laid out.
        calendarView.post(this::scrollToCurrentMonth);
    }

    private void styleVoteText(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.live_activity_vote_rate_progress_color2, requireActivity().getTheme()));
        textView.setTextAppearance(R.style.TextAppearance_Xiao9_LabelMedium);
    }

    /**
     * Hides the picker when it is open; when opening, it resets the month label to the current
     * year and month and scrolls back to the current month.
     */
    private void toggleCalendar(View view) {
        if (dateRangeLayout.getVisibility() == View.VISIBLE) {
            dateRangeLayout.setVisibility(View.GONE);
        } else {
            monthLabel.setText(String.format(Locale.getDefault(), "%d年%d月", calendarView.getCurYear(), calendarView.getCurMonth()));
            dateRangeLayout.setVisibility(View.VISIBLE);
            calendarView.scrollToCurrent();
        }
    }

    private void confirmDateRange(View view) {
        dateRangeLayout.setVisibility(View.GONE);
        // Covers an end earlier than the start and the case where only a start was picked, since
        // endMillis is then 0; both collapse to a single-day range on the start day.
        if (endMillis < startMillis) {
            endMillis = startMillis;
            endDate = startDate;
        }
        startDateText.setText(startDate);
        endDateText.setText(endDate);
        // Reloads the list with the new labels before the calendar highlight is cleared; the
        // pending fields keep their values.
        refresh();
        calendarView.clearSelectRange();
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<VoteDetail, BaseViewHolder>> createAdapter() {
        return VoteRecordAdapter::new;
    }

    @Override
    protected VoteHistoryPresenter createPresenter() {
        return new VoteHistoryPresenter(this);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();

        // Margins are zeroed on both the refresh layout and the header stub so both span the full
        // width.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getSwipeRefreshLayout().getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.topMargin = 0;

        layoutParams = (ViewGroup.MarginLayoutParams) binding.viewStub.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.topMargin = 0;
        binding.viewStub.setLayoutResource(R.layout.layout_vote_record_head);
        // The header views exist only after this inflate, so every lookup and listener setup below
        // must follow it.
        View head = binding.viewStub.inflate();
        dateRangeLayout = head.findViewById(R.id.layoutSearchDateContent);
        monthLabel = head.findViewById(R.id.tv_month_day);

        calendarView = head.findViewById(R.id.calendarView);
        startDateText = head.findViewById(R.id.startDate);
        endDateText = head.findViewById(R.id.endDate);
        confirmButton = head.findViewById(R.id.confirmDate);
        head.findViewById(R.id.searchDate).setOnClickListener(this::toggleCalendar);
        confirmButton.setOnClickListener(this::confirmDateRange);
        // Needs calendarView assigned above and must run before any month change, since
        // onMonthChange writes to monthLabel.
        setupCalendar();
        View backButton = head.findViewById(R.id.backPress);
        backButton.setOnClickListener(this::onBackClick);

        styleVoteText(head.findViewById(R.id.voteTime));
        styleVoteText(head.findViewById(R.id.voteTitle));
        styleVoteText(head.findViewById(R.id.voteResult));
        styleVoteText(head.findViewById(R.id.XcAccount));
        styleVoteText(head.findViewById(R.id.awardResult));

        // The first load runs after the header exists, because getStartDateParam and
        // getEndDateParam read its text views.
        refresh();
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
        AppLog.debug("VoteHistoryFragment", "onCalendarSelectOutOfRange");
    }

    // The flag tells whether the picked day ends the range
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isClick) {
        if (isClick) {
            endMillis = calendar.getTimeInMillis();
            endDate = dateFormat.format(calendar.getTimeInMillis());
        } else {
            // A new start day clears the pending end, so confirming now gives a single-day range
            // unless an end is picked too.
            startMillis = calendar.getTimeInMillis();
            startDate = dateFormat.format(calendar.getTimeInMillis());
            endMillis = 0;
            endDate = null;
        }
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isEnd) {
        AppLog.debug("VoteHistoryFragment", "onCalendarInterceptClick");
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isEnd) {
        AppLog.debug("VoteHistoryFragment", "onSelectOutOfRange");
    }

    @Override
    public void onMonthChange(int year, int month) {
        AppLog.debug("VoteHistoryFragment", "onMonthChange");
        // Keeps the header label in step with the month the user scrolls to.
        monthLabel.setText(String.format(Locale.getDefault(), "%d年%d月", year, month));
    }

    private void scrollToCurrentMonth() {
        calendarView.scrollToCurrent();
    }

    private void onBackClick(View view) {
        requireActivity().finish();
    }

}
