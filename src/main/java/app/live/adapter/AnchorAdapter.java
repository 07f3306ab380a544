/*
 * Shows live anchors as rows with an avatar, a nickname and a live badge that is made visible on
 * every bind; tapping a row opens LiveDetailActivity with that anchor's id. The RequestManager
 * passed in is reused for every avatar load, each sized 24 dp square. The pill shape is applied to
 * the avatar once, when a holder is created, rather than on each bind.
 */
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

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * 比赛直播-主播列表Adapter
 */
public class AnchorAdapter extends BaseQuickAdapter<LiveAnchor, BaseViewHolder> {

    private final com.bumptech.glide.RequestManager glide;
    /**
     * Computed once when the class loads, and passed as both the width and the height of every
     * avatar request.
     */
    private static final int avatarSize = com.blankj.utilcode.util.SizeUtils.dp2px(24);
    private final ShapeAppearanceModel avatarShape;

    public AnchorAdapter(@NonNull com.bumptech.glide.RequestManager glide, @Nullable List<LiveAnchor> data) {
        super(R.layout.item_match_live_anchor, data);
        this.glide = glide;
        avatarShape = ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build();
    }

    @Override

    protected void convert(@NonNull BaseViewHolder helper, LiveAnchor item) {
        ImageLoader2.load(glide,
                item.getAvatar(),
                helper.getView(R.id.iv_anchor_avatar),
                avatarSize,
                avatarSize);
        helper.setText(R.id.tv_anchor_name, item.getUserNickname());
        helper.setVisible(R.id.iv_live_badge, true);
        helper.itemView.setOnClickListener(v -> onAnchorClick(item, v));
    }

    /**
     * The avatar view in item_match_live_anchor must be a ShapeableImageView, or this cast fails
     * as soon as a holder is created.
     */
    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        ((ShapeableImageView) holder.getView(R.id.iv_anchor_avatar)).setShapeAppearanceModel(avatarShape);
        super.onItemViewHolderCreated(holder, viewType);
    }

    private void onAnchorClick(LiveAnchor liveAnchor, View v) {
        LiveDetailActivity.launch(getContext(), liveAnchor.getId());
    }
}
