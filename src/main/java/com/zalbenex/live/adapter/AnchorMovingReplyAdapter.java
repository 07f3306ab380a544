/*
 * Binds reply rows with avatar, name, content, like state and like count. The like area is
 * registered for the adapter's child-click callback. convertPayloads handles partial updates by
 * changing only the like icon and count, so the avatar is not loaded again.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

public class AnchorMovingReplyAdapter extends BaseQuickAdapter<MovingBean, BaseViewHolder> {
    public AnchorMovingReplyAdapter(int layoutResId, List<MovingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MovingBean item) {
        // Taps on ll_like reach the adapter's item-child click listener instead of the row's click
        // listener.
        helper.addOnClickListener(R.id.ll_like);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        GlideUtils.loadAvatar(mContext, item.getAvatar(), ivAvatar);
        if (!TextUtils.isEmpty(item.getUser_nickname())) {
            helper.setText(R.id.tv_name, item.getUser_nickname());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            helper.setText(R.id.tv_content, "");
        }
        ImageView ivLike = helper.getView(R.id.iv_like);
        // A value of 0 means not liked; any other value shows the icon as selected.
        if (item.getIs_likes() == 0) {
            ivLike.setSelected(false);
        } else {
            ivLike.setSelected(true);
        }
        helper.setText(R.id.tv_like, String.valueOf(item.getLike()));
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, MovingBean item, List<Object> payloads) {
        // With no payload this override changes nothing.
        if (payloads != null && payloads.size() > 0) {
            ImageView ivLike = helper.getView(R.id.iv_like);
            if (item.getIs_likes() == 0) {
                ivLike.setSelected(false);
            } else {
                ivLike.setSelected(true);
            }
            helper.setText(R.id.tv_like, String.valueOf(item.getLike()));
        }
    }
}
