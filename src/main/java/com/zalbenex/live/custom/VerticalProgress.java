package com.zalbenex.live.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar of the competition statistics pages (goals and corners by period), placed by their
 * layouts; the pages set no value on it.
 */
public class VerticalProgress extends View {

    public VerticalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
