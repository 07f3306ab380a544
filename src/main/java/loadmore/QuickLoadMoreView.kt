/*
 * Load-more view built on the adapter library's BaseLoadMoreView. getRootView inflates the
 * library's brvah_quick_view_load_more layout through inflate2, so the view is not attached to the
 * parent. Each state getter fetches its child view by id from the holder built on that layout.
 */
package loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreViewBase
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import layout.inflate2

class QuickLoadMoreView :
    LoadMoreViewBase() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.inflate2(R.layout.brvah_quick_view_load_more)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }
}
