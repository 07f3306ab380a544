/*
 * Robolectric tests that drive the health screens (drink counter, drink records, heart-rate entry,
 * reminder service and reminder list) through their views, and check both what the screens show
 * and what the Database DAO stores. Helpers open an activity and drain the main looper, read texts
 * by id, click and drain, flatten RecyclerView rows into text, and fill in the date-time dialog.
 * Most tests call App.init first, because rows are written under App.user.userId. The reminder
 * test's NotifyService is destroyed after each test.
 */
package com.demo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.android.beans.Drink;
import com.demo.android.beans.Notify;
import com.demo.android.db.Database;
import com.demo.android.service.NotifyService;
import com.demo.android.ui.activitys.AddNotifyActivity;
import com.demo.android.ui.activitys.DrinkActivity;
import com.demo.android.ui.activitys.DrinkRecordActivity;
import com.demo.android.ui.activitys.HealthRecordActivity;
import com.demo.android.ui.activitys.HeartRateActivity;
import com.demo.android.ui.activitys.NotifyActivity;
import com.demo.android.ui.activitys.NotifyListActivity;
import com.demo.android.util.SomeUtil;
import com.zalbenex.live.testing.DataScreens;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<NotifyService> service;

    /**
     * Runs after every test; service is null unless a test created it.
     */
    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * setup runs the activity through its full lifecycle to visible; idling the main looper then
     * lets posted work, such as list loads, finish before any assertion.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Launches with an explicit intent that names the screen itself.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the list's rows, each row's texts joined by " | ". */
    private static String rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                // Each row after the first starts on a new line, and later texts in a row are
                // joined with " | ". For example, rows ("a","b") and ("c") give "a | b\nc". Every
                // child of a row is cast to TextView.
                out.append(j == 0 ? (i == 0 ? "" : "\n") : " | ").append(((TextView) row.getChildAt(j)).getText());
            }
        }
        return out.toString();
    }

    /** Picks 2030-03-05 07:30 in the time picker that the screen's selectTime opens. */
    @SuppressWarnings("deprecation")
    private static void pickTime(Activity activity) {
        click(activity, R.id.selectTime);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        DatePicker date = DataScreens.views(picker, DatePicker.class).get(0);
        TimePicker time = DataScreens.views(picker, TimePicker.class).get(0);
        date.updateDate(2030, Calendar.MARCH, 5);
        // These are the deprecated setters that the SuppressWarnings covers.
        time.setCurrentHour(7);
        time.setCurrentMinute(30);
        // The confirm button is taken to be the last child of the date picker's parent, so this
        // depends on the dialog's layout order.
        ViewGroup fields = (ViewGroup) date.getParent();
        fields.getChildAt(fields.getChildCount() - 1).performClick(); // the confirm button
    }

    /**
     * Inserts a reminder for the current App.user. The tests use status 1 for pending, 2 for done
     * and 4 for cancelled, matching the labels on the list screen.
     */
    private static Notify reminder(String content, long time, int status) {
        Notify notify = new Notify();
        notify.userId = App.user.userId;
        notify.content = content;
        notify.time = time;
        notify.status = status;
        Database.getDao().insertNotify(notify);
        return notify;
    }

    @Test
    public void aDrinkAddedTwiceOnOneDayCountsTwoInOneRow() {
        App.init(app);
        // Seeds a row of count 7 dated one year back. If the screen matched on month and day
        // alone, it would show 7 instead of 0.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        Drink old = new Drink();
        old.userId = App.user.userId;
        old.time = SomeUtil.getTime(lastYear.getTime());
        old.month = lastYear.get(Calendar.MONTH) + 1;
        old.day = lastYear.get(Calendar.DAY_OF_MONTH);
        old.count = 7;
        Database.getDao().insertDrink(old);

        DrinkActivity drink = open(DrinkActivity.class);
        assertEquals("0", text(drink, R.id.count));
        click(drink, R.id.add);
        click(drink, R.id.add);
        assertEquals("2", text(drink, R.id.count));

        assertEquals("2", text(open(DrinkActivity.class), R.id.count)); // the day's row is found again, not made anew
        List<Drink> days = Database.getDao().queryDrink(App.user.userId);
        assertEquals(2, days.size()); // last year's row of the same date stays apart
        // Today's row, with count 2, is expected at index 1, after last year's row.
        assertEquals(2, days.get(1).count);

        // drink is the first instance, which can still be clicked after the second one was opened.
        click(drink, R.id.record);
        assertEquals(DrinkRecordActivity.class.getName(), shadowOf(drink).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drinkRecordsShowOneRowADayOfTheUser() {
        App.init(app);
        for (int day = 1; day <= 2; day++) {
            Drink drink = new Drink();
            drink.userId = App.user.userId;
            // Builds "2024-03-01 08:00" and "2024-03-02 08:00", with counts 5 and 6.
            drink.time = "2024-03-0" + day + " 08:00";
            drink.month = 3;
            drink.day = day;
            drink.count = day + 4;
            Database.getDao().insertDrink(drink);
        }
        Drink other = new Drink();
        // A row under another user id must not appear in the list.
        other.userId = App.user.userId + 1;
        Database.getDao().insertDrink(other);

        assertEquals("2024-03-01 08:00 | 已喝水5次\n2024-03-02 08:00 | 已喝水6次", rows(open(DrinkRecordActivity.class)));
    }

    @Test
    public void aHeartRateIsSavedAtThePickedTimeEvenWithAnEmptyField() {
        HeartRateActivity heart = open(HeartRateActivity.class);
        pickTime(heart);
        assertEquals("2030-03-05 07:30", text(heart, R.id.selectTime));
        click(heart, R.id.add); // the field is left empty: the code stores the text as given
        assertEquals("心率数据插入成功", ShadowToast.getTextOfLatestToast());

        Intent next = shadowOf(heart).getNextStartedActivity();
        // The saved reading leads to the record screen with type 1, and that same intent is used
        // to open it.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("2030-03-05 07:30 | 心率：", rows(open(HealthRecordActivity.class, next)));
    }

    @Test
    public void aDueReminderAnsweredDoneIsStoredAsDoneAndTheNextOneFollows() {
        App.init(app);
        long now = ShadowSystem.currentTimeMillis(); // the app's clock
        Notify first = reminder("吃药", now + 60_000, 1);
        Notify second = reminder("喝水", now + 120_000, 1);
        reminder("散步", now + 30_000, 4); // cancelled: never reminded
        // Only create is run on the service; it is expected to schedule the pending reminders on
        // the main looper by itself.
        service = Robolectric.buildService(NotifyService.class).create();

        // 61 s passes the first reminder's due time (60 s) but not the second's (120 s); the
        // cancelled one at 30 s must start no activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Intent due = shadowOf(app).getNextStartedActivity();
        assertEquals(first.id, ((Notify) due.getSerializableExtra("notify")).id);
        NotifyActivity answer = open(NotifyActivity.class, due);
        assertEquals("提醒内容：吃药", text(answer, R.id.content));
        click(answer, R.id.sure);
        assertTrue(answer.isFinishing());
        // The answered reminder is expected at index 1 of the user's list, and status 2 marks it
        // done.
        assertEquals(2, Database.getDao().queryNotify(App.user.userId).get(1).status);

        // Another 60 s brings the clock to 121 s, past the second reminder at 120 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(second.id, ((Notify) shadowOf(app).getNextStartedActivity().getSerializableExtra("notify")).id);
    }

    @Test
    public void remindersListWithStatusTakeNewOnesAndCancelAPendingOne() {
        App.init(app);
        // A done reminder at time 1000 ms, so the one existing row ends with the done label.
        reminder("吃药", 1_000, 2);
        NotifyListActivity list = open(NotifyListActivity.class);
        // rows(list) is also the failure message, so a failing check shows the whole list.
        assertTrue(rows(list), rows(list).endsWith("提醒状态：已完成"));

        click(list, R.id.add);
        AddNotifyActivity add = open(AddNotifyActivity.class, shadowOf(list).getNextStartedActivity());
        click(add, R.id.add); // no time picked yet
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.contentEdit)).setText("喝水");
        pickTime(add);
        click(add, R.id.add);
        assertTrue(add.isFinishing());
        // Idling runs the list's pending work before its rows are read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(list), rows(list).endsWith("提醒内容：喝水 | 提醒时间：2030-03-05 07:30 | 提醒状态：待完成"));

        ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(1).performClick();
        // Tapping the second row, the new reminder, opens an options dialog whose item 0 is the
        // cancel action.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(0); // 取消
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(list).endsWith("提醒状态：已取消"));
        // Status 4 is stored for the cancelled row at index 1.
        assertEquals(4, Database.getDao().queryNotify(App.user.userId).get(1).status);
    }
}
