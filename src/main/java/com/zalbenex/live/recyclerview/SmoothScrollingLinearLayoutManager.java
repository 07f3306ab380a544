/*
 * A vertical LinearLayoutManager, optionally reversed, with an added size-dependent smooth scroll.
 * smoothScrollToPositionWithSize builds a one-off LinearSmoothScroller whose per-pixel time
 * shrinks as size grows, clamped to a fixed range. The scroller lines up the target's bottom edge
 * with the list's bottom edge.
 */
package com.zalbenex.live.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.util.AppLog;

public class SmoothScrollingLinearLayoutManager extends LinearLayoutManager {

    public SmoothScrollingLinearLayoutManager(Context context, boolean reverse) {
        super(context, LinearLayoutManager.VERTICAL, reverse);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
    }


    public void smoothScrollToPositionWithSize(RecyclerView recyclerView, final int position, float size) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The returned value is milliseconds per pixel, so smaller means faster. Size 0
                // gives 0.8, size 50 gives 0.65 and size 100 gives 0.5. Size 200 computes 0.2 and
                // is clamped up to 0.5, and negative sizes clamp down to 0.8.
                float speed = 0.8f - size * 0.003f;
                if (AppManager.isDebug()){
                    AppLog.debug("SmoothScrollingLinearLayoutManager", "size :" + size + " before speed:" + speed);
                }
                speed = Math.max(Math.min(0.8f, speed), 0.5f);
                if (AppManager.isDebug()){
                    AppLog.debug("SmoothScrollingLinearLayoutManager", "after speed:" + speed);
                }
                return speed;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_END aligns the target's bottom edge with the RecyclerView's bottom edge.
                return LinearSmoothScroller.SNAP_TO_END;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false turns off RecyclerView's predictive item animations for lists using this
        // manager.
        return false;
    }
}
