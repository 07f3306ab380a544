/*
 * Binds followed users into list rows. Each row shows the avatar, a level icon, the nickname, a
 * formatted fan count, a follow button whose selected state mirrors the watchlist flag, and a live
 * indicator. The follow button and the live icon are registered as child-click views, so taps on
 * them reach the host's child-click listener instead of the item click. LoadMoreModule gives the
 * adapter the library's load-more paging support.
 */
package live.follow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

public class FollowListAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> implements LoadMoreModule {
    public FollowListAdapter(List<UserInfo> data) {
        super(R.layout.item_my_follow_inner, data);
        addChildClickViewIds(R.id.tv_item_my_follow_inner_follow, R.id.iv_item_my_follow_inner_live_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        GlideUtils.loadProfile(
                getContext(),
                item.getAvatar(),
                helper.getView(R.id.iv_item_my_follow_inner_avatar)
        );
        GlideUtils.loadImageWithTarget(
                getContext(),
                item.getVoteTotalIcon(),
                helper.getView(R.id.iv_item_my_follow_inner_level)
        );
        helper.setText(R.id.tv_item_my_follow_inner_name, item.getUserNickname());
        helper.setText(R.id.tv_item_my_follow_inner_fans_num, getContext().getString(R.string.fans_count_int, item.getAttention()));
        // The button is selected only when the flag is exactly 1; any other value leaves it
        // unselected.
        helper.getView(R.id.tv_item_my_follow_inner_follow).setSelected(item.getIsWatchlist() == 1);
        // The live icon shows only when getIsLive() returns exactly 1.
        helper.setVisible(R.id.iv_item_my_follow_inner_live_state, item.getIsLive() == 1);
    }
}
