/*
 * Operations on a refresh layout: attaching a header or footer, finishing a refresh or a
 * load-more, building a spring animator and setting state. Setters return the layout, so calls can
 * be chained.
 */
package app.refresh.api;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header, int height);
    RefreshLayout finishRefresh();
    ValueAnimator createSpringAnimator(int startVal);
    RefreshLayout setAnimator(Animator animator, boolean enabled);
    RefreshKernel getState();
    RefreshLayout finishLoadMore(int duration, boolean success);
    RefreshLayout setRefreshFooter(RefreshHeader refreshHeader, boolean enabled);

    RefreshLayout setRefreshConfig(RefreshState targetRefreshConfig);

}
