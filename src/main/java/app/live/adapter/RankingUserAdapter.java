/*
 * Shows a user leaderboard split in two parts. showRanking puts the first three users into
 * separate podium views and hands users four onward to the adapter. convert then numbers those
 * rows from 4 and shows the avatar, an optional level icon, a labelled amount, the nickname and a
 * live or follow state icon. Taps on the state icon reach the host through the child-click
 * listener.
 */
package app.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.RankingUserBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜——用户排行榜
 */
public class RankingUserAdapter extends BaseQuickAdapter<RankingUserBean, BaseViewHolder> {
    public RankingUserAdapter(int layoutResId, List<RankingUserBean> data) {
        super(layoutResId, data);
        // Only the state icon is registered for child clicks, so the follow action can be handled
        // by the host without a row-wide click.
        addChildClickViewIds(R.id.iv_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RankingUserBean bean) {
        //ranking
        TextView tv_position = helper.getView(R.id.tv_position);
        // The adapter holds ranks four and beyond, so position 0 shows "4". This relies on
        // showRanking having removed the first three users.
        tv_position.setText(String.valueOf(helper.getLayoutPosition() + 4));

        ImageView avatar = helper.getView(R.id.iv_avatar);
        GlideUtils.loadProfile(getContext(),bean.getAvatar(), avatar);

        //level icon
        ImageView iv_level = helper.getView(R.id.iv_level);
        // Whether the layout has an iv_level view decides the label. With the view, the level icon
        // is loaded and the amount uses the popular label. Without it, the amount uses the rich
        // label. The same adapter class therefore serves two kinds of ranking layout.
        if (iv_level != null) {
            GlideUtils.loadImageWithTarget(getContext(),bean.getVotestotal_icon(), iv_level);
            if (!TextUtils.isEmpty(bean.getAmount())) {
                helper.setText(R.id.tv_popular, getContext().getString(R.string.popular) + bean.getAmount());
            } else {
                helper.setText(R.id.tv_popular, "");
            }
        } else {
            if (!TextUtils.isEmpty(bean.getAmount())) {
                helper.setText(R.id.tv_popular, getContext().getString(R.string.rich) + bean.getAmount());
            } else {
                helper.setText(R.id.tv_popular, "");
            }
        }

        if (!TextUtils.isEmpty(bean.getUser_nickname())) {
            helper.setText(R.id.tv_name, bean.getUser_nickname());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        ImageView iv_state = helper.getView(R.id.iv_state);
        // Only is_live equal to 1 shows the live icon. Any other value shows the follow selector,
        // selected when is_watchlist is 1. The live branch leaves the selected flag as it was.
        if (bean.getIs_live() == 1) {
            //直播中
            iv_state.setBackgroundResource(R.mipmap.icon_state_living);
        } else {
            //关注
            iv_state.setBackgroundResource(R.drawable.selector_headline_user_follow);
            iv_state.setSelected(bean.getIs_watchlist() == 1);
        }
    }

    /**
     * The first three users go to the podium views (levels may be null), the rest to the adapter,
     * whose list counts from rank four.
     */
    public static void showRanking(RankingUserAdapter adapter, List<RankingUserBean> data, String label, ImageView[] avatars,
                                   TextView[] names, TextView[] amounts, ImageView[] levels, ImageView[] states) {
        // A null list is treated as empty, so all three podium slots are blanked and the adapter
        // is cleared.
        List<RankingUserBean> users = data == null ? new ArrayList<>() : data;
        // Always fills exactly three podium slots, so every array except levels must hold at least
        // three views. With only two users, slot 2 gets empty texts and an invisible state icon.
        // Its avatar is left untouched.
        for (int i = 0; i < 3; i++) {
            RankingUserBean top = i < users.size() ? users.get(i) : null;
            names[i].setText(top == null ? "" : top.getUser_nickname());
            // The label string is put in front of the amount as given. For example, a label "Rich
            // " and an amount "500" read "Rich 500".
            amounts[i].setText(top == null ? "" : label + top.getAmount());
            states[i].setVisibility(top == null ? View.INVISIBLE : View.VISIBLE);
            if (top != null) {
                GlideUtils.loadProfile(adapter.getContext(), top.getAvatar(), avatars[i]);
                // Pass null for levels when the podium has no level icons. The level images are
                // then skipped while everything else still fills.
                if (levels != null) {
                    GlideUtils.loadImageWithTarget(adapter.getContext(), top.getVotestotal_icon(), levels[i]);
                }
                states[i].setSelected(top.getIs_watchlist() == 1);
            }
        }
        // Users from index 3 onward go to the adapter. Ten users give the list seven rows, ranked
        // 4 to 10 by convert. Three or fewer give an empty list.
        adapter.setList(users.size() > 3 ? users.subList(3, users.size()) : new ArrayList<>());
    }
}
