package com.zalbenex.live.custom.barrage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lets comments (barrage) run across the view from right to left, one line under the other. The
 * options set the speed, the gap between two starts and whether a comment can be tapped.
 */
public class BarrageView extends FrameLayout {

    /** How the comments run. */
    public static class BarrageOptions {
        int gravity = 1;
        long interval = 500L;
        int speed = 200;
        int speedWaves = 0;
        int model = 1;
        int repeat = 1;
        boolean clickable = true;

        /** 1 runs the lines from the top, 2 from the middle, anything else from the bottom. */
        public BarrageOptions setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** The least time between two starts, in milliseconds. */
        public BarrageOptions setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        /** Pixels a second, with a spread each comment's speed may differ by. */
        public BarrageOptions setSpeed(int speed, int waves) {
            this.speed = speed;
            this.speedWaves = waves;
            return this;
        }

        public BarrageOptions setModel(int model) {
            this.model = model;
            return this;
        }

        /** How many times each comment runs. */
        public BarrageOptions setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public BarrageOptions setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }
    }

    private BarrageOptions options = new BarrageOptions();
    private BarrageAdapter<?> adapter;
    private long lastStart;
    private int nextLine;

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(BarrageOptions options) {
        this.options = options;
    }

    public void setAdapter(BarrageAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
    }

    /** Starts one comment's view on the next line, no sooner than the interval after the last. */
    void run(View item) {
        item.setClickable(options.clickable);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = options.gravity == 1 ? Gravity.TOP : options.gravity == 2 ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM;
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int lineHeight = Math.max(item.getMeasuredHeight(), 1);
        int lines = Math.max(getHeight() / lineHeight, 1);
        int line = nextLine % lines;
        params.topMargin = options.gravity == 1 ? line * lineHeight
                : options.gravity == 2 ? line * lineHeight - (lines - 1) * lineHeight / 2 : 0;
        params.bottomMargin = options.gravity == 1 || options.gravity == 2 ? 0 : line * lineHeight;
        nextLine++;
        addView(item, params);
        long now = System.currentTimeMillis();
        long delay = Math.max(0, lastStart + options.interval - now);
        lastStart = now + delay;
        int distance = getWidth() + item.getMeasuredWidth();
        int speed = Math.max(options.speed + (options.speedWaves == 0 ? 0 : nextLine % options.speedWaves), 1);
        ValueAnimator animator = ValueAnimator.ofFloat(getWidth(), -item.getMeasuredWidth());
        animator.setDuration(distance * 1000L / speed);
        animator.setStartDelay(delay);
        animator.setRepeatCount(Math.max(options.repeat - 1, 0));
        animator.addUpdateListener(a -> item.setTranslationX((Float) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                removeView(item);
            }
        });
        item.setTranslationX(getWidth());
        animator.start();
    }
}
