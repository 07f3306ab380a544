// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a dialog with
// Android's date and time pickers (as the type asks) and a confirm button that hands the chosen
// moment to the listener. Seconds are not offered; they are 0.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        DatePicker date = new DatePicker(context);
        TimePicker time = new TimePicker(context);
        time.setIs24HourView(true);
        if (type[0] || type[1] || type[2]) {
            root.addView(date);
        }
        if (type[3] || type[4]) {
            root.addView(time);
        }
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        root.addView(ok);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        ok.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.set(date.getYear(), date.getMonth(), date.getDayOfMonth(),
                    type[3] ? time.getCurrentHour() : 0, type[4] ? time.getCurrentMinute() : 0, 0);
            c.set(Calendar.MILLISECOND, 0);
            dialog.dismiss();
            listener.onTimeSelect(c.getTime(), v);
        });
    }

    public void show() {
        dialog.show();
    }
}
