package app.live.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;

import java.util.List;

import app.ui.image2.ImageLoader2;
import front.FrontLiveBean;

/**
 * The hot anchors row of the live lists: avatar with the live badge, and nickname, one per room of
 * the front list.
 */
public class LiveAnchorAdapter2 extends BaseQuickAdapter<FrontLiveBean, BaseViewHolder> {

    private final RequestManager requestManager;

    public LiveAnchorAdapter2(List<FrontLiveBean> data, RequestManager requestManager) {
        super(R.layout.item_match_live_anchor, data);
        this.requestManager = requestManager;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FrontLiveBean item) {
        ImageLoader2.loadAvatar(requestManager, item.a(), helper.getView(R.id.iv_anchor_avatar));
        helper.setText(R.id.tv_anchor_name, item.g());
        helper.setVisible(R.id.iv_live_badge, true);
    }
}
