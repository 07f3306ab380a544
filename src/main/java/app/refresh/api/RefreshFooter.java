/*
 * Footer contract: a header that can also be told whether more data remains.
 */
package app.refresh.api;

public interface RefreshFooter extends RefreshHeader {
    boolean setNoMoreData(boolean isDragging);
}
