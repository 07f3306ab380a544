package ui.host;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implementers expose a RecyclerView.v_2.
 */
public interface RecyclerHolderProvider {

	RecyclerView.v_2 getViewHolder();
}
