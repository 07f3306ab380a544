/*
 * Callbacks that report a single item move as from and to positions, along with range changes and
 * range moves.
 */
package app.keyboard;

/**
 * 拖动事件监听器
 *
 */
public interface DragMoveListener {

    void onItemMoved(int fromPosition, int toPosition);

    void onItemRangeChanged(int i,int d,int j);

    void onItemRangeMoved(int i,int j,int t);

}
