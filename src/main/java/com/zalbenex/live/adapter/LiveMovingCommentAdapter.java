/*
 * Binds comment rows for a post: avatar, nickname, like state and count, text, attached images or
 * a video cover, and reply count. The reply and like areas are child-click views, so the host
 * handles those taps, while video taps open the player directly. A full bind rebuilds the image
 * grid each time. A bind that carries a payload only refreshes the like icon and count, so the
 * host can update a like without redrawing media.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.activity.VideoCompletePlayActivity;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * work:动态评论回复adapter
 */

public class LiveMovingCommentAdapter extends BaseQuickAdapter<MovingBean, BaseViewHolder> {


    public LiveMovingCommentAdapter(int layoutResId, @Nullable List<MovingBean> data) {
        super(layoutResId, data);
    }

    /**
     * The suppression covers the String.format call on the reply_count resource at the end of
     * convert.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(BaseViewHolder helper, MovingBean item) {

        helper.addOnClickListener(R.id.tv_reply);
        helper.addOnClickListener(R.id.ll_like);
        // 头像
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtils.loadAvatar(mContext, item.getAvatar(), iv_avatar);
        // 昵称
        if (!TextUtils.isEmpty(item.getUser_nickname())) {
            helper.setText(R.id.tv_name, item.getUser_nickname());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        //   点赞数
        helper.setText(R.id.tv_like, String.valueOf(item.getLike()));

        // 是否点赞
        ImageView iv_like = helper.getView(R.id.iv_like);
        // Any non-zero is_likes counts as liked, so 1 and 2 both select the icon.
        iv_like.setSelected((item.getIs_likes() != 0));

        //评论内容
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            helper.setText(R.id.tv_content, "");
        }

        // 图片或视频
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        RecyclerView rv_image = helper.getView(R.id.rv_image);
        //  0:图片 1视频
        if (item.getIs_flie_type() == 0) {
            // File type 0 takes the image branch; every other value takes the video branch.
            iv_cover.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
            rv_image.setVisibility(View.VISIBLE);
            //  多图
            if (item.getImg() != null && item.getImg().size() > 0) {
                // A new three-column GridLayoutManager and ImageGridAdapter are built on every
                // bind, so a recycled row always shows the current item's images; a null or empty
                // list hides the grid.
                rv_image.setLayoutManager(new GridLayoutManager(mContext, 3));
                ImageGridAdapter adapter = new ImageGridAdapter(mContext, item.getImg());
                rv_image.setAdapter(adapter);
            } else {
                rv_image.setVisibility(View.GONE);
            }

        } else {

            iv_cover.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.VISIBLE);
            rv_image.setVisibility(View.GONE);
            // Only the first video's thumbnail is loaded, and only when the list has at least one
            // entry.
            if (item.getVideo() != null && item.getVideo().size() > 0) { //   只取第一个视频
                GlideUtils.loadImage(mContext, item.getVideo().get(0).getImg(), iv_cover);
            }
            // The cover and the play icon both open the first video's URL. The list is checked
            // again at tap time, so an empty list makes both taps do nothing.
            iv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getVideo() != null && item.getVideo().size() > 0) {
                        VideoCompletePlayActivity.start(mContext, item.getVideo().get(0).getVideo());
                    }
                }
            });

            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getVideo() != null && item.getVideo().size() > 0) {
                        VideoCompletePlayActivity.start(mContext, item.getVideo().get(0).getVideo());
                    }
                }
            });
        }

        //   评论数
        helper.setText(R.id.tv_reply, String.format(mContext.getString(R.string.reply_count), item.getComment()));

    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, MovingBean item, List<Object> payloads) {
        // A null or empty payload list does nothing here. When a payload is present, only the like
        // icon and count are redrawn from the item.
        if (payloads != null && payloads.size() > 0) {
            //      是否点赞
            ImageView iv_like = helper.getView(R.id.iv_like);
            iv_like.setSelected((item.getIs_likes() != 0));
            //   点赞数
            helper.setText(R.id.tv_like, String.valueOf(item.getLike()));
        }
    }
}
