/*
 * Callbacks that a refresh header implements: pull and move progress, release, finish,
 * initialization and animation hooks. It also exposes its view, spinner style, horizontal-drag
 * support and colours. As an OnStateChangedListener it also receives the layout's state changes.
 */
package app.refresh.api;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

public interface RefreshHeader extends OnStateChangedListener {
    void onPulling(float percent, int offset, int height);
    boolean onReleased(int offset, float percent, boolean success);
    int onFinish(RefreshKernel kernel, boolean success);
    SpinnerStyle getSpinnerStyle();
    View getView();
    boolean isSupportHorizontalDrag();
    void onInitialized(RefreshLayout layout, int height, int offset);
    void onStartAnimator(RefreshKernel kernel, int height, int offset);
    void onRefreshReleased(RefreshKernel kernel, int height, int offset);
    void onMoving(boolean isDragging, float percent, int offset, int height, int offset2);
    void setPrimaryColors(int... colors);

}
