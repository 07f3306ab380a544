package app.listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Row click of a list adapter (BaseQuickAdapter.setOnItemClickListener): the adapter, the row view
 * and its position.
 */
public interface ItemClickListener extends OnItemClickListener {
}
