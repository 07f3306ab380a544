/*
 * Binds basketball standings rows from the item_basketball_match_standing layout. Each row shows
 * rank, team name, win/loss record, win rate, games behind and team logo, and rows alternate their
 * background.
 */
package app.match.standing;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.match.model.BasketballStanding;
import com.smallnine.live.R;

import app.ui.image2.ImageLoader2;

import java.util.List;
import java.util.Locale;

public class BasketballStandingAdapter extends BaseQuickAdapter<BasketballStanding, BaseViewHolder>
{
    private final com.bumptech.glide.RequestManager requestManager;

    public BasketballStandingAdapter(com.bumptech.glide.RequestManager requestManager, List<BasketballStanding> data)
    {
        super(R.layout.item_basketball_match_standing, data);
        this.requestManager = requestManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketballStanding item)
    {
        View itemView = helper.itemView;
        // Even layout positions stay transparent and odd ones get the stripe color, so rows 0, 2
        // and 4 are clear and rows 1, 3 and 5 are shaded.
        itemView.setBackgroundColor(itemView.getResources().getColor(helper.getLayoutPosition() % 2 == 0 ? R.color.transparent : R.color.match_standing_item_background_color));
        helper.setText(R.id.basketballStandingIndex, String.valueOf(item.getPosition()));
        helper.setText(R.id.basketballStandingTeamName, item.getTeamName());
        // Wins and losses are joined with a slash, so 30 and 12 give "30/12", in the digits of the
        // device locale.
        String result = String.format(Locale.getDefault(), "%d/%d", item.getWins(), item.getLosses());
        helper.setText(R.id.basketballStandingResult, result);
        helper.setText(R.id.basketballStandingRate, item.getWinRate());
        helper.setText(R.id.basketballStandingScore, item.getGamesBehind());
        // The logo loads through the shared Glide RequestManager passed to the constructor.
        ImageLoader2.loadImage(requestManager, item.getLogo(), helper.getView(R.id.basketballStandingTeamIcon), -1, -1);
    }
}
