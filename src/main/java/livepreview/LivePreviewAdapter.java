/*
 * Binds LivePreview items to a list with two row types. Date header rows show the item's date.
 * Match rows show both team logos and names, a title, a round label, the start time and a collect
 * icon whose selected state mirrors isReserve. Logos load through ImageLoader2 with the Glide
 * RequestManager passed in, at a fixed 24 dp square. Clicks on the collect icon reach the fragment
 * as child clicks.
 */
package livepreview;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.LivePreview;
import com.smallnine.live.R;

import java.util.List;

import app.ui.image2.ImageLoader2;

public class LivePreviewAdapter
        extends BaseMultiItemQuickAdapter<LivePreview, BaseViewHolder> {
    private final RequestManager requestManager;
    /**
     * 24 dp is converted to pixels once per adapter and used as both the width and the height of
     * every logo load.
     */
    private final int iconSizePx = SizeUtils.dp2px(24);

    public LivePreviewAdapter(List<LivePreview> data, RequestManager requestManager) {
        super(data);
        this.requestManager = requestManager;
        // type 1 is a date header row, type 0 a match row
        addItemType(1, R.layout.item_match_date_head);
        addItemType(0, R.layout.item_live_preview);
        // the collect icon reports child clicks
        addChildClickViewIds(R.id.iv_collect);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LivePreview item) {
        // The view type comes from each item's own item type through the multi-item adapter. A
        // type other than 0 or 1 binds nothing, leaving whatever a recycled row already showed.
        switch (helper.getItemViewType()) {
            case 0:
                ImageView ivTeamOneLogo = helper.getView(R.id.iv_team_one_logo);
                TextView tvTeamNameOne = helper.getView(R.id.tv_team_name_one);
                ImageView ivTeamTwoLogo = helper.getView(R.id.iv_team_two_logo);
                TextView tvTeamNameTwo = helper.getView(R.id.tv_team_name_two);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tv_round = helper.getView(R.id.tv_round);
                TextView tv_time = helper.getView(R.id.tv_time);
                ImageView ivCollect = helper.getView(R.id.iv_collect);
                // The logo is loaded on every bind, even when the URL is empty. What happens then
                // depends on ImageLoader2.
                ImageLoader2.displayImage(requestManager, item.homeLogo, ivTeamOneLogo, iconSizePx, iconSizePx);
                // Each text view is set on both branches, so a recycled row never keeps the
                // previous match's text. Null and empty strings both clear it.
                if (!TextUtils.isEmpty(item.homeName)) {
                    tvTeamNameOne.setText(item.homeName);
                } else {
                    tvTeamNameOne.setText("");
                }
                ImageLoader2.displayImage(requestManager, item.awayLogo, ivTeamTwoLogo, iconSizePx, iconSizePx);
                if (!TextUtils.isEmpty(item.awayName)) {
                    tvTeamNameTwo.setText(item.awayName);
                } else {
                    tvTeamNameTwo.setText("");
                }
                if (!TextUtils.isEmpty(item.name)) {
                    tvTitle.setText(item.name);
                } else {
                    tvTitle.setText("");
                }
                if (!TextUtils.isEmpty(item.typeName)) {
                    tv_round.setText(item.typeName);
                } else {
                    tv_round.setText("");
                }
                if (!TextUtils.isEmpty(item.start)) {
                    tv_time.setText(item.start);
                } else {
                    tv_time.setText("");
                }
                // The icon is selected only when isReserve is exactly 1. A value of 0, or any
                // other value, shows it unselected.
                ivCollect.setSelected(item.isReserve == 1);
                break;
            case 1:
                // An empty or null date clears the view, so a recycled header never shows a stale
                // date.
                if (!TextUtils.isEmpty(item.getDate())) {
                    helper.setText(R.id.tv_date, item.getDate());
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                break;
        }
    }
}
