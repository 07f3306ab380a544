package com.demo.android.ui.activitys;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.demo.android.App;
import com.demo.android.base.BaseBindingActivity;
import com.demo.android.beans.Notify;
import com.demo.android.databinding.ActivityAddNotifyBinding;
import com.demo.android.db.Database;
import com.demo.android.event.AddNotifyEvent;
import com.demo.android.service.NotifyService;
import com.demo.android.util.SomeUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * A new reminder: its text and the time picked in the time picker, stored as pending (status 1)
 * for the user; the reminder list and the reminder service hear of it.
 */
public class AddNotifyActivity extends BaseBindingActivity<ActivityAddNotifyBinding> {
    /** Epoch milliseconds of the picked time, 0 until one is picked. */
    private long time;

    @Override
    protected void initListener() {
        viewBinder.selectTime.setOnClickListener(v -> new TimePickerBuilder(this, (date, view) -> {
            time = date.getTime();
            viewBinder.selectTime.setText(SomeUtil.getTime(date));
        }).setType(new boolean[]{true, true, true, true, true, false}).build().show());

        viewBinder.add.setOnClickListener(v -> {
            if (time == 0) {
                toast("请选择时间");
                return;
            }
            Notify notify = new Notify();
            notify.userId = App.user.userId;
            notify.content = viewBinder.contentEdit.getText().toString();
            notify.time = time;
            notify.createTime = SomeUtil.getTime();
            notify.status = 1;
            Database.getDao().insertNotify(notify);
            EventBus.getDefault().post(new AddNotifyEvent());
            if (NotifyService.service != null) {
                NotifyService.service.notifyTask();
            }
            finish();
        });
    }

    @Override
    protected void initData() {

    }
}
