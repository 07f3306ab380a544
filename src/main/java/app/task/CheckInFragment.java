/*
 * Daily check-in and task screen. It lists tasks, shows the user's balance and opens a calendar
 * dialog for check-ins, while CheckInPresenter makes the requests and answers through CheckInView.
 * The calendar image checks in for today and, via the true flag, chains loadCheckInDates,
 * setCheckInDates, loadMonthTitle and showCalendar. That chain opens the dialog with the marked
 * dates and the current balance. Picking a date sends a check-in for that date. A task reward can
 * only be claimed while logged in and with progress status 2.
 */
package app.task;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.view.calendar.WidgetCalendarPage;
import com.smallnine.live.R;

import app.base2.PresenterFragment;
import app.binding.NoviceTaskBinding;
import app.core.SessionStore;
import app.progress.model.ProgressRecord;
import app.progress.model.TaskItem;

import java.util.ArrayList;
import java.util.List;

public class CheckInFragment extends PresenterFragment<CheckInPresenter> implements CheckInView {
    private NoviceTaskBinding binding;
    private DailyTaskAdapter adapter;
    /**
     * Balance text shown on screen and handed to the calendar dialog. It stays "0" until loaded
     * and is reset to "0" when logged out.
     */
    private String balance = "0";
    /**
     * One reused list: setCheckInDates clears and refills it, and showCalendarDialog reads it.
     */
    private final ArrayList<Calendar> schemeDates = new ArrayList<>();

    public static CheckInFragment newInstance() {
        CheckInFragment fragment = new CheckInFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = NoviceTaskBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();

        binding.backPress.setOnClickListener(this::onBackClick);
        binding.imageCalendar.setOnClickListener(this::onCheckInClick);
        // The adapter is created here, so setTasks relies on onFirstResume having already run.
        adapter = new DailyTaskAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        binding.dailyTaskList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dailyTaskList.setAdapter(adapter);

        presenter.loadTasks();

        // Loads the balance with loadFromServer false on first show. Successful check-ins and
        // rewards reload it with true.
        refreshBalance(false);
    }

    private void onBackClick(View ignore) {
        requireActivity().finish();
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if (view.getId() == R.id.button) {
            // The reward claim goes through AppManager.checkLogin, with onRewardClick as the
            // follow-up action.
            AppManager.checkLogin(requireActivity(), () -> onRewardClick(quickAdapter, position));
        }
    }

    private void onRewardClick(BaseQuickAdapter quickAdapter, int position) {
        TaskItem item = (TaskItem) quickAdapter.getData().get(position);
        // Status 2 is the same condition DailyTaskAdapter uses to draw the button as active, so
        // only active buttons send exchangeReward.
        if (item.getUserBean() != null && 2 == item.getUserBean().getProgressStatus()) {
            presenter.exchangeReward(item.getCode());
        }
    }

    private void reloadTasks(String taskCode) {
        // Reloads the whole task list whatever code is passed.
        presenter.loadTasks();
    }

    private void onCheckInClick(View ignore) {
        if (SessionStore.isNotLoggedIn()) {
            LoginActivity.start(requireActivity());
            return;
        }
        // Empty date with the flag set: on success onCheckInResult refreshes the balance and
        // tasks, and loadCheckInDates runs on success or failure.
        presenter.checkIn("", true);
    }

    @Override
    protected CheckInPresenter createPresenter() {
        return new CheckInPresenter(this);
    }

    @Override
    public void showCalendar(String month) {
        showCalendarDialog(month);
    }

    private void showCalendarDialog(String month) {
        // The dialog can be closed with back or by touching outside it, and in that case no
        // check-in is sent.
        Dialog dialog = new Dialog(requireActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_calendar);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        WidgetCalendarPage calendar = dialog.findViewById(R.id.calendar);
        calendar.setupCalendar(schemeDates, month, balance);
        calendar.setConfirmCallback(b -> onDateSelected(dialog, b));
        dialog.show();
    }

    private void onDateSelected(Dialog dialog, Calendar date) throws Exception {
        dialog.dismiss();
        // Parts are joined without zero padding. Example: year 2024, month 5, day 3 gives
        // "2024-5-3". The false flag means the marked dates are not reloaded afterwards.
        String sDate = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
        presenter.checkIn(sDate, false);
    }

    @Override
    public void setTasks(List<TaskItem> dailyTaskItems) {
        adapter.setList(dailyTaskItems);
    }

    @Override
    public void setCheckInDates(List<ProgressRecord> list) {
        // Cleared first, so a null list leaves the calendar with no marked dates.
        schemeDates.clear();
        if (list != null) {
            for (ProgressRecord record : list) {
                try {
                    // Expects year-month-day text. Example: "2024-05-03" gives 2024, 5, 3. Any
                    // entry with a part that is not an integer is dropped by the catch below.
                    String[] ary = record.getDate().split("-");
                    Calendar b = new Calendar();
                    b.setYear(Integer.parseInt(ary[0]));
                    b.setMonth(Integer.parseInt(ary[1]));
                    b.setDay(Integer.parseInt(ary[2]));
                    b.setSchemeColor(Color.parseColor("#EC6A50"));
                    schemeDates.add(b);
                } catch (NumberFormatException ignore) {

                }
            }
        }

        // The month title is requested only after the dates are rebuilt, so the dialog opened from
        // showCalendar sees the fresh list.
        presenter.loadMonthTitle();
    }

    @Override
    public void onCheckInSuccess(String taskCode) {
        refreshBalance(true);
        reloadTasks(taskCode);
    }

    @Override
    public void onCheckInResult(boolean result, String checkInType, boolean firstCheckInToday) {
        // checkInType carries the date sent to checkIn, and firstCheckInToday carries its flag.
        // Example: a calendar-dialog success ("2024-5-3", false) only refreshes the balance.
        if (result) {
            refreshBalance(true);
        }
        if (result && TextUtils.isEmpty(checkInType)) {
            reloadTasks("checkin");
        }
        // This runs even when result is false, because it depends only on the flag.
        if (firstCheckInToday) {
            presenter.loadCheckInDates();
        }
    }

    public void refreshBalance(boolean loadFromServer) {
        // When logged out, no request is made and the balance shows "0".
        if (SessionStore.isNotLoggedIn()) {
            balance = "0";
            binding.diamondCount.setText("0");
            return;
        }

        presenter.loadUserInfo(loadFromServer);
    }

    @Override
    public void setBalance(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Trims only when a dot appears after the first character. Example: "12.500" becomes
            // "12.5", and "12.000" becomes "12." and then "12". Text without a dot, such as "100",
            // is left as is, and null or empty text is stored unchanged.
            if (s.indexOf(".") > 0) {
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        }
        balance = s;
        binding.diamondCount.setText(s);
    }
}
