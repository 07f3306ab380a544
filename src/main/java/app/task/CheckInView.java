/*
 * Callbacks CheckInPresenter makes into the check-in screen. In onCheckInResult, checkInType is
 * the date sent to checkIn and firstCheckInToday is its needCalendar flag.
 */
package app.task;

import app.base2.ActivityCallback;
import app.progress.model.ProgressRecord;
import app.progress.model.TaskItem;

import java.util.List;

public interface CheckInView extends ActivityCallback {
    void showCalendar(String month);

    void setTasks(List<TaskItem> dailyTaskItems);

    void setCheckInDates(List<ProgressRecord> list);

    void onCheckInSuccess(String taskCode);

    void onCheckInResult(boolean result, String checkInType, boolean firstCheckInToday);

    void setBalance(String s);
}
