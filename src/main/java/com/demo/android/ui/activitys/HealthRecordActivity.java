/*
 * Lists the signed-in user's heart-rate records: initData reads them from the database, adds them
 * to the list the adapter was built on, then attaches the adapter, which shows each record's time
 * and value. App.user must already be set by App.init.
 */
package com.demo.android.ui.activitys;

import com.demo.android.App;
import com.demo.android.R;
import com.demo.android.adapters.CommonAdapter;
import com.demo.android.adapters.ViewHolder;
import com.demo.android.base.BaseBindingActivity;
import com.demo.android.beans.HeartRate;
import com.demo.android.databinding.ActivityHealthRecordBinding;
import com.demo.android.db.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's health records of one type. HeartRateActivity opens it with type 1, heart rates, the
 * only record type that has a screen here.
 */
public class HealthRecordActivity extends BaseBindingActivity<ActivityHealthRecordBinding> {
    private List<HeartRate> heartRates = new ArrayList<>();
    private CommonAdapter<HeartRate> adapter = new CommonAdapter<HeartRate>(R.layout.item_health_record, heartRates) {
        @Override
        public void bind(ViewHolder holder, HeartRate heartRate, int position) {
            holder.setText(R.id.time, heartRate.time);
            // The value is shown after a fixed heart-rate label, not on its own.
            holder.setText(R.id.value, "心率：" + heartRate.value);
        }
    };

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        viewBinder.titleView.setText("心率记录");
        // Reads only the records of App.user's userId; App.user is null until App.init has run, so
        // this line needs it first.
        heartRates.addAll(Database.getDao().queryHeartRate(App.user.userId));
        viewBinder.recycler.setAdapter(adapter);
    }
}
