/*
 * Configures ItemTouchHelper dragging for a RecyclerView. Swiping and long-press starts are both
 * disabled, so a drag only begins when ItemTouchHelper.startDrag is called. The allowed drag
 * directions depend on the layout manager. Each accepted move between holders of the same view
 * type is reported to the listener as a pair of adapter positions.
 */
package app.keyboard;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ChannelDragCallback extends ItemTouchHelper.Callback {

    private DragEventListener dragListener;

    public ChannelDragCallback(DragEventListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlag = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid and staggered layouts allow movement in all four directions. Any other layout
        // manager, or none at all, allows only up and down.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Swipe flags are zero, which agrees with isItemViewSwipeEnabled returning false.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses the drop, so an item can never move onto a holder of a different
        // view type.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (dragListener != null) {
            // Returning true tells ItemTouchHelper the move happened. Reordering the data is left
            // entirely to the listener; with no listener, nothing changes.
            dragListener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }


    /**
     * Replaces the listener passed to the constructor. Passing null stops move reporting.
     */
    public void setOnChannelDragListener(DragEventListener l) {
        dragListener = l;
    }
}
