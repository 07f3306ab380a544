/*
 * Shows today's water-drinking count for the current user, keyed by user id, month and day, and
 * lets the user add one drink at a time. initData makes sure a row exists for today, inserting one
 * with a count of zero on the first visit, so the add handler can always re-query, increment and
 * update that row. The record button opens the history list.
 */
package com.demo.android.ui.activitys;

import android.content.Intent;
import android.view.View;

import com.demo.android.App;
import com.demo.android.base.BaseBindingActivity;
import com.demo.android.beans.Drink;
import com.demo.android.databinding.ActivityDrinkBinding;
import com.demo.android.db.Database;
import com.demo.android.util.SomeUtil;

import java.util.Calendar;

public class DrinkActivity extends BaseBindingActivity<ActivityDrinkBinding> {
    @Override
    protected void initListener() {
        viewBinder.record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DrinkActivity.this, DrinkRecordActivity.class));
            }
        });
    }
    /**
     * Set once in initData and reused by every add click, so all increments go to the day that was
     * current when the screen loaded.
     */
    private int month,day;
    @Override
    protected void initData() {
        viewBinder.time.setText(SomeUtil.getTime());
        // Calendar.MONTH is zero-based, so January gives 0 + 1 = 1.
        month = Calendar.getInstance().get(Calendar.MONTH)+1;
        day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Drink drink = Database.getDao().queryDrink(App.user.userId,month,day);
        // No row yet for this user and date: show 0 and insert a fresh row that later clicks will
        // update.
        if(drink == null){
            viewBinder.count.setText("0");
            drink = new Drink();
            drink.day = day;
            drink.month = month;
            drink.userId = App.user.userId;
            drink.count = 0;
            drink.time = SomeUtil.getTime();
            Database.getDao().insertDrink(drink);
        }else{
            viewBinder.count.setText(""+drink.count);
        }
        viewBinder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored row again instead of reusing the local one, and relies on
                // initData having inserted it for the same month and day.
                Drink drink = Database.getDao().queryDrink(App.user.userId,month,day);
                drink.count++;
                viewBinder.count.setText(""+drink.count);
                Database.getDao().updateDrink(drink);
            }
        });
    }
}
