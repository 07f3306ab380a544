package com.zalbenex.live.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * One row of a settings screen: a name on the left and, on the right, either the current choice
 * (a row that opens a picker) or a switch. The layout gives the name as android:text and makes a
 * switch row with android:checkable="true".
 */
public class LineControllerView extends LinearLayout {
    private final TextView nameView;
    private final TextView contentView;
    private final SwitchCompat switchView;

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.checkable});
        CharSequence name = a.getText(0);
        boolean isSwitch = a.getBoolean(1, false);
        a.recycle();

        nameView = new TextView(context);
        nameView.setText(name);
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        contentView = new TextView(context);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchView = new SwitchCompat(context);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentView.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
        switchView.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
    }

    public void setName(CharSequence name) {
        nameView.setText(name);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }
}
