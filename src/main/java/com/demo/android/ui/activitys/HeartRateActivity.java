/*
 * Records a heart-rate reading for the current user at a chosen time. initData preselects the
 * current time, and picking a date in the time picker overwrites the shared time field and the
 * button label. The add button stores the edit text's value with that time, opens
 * HealthRecordActivity with type 1 and shows a success toast. The record button opens the same
 * screen with the same extra.
 */
package com.demo.android.ui.activitys;

import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.demo.android.App;
import com.demo.android.base.BaseBindingActivity;
import com.demo.android.beans.HeartRate;
import com.demo.android.databinding.ActivityHeartRateBinding;
import com.demo.android.db.Database;
import com.demo.android.util.SomeUtil;

import java.util.Date;

public class HeartRateActivity extends BaseBindingActivity<ActivityHeartRateBinding> {

    /**
     * Formatted timestamp shared by the picker callback and the add handler; initData sets it
     * before any click can read it.
     */
    private String time;

    @Override
    protected void initListener() {
        viewBinder.selectTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The setType flags choose which picker columns show, in the library's order of
                // year, month, day, hour, minute and second, so seconds are hidden.
                new TimePickerBuilder(HeartRateActivity.this, new OnTimeSelectListener() {//时间选择后回调
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        time = SomeUtil.getTime(date);
                        viewBinder.selectTime.setText(time);
                    }
                }).setType(new boolean[]{true,true,true,true,true,false}).build().show();
            }
        });

        viewBinder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty time blocks the insert and asks the user to choose a time.
                if(time.isEmpty()){
                    toast("请选择时间");
                }else{
                    String sport = viewBinder.heartEdit.getText().toString();
                    HeartRate heartRate = new HeartRate();
                    // The edit text is stored as a string exactly as typed, so an empty field
                    // gives an empty value.
                    heartRate.value = sport;
                    heartRate.userId = App.user.userId;
                    heartRate.time = time;
                    Database.getDao().insertHeartRate(heartRate);
                    // Passes type 1, the same extra the record button sends.
                    startActivity(new Intent(HeartRateActivity.this,HealthRecordActivity.class).putExtra("type",1));
                    toast("心率数据插入成功");
                }
            }
        });

        viewBinder.record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HeartRateActivity.this,HealthRecordActivity.class).putExtra("type",1));
            }
        });
    }

    @Override
    protected void initData() {
        time = SomeUtil.getTime(new Date());
        viewBinder.selectTime.setText(time);
    }
}
