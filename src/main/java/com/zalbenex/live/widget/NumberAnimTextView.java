/*
 * Text view that cancels its animator when detached from the window, or when text is set while it
 * is running, so no animation keeps updating after either event.
 */
package com.zalbenex.live.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class NumberAnimTextView extends AppCompatTextView {

    private ValueAnimator animator;


    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // TextView's constructor also calls setText before this class's fields are set, and the
        // null check covers that call.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }
}
