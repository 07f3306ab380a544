/*
 * Binds any esports item to a fixed empty layout: the layout is inflated once, getView returns its
 * root, and bind2 ignores its argument, null included.
 */
package esports.csgo.stats

import android.view.LayoutInflater
import android.view.View
import app.binding.EmptyLayoutBinding
import dalnedor.EsportsItem

class EsportsEmptyViewHolder(inflater: LayoutInflater) : DataBinder<EsportsItem> {
    private val binding: EmptyLayoutBinding = EmptyLayoutBinding.inflate(inflater)

    override fun getView(): View {
        return binding.root
    }

    override fun bind2(data: EsportsItem?) {
    }
}
