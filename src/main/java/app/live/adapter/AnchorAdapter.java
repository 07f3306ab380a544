package app.live.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.image2.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalbenex.live.model.LiveAnchor;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.smallnine.live.R;

import java.util.List;

import ui.outline.ShapeAppearance;

/**
 * 比赛直播-主播列表Adapter
 */
public class AnchorAdapter extends BaseQuickAdapter<LiveAnchor, BaseViewHolder> {

    private final com.bumptech.glide.k_2 glide;
    /**
     * Computed once for all instances. It is used as both the width and the height of the avatar
     * request.
     */
    private static final int avatarSize = com.blankj.utilcode.util.f_2.c(24);
    private final ShapeAppearance avatarShape;

    public AnchorAdapter(@NonNull com.bumptech.glide.k_2 glide, @Nullable List<LiveAnchor> data) {
        super(R.layout.item_match_live_anchor, data);
        this.glide = glide;
        // Every bound row shares this one shape instance.
        avatarShape = ShapeAppearance.builder().setAllCornerSizes(ShapeAppearance.PILL).build();
    }

    @Override

    protected void convert(@NonNull BaseViewHolder helper, LiveAnchor item) {
        ImageLoader2.loadWithSize(glide,
                item.getAvatar(),
                helper.getView(R.id.iv_anchor_avatar),
                avatarSize,
                avatarSize);
        helper.setText(R.id.tv_anchor_name, item.getUserNickname());
        helper.setVisible(R.id.iv_live_badge, true);
        // The listener is replaced on every bind, so a recycled row always opens the anchor it
        // currently shows.
        helper.itemView.setOnClickListener(v -> onAnchorClick(item, v));
    }

    @Override
    protected void g0(@NonNull BaseViewHolder holder, int position) {
        ((ShapeableImageView) holder.getView(R.id.iv_anchor_avatar)).setShapeAppearanceModel(avatarShape);
        super.g0(holder, position);
    }

    private void onAnchorClick(LiveAnchor liveAnchor, View v) {
        // Opens the detail screen by the anchor's id.
        LiveDetailActivity.launch(getContext(), liveAnchor.getId());
    }
}
