/*
 * Alerts the user to a reminder passed in the intent as a serialized Notify under "notify". It
 * vibrates for five seconds, shows the content and time, and lets the user mark the reminder done
 * (status 2) or not done (status 3). Either choice writes the status back to the database, calls
 * notifyTask on the static NotifyService instance if there is one, and closes the screen.
 */
package com.demo.android.ui.activitys;

import android.app.Service;
import android.os.Vibrator;
import android.view.View;

import com.demo.android.base.BaseBindingActivity;
import com.demo.android.beans.Notify;
import com.demo.android.databinding.ActivityNotifyBinding;
import com.demo.android.db.Database;
import com.demo.android.service.NotifyService;
import com.demo.android.util.SomeUtil;

import java.util.Date;

public class NotifyActivity extends BaseBindingActivity<ActivityNotifyBinding> {
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // The argument is in milliseconds, so 5000 vibrates for five seconds.
        vibrator.vibrate(5000);
        Notify vo = (Notify) getIntent().getSerializableExtra("notify");
        viewBinder.content.setText("提醒内容："+vo.content);
        // vo.time is used as epoch milliseconds for the Date.
        viewBinder.time.setText("提醒时间："+SomeUtil.getTime(new Date(vo.time)));
        viewBinder.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vo.status = 2;//完成
                Database.getDao().updateNotify(vo);
                // The static service reference can be null, in which case only the database is
                // updated.
                if(NotifyService.service!=null){
                    NotifyService.service.notifyTask();
                }
                finish();
            }
        });

        viewBinder.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 3 is the same value the list screen shows as "not completed".
                vo.status = 3;//未完成
                Database.getDao().updateNotify(vo);
                if(NotifyService.service!=null){
                    NotifyService.service.notifyTask();
                }

                finish();
            }
        });
    }
}
