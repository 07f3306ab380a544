/*
 * Binds each statistic as a title, both team values and a split bar. The bar gets each side's
 * share of the total, rounded to two decimals. Its colors depend on which side is higher, and a
 * tie uses both win colors.
 */
package ui.match;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import livescore.model.TechnicalStat;
import com.zalbenex.live.ui.match.football.widget.ScoreProgressBar;
import com.smallnine.live.R;

import java.util.List;
import java.util.Locale;

public class TechnicalStatisticsAdapter extends BaseQuickAdapter<TechnicalStat, BaseViewHolder> {

    public TechnicalStatisticsAdapter(List<TechnicalStat> data) {
        super(R.layout.item_match_technical_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TechnicalStat item) {
        ScoreProgressBar scoreProgressBar = holder.getView(R.id.scoreProgressBar);
        holder.setText(R.id.scoreTitle, item.getLabel());
        holder.setText(R.id.homeTeamScore, String.format(Locale.getDefault(), "%d", item.getHomeValue()));
        holder.setText(R.id.awayTeamScore, String.format(Locale.getDefault(), "%d", item.getAwayValue()));
        // A float total makes the divisions below produce fractions. Example: values 7 and 3 give
        // a total of 10, so the ratios are 0.70 and 0.30.
        float total = item.getHomeValue() + item.getAwayValue();
        float homeRatio = 0;
        float awayRatio = 0;
        // With a zero total both ratios stay 0, avoiding the NaN that 0/0 gives in float.
        if (total > 0) {
            // Locale.US keeps '.' as decimal separator so that parseFloat accepts the text
            homeRatio = Float.parseFloat(String.format(Locale.US, "%.2f", item.getHomeValue() / total));
            awayRatio = Float.parseFloat(String.format(Locale.US, "%.2f", item.getAwayValue() / total));
        }

        // Each branch below overwrites these starting zeros.
        int homeTeamColor = 0;
        int awayTeamColor = 0;
        if (item.getHomeValue() > item.getAwayValue()) { //主场赢
            homeTeamColor = getContext().getResources().getColor(R.color.home_team_win_color);
            awayTeamColor = getContext().getResources().getColor(R.color.away_team_lose_color);
        } else  if (item.getHomeValue() < item.getAwayValue()) { //客场赢
            homeTeamColor = getContext().getResources().getColor(R.color.home_team_lose_color);
            awayTeamColor = getContext().getResources().getColor(R.color.away_team_win_color);
        } else {
            homeTeamColor = getContext().getResources().getColor(R.color.home_team_win_color);
            awayTeamColor = getContext().getResources().getColor(R.color.away_team_win_color);
        }
        scoreProgressBar.setProgress(homeTeamColor, awayTeamColor, homeRatio, awayRatio);
    }
}
