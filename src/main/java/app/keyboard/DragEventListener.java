/*
 * Adds a callback carrying the selected view holder to the move callbacks inherited from
 * DragMoveListener.
 */
package app.keyboard;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 拖动事件监听器
 *
 */
public interface DragEventListener  extends DragMoveListener {
    void onItemSelected(BaseViewHolder viewHolder);
}
