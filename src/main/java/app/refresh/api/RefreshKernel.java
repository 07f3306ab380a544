/*
 * The three setters return the kernel itself, so calls can be chained.
 */
package app.refresh.api;

import android.view.ViewGroup;

public interface RefreshKernel {
    RefreshKernel setHeaderHeight(int headerHeight);
    RefreshKernel setEnableOverScroll(boolean enableOverScroll);
    RefreshKernel setEnableLoadMore(boolean enableLoadMore);

    ViewGroup getLayout();
}
