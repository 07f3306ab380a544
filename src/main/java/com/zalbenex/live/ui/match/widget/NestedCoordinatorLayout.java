/*
 * Lets a CoordinatorLayout sit inside another nested-scrolling parent. Each scroll, pre-scroll,
 * fling, start and stop callback it gets from a scrolling descendant is handled by its own
 * behaviors through super and is also forwarded upward through a NestedScrollingChildHelper. The
 * typed callbacks forward the scroll type through the public *Internal pass-throughs, and the
 * untyped ones use the NestedScrollingChild methods. Pre-scroll runs in the opposite order: the
 * outer parent acts first, and the layout's behaviors run only if the parent consumed no vertical
 * distance.
 */
package com.zalbenex.live.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingChild;

/**
 * CoordinatorLayout that also acts as a nested scrolling child, passing the
 * nested scroll events it receives on to its own nested scrolling parent.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {

    /**
     * Tracks the outer parent and the enabled flag; every constructor creates it before calling
     * the overridden setNestedScrollingEnabled, which writes into it.
     */
    private final NestedScrollingChildHelper scrollHelper;

    /**
     * Each constructor enables nested scrolling, because the helper starts no scroll and forwards
     * nothing while disabled.
     */
    public NestedCoordinatorLayout(Context context) {
        super(context);
        scrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return scrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return scrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * The untyped interface method forwards as type 0, a touch scroll.
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return scrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return scrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * These interface methods delegate straight to the helper, so the helper alone holds the
     * parent and the enabled state.
     */
    @Override
    public boolean hasNestedScrollingParent() {
        return scrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return scrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        scrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return scrollHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        scrollHelper.stopNestedScroll();
    }

    /**
     * Behaviors scroll first; the outer parent then gets the same deltas the descendant reported
     * and can add its own consumption into consumed.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        scrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, consumed);
    }

    /**
     * Typed variant without a consumed array; it forwards through dispatchScrollInternal and
     * ignores the result.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        dispatchScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type);
    }

    /**
     * Because the helper call sits on the left of ||, it runs even when super already accepted.
     * The result is true if either side accepts; for example, when no behavior accepts but the
     * outer parent does, it still returns true and the descendant keeps sending events here.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        boolean result = super.onStartNestedScroll(child, target, axes, type);
        return startScrollInternal(axes, type) || result;
    }

    /**
     * Ends the scroll of this type for both the behaviors and the outer parent.
     */
    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        stopScrollInternal(type);
    }

    /**
     * For example, if the parent takes all of a dy of 30, consumed[1] becomes 30 and super is
     * skipped; horizontal consumption alone never skips super.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        preScrollInternal(dx, dy, consumed, null, type);
        if (consumed[1] == 0) {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    /**
     * Both sides always see the fling; the result is true if either consumed it.
     */
    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        boolean result = super.onNestedFling(target, velocityX, velocityY, consumed);
        return dispatchNestedFling(velocityX, velocityY, consumed) || result;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        boolean result = super.onNestedPreFling(target, velocityX, velocityY);
        return dispatchNestedPreFling(velocityX, velocityY) || result;
    }

    /**
     * Legacy pre-scroll follows the same rule as the typed one, calling super as type 0.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        dispatchNestedPreScroll(dx, dy, consumed, null);
        if (consumed[1] == 0) {
            super.onNestedPreScroll(target, dx, dy, consumed, 0);
        }
    }

    /**
     * Legacy scroll: behaviors first, then the outer parent gets the same deltas with no window
     * offset.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    /**
     * Legacy start: the helper call again runs whatever super returned.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        boolean result = super.onStartNestedScroll(child, target, axes);
        return startNestedScroll(axes) || result;
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        super.onStopNestedScroll(target);
        stopNestedScroll();
    }

    /**
     * Public pass-throughs that carry the scroll type to the helper; the typed callbacks above use
     * them.
     */
    public boolean preScrollInternal(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return scrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    /**
     * Uses the helper overload that writes the parent's consumption into consumed.
     */
    public void scrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        scrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    public void stopScrollInternal(int type) {
        scrollHelper.stopNestedScroll(type);
    }

    public boolean dispatchScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return scrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    public boolean startScrollInternal(int axes, int type) {
        return scrollHelper.startNestedScroll(axes, type);
    }
}
