/*
 * Lists every drink record stored for the current user, one row each with its time and count. The
 * adapter wraps the drinks list, which initData fills from the database before attaching the
 * adapter to the recycler view.
 */
package com.demo.android.ui.activitys;

import com.demo.android.App;
import com.demo.android.R;
import com.demo.android.adapters.CommonAdapter;
import com.demo.android.adapters.ViewHolder;
import com.demo.android.base.BaseBindingActivity;
import com.demo.android.beans.Drink;
import com.demo.android.databinding.ActivitySportRecordctivityBinding;
import com.demo.android.db.Database;

import java.util.ArrayList;
import java.util.List;

public class DrinkRecordActivity extends BaseBindingActivity<ActivitySportRecordctivityBinding> {
    /**
     * The adapter holds this same list instance, so rows must be added into it rather than
     * replacing the field.
     */
    private List<Drink> drinks = new ArrayList<>();
    private CommonAdapter<Drink> adapter = new CommonAdapter<Drink>(R.layout.item_drink,drinks){
        @Override
        public void bind(ViewHolder holder, Drink drink, int position) {
            holder.setText(R.id.time,drink.time);
            // The row shows the count as "drank water N times".
            holder.setText(R.id.count,"已喝水"+drink.count+"次");
        }
    };
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        drinks.addAll(Database.getDao().queryDrink(App.user.userId));
        viewBinder.recycler.setAdapter(adapter);
    }
}
