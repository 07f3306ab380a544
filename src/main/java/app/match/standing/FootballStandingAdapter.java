/*
 * Binds football standings rows from the item_football_match_standing layout. Each row shows rank,
 * team, won/drawn/lost record, goals for and against, points and logo, and every other row is
 * shaded.
 */
package app.match.standing;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.match.model.FootballStanding;
import com.smallnine.live.R;

import app.ui.image2.ImageLoader2;

import java.util.List;
import java.util.Locale;

public class FootballStandingAdapter extends BaseQuickAdapter<FootballStanding, BaseViewHolder>
{
    private final com.bumptech.glide.RequestManager requestManager;

    public FootballStandingAdapter(com.bumptech.glide.RequestManager requestManager, List<FootballStanding> data)
    {
        super(R.layout.item_football_match_standing, data);
        this.requestManager = requestManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballStanding item)
    {
        View itemView = helper.itemView;
        // Row shading alternates by layout position: even positions are transparent and odd ones
        // get the stripe color.
        itemView.setBackgroundColor(itemView.getResources().getColor(helper.getLayoutPosition() % 2 == 0 ? R.color.transparent : R.color.match_standing_item_background_color));
        helper.setText(R.id.footballStandingIndex, String.valueOf(item.getPosition()));
        helper.setText(R.id.footballStandingTeamName, item.getTeamName());
        // The record reads won/drawn/lost, so 12 wins, 3 draws and 4 losses show as "12/3/4".
        String result = String.format(Locale.getDefault(), "%d/%d/%d", item.getWon(), item.getDrawn(), item.getLost());
        helper.setText(R.id.footballStandingResult, result);
        // Goals for and against are joined with a slash, so 30 and 15 give "30/15"; both formats
        // use the device locale's digits.
        String goal = String.format(Locale.getDefault(), "%d/%d", item.getGoalsFor(), item.getGoalsAgainst());
        helper.setText(R.id.footballStandingGoal, goal);
        helper.setText(R.id.footballStandingScore, String.valueOf(item.getScore()));
        // The logo loads through the Glide RequestManager given to the constructor.
        ImageLoader2.loadImage(requestManager, item.getLogo(), helper.getView(R.id.footballStandingTeamIcon), -1, -1);
    }
}
