/*
 * Decides, on every touch event this layout sees, whether the nearest ancestor ViewPager2 may
 * intercept the gesture; the layout never intercepts events itself. It looks up the first direct
 * child that is a pager or nested-scrolling view and the ancestor pager. It then toggles the
 * ancestors' permission to intercept. ACTION_DOWN stores the origin in downX and downY, which
 * later ACTION_MOVE events measure against. A drag past touchSlop across the parent's axis, or
 * along it where the child cannot move, hands the gesture to the parent.
 */
package com.zalbenex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingChild;
import androidx.viewpager2.widget.ViewPager2;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.util.AppLog;

/*
   The layout allows collaborative scrolling between a child ViewPager2 and a parent ViewPager2.
 */
public class NestedLinearLayout extends LinearLayout {

    /**
     * Scaled touch slop in pixels from ViewConfiguration; a weighted drag must exceed it before
     * any decision is made.
     */
    private int touchSlop = 0;

    /**
     * Coordinates of the last ACTION_DOWN relative to this view, the origin of every move delta.
     */
    private float downX = 0.0F;

    private float downY = 0.0F;


    public NestedLinearLayout(Context context) {
        super(context);
        initTouchSlop();
    }

    public NestedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public NestedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    private void initTouchSlop() {
        ViewConfiguration configuration = ViewConfiguration.get(this.getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    private boolean canScrollChild(int orientation, float direction) {
        boolean canScroll = false;
        // A positive delta (dragging right or down) reveals earlier content, so it checks
        // direction -1: direction 30.5 gives -1, direction -1f gives 1. An orientation other than
        // the two ViewPager2 constants throws.
        int dir = (direction > 0) ? -1 : 1;
        View childPager = findChildPager();
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL:
                canScroll = (childPager != null && childPager.canScrollHorizontally(dir));
                break;
            case ViewPager2.ORIENTATION_VERTICAL:
                canScroll =  (childPager != null && childPager.canScrollVertically(dir));
                break;
            default:
                throw new IllegalArgumentException();
        }
        return canScroll;
    }


    /**
     * Returns the first direct child that is a ViewPager2 or NestedScrollingChild, or null; deeper
     * descendants are not searched.
     */
    private View findChildPager() {
        for (int i = 0; i < this.getChildCount(); i++) {
            final View child = this.getChildAt(i);
            if (child instanceof ViewPager2 || child instanceof NestedScrollingChild) {
                return child;
            }
        }
        return null;
    }


    private void handleTouchEvent(MotionEvent ev) {
        ViewPager2 parentPager = findParentPager();
        if (parentPager != null) {
            int orientation = parentPager.getOrientation();
            // 子View不可滑动，不拦截
            if (!(canScrollChild(orientation, -1f) ||
                    canScrollChild(orientation, 1f))) {
                return;
            }
            // 缓存坐标，监听滑动
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
                // 初始不拦截
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // 横向拖动轻一点
                boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                // 拖动增加系数，判定为左右滑动
                float scaleX = (int) Math.abs(dx) * (isVpHorizontal ? 0.5f : 1.0f);
                float scaleY = (int) Math.abs(dy) * (isVpHorizontal ? 1.0f : 0.5f);
                if (AppManager.isDebug()) {
                    AppLog.debug("NestedLinearLayout", "scaledDx:" + scaleX + " scaledDy:" + scaleY + " touchSlop:" + touchSlop);
                }                if (scaleX > touchSlop || scaleY > touchSlop) {
                    // True when the weighted drag favors the axis across the parent, ties
                    // included; with scaleX 15 and scaleY 10 under a horizontal parent it is
                    // false, so the child is asked.
                    if (isVpHorizontal == (scaleY >= scaleX)) {
                        // 拖动方向与父ViewPager2方向垂直
                        if (AppManager.isDebug()) {
                            AppLog.debug("NestedLinearLayout", "isVpHorizontal requestDisallowInterceptTouchEvent:false");
                        }
                        // 允许拦截 Touch 事件
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // Passes the raw delta on the parent's axis, so dx 30.7 asks whether the
                        // child can still scroll toward its start.
                        if (canScrollChild(orientation, isVpHorizontal ? dx : dy)) {
                            // 子View可滑动：拦截
                            if (AppManager.isDebug()) {
                                AppLog.debug("NestedLinearLayout", "canChildScroll requestDisallowInterceptTouchEvent:true");
                            }
                            // 请求父视图及祖先视图不要拦截
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            // 子View不可滑动：不拦截
                            if (AppManager.isDebug()) {
                                AppLog.debug("NestedLinearLayout", "canChildScroll requestDisallowInterceptTouchEvent:false");
                            }
                            // 允许拦截 Touch 事件
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
    }


    // 查询父布局中的ViewPager2
    private ViewPager2 findParentPager() {
        // Climbs from the grandparent and stops at the first ViewPager2; the direct parent is
        // returned only when it is the topmost View.
        View parent = (View) getParent();
        while (parent.getParent() != null && parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
            if (parent instanceof ViewPager2) {
                break;
            }
        }
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        return null;
    }

    /**
     * Runs the handler only for its side effect on the ancestors, then keeps LinearLayout's own
     * interception result.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

}
