/*
 * Binds one row of a ranked statistics list: a rank taken from the row's position, a logo image, a
 * name, and one count picked from the bean. The count shown is chosen at bind time by the shared
 * FootballDataConfig: dataType selects the team or the player table of indices, and statIndex
 * selects the field within that table. The config's fields are read on every convert call, so a
 * change to them only shows on rows that are bound afterwards. An index outside the chosen table
 * shows a dash instead of a number.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.fragment.FootballDataConfig;
import com.zalbenex.live.model.FootballDataBestRightBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * Each row shows exactly one numeric column, and the adapter keeps no per-row state beyond what
 * the bean and the config supply.
 */
public class FootballDataBestRightAdapter extends BaseQuickAdapter<FootballDataBestRightBean, BaseViewHolder> {
    /**
     * The adapter only reads this object and never changes it, so dataType and statIndex must
     * already be set before rows are bound or rebound.
     */
    private final FootballDataConfig statConfig;

    public FootballDataBestRightAdapter(int layoutResId, List<FootballDataBestRightBean> data, FootballDataConfig statConfig) {
        super(layoutResId, data);
        this.statConfig = statConfig;
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballDataBestRightBean item) {
        // The rank comes from the row's layout position rather than from any field in the bean, so
        // it follows the order of the list as supplied: the first row shows 1 and the tenth shows
        // 10.
        helper.setText(R.id.tv_number, String.valueOf(helper.getLayoutPosition() + 1));
        ImageView imageMatchLogo = helper.getView(R.id.iv_logo);
        // The bean's logo value is passed to GlideUtils without any check, unlike the name below,
        // which is tested for empty first.
        GlideUtils.loadImage(mContext, item.getLogo(), imageMatchLogo);
        // Rows are recycled, so a null or empty name is written as an empty string to clear any
        // name left over from the row bound there before.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // dataType 0 shows team statistics, anything else player statistics
        if (statConfig.dataType == 0) {
            // Team table, indices 0 to 28. Each value goes through String.valueOf, so it appears
            // exactly as the bean holds it, with no unit or percent sign added. For example,
            // statIndex 13 shows the raw value returned by getPasses_accuracy.
            if (statConfig.statIndex == 0) {
                helper.setText(R.id.tv_count, String.valueOf(item.getGoals()));
            } else if (statConfig.statIndex == 1) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPenalty()));
            } else if (statConfig.statIndex == 2) {
                helper.setText(R.id.tv_count, String.valueOf(item.getAssists()));
            } else if (statConfig.statIndex == 3) {
                helper.setText(R.id.tv_count, String.valueOf(item.getRed_cards()));
            } else if (statConfig.statIndex == 4) {
                helper.setText(R.id.tv_count, String.valueOf(item.getYellow_cards()));
            } else if (statConfig.statIndex == 5) {
                helper.setText(R.id.tv_count, String.valueOf(item.getShots()));
            } else if (statConfig.statIndex == 6) {
                helper.setText(R.id.tv_count, String.valueOf(item.getShots_on_target()));
            } else if (statConfig.statIndex == 7) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDribble()));
            } else if (statConfig.statIndex == 8) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDribble_succ()));
            } else if (statConfig.statIndex == 9) {
                helper.setText(R.id.tv_count, String.valueOf(item.getClearances()));
            } else if (statConfig.statIndex == 10) {
                helper.setText(R.id.tv_count, String.valueOf(item.getBlocked_shots()));
            } else if (statConfig.statIndex == 11) {
                helper.setText(R.id.tv_count, String.valueOf(item.getTackles()));
            } else if (statConfig.statIndex == 12) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPasses()));
            } else if (statConfig.statIndex == 13) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPasses_accuracy()));
            } else if (statConfig.statIndex == 14) {
                helper.setText(R.id.tv_count, String.valueOf(item.getKey_passes()));
            } else if (statConfig.statIndex == 15) {
                helper.setText(R.id.tv_count, String.valueOf(item.getCrosses()));
            } else if (statConfig.statIndex == 16) {
                helper.setText(R.id.tv_count, String.valueOf(item.getCrosses_accuracy()));
            } else if (statConfig.statIndex == 17) {
                helper.setText(R.id.tv_count, String.valueOf(item.getLong_balls()));
            } else if (statConfig.statIndex == 18) {
                helper.setText(R.id.tv_count, String.valueOf(item.getLong_balls_accuracy()));
            } else if (statConfig.statIndex == 19) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDuels()));
            } else if (statConfig.statIndex == 20) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDuels_won()));
            } else if (statConfig.statIndex == 21) {
                helper.setText(R.id.tv_count, String.valueOf(item.getFouls()));
            } else if (statConfig.statIndex == 22) {
                helper.setText(R.id.tv_count, String.valueOf(item.getWas_fouled()));
            } else if (statConfig.statIndex == 23) {
                // Index 23, goals against, appears only in the team table; the player table never
                // shows this field.
                helper.setText(R.id.tv_count, String.valueOf(item.getGoals_against()));
            } else if (statConfig.statIndex == 24) {
                helper.setText(R.id.tv_count, String.valueOf(item.getInterceptions()));
            } else if (statConfig.statIndex == 25) {
                helper.setText(R.id.tv_count, String.valueOf(item.getOffsides()));
            } else if (statConfig.statIndex == 26) {
                helper.setText(R.id.tv_count, String.valueOf(item.getYellow2red_cards()));
            } else if (statConfig.statIndex == 27) {
                // Indices 27 and 28, corner kicks and ball possession, also exist only in the team
                // table.
                helper.setText(R.id.tv_count, String.valueOf(item.getCorner_kicks()));
            } else if (statConfig.statIndex == 28) {
                helper.setText(R.id.tv_count, String.valueOf(item.getBall_possession()));
            } else {
                helper.setText(R.id.tv_count, "-");
            }
        } else {
            // Player table, indices 0 to 35, numbered differently from the team table. The same
            // statIndex names a different field in each mode: 3 shows goals here but red cards for
            // teams. The index must therefore be chosen for the current dataType.
            if (statConfig.statIndex == 0) {
                // Matches, court and first take the first three player indices and have no team
                // counterpart. This shifts the shared statistics: goals is 0 for teams and 3 here,
                // and assists is 2 for teams and 5 here.
                helper.setText(R.id.tv_count, String.valueOf(item.getMatches()));
            } else if (statConfig.statIndex == 1) {
                helper.setText(R.id.tv_count, String.valueOf(item.getCourt()));
            } else if (statConfig.statIndex == 2) {
                helper.setText(R.id.tv_count, String.valueOf(item.getFirst()));
            } else if (statConfig.statIndex == 3) {
                helper.setText(R.id.tv_count, String.valueOf(item.getGoals()));
            } else if (statConfig.statIndex == 4) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPenalty()));
            } else if (statConfig.statIndex == 5) {
                helper.setText(R.id.tv_count, String.valueOf(item.getAssists()));
            } else if (statConfig.statIndex == 6) {
                // Index 6, minutes played, sits between assists and red cards. As a result, red
                // cards through blocked shots are four above their team indices; red cards, for
                // example, are 3 for teams and 7 here.
                helper.setText(R.id.tv_count, String.valueOf(item.getMinutes_played()));
            } else if (statConfig.statIndex == 7) {
                helper.setText(R.id.tv_count, String.valueOf(item.getRed_cards()));
            } else if (statConfig.statIndex == 8) {
                helper.setText(R.id.tv_count, String.valueOf(item.getYellow_cards()));
            } else if (statConfig.statIndex == 9) {
                helper.setText(R.id.tv_count, String.valueOf(item.getShots()));
            } else if (statConfig.statIndex == 10) {
                helper.setText(R.id.tv_count, String.valueOf(item.getShots_on_target()));
            } else if (statConfig.statIndex == 11) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDribble()));
            } else if (statConfig.statIndex == 12) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDribble_succ()));
            } else if (statConfig.statIndex == 13) {
                helper.setText(R.id.tv_count, String.valueOf(item.getClearances()));
            } else if (statConfig.statIndex == 14) {
                helper.setText(R.id.tv_count, String.valueOf(item.getBlocked_shots()));
            } else if (statConfig.statIndex == 15) {
                // Interceptions follow blocked shots here at index 15, while the team table puts
                // them at 24. This moves tackles through duels won five places above their team
                // indices; tackles, for example, are 11 for teams and 16 here.
                helper.setText(R.id.tv_count, String.valueOf(item.getInterceptions()));
            } else if (statConfig.statIndex == 16) {
                helper.setText(R.id.tv_count, String.valueOf(item.getTackles()));
            } else if (statConfig.statIndex == 17) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPasses()));
            } else if (statConfig.statIndex == 18) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPasses_accuracy()));
            } else if (statConfig.statIndex == 19) {
                helper.setText(R.id.tv_count, String.valueOf(item.getKey_passes()));
            } else if (statConfig.statIndex == 20) {
                helper.setText(R.id.tv_count, String.valueOf(item.getCrosses()));
            } else if (statConfig.statIndex == 21) {
                helper.setText(R.id.tv_count, String.valueOf(item.getCrosses_accuracy()));
            } else if (statConfig.statIndex == 22) {
                helper.setText(R.id.tv_count, String.valueOf(item.getLong_balls()));
            } else if (statConfig.statIndex == 23) {
                helper.setText(R.id.tv_count, String.valueOf(item.getLong_balls_accuracy()));
            } else if (statConfig.statIndex == 24) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDuels()));
            } else if (statConfig.statIndex == 25) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDuels_won()));
            } else if (statConfig.statIndex == 26) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDispossessed()));
            } else if (statConfig.statIndex == 27) {
                helper.setText(R.id.tv_count, String.valueOf(item.getFouls()));
            } else if (statConfig.statIndex == 28) {
                helper.setText(R.id.tv_count, String.valueOf(item.getWas_fouled()));
            } else if (statConfig.statIndex == 29) {
                helper.setText(R.id.tv_count, String.valueOf(item.getOffsides()));
            } else if (statConfig.statIndex == 30) {
                helper.setText(R.id.tv_count, String.valueOf(item.getYellow2red_cards()));
            } else if (statConfig.statIndex == 31) {
                // Indices 31 to 35, saves through good high claim, exist only in the player table.
                helper.setText(R.id.tv_count, String.valueOf(item.getSaves()));
            } else if (statConfig.statIndex == 32) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPunches()));
            } else if (statConfig.statIndex == 33) {
                helper.setText(R.id.tv_count, String.valueOf(item.getRuns_out()));
            } else if (statConfig.statIndex == 34) {
                helper.setText(R.id.tv_count, String.valueOf(item.getRuns_out_succ()));
            } else if (statConfig.statIndex == 35) {
                helper.setText(R.id.tv_count, String.valueOf(item.getGood_high_claim()));
            } else {
                helper.setText(R.id.tv_count, "-");
            }
        }

    }
}
