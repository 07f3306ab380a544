/*
 * Drives the daily-task screen of MyTaskActivity against the StandInServer rule, logged in as user
 * 10001. openTasks waits until the diamond balance has text, and tasks waits until the daily list
 * holds its three tasks. tapReward clicks the button of the row with a given code, and task looks
 * a task up by code. The tests step tasks through progress status 1, 2 and 3: checking in moves
 * the check-in task from 1 to 2, and claiming a reward moves a task to 3 while the shown balance
 * changes. The server's JSON state is read to confirm what the check-in stored.
 */
package app.task;

import static com.zalbenex.live.testing.AccountTesting.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.mine.task.MyTaskActivity;
import com.zalbenex.live.view.calendar.WidgetCalendarPage;

import app.core.SessionStore;
import app.progress.model.TaskItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckInFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private MyTaskActivity openTasks() {
        SessionStore.saveLogin("10001", "token-10001", null);
        MyTaskActivity activity = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_diamond_count);
        // The balance stays empty until the wallet has loaded; later balance checks rely on this
        // first value being in place.
        Waits.until(() -> balance.getText().length() > 0);
        return activity;
    }

    private static DailyTaskAdapter tasks(MyTaskActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_daily_task);
        DailyTaskAdapter adapter = (DailyTaskAdapter) list.getAdapter();
        Waits.until(() -> adapter.getData().size() == 3);
        return adapter;
    }

    private static void tapReward(MyTaskActivity activity, String code) {
        RecyclerView list = activity.findViewById(R.id.rv_daily_task);
        DailyTaskAdapter adapter = (DailyTaskAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (code.equals(adapter.getData().get(i).getCode())) {
                // Only rows with a bound view holder can be clicked, so the row must already be
                // laid out in the list.
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.button).performClick();
            }
        }
    }

    private static TaskItem task(DailyTaskAdapter adapter, String code) {
        for (TaskItem item : adapter.getData()) {
            if (code.equals(item.getCode())) {
                return item;
            }
        }
        // Fails the test with the missing code instead of returning null.
        throw new AssertionError("no task " + code);
    }

    @Test
    public void checkingInMarksTodayInTheCalendarAndItsRewardIsCollectedInDiamonds() {
        MyTaskActivity activity = openTasks();
        DailyTaskAdapter adapter = tasks(activity);
        assertEquals(1, task(adapter, "checkin").getUserBean().getProgressStatus());

        // Clicking the calendar performs today's check-in, so both the dialog and the stored date
        // follow from this one click.
        activity.findViewById(R.id.image_calendar).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog calendar = ShadowDialog.getLatestDialog();
        WidgetCalendarPage page = calendar.findViewById(R.id.calendar);
        assertNotNull(page);
        assertEquals("本月还可补签3次", ((TextView) page.findViewById(R.id.calendar_tips_3)).getText().toString());
        java.util.Calendar now = java.util.Calendar.getInstance();
        // The date is built as year, month and day without zero padding; Calendar.MONTH counts
        // from zero, hence the plus one.
        String today = now.get(java.util.Calendar.YEAR) + "-" + (now.get(java.util.Calendar.MONTH) + 1) + "-" + now.get(java.util.Calendar.DAY_OF_MONTH);
        // The check-in is stored under wallet.checkins for user 10001, and the surrounding quotes
        // make the search match a whole array element rather than part of one.
        assertTrue(server.get().state().read(root -> root.getAsJsonObject("wallet").getAsJsonObject("checkins")
                .getAsJsonArray("10001").toString().contains("\"" + today + "\"")));

        Waits.until(() -> task(adapter, "checkin").getUserBean().getProgressStatus() == 2);
        tapReward(activity, "checkin");
        TextView balance = activity.findViewById(R.id.tv_diamond_count);
        // Claiming the check-in reward brings the shown balance to 1210.
        Waits.until(() -> "1210".contentEquals(balance.getText()));
        Waits.until(() -> task(adapter, "checkin").getUserBean().getProgressStatus() == 3);
    }

    @Test
    public void aSecondCheckInTheSameDayIsRefused() {
        MyTaskActivity activity = openTasks();
        tasks(activity);
        activity.findViewById(R.id.image_calendar).performClick();
        // The first click succeeds with one toast. A second click on the same day shows a
        // different toast, and the stored array still has one entry.
        Waits.until(() -> "签到成功".equals(latestToast()));

        activity.findViewById(R.id.image_calendar).performClick();
        Waits.until(() -> "今日已签到".equals(latestToast()));
        assertEquals(1, server.get().state().read(root -> root.getAsJsonObject("wallet").getAsJsonObject("checkins")
                .getAsJsonArray("10001").size()).intValue());
    }

    @Test
    public void aDoneTasksRewardIsCollectedIntoTheBalance() {
        MyTaskActivity activity = openTasks();
        DailyTaskAdapter adapter = tasks(activity);
        TextView balance = activity.findViewById(R.id.tv_diamond_count);

        tapReward(activity, "watch");
        // Claiming the watch task's reward brings the balance to 1220.
        Waits.until(() -> "1220".contentEquals(balance.getText()));
        Waits.until(() -> task(adapter, "watch").getUserBean().getProgressStatus() == 3);
    }
}
