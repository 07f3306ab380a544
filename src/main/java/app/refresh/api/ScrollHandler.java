/*
 * Contract for the content view inside a refresh layout. It receives touch and scroll input, is
 * set up with the layout and its header and footer views, and exposes its scrollable view. It also
 * supplies animator update listeners and reports its nested-scrolling and scroll-finished state.
 */
package app.refresh.api;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public interface ScrollHandler {
    boolean isNestedScrollEnabled();
    void dispatchTouch(MotionEvent touchEvent);
    void setupScroll(RefreshLayout layout, View headerView, View footerView);
    void setScrollListener(ScrollBoundaryDecider scrollListener);
    void onScrolled(int dx, int dy, int multiplier);
    void setNestedScrolling(boolean setNestedScrolling);
    ValueAnimator.AnimatorUpdateListener createAnimatorUpdater(int type);
    boolean isScrollFinished();
    View getView();
    View getScrollableView();
}
