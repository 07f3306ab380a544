/*
 * Binds each technical statistic as its label plus a "home:away" value, for example 5 and 3 shown
 * as "5:3".
 */
package ui.match;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import livescore.model.TechnicalStat;
import com.smallnine.live.R;

import java.util.List;
import java.util.Locale;

public class TechnicalCellAdapter extends BaseQuickAdapter<TechnicalStat, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, TechnicalStat item) {
        helper.setText(R.id.label, item.getLabel());
        // The default locale is used for formatting, so the digits follow that locale.
        helper.setText(R.id.value, String.format(Locale.getDefault(), "%d:%d", item.getHomeValue(), item.getAwayValue()));
    }

    public TechnicalCellAdapter(List<TechnicalStat> data) {
        super(R.layout.item_match_technical_cell, data);
    }
}
