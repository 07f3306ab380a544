/*
 * Lists the current user's reminders with their content, time and status, and lets the user cancel
 * a pending one. initData registers with EventBus and fills the shared list before attaching the
 * adapter. An AddNotifyEvent reloads the whole list from the database. Tapping a pending row
 * (status 1) opens a dialog whose first item sets status 4, refreshes that row, saves it and calls
 * notifyTask on the NotifyService instance if present.
 */
package com.demo.android.ui.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.demo.android.App;
import com.demo.android.R;
import com.demo.android.adapters.CommonAdapter;
import com.demo.android.adapters.ViewHolder;
import com.demo.android.base.BaseBindingActivity;
import com.demo.android.beans.Notify;
import com.demo.android.databinding.ActivityNotifyListBinding;
import com.demo.android.db.Database;
import com.demo.android.event.AddNotifyEvent;
import com.demo.android.service.NotifyService;
import com.demo.android.util.SomeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotifyListActivity extends BaseBindingActivity<ActivityNotifyListBinding> {
    /**
     * Holds Notify objects despite its name; the adapter wraps this instance, so refreshes clear
     * and refill it in place.
     */
    private List<Notify> date = new ArrayList<>();

    @Override
    protected void initListener() {
        viewBinder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NotifyListActivity.this,AddNotifyActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        // Registering here lets onAddEvent receive AddNotifyEvent posts while the screen exists.
        EventBus.getDefault().register(this);
        date.addAll(Database.getDao().queryNotify(App.user.userId));
        viewBinder.recycler.setAdapter(adapter);
    }

    /**
     * Field initializers run during construction, before initData, so the adapter is already built
     * when initData attaches it.
     */
    private CommonAdapter<Notify> adapter = new CommonAdapter<Notify>(R.layout.item_notify,date){
        @Override
        public void bind(ViewHolder holder, Notify notify, int position) {
            holder.setText(R.id.notifyContent,"提醒内容："+notify.content);
            holder.setText(R.id.notifyTime,"提醒时间："+SomeUtil.getTime(new Date(notify.time)));
            // Status codes are 1 pending, 2 completed, 3 not completed and 4 cancelled; any other
            // value sets no status text.
            switch (notify.status){
                case 1:
                    holder.setText(R.id.notifyStatus,"提醒状态：待完成");
                    break;
                case 2:
                    holder.setText(R.id.notifyStatus,"提醒状态：已完成");
                    break;
                case 3:
                    holder.setText(R.id.notifyStatus,"提醒状态：未完成");
                    break;
                case 4:
                    holder.setText(R.id.notifyStatus,"提醒状态：已取消");
                    break;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only pending reminders can be cancelled; taps on any other status do
                    // nothing.
                    if(notify.status != 1){
                        return;
                    }
                    // The items are "cancel" and "back", so index 0 is the cancel choice.
                    new AlertDialog.Builder(NotifyListActivity.this).setItems(new CharSequence[]{"取消","返回"},new DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // only the first item cancels the reminder
                            if(which != 0){
                                return;
                            }
                            // position is the one captured when the row was bound, so that row is
                            // redrawn with the new status before the database write.
                            notify.status = 4;
                            adapter.notifyItemChanged(position);
                            Database.getDao().updateNotify(notify);
                            if(NotifyService.service!=null){
                                NotifyService.service.notifyTask();
                            }

                        }
                    }).show();
                }
            });
        }
    };

    @Subscribe
    public void onAddEvent(AddNotifyEvent event){
        // Clearing first keeps reminders that are already listed from appearing twice after the
        // reload.
        date.clear();
        date.addAll(Database.getDao().queryNotify(App.user.userId));
        adapter.notifyDataSetChanged();
    }
}
