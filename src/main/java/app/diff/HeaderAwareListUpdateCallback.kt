package app.diff

import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.k_2

/**
 * Every position from the differ is offset by mAdapter.K() before notifying. With K() returning 1,
 * list position 0 becomes adapter row 1.
 */
class HeaderAwareListUpdateCallback(private val mAdapter: k_2<*, *>) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {
        mAdapter.notifyItemRangeInserted(position + mAdapter.K(), count)
    }

    override fun onRemoved(position: Int, count: Int) {
        val loadModule = mAdapter.P()
        // This check runs after the data is gone, so itemCount already reflects the removal.
        if (loadModule != null && loadModule.m() && mAdapter.itemCount == 0) {
            // the list is empty now: the row after the data is removed as well
            mAdapter.notifyItemRangeRemoved(position + mAdapter.K(), count + 1)
        } else {
            mAdapter.notifyItemRangeRemoved(position + mAdapter.K(), count)
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        mAdapter.notifyItemMoved(fromPosition + mAdapter.K(), toPosition + mAdapter.K())
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        mAdapter.notifyItemRangeChanged(position + mAdapter.K(), count, payload)
    }
}
