/*
 * Binds match event rows, with the item's getPosition value choosing the layout. A value of 0
 * shows a single full-width content line. A value of 1 puts the event on the home side, and any
 * other value puts it on the away side. Event rows also get an icon looked up from the sport type
 * and event type. Their dashed connector is hidden on the last row.
 */
package ui.match;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.decor2.EventIconMapper;
import livescore.model.EventInfo;
import com.smallnine.live.R;

import java.util.List;

public class MatchEventAdapter extends BaseQuickAdapter<EventInfo, BaseViewHolder> {

    /**
     * When both data and time exist, the text is the data with the "time - " prefix removed.
     * Otherwise it is whichever of the two is present, or empty. Example: time "45'" and data "45'
     * - Goal" give "Goal". replace removes every occurrence of that prefix, not only a leading
     * one.
     */
    private static void setEventText(int viewId, BaseViewHolder helper, EventInfo item) {
        if (!TextUtils.isEmpty(item.getData()) && !TextUtils.isEmpty(item.getTime())) {
            helper.setText(viewId, item.getData().replace(item.getTime() + " - ", ""));
        } else if (!TextUtils.isEmpty(item.getData())) {
            helper.setText(viewId, item.getData());
        } else if (!TextUtils.isEmpty(item.getTime())) {
            helper.setText(viewId, item.getTime());
        } else {
            helper.setText(viewId, "");
        }
    }

    /**
     * Sport type used with the event type to look up the event icon.
     */
    private final int sportType;

    public MatchEventAdapter(List<EventInfo> data,  int sportType) {
        super(R.layout.item_match_important, data);
        this.sportType = sportType;
    }

	@Override
	protected void convert(BaseViewHolder helper, EventInfo item) {

		// Summary row: every event view is hidden and only the content text shows.
		if (item.getPosition() == 0) {
			helper.setGone(R.id.eventFlag, true);
			helper.setGone(R.id.dashLine, true);
			helper.setGone(R.id.homeEventContent, true);
			helper.setGone(R.id.awayEventContent, true);
			helper.setVisible(R.id.content, true);
			helper.setText(R.id.content, item.getData());
		} else {
			helper.setVisible(R.id.eventFlag, true);
			helper.setVisible(R.id.dashLine, true);
			helper.setVisible(R.id.homeEventContent, true);
			helper.setVisible(R.id.awayEventContent, true);
			helper.setGone(R.id.content, true);
            // Overrides the visibility just set, so the dashed line is hidden only on the last
            // row, for example position 4 of 5 items.
            helper.setVisible(R.id.dashLine, helper.getLayoutPosition() != getItemCount() - 1);
			

			boolean isHomePosition = item.getPosition() == 1;
			// These override the two visibilities set above, leaving only the matching side shown.
			helper.setVisible(R.id.homeEventContent, isHomePosition);
			helper.setVisible(R.id.awayEventContent, !isHomePosition);

            if (item.getPosition() == 1){
                setEventText(R.id.homeEventContent, helper,item);
            } else {
                setEventText(R.id.awayEventContent, helper,item);
            }
            Integer resId = EventIconMapper.instance.iconResId(sportType,item.getType());
            // A null icon id clears the image, so a recycled row drops its earlier icon.
            if(resId != null){
                helper.setImageResource(R.id.eventFlag, resId);
            } else {
                helper.setImageBitmap(R.id.eventFlag, null);
            }

		}

	}
}
