/*
 * Wraps a single scrollable child that sits inside a ViewPager2 and decides, per gesture, whether
 * the pager may take the touch stream. On each intercept call it finds the nearest ViewPager2
 * ancestor and checks whether the child can scroll along the pager's axis. It records the down
 * point and weighs later movement against the touch slop. It then tells its parent chain to keep
 * out of or take over the gesture. The host itself never intercepts beyond what FrameLayout does
 * by default.
 */
package com.zalbenex.live.ui.match.esport.realtime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

class NestedScrollableHost : FrameLayout {
    /**
     * Minimum movement, in pixels, before a drag is treated as a scroll.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A positive finger delta means content should move back, so the sign is flipped: a delta of
     * -1f checks direction 1, and 1f checks direction -1. Orientation 0 and 1 are ViewPager2's
     * horizontal and vertical values; anything else throws.
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private val child: View?
        get() = if (childCount > 0) {
            getChildAt(0)
        } else {
            null
        }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        val parentViewPager = parentViewPager

        parentViewPager?.let { parent ->
            val orientation = parent.orientation

            // If the child cannot scroll either way along the pager's axis, the pager is left to
            // behave normally.
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
                return
            }

            if (ev.action == MotionEvent.ACTION_DOWN) {
                downX = ev.x
                downY = ev.y

                // The gesture is claimed on down, so the pager cannot steal it before the
                // direction is known.
                this.parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx = ev.x - downX
                val dy = ev.y - downY

                val isVpHorizontal = orientation == 0
                // 判断 viewPager2 在x轴，y轴哪个方向滑动
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                // 超过触摸阈值后决定是否允许父布局拦截事件
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // A drag across the pager's axis is released to the parents.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        this.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // A drag along the axis stays with the child only while the child can
                        // still scroll that way; at its edge the pager takes over.
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            this.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            this.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks up the view parents until it meets a ViewPager2, returning null if there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View ?: return null

            while (v != null) {
                if (v is ViewPager2) {
                    return v
                }
                v = v.parent as? View
            }
            return null
        }

    /**
     * Only the parents' intercept permission is adjusted here; the host's own intercept result is
     * left to FrameLayout.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
