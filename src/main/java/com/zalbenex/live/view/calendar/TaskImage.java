package com.zalbenex.live.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that sets its own RelativeLayout params in every constructor.
 */
public class TaskImage extends AppCompatImageView {

    public TaskImage(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        // The size is 104 raw pixels, not dp, so on-screen size varies with density. The
        // ALIGN_PARENT_END rule only applies inside a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(104, 104);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        setLayoutParams(params);
    }

    public TaskImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public TaskImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }
}
