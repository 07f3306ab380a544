/*
 * Fades the view's alpha back and forth between 1 and 0.3, without end, while the view is both
 * visible and attached to a window. setVisibility and onAttachedToWindow start one shared
 * animator, and hiding or detaching cancels it; startBreathing builds it on first use and only
 * restarts it when it is not already running.
 */
package com.zalbenex.live.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot that slowly fades in and out while it is shown, to draw the eye to a tab with news.
 */
public class BreatheView extends View {

    private ObjectAnimator breathing;

    public BreatheView(Context context) {
        super(context);
    }

    public BreatheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Becoming visible while detached does not start the fade yet; onAttachedToWindow starts
        // it later.
        if (visibility == VISIBLE && isAttachedToWindow()) {
            startBreathing();
        } else if (breathing != null) {
            breathing.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startBreathing();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (breathing != null) {
            breathing.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void startBreathing() {
        if (breathing == null) {
            breathing = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f);
            breathing.setDuration(900);
            breathing.setRepeatMode(ValueAnimator.REVERSE);
            breathing.setRepeatCount(ValueAnimator.INFINITE);
        }
        // The isStarted check keeps a second call from restarting a running fade at alpha 1.
        if (!breathing.isStarted()) {
            breathing.start();
        }
    }
}
