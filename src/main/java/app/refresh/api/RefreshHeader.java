package app.refresh.api;

import android.view.View;

import ff.c_2;
import gf.i_2;

/**
 * Header contract driven by the refresh layout. RefreshFooter extends it, so footers receive the
 * same callbacks.
 */
public interface RefreshHeader extends i_2 {
    void onPulling(float percent, int offset, int height);
    boolean onReleased(int offset, float percent, boolean success);
    int onFinish(RefreshKernel kernel, boolean success);
    c_2 getSpinnerStyle();
    View getView();
    boolean isSupportHorizontalDrag();
    void onInitialized(RefreshLayout layout, int height, int offset);
    void onStartAnimator(RefreshKernel kernel, int height, int offset);
    void onRefreshReleased(RefreshKernel kernel, int height, int offset);
    void onMoving(boolean isDragging, float percent, int offset, int height, int offset2);
    void setPrimaryColors(int... colors);

}
