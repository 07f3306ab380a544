/*
 * Draws one row of a football player or team leaderboard. Each row shows the rank taken from the
 * row position, a logo, a name and one statistic. The fragment passed in decides which statistic
 * by two public fields, selectedTab and selectedType, which are read on every bind. Changing
 * either field therefore has no visible effect until the adapter rebinds its rows. The host has to
 * refresh the adapter after updating the fragment.
 */
package app.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import app.football.stats.FootballDataBestFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.FootballDataBestRightBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * 排行榜——子榜
 */
public class FootballBestAdapter extends BaseQuickAdapter<FootballDataBestRightBean, BaseViewHolder> {
    /**
     * Kept only to read selectedTab and selectedType during convert; the adapter never writes to
     * it. It must not be null, because convert dereferences it for every row.
     */
    private final FootballDataBestFragment filter;

    /**
     * The fragment is held for the adapter's whole lifetime, so its selection fields must stay
     * valid while the list is shown.
     */
    public FootballBestAdapter(int layoutResId, List<FootballDataBestRightBean> data, FootballDataBestFragment fragment) {
        super(layoutResId, data);
        this.filter = fragment;
    }

    /**
     * The statistic column is chosen by a long if/else chain. The position of each getter in the
     * chain is the only mapping from selectedType to a statistic. Inserting or removing a case
     * shifts the meaning of every later index in that tab.
     */
    @Override
    protected void convert(BaseViewHolder helper, final FootballDataBestRightBean bean) {
        //ranking
        helper.setText(R.id.tv_number, String.valueOf(helper.getLayoutPosition() + 1));
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        // The team logo is loaded through GlideUtils.loadTeamLogo for every row, including
        // recycled ones, so the image always matches this bean.
        GlideUtils.loadTeamLogo(getContext(),bean.getLogo(), iv_logo);

        // A null or empty name is written as "" so a recycled row does not keep another entry's
        // name.
        if (!TextUtils.isEmpty(bean.getName())) {
            helper.setText(R.id.tv_name, bean.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // Only selectedTab 0 uses this first table of 29 statistics, indexes 0 to 28. Any other
        // tab value, not just 1, falls through to the second table below.
        if (this.filter.selectedTab == 0) {
            // Under tab 0, index 0 shows goals, 1 penalties and 2 assists. For example,
            // selectedTab 0 with selectedType 2 prints getAssists().
            if (filter.selectedType == 0) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getGoals()));
            } else if (filter.selectedType == 1) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getPenalty()));
            } else if (filter.selectedType == 2) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getAssists()));
            } else if (filter.selectedType == 3) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getRed_cards()));
            } else if (filter.selectedType == 4) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getYellow_cards()));
            } else if (filter.selectedType == 5) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getShots()));
            } else if (filter.selectedType == 6) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getShots_on_target()));
            } else if (filter.selectedType == 7) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getDribble()));
            } else if (filter.selectedType == 8) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getDribble_succ()));
            } else if (filter.selectedType == 9) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getClearances()));
            } else if (filter.selectedType == 10) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getBlocked_shots()));
            } else if (filter.selectedType == 11) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getTackles()));
            } else if (filter.selectedType == 12) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getPasses()));
            } else if (filter.selectedType == 13) {
                // Accuracy values go through String.valueOf like every count, so they print
                // exactly as the bean holds them, with no percent sign or rounding added here.
                helper.setText(R.id.tv_count, String.valueOf(bean.getPasses_accuracy()));
            } else if (filter.selectedType == 14) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getKey_passes()));
            } else if (filter.selectedType == 15) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getCrosses()));
            } else if (filter.selectedType == 16) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getCrosses_accuracy()));
            } else if (filter.selectedType == 17) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getLong_balls()));
            } else if (filter.selectedType == 18) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getLong_balls_accuracy()));
            } else if (filter.selectedType == 19) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getDuels()));
            } else if (filter.selectedType == 20) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getDuels_won()));
            } else if (filter.selectedType == 21) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getFouls()));
            } else if (filter.selectedType == 22) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getWas_fouled()));
            } else if (filter.selectedType == 23) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getGoals_against()));
            } else if (filter.selectedType == 24) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getInterceptions()));
            } else if (filter.selectedType == 25) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getOffsides()));
            } else if (filter.selectedType == 26) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getYellow2red_cards()));
            } else if (filter.selectedType == 27) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getCorner_kicks()));
            } else if (filter.selectedType == 28) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getBall_possession()));
            } else {
                helper.setText(R.id.tv_count, "-");
            }
        } else {
            // The second table has 36 entries, indexes 0 to 35, in a different order from tab 0.
            // The same statistic can sit at another index here. For example, goals is index 0 in
            // tab 0 but index 3 here.
            if (filter.selectedType == 0) {
                // Indexes 0 to 2 are used only in this table: matches, then getCourt() and
                // getFirst(). So selectedType 2 prints getFirst() here but assists under tab 0.
                helper.setText(R.id.tv_count, String.valueOf(bean.getMatches()));
            } else if (filter.selectedType == 1) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getCourt()));
            } else if (filter.selectedType == 2) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getFirst()));
            } else if (filter.selectedType == 3) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getGoals()));
            } else if (filter.selectedType == 4) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getPenalty()));
            } else if (filter.selectedType == 5) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getAssists()));
            } else if (filter.selectedType == 6) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getMinutes_played()));
            } else if (filter.selectedType == 7) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getRed_cards()));
            } else if (filter.selectedType == 8) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getYellow_cards()));
            } else if (filter.selectedType == 9) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getShots()));
            } else if (filter.selectedType == 10) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getShots_on_target()));
            } else if (filter.selectedType == 11) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getDribble()));
            } else if (filter.selectedType == 12) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getDribble_succ()));
            } else if (filter.selectedType == 13) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getClearances()));
            } else if (filter.selectedType == 14) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getBlocked_shots()));
            } else if (filter.selectedType == 15) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getInterceptions()));
            } else if (filter.selectedType == 16) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getTackles()));
            } else if (filter.selectedType == 17) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getPasses()));
            } else if (filter.selectedType == 18) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getPasses_accuracy()));
            } else if (filter.selectedType == 19) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getKey_passes()));
            } else if (filter.selectedType == 20) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getCrosses()));
            } else if (filter.selectedType == 21) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getCrosses_accuracy()));
            } else if (filter.selectedType == 22) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getLong_balls()));
            } else if (filter.selectedType == 23) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getLong_balls_accuracy()));
            } else if (filter.selectedType == 24) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getDuels()));
            } else if (filter.selectedType == 25) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getDuels_won()));
            } else if (filter.selectedType == 26) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getDispossessed()));
            } else if (filter.selectedType == 27) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getFouls()));
            } else if (filter.selectedType == 28) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getWas_fouled()));
            } else if (filter.selectedType == 29) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getOffsides()));
            } else if (filter.selectedType == 30) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getYellow2red_cards()));
            } else if (filter.selectedType == 31) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getSaves()));
            } else if (filter.selectedType == 32) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getPunches()));
            } else if (filter.selectedType == 33) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getRuns_out()));
            } else if (filter.selectedType == 34) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getRuns_out_succ()));
            } else if (filter.selectedType == 35) {
                helper.setText(R.id.tv_count, String.valueOf(bean.getGood_high_claim()));
            } else {
                helper.setText(R.id.tv_count, "-");
            }
        }
    }
}
