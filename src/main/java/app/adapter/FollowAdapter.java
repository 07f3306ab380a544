package app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.MyFollowBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * Rows of the followed anchors: avatar, name, whether the anchor is live now, and the unfollow
 * button. Taps on the row and on the button go to the item child click listener.
 */
public class FollowAdapter extends BaseQuickAdapter<MyFollowBean, BaseViewHolder> implements LoadMoreModule {

    public FollowAdapter(@Nullable List<MyFollowBean> data) {
        super(R.layout.item_follow_anchor, data);
        addChildClickViewIds(R.id.itemLayout, R.id.stopFollow);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyFollowBean item) {
        GlideUtils.loadProfile(getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getUserNickname() == null ? "" : item.getUserNickname());
        // Status 1 is a live room; the row opens it only then.
        helper.setText(R.id.tv_live_status, item.getStatus() == 1 ? R.string.follow_anchor_live : R.string.follow_anchor_offline);
    }
}
