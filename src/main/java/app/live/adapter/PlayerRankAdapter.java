/*
 * Fills a basketball ranking list where each row shows a rank taken from its position, the team
 * logo, the name and one count picked from the item. The count column depends on selectedTab and
 * selectedType, both read from the BasketballDataBestFragment at every bind, so the caller must
 * set them before the list rebinds. Two index tables are kept: one for tab 0 and one for every
 * other tab. Each maps types 0 to 13 to a getter and anything else to a dash.
 */
package app.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import basketball.data.BasketballDataBestFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.DataBestRightBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * Ranking list whose count column is picked by the best-lists page's tab and statistic.
 */
public class PlayerRankAdapter extends BaseQuickAdapter<DataBestRightBean, BaseViewHolder> {
    /**
     * Held by reference, so changing the page's selectedTab or selectedType and then refreshing
     * switches the column without building a new adapter.
     */
    private final BasketballDataBestFragment dataState;

    public PlayerRankAdapter(int layoutResId, List<DataBestRightBean> data, BasketballDataBestFragment dataState) {
        super(layoutResId, data);
        this.dataState = dataState;
    }

    /**
     * The rank, logo and name are set the same way under both tables; only tv_count depends on the
     * selections.
     */
    @Override
    protected void convert(BaseViewHolder helper, DataBestRightBean item) {
        // The rank number comes from the row position, not from the item, so it follows the order
        // of the list as given.
        helper.setText(R.id.tv_number, String.valueOf((helper.getLayoutPosition() + 1)));
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        GlideUtils.loadTeamLogo(getContext(), item.getLogo(), ivLogo);
        // An empty or null name is written as an empty string rather than skipped, so a recycled
        // row does not keep the previous item's name.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        // Tab 0 and the other tab map the stat index to different columns
        if (dataState.selectedTab == 0) {
            // Indexes do not line up between the two tables. For example, index 1 is points
            // against here but minutes played otherwise, and index 13 is free throws here but
            // personal fouls otherwise.
            if (dataState.selectedType == 0) {
                // Index 0 is points in both tables. For example, with selectedTab 0 and
                // selectedType 0, a row with 87 points shows "87".
                helper.setText(R.id.tv_count, String.valueOf(item.getPoints()));
            } else if (dataState.selectedType == 1) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPoints_against()));
            } else if (dataState.selectedType == 2) {
                // In tab 0, indexes 2 to 4 are two-pointers, three-pointers and field goals. The
                // other table shifts these by one, to 3 to 5, because it puts free throws at 2.
                helper.setText(R.id.tv_count, String.valueOf(item.getTwo_pointers_scored()));
            } else if (dataState.selectedType == 3) {
                helper.setText(R.id.tv_count, String.valueOf(item.getThree_pointers_scored()));
            } else if (dataState.selectedType == 4) {
                helper.setText(R.id.tv_count, String.valueOf(item.getField_goals_scored()));
            } else if (dataState.selectedType == 5) {
                // Total fouls sit at 5 only in tab 0; the other table has personal fouls at 13
                // instead.
                helper.setText(R.id.tv_count, String.valueOf(item.getTotal_fouls()));
            } else if (dataState.selectedType == 6) {
                // From 6 (rebounds) to 12 (blocks), the two tables agree.
                helper.setText(R.id.tv_count, String.valueOf(item.getRebounds()));
            } else if (dataState.selectedType == 7) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDefensive_rebounds()));
            } else if (dataState.selectedType == 8) {
                helper.setText(R.id.tv_count, String.valueOf(item.getOffensive_rebounds()));
            } else if (dataState.selectedType == 9) {
                helper.setText(R.id.tv_count, String.valueOf(item.getAssists()));
            } else if (dataState.selectedType == 10) {
                helper.setText(R.id.tv_count, String.valueOf(item.getTurnovers()));
            } else if (dataState.selectedType == 11) {
                helper.setText(R.id.tv_count, String.valueOf(item.getSteals()));
            } else if (dataState.selectedType == 12) {
                helper.setText(R.id.tv_count, String.valueOf(item.getBlocks()));
            } else if (dataState.selectedType == 13) {
                helper.setText(R.id.tv_count, String.valueOf(item.getFree_throws_scored()));
            } else {
                // Any other type, negative or above 13, shows a dash instead of a number.
                helper.setText(R.id.tv_count, "-");
            }
        } else {
            // Every tab other than 0 uses this table.
            if (dataState.selectedType == 0) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPoints()));
            } else if (dataState.selectedType == 1) {
                // Points against has no index in this table, and minutes played has none in tab
                // 0's.
                helper.setText(R.id.tv_count, String.valueOf(item.getMinutes_played()));
            } else if (dataState.selectedType == 2) {
                // A selectedType kept across a tab switch can pick a different statistic. For
                // example, type 2 is two-pointers in tab 0 but free throws here.
                helper.setText(R.id.tv_count, String.valueOf(item.getFree_throws_scored()));
            } else if (dataState.selectedType == 3) {
                helper.setText(R.id.tv_count, String.valueOf(item.getTwo_pointers_scored()));
            } else if (dataState.selectedType == 4) {
                helper.setText(R.id.tv_count, String.valueOf(item.getThree_pointers_scored()));
            } else if (dataState.selectedType == 5) {
                helper.setText(R.id.tv_count, String.valueOf(item.getField_goals_scored()));
            } else if (dataState.selectedType == 6) {
                helper.setText(R.id.tv_count, String.valueOf(item.getRebounds()));
            } else if (dataState.selectedType == 7) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDefensive_rebounds()));
            } else if (dataState.selectedType == 8) {
                helper.setText(R.id.tv_count, String.valueOf(item.getOffensive_rebounds()));
            } else if (dataState.selectedType == 9) {
                helper.setText(R.id.tv_count, String.valueOf(item.getAssists()));
            } else if (dataState.selectedType == 10) {
                helper.setText(R.id.tv_count, String.valueOf(item.getTurnovers()));
            } else if (dataState.selectedType == 11) {
                helper.setText(R.id.tv_count, String.valueOf(item.getSteals()));
            } else if (dataState.selectedType == 12) {
                helper.setText(R.id.tv_count, String.valueOf(item.getBlocks()));
            } else if (dataState.selectedType == 13) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPersonal_fouls()));
            } else {
                helper.setText(R.id.tv_count, "-");
            }
        }
    }
}
