/*
 * Contract pairing a view with a method that fills that view from an item, which may be null.
 */
package esports.csgo.stats

import android.view.View
import dalnedor.EsportsItem

interface DataBinder<Data: EsportsItem> {
    fun bind2(data: Data?)
    fun getView(): View
}
