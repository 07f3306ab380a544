/*
 * The single getter, getViewHolder, returns the pool itself rather than a view holder.
 */
package ui.host;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implementers expose a RecyclerView.RecycledViewPool.
 */
public interface RecyclerHolderProvider {

	RecyclerView.RecycledViewPool getViewHolder();
}
