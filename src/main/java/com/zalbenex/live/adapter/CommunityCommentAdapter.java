/*
 * Binds one community post or comment row: avatar, nickname, like count and liked state, text,
 * media and reply count. The media shown depends on getIs_flie_type. A value of 0 shows a
 * three-column image grid. Any other value shows a video cover and a play icon, and tapping either
 * opens the first video in VideoCompletePlayActivity. Reply and like taps go through the adapter's
 * child-click mechanism to the screen. When a change is notified with a payload, convertPayloads
 * refreshes only the like icon and count.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.activity.VideoCompletePlayActivity;
import com.zalbenex.live.model.CommunityBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

public class CommunityCommentAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> {

    public CommunityCommentAdapter(int layoutResId, @Nullable List<CommunityBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(final BaseViewHolder helper, final CommunityBean item) {
        // These ids are reported through the adapter's child click listener rather than handled
        // here.
        helper.addOnClickListener(R.id.tv_reply);
        helper.addOnClickListener(R.id.ll_like);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        GlideUtils.loadAvatar(mContext, item.getAvatar(), ivAvatar);
        if (!TextUtils.isEmpty(item.getUser_nickname())) {
            helper.setText(R.id.tv_name, item.getUser_nickname());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        helper.setText(R.id.tv_like, String.valueOf(item.getLike()));
        ImageView ivLike = helper.getView(R.id.iv_like);
        // A value of 0 means not liked; any other value shows the icon as selected.
        if (item.getIs_likes() == 0) {
            ivLike.setSelected(false);
        } else {
            ivLike.setSelected(true);
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            helper.setText(R.id.tv_content, "");
        }
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        RecyclerView rvImage = helper.getView(R.id.rv_image);
        if (item.getIs_flie_type() == 0) {
            ivCover.setVisibility(View.GONE);
            ivIcon.setVisibility(View.GONE);
            rvImage.setVisibility(View.VISIBLE);
            if (item.getImg() != null && item.getImg().size() > 0) {
                // A new layout manager and ImageGridAdapter are set on every bind, so the grid
                // reflects this item's images.
                GridLayoutManager grid = new GridLayoutManager(mContext, 3);
                rvImage.setLayoutManager(grid);
                ImageGridAdapter adapter = new ImageGridAdapter(mContext, item.getImg());
                rvImage.setAdapter(adapter);
            } else {
                // Clearing the adapter keeps a recycled holder from showing another post's images.
                rvImage.setAdapter(null);
            }
        } else {
            ivCover.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            rvImage.setVisibility(View.GONE);
            // The cover comes from the first video only; with no video, the cover load is skipped.
            if (item.getVideo() != null && item.getVideo().size() > 0) {
                GlideUtils.loadImage(mContext, item.getVideo().get(0).getImg(), ivCover);
            }
            // Both click targets check the video list again at tap time and open only the first
            // video's address.
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getVideo() != null && item.getVideo().size() > 0) {
                        VideoCompletePlayActivity.start(mContext, item.getVideo().get(0).getVideo());
                    }
                }
            });
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getVideo() != null && item.getVideo().size() > 0) {
                        VideoCompletePlayActivity.start(mContext, item.getVideo().get(0).getVideo());
                    }
                }
            });

        }
        // reply_count is formatted with the comment count; the lint suppression on this method
        // covers its argument type.
        helper.setText(R.id.tv_reply, String.format(mContext.getString(R.string.reply_count), item.getComment()));
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, CommunityBean item, @NonNull List<Object> payloads) {
        // Any non-empty payload list takes this path, whatever it contains; an empty list changes
        // nothing in this method.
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
